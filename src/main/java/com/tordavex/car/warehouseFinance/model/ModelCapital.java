package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 资金方列表
 */
public class ModelCapital extends ModelBasic {
    private ArrayList<Capital> data;

    public ArrayList<Capital> getData() {
        return data;
    }

    public void setData(ArrayList<Capital> data) {
        this.data = data;
    }

    public static class Capital implements Serializable {
        private String name;
        private String account_num;
        private String account_name;
        private String captial_id;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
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

        public String getCaptial_id() {
            return captial_id;
        }

        public void setCaptial_id(String captial_id) {
            this.captial_id = captial_id;
        }
    }
}
