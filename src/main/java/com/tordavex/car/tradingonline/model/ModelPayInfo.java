package com.tordavex.car.tradingonline.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;

/**
 * 订单支付信息
 */
public class ModelPayInfo extends ModelBasic {
    private PayInfo data;

    public PayInfo getData() {
        return data;
    }

    public class PayInfo implements Serializable {
        private String pay_amount;
        private String order_number;
        private String company_name;
        private String user_name;
        private String user_phone;

        public String getPay_amount() {
            return pay_amount;
        }

        public String getOrder_number() {
            return order_number;
        }

        public String getCompany_name() {
            return company_name;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getUser_phone() {
            return user_phone;
        }
    }
}
