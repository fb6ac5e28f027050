/*
 * Wraps a response that adds a list of DataBean rows to the fields ModelBasic supplies. Each row
 * carries a level name, a level logo string, a money_position string and an int is_senior_auth.
 * Neither the outer class nor the rows do any computation.
 */
package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.List;

/**
 *         保证金额度查询
 */

public class ModelCapitalAmount extends ModelBasic {


    /**
     * Null until setData is called. The getter returns the stored list itself rather than a copy.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * A static nested class, so rows can be created without an outer ModelCapitalAmount, unlike
     * the inner classes in ModelAddBandMoney.
     */
    public static class DataBean {

        private String level_name;
        private String level_logo;
        /**
         * Stored as a String, so it must be parsed before amounts can be compared or added.
         */
        private String money_position;
        /**
         * An int that reads 0 if never set. This class gives its values no meaning.
         */
        private int is_senior_auth;

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getLevel_logo() {
            return level_logo;
        }

        public void setLevel_logo(String level_logo) {
            this.level_logo = level_logo;
        }

        public String getMoney_position() {
            return money_position;
        }

        public void setMoney_position(String money_position) {
            this.money_position = money_position;
        }

        public int getIs_senior_auth() {
            return is_senior_auth;
        }

        public void setIs_senior_auth(int is_senior_auth) {
            this.is_senior_auth = is_senior_auth;
        }
    }
}
