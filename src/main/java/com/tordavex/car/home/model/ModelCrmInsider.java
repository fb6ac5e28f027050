package com.tordavex.car.home.model;

import java.util.List;

/**
 * User/crmInsiderInfoData：会员各等级及其分值上限（柱状图）
 */
public class ModelCrmInsider {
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
        private String level_name;
        private String val_end;

        public String getLevel_name() {
            return level_name;
        }

        public String getVal_end() {
            return val_end;
        }
    }
}
