/*
 * Holds a list of custody records. Each Custody describes a person (name, tel, uid, id_card), a
 * vehicle (name, colour, VIN, counts), a process id and number, a status and signing details.
 * Custody is an inner class implementing Serializable, so each instance keeps a hidden reference
 * to its ModelCustodyList and serialization reaches that outer object too. Every field is a
 * String, counts and flags included, except status, which is an int.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelCustodyList extends ModelBasic {
    /**
     * null until setData, so callers iterating it must check first.
     */
    private ArrayList<Custody> data;

    public ArrayList<Custody> getData() {
        return data;
    }

    public void setData(ArrayList<Custody> data) {
        this.data = data;
    }

    public class Custody implements Serializable{
        private String name;
        private String tel;
        private String number;
        private String uid;
        private String id_card;
        /**
         * ctime is kept as a raw String; no date parsing or formatting happens here.
         */
        private String ctime;
        /**
         * car_count and num are Strings, so numeric comparisons need parsing and a null value
         * passes straight through the getters.
         */
        private String car_count;
        private String car_name;
        private String color_appearance;
        private String vin_number;
        private String num;

        private String proc_id;
        private String proc_number;
        /**
         * status is the sole int field here and reads 0 when never set.
         */
        private int status;
        private String sign_doc_id;
        private String is_sign;//是否签章了（0：否；1：是；2：不可签章）
        /**
         * is_sign is a String, so compare it with "1" using equals rather than ==, unlike the int
         * is_sign in ModelCustodyResult; is_sign_name is stored separately and is not derived from
         * is_sign.
         */
        private String is_sign_name;

        public String getIs_sign_name() {
            return is_sign_name;
        }

        public void setIs_sign_name(String is_sign_name) {
            this.is_sign_name = is_sign_name;
        }

        public String getCar_count() {
            return car_count;
        }

        public void setCar_count(String car_count) {
            this.car_count = car_count;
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

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getId_card() {
            return id_card;
        }

        public void setId_card(String id_card) {
            this.id_card = id_card;
        }

        public String getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(String is_sign) {
            this.is_sign = is_sign;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getProc_id() {
            return proc_id;
        }

        public void setProc_id(String proc_id) {
            this.proc_id = proc_id;
        }

        public String getProc_number() {
            return proc_number;
        }

        public void setProc_number(String proc_number) {
            this.proc_number = proc_number;
        }

        public String getSign_doc_id() {
            return sign_doc_id;
        }

        public void setSign_doc_id(String sign_doc_id) {
            this.sign_doc_id = sign_doc_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getVin_number() {
            return vin_number;
        }

        public void setVin_number(String vin_number) {
            this.vin_number = vin_number;
        }
    }
}
