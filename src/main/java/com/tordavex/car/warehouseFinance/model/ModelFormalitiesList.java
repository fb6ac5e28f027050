/*
 * Holds a list of formalities rows. Each Formality carries a statement number and id, a car name,
 * a count, a VIN, a colour, and a mailing flag with its display name. Formality is a static nested
 * Serializable class, so rows are built and serialized without a ModelFormalitiesList instance.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelFormalitiesList extends ModelBasic {
    private ArrayList<Formality> data;

    public ArrayList<Formality> getData() {
        return data;
    }

    public void setData(ArrayList<Formality> data) {
        this.data = data;
    }

    public static class Formality implements Serializable{
        private String statements_number;
        /**
         * statements_id is a String here while ModelBatchApply.CarData keeps an int of the same
         * name, so values moved between the two need conversion.
         */
        private String statements_id;
        private String car_name;
        private String num;

        private String vin_number;
        private String color_appearance;

        private int is_post;//标识该仓单是否可做邮寄,1标识可邮寄
        /**
         * is_post_name is stored as given and not derived from is_post; an unset is_post reads 0,
         * which is not the mailable value 1.
         */
        private String is_post_name;

        public String getIs_post_name() {
            return is_post_name;
        }

        public void setIs_post_name(String is_post_name) {
            this.is_post_name = is_post_name;
        }

        public int getIs_post() {
            return is_post;
        }

        public void setIs_post(int is_post) {
            this.is_post = is_post;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStatements_number() {
            return statements_number;
        }

        public void setStatements_number(String statements_number) {
            this.statements_number = statements_number;
        }

        public String getStatements_id() {
            return statements_id;
        }

        public void setStatements_id(String statements_id) {
            this.statements_id = statements_id;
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
