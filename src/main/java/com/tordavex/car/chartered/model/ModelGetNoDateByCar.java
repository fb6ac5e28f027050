/*
 * Gson model for a response whose data is a list of ContractDate entries, each holding a raw date,
 * a formatted date, an is_del flag and a message. Both classes implement Serializable, so a parsed
 * result can be put into a Bundle or Intent extra.
 */
package com.tordavex.car.chartered.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelGetNoDateByCar extends ModelBasic implements Serializable{

    private ArrayList<ContractDate> data;

    public ArrayList<ContractDate> getData() {
        return data;
    }

    public void setData(ArrayList<ContractDate> data) {
        this.data = data;
    }

    /**
     * This class is non-static, so each entry keeps a reference to its enclosing model.
     * Serializing an entry therefore also writes that model, which works only because the outer
     * class is Serializable as well.
     */
    public class ContractDate implements Serializable {
        private  int is_del;
        private  String msg;

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        /**
         * Two forms of the same date: contract_date as sent, and contract_date_format ready for
         * display.
         */
        private String contract_date;
        private String contract_date_format;

        public String getContract_date() {
            return contract_date;
        }

        public void setContract_date(String contract_date) {
            this.contract_date = contract_date;
        }

        public String getContract_date_format() {
            return contract_date_format;
        }

        public void setContract_date_format(String contract_date_format) {
            this.contract_date_format = contract_date_format;
        }
    }
}
