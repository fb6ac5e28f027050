package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 积分记录
 */
public class ModelIntegrRecord extends ModelBasic {

    private ArrayList<DataBean> data;

    public ArrayList<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String uname;
        private String head_url;
        private int score;
        private String remark;
        /**
         * 1 获得，其它为消耗
         */
        private int type;
        private String ctime_for;

        public String getUname() {
            return uname;
        }

        public String getHead_url() {
            return head_url;
        }

        public int getScore() {
            return score;
        }

        public String getRemark() {
            return remark;
        }

        public int getType() {
            return type;
        }

        public String getCtime_for() {
            return ctime_for;
        }
    }
}
