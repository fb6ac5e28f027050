/*
 * Holds the response for a batch application as a list of CarData rows, each pairing a statement
 * number and id with a vehicle's VIN, name, colour, a count, a selection flag and a mailing flag.
 * CarData is an inner class, so creating one by hand requires a ModelBatchApply instance.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 批量申请
 */
public class ModelBatchApply extends ModelBasic {
    /**
     * null until setData; the list is shared by reference with whoever set it.
     */
    private ArrayList<CarData> data;

    public ArrayList<CarData> getData() {
        return data;
    }

    public void setData(ArrayList<CarData> data) {
        this.data = data;
    }

    public class CarData{
        private String statements_number;
        private int statements_id;
        private int num;

        private String vin_number;//vin码
        private String car_name;
        private String color_appearance;
        /**
         * select has no initialiser, so it reads 0 until setSelect changes it.
         */
        private int select;
        private int is_post;//是否允许邮寄信件,1标识可邮寄,2表示不可邮寄

        /**
         * An unset is_post reads 0, which matches neither listed value, so a test for equal-to-1
         * and a test for not-equal-to-2 give different answers for such a row.
         */
        public int getIs_post() {
            return is_post;
        }

        public void setIs_post(int is_post) {
            this.is_post = is_post;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }

        public int getStatements_id() {
            return statements_id;
        }

        public void setStatements_id(int statements_id) {
            this.statements_id = statements_id;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public String getStatements_number() {
            return statements_number;
        }

        public void setStatements_number(String statements_number) {
            this.statements_number = statements_number;
        }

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
