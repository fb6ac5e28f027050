/*
 * Holds a list of extension entries. Each ExtensionList row carries an id, a bill number and
 * amount, a car count and name, a creation time, freme_number and an order id. It also carries a
 * settlement type, a borrower id, js_type, an applicant name, captial_money_status, and a status
 * with its display name. ExtensionList is a static nested Serializable class, so rows can be
 * created and serialized without an enclosing ModelExtensionList. Fields declared after their
 * accessors behave the same as the others, because declaration order has no effect on Java fields.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelExtensionList extends ModelBasic {
    /**
     * Explicitly null until setData runs, so code must handle a null list separately from an empty
     * one.
     */
    private ArrayList<ExtensionList> data=null;

    public ArrayList<ExtensionList> getData() {
        return data;
    }

    public void setData(ArrayList<ExtensionList> data) {
        this.data = data;
    }

    public  static class ExtensionList implements Serializable {
        private int id;
        private String bill_number;
        /**
         * car_num and bill_money are Strings, so totals or sums across rows need parsing first.
         */
        private String car_num;
        private String bill_money;

        private String car_name;
        private String ctime;
        private String freme_number;

        private String order_id;
        /**
         * statements_type, js_type, captial_money_status and status are ints that read 0 when
         * never set.
         */
        private  int statements_type;

        private String  borrow_uid;
        private int js_type;

        public String getApply_uname() {
            return apply_uname;
        }

        public void setApply_uname(String apply_uname) {
            this.apply_uname = apply_uname;
        }

        private  String  apply_uname;

        public int getCaptial_money_status() {
            return captial_money_status;
        }

        public void setCaptial_money_status(int captial_money_status) {
            this.captial_money_status = captial_money_status;
        }

        private int  captial_money_status;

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

        public int getStatements_type() {
            return statements_type;
        }

        public void setStatements_type(int statements_type) {
            this.statements_type = statements_type;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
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

        private  int status;
        /**
         * status_name is stored as given and is not computed from status, so changing one does not
         * update the other.
         */
        private  String status_name;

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

}
