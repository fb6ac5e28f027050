/*
 * Holds a response whose payload is a single BandMoney record, alongside whatever fields
 * ModelBasic supplies. The outer object keeps one BandMoney in data, and that record keeps a list
 * of Photo entries in attach_info. To reach an attachment, a reader calls getData() and then
 * getAttach_info(). All three classes are marked Serializable and only store and return values,
 * with no checks, conversions or defaults. BandMoney and Photo are non-static inner classes, so
 * every instance holds a hidden reference to an enclosing ModelAddBandMoney and must be created as
 * outer.new BandMoney() or outer.new Photo().
 */
package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelAddBandMoney extends ModelBasic implements Serializable {
    /**
     * Stays null until setData is called, and getData returns the stored reference unchanged, so
     * callers must handle null.
     */
    private BandMoney data;

    public BandMoney getData() {
        return data;
    }

    public void setData(BandMoney data) {
        this.data = data;
    }
    /**
     * A single payment record. Amounts, numbers and dates such as pay_amount, pay_date and ctime
     * are kept as Strings, so any arithmetic or date parsing is up to the caller. The int fields
     * status and is_caution_add carry no meaning in this class and read 0 if never set.
     */
    public class BandMoney implements Serializable {
        private int caution_money_id;
        private String order_id;
        private String pay_amount;
        private String pay_num;
        private String pay_date;
        private String account_num;
        private String account_name;
        private int status;
        private String opt_remark;
        private String remark;
        private String opt_uid;
        private String ctime;
        private int is_caution_add;
        private String account_date;
        /**
         * Null until set. The setter stores the list it is given and the getter returns that same
         * list, so a change made through either side shows up in this record.
         */
        private ArrayList<Photo> attach_info;

        public int getCaution_money_id() {
            return caution_money_id;
        }

        public void setCaution_money_id(int caution_money_id) {
            this.caution_money_id = caution_money_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getPay_amount() {
            return pay_amount;
        }

        public void setPay_amount(String pay_amount) {
            this.pay_amount = pay_amount;
        }

        public String getPay_num() {
            return pay_num;
        }

        public void setPay_num(String pay_num) {
            this.pay_num = pay_num;
        }

        public String getPay_date() {
            return pay_date;
        }

        public void setPay_date(String pay_date) {
            this.pay_date = pay_date;
        }

        public String getAccount_num() {
            return account_num;
        }

        public void setAccount_num(String account_num) {
            this.account_num = account_num;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getOpt_remark() {
            return opt_remark;
        }

        public void setOpt_remark(String opt_remark) {
            this.opt_remark = opt_remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getOpt_uid() {
            return opt_uid;
        }

        public void setOpt_uid(String opt_uid) {
            this.opt_uid = opt_uid;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getIs_caution_add() {
            return is_caution_add;
        }

        public void setIs_caution_add(int is_caution_add) {
            this.is_caution_add = is_caution_add;
        }

        public String getAccount_date() {
            return account_date;
        }

        public void setAccount_date(String account_date) {
            this.account_date = account_date;
        }

        public ArrayList<Photo> getAttach_info() {
            return attach_info;
        }

        public void setAttach_info(ArrayList<Photo> attach_info) {
            this.attach_info = attach_info;
        }
    }

    /**
     * An attachment reduced to two Strings, attach_id and imgurl, both null until set. Its field
     * names form part of the default Java serialized form, so renaming a field changes that form.
     */
    public class Photo implements Serializable {
        private String attach_id;
        private String imgurl;

        public String getAttach_id() {
            return attach_id;
        }

        public void setAttach_id(String attach_id) {
            this.attach_id = attach_id;
        }

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }
    }
}
