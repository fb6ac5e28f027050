package com.tordavex.car.home.model;

import java.util.List;

/**
 * User/scoreChangeLogData：积分增长数据
 */
public class ModelIntegrGrow {
    private int status;
    private String msg;
    private List<DataBean> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int val;
        private String num;

        public int getVal() {
            return val;
        }

        public String getNum() {
            return num;
        }
    }
}
