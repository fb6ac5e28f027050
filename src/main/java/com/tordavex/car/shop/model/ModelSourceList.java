package com.tordavex.car.shop.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 店铺车源列表
 */
public class ModelSourceList extends ModelBasic {
    private ArrayList<Source> data;

    public ArrayList<Source> getData() {
        return data;
    }

    public class Source {
        private String car_name;
        private String car_color;
        private String car_status;
        private String procedures;
        private String sale_address;
        private String sale_money;

        public String getCar_name() {
            return car_name;
        }

        public String getCar_color() {
            return car_color;
        }

        public String getCar_status() {
            return car_status;
        }

        public String getProcedures() {
            return procedures;
        }

        public String getSale_address() {
            return sale_address;
        }

        public String getSale_money() {
            return sale_money;
        }
    }
}
