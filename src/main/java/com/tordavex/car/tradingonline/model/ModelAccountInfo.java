package com.tordavex.car.tradingonline.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;

/**
 * 申请在线交易订单时的买卖双方与车辆信息
 */
public class ModelAccountInfo extends ModelBasic {
    private AccountInfo data;

    public AccountInfo getData() {
        return data;
    }

    public class AccountInfo implements Serializable {
        private String buyer_company_id;
        private String buyer_company_name;
        private String buyer_contact;
        private String buyer_contact_phone;
        private String seller_company_id;
        private String seller_company_name;
        private String seller_contact;
        private String seller_contact_phone;
        private String brand_id;
        private String series_id;
        private String model_id;
        private String model_name;
        private String model_price;
        private String model_price_value;
        private String model_type_name;
        private String color_appearance;
        private String color_interior;
        private String count_num;
        private int model_type;

        public String getBuyer_company_id() {
            return buyer_company_id;
        }

        public String getBuyer_company_name() {
            return buyer_company_name;
        }

        public String getBuyer_contact() {
            return buyer_contact;
        }

        public String getBuyer_contact_phone() {
            return buyer_contact_phone;
        }

        public String getSeller_company_id() {
            return seller_company_id;
        }

        public String getSeller_company_name() {
            return seller_company_name;
        }

        public String getSeller_contact() {
            return seller_contact;
        }

        public String getSeller_contact_phone() {
            return seller_contact_phone;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public String getSeries_id() {
            return series_id;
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

        public String getModel_price_value() {
            return model_price_value;
        }

        public String getModel_type_name() {
            return model_type_name;
        }

        public String getColor_appearance() {
            return color_appearance;
        }

        public String getColor_interior() {
            return color_interior;
        }

        public String getCount_num() {
            return count_num;
        }

        public int getModel_type() {
            return model_type;
        }
    }
}
