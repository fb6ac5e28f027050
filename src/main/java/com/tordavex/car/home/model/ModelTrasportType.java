package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 运输方式（大板、救援车…）
 */
public class ModelTrasportType extends ModelBasic {

    private ArrayList<TrasportType> data;

    public ArrayList<TrasportType> getData() {
        return data;
    }

    public static class TrasportType {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
