package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 物流车辆分类（轿车、SUV…）及说明
 */
public class ModelCarType extends ModelBasic {

    private ArrayList<CarType> data;

    public ArrayList<CarType> getData() {
        return data;
    }

    public static class CarType {
        private int id;
        private String name;
        private String des;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDes() {
            return des;
        }
    }
}
