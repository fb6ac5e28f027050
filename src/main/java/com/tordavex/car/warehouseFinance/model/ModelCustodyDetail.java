package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 委托详情(ordercar/entrustmentDetail)
 */
public class ModelCustodyDetail extends ModelBasic {
    private CustodyDetail data;

    public CustodyDetail getData() {
        return data;
    }

    public void setData(CustodyDetail data) {
        this.data = data;
    }

    public static class CustodyDetail implements Serializable {
        private String num;
        private ArrayList<CarInfo> car_info;
        private String warehouse_name;
        private String name;
        private String idcard;
        private String phone;
        private String crv_id;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public ArrayList<CarInfo> getCar_info() {
            return car_info;
        }

        public void setCar_info(ArrayList<CarInfo> car_info) {
            this.car_info = car_info;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public void setWarehouse_name(String warehouse_name) {
            this.warehouse_name = warehouse_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getCrv_id() {
            return crv_id;
        }

        public void setCrv_id(String crv_id) {
            this.crv_id = crv_id;
        }
    }

    public static class CarInfo implements Serializable {
        private String car_name;
        private String vin_number;
        private String color_appearance;

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getVin_number() {
            return vin_number;
        }

        public void setVin_number(String vin_number) {
            this.vin_number = vin_number;
        }

        public String getColor_appearance() {
            return color_appearance;
        }

        public void setColor_appearance(String color_appearance) {
            this.color_appearance = color_appearance;
        }
    }
}
