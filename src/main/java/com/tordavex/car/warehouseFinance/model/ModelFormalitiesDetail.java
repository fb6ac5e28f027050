/*
 * Holds a formalities detail: one FormalitiesDetail with a name, phone and address, a mail company
 * and number, a settlement id and number, and a list of CarInfo rows, each with car name, colour
 * and VIN. Both types are Serializable inner classes of ModelFormalitiesDetail, so each instance
 * keeps a hidden reference to the outer object and serialization reaches it too.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelFormalitiesDetail extends ModelBasic {
    private FormalitiesDetail data;

    public FormalitiesDetail getData() {
        return data;
    }

    public void setData(FormalitiesDetail data) {
        this.data = data;
    }

    public class FormalitiesDetail implements Serializable{
        private String name;
        private String mail_number;
        private String mail_company;
        private String phone;
        private String address;
        /**
         * Elements are ModelFormalitiesDetail.CarInfo, not the CarInfo types of other models in
         * this package; the list is null until set.
         */
        private ArrayList<CarInfo> car_info;
        /**
         * settlement_id and settlement_number are both Strings set independently; nothing here
         * checks that they refer to the same settlement.
         */
        private  String  settlement_id;

        public String getSettlement_number() {
            return settlement_number;
        }

        public void setSettlement_number(String settlement_number) {
            this.settlement_number = settlement_number;
        }

        private  String  settlement_number;

        public String getSettlement_id() {
            return settlement_id;
        }

        public void setSettlement_id(String settlement_id) {
            this.settlement_id = settlement_id;
        }

        public String getMail_company() {
            return mail_company;
        }

        public void setMail_company(String mail_company) {
            this.mail_company = mail_company;
        }

        public String getMail_number() {
            return mail_number;
        }

        public void setMail_number(String mail_number) {
            this.mail_number = mail_number;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public ArrayList<CarInfo> getCar_info() {
            return car_info;
        }

        public void setCar_info(ArrayList<CarInfo> car_info) {
            this.car_info = car_info;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    /**
     * Declared beside FormalitiesDetail rather than inside it, so it is built from a
     * ModelFormalitiesDetail instance.
     */
    public class CarInfo implements Serializable{
        private String car_name;
        private String color_appearance;
        private String vin_number;

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getColor_appearance() {
            return color_appearance;
        }

        public void setColor_appearance(String color_appearance) {
            this.color_appearance = color_appearance;
        }

        public String getVin_number() {
            return vin_number;
        }

        public void setVin_number(String vin_number) {
            this.vin_number = vin_number;
        }
    }

}
