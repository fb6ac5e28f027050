package com.tordavex.car.home.model;

import java.util.List;

/**
 * User/companyPowerData：会员特权列表
 */
public class ModelCompanyPowerList {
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
        private String logo_url;
        private String power_name;

        public String getLogo_url() {
            return logo_url;
        }

        public String getPower_name() {
            return power_name;
        }
    }
}
