package com.tordavex.car.chartered.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 再次承包：上一次申请的内容，用来预填申请表
 */
public class ModelRepeatContract extends ModelBasic {
    private RepeatContract data;
    public static class RepeatContract {
        private String apply_name;
        private String link_phone;
        private String brand_id;
        private String brand_name;
        private String series_id;
        private String series_name;
        private String model_id;
        private String model_name;
        private String model_price;
        private String area;
        private String area_id;
        private String sale_money;
        private ArrayList<AttachInfo> attach_info;

        public String getApply_name() {
            return apply_name;
        }

        public String getLink_phone() {
            return link_phone;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getSeries_id() {
            return series_id;
        }

        public String getSeries_name() {
            return series_name;
        }

        public String getModel_id() {
            return model_id;
        }

        public String getModel_name() {
            return model_name;
        }

        public String getModel_price() {
            return model_price;
        }

        public String getArea() {
            return area;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getSale_money() {
            return sale_money;
        }

        public ArrayList<AttachInfo> getAttach_info() {
            return attach_info;
        }
    }
    public static class AttachInfo {
        private String url;
        private String attach_id;

        public String getUrl() {
            return url;
        }

        public String getAttach_id() {
            return attach_id;
        }
    }

    public RepeatContract getData() {
        return data;
    }
}
