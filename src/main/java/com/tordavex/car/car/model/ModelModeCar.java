package com.tordavex.car.car.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车型列表的返回
 */
public class ModelModeCar extends ModelBasic {
    private ArrayList<ModeCar> data;

    public ArrayList<ModeCar> getData() {
        return data;
    }

    public void setData(ArrayList<ModeCar> data) {
        this.data = data;
    }

    public static class ModeCar implements Serializable {
        private String brand_id;
        private String brand_name;
        private String series_id;
        private String series_name;
        private String model_id;
        private String model_name;
        private String basic_model_price;
        private String icon;
        private String[] color_appearance;
        private String[] color_interior;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getBasic_model_price() {
            return basic_model_price;
        }

        public void setBasic_model_price(String basic_model_price) {
            this.basic_model_price = basic_model_price;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String[] getColor_appearance() {
            return color_appearance;
        }

        public void setColor_appearance(String[] color_appearance) {
            this.color_appearance = color_appearance;
        }

        public String[] getColor_interior() {
            return color_interior;
        }

        public void setColor_interior(String[] color_interior) {
            this.color_interior = color_interior;
        }
    }
}
