/*
 * Holds the list of cars available in one warehouse. CanCarList carries the warehouse name, a
 * count kept as a String and the CanCar entries. Each CanCar carries the VIN, model, colours, an
 * order car id and a checked flag. Both types are inner classes of ModelCanCarList that implement
 * Serializable, and serializing either also serializes its hidden reference to the enclosing
 * ModelCanCarList.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelCanCarList extends ModelBasic {
    private CanCarList data;

    public CanCarList getData() {
        return data;
    }

    public void setData(CanCarList data) {
        this.data = data;
    }

    public class CanCarList implements Serializable{
        /**
         * num is a String set independently of car_info, so it is not recomputed from the list
         * size when the list changes.
         */
        private String num;
        private String warehouse_name;
        private ArrayList<CanCar> car_info;

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public ArrayList<CanCar> getCar_info() {
            return car_info;
        }

        public void setCar_info(ArrayList<CanCar> car_info) {
            this.car_info = car_info;
        }
    }

    /**
     * Declared at the outer level, not inside CanCarList, so it is created through a
     * ModelCanCarList instance even though CanCarList holds the list of them.
     */
    public class CanCar implements Serializable{
        private String vin;
        private String color_appearance;
        private String model_name;
        private String color_interior;//内饰颜色
        private String order_car_id;

        public String getOrder_car_id() {
            return order_car_id;
        }

        public void setOrder_car_id(String order_car_id) {
            this.order_car_id = order_car_id;
        }

        public String getColor_interior() {
            return color_interior;
        }

        public void setColor_interior(String color_interior) {
            this.color_interior = color_interior;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getColor_appearance() {
            return color_appearance;
        }

        public void setColor_appearance(String color_appearance) {
            this.color_appearance = color_appearance;
        }

        public String getVin() {
            return vin;
        }

        public void setVin(String vin) {
            this.vin = vin;
        }

        /**
         * checked starts at 0 and only setChecked changes it.
         */
        private int checked=0;

        public int getChecked() {
            return checked;
        }

        public void setChecked(int checked) {
            this.checked = checked;
        }
    }
}
