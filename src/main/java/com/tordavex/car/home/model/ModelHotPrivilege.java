package com.tordavex.car.home.model;

import java.io.Serializable;
import java.util.List;

/**
 * User/crmInsiderPower：热门特权，data 每一项是一页的特权列表
 */
public class ModelHotPrivilege {
    private int status;
    private String msg;
    private List<List<DataBean>> data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public List<List<DataBean>> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String img_url;
        private String power_name;

        public String getImg_url() {
            return img_url;
        }

        public String getPower_name() {
            return power_name;
        }
    }
}
