/*
 * Holds the data of a repayment response. It extends ModelBasic with one RepayMentData, which
 * carries the remaining money, the remaining car count, an order number and a list of repayment
 * entries. Each entry describes one bill: its number, car, money, status code and status text, car
 * name, frame number, time, borrower id and two further int flags. Every member is a plain getter
 * or setter with no checks or conversion, so values are stored exactly as given.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * @Description 回款
 **/
public class Modelrepayment extends ModelBasic {
    /**
     * Stays null until setData is called, and getData returns null until then.
     */
    private RepayMentData data;


    public RepayMentData getData() {
        return data;
    }

    public void setData(RepayMentData data) {
        this.data = data;
    }


    /**
     * Serializable, so an entry can go through Java serialization; its fields are all primitives
     * or Strings, which serialize without extra work.
     */
    public static class repayment implements Serializable {
        private int id;
        private String bill_number;
        private String car_num;
        /**
         * The amount is kept as text, so any sum or comparison must parse it first; no number
         * format is enforced here.
         */
        private String bill_money;
        /**
         * The code and status_name are set separately, and nothing here keeps them consistent with
         * each other.
         */
        private int status;
        private String status_name;
        private String car_name;
        private String freme_number;
        private String ctime;
        /**
         * Held as a String even though the other id field is an int.
         */
        private String borrow_uid; //借款人id
        private int js_type;
        private int captial_money_status;

        public int getCaptial_money_status() {
            return captial_money_status;
        }

        public void setCaptial_money_status(int captial_money_status) {
            this.captial_money_status = captial_money_status;
        }

        public int getJs_type() {
            return js_type;
        }

        public void setJs_type(int js_type) {
            this.js_type = js_type;
        }

        public String getBorrow_uid() {
            return borrow_uid;
        }

        public void setBorrow_uid(String borrow_uid) {
            this.borrow_uid = borrow_uid;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getBill_number() {
            return bill_number;
        }

        public void setBill_number(String bill_number) {
            this.bill_number = bill_number;
        }

        public String getCar_num() {
            return car_num;
        }

        public void setCar_num(String car_num) {
            this.car_num = car_num;
        }

        public String getBill_money() {
            return bill_money;
        }

        public void setBill_money(String bill_money) {
            this.bill_money = bill_money;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getFreme_number() {
            return freme_number;
        }

        public void setFreme_number(String freme_number) {
            this.freme_number = freme_number;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }


    /**
     * Unlike repayment, this class does not implement Serializable.
     */
    public static class RepayMentData {
        private String remain_money;
        private String remain_carnum;
        private String order_number;
        /**
         * Starts as null rather than an empty list, so callers must check for null before they
         * iterate.
         */
        private ArrayList<repayment> state_info = null;

        public ArrayList<repayment> getState_info() {
            // Returns the stored list itself, not a copy, so changes made through it change this
            // object.
            return state_info;
        }

        public void setState_info(ArrayList<repayment> state_info) {
            // Keeps the caller's list reference, so later edits to that list show up here.
            this.state_info = state_info;
        }


        public String getRemain_carnum() {
            return remain_carnum;
        }

        public void setRemain_carnum(String remain_carnum) {
            // Stored as text like the money fields; it is not parsed into a count.
            this.remain_carnum = remain_carnum;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getRemain_money() {
            return remain_money;
        }

        public void setRemain_money(String remain_money) {
            this.remain_money = remain_money;
        }


    }


}
