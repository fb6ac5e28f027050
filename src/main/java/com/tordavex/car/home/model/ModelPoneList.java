package com.tordavex.car.home.model;

import java.util.List;

/**
 * Fund/postponeList：展期(结算)单列表
 */
public class ModelPoneList {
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
        private String order_id;
        private String order_number;
        /**
         * 2 银行金融单
         */
        private int order_type;
        private String order_type_name;
        private String statements_date;
        private String statements_amount;

        public String getOrder_id() {
            return order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public int getOrder_type() {
            return order_type;
        }

        public String getOrder_type_name() {
            return order_type_name;
        }

        public String getStatements_date() {
            return statements_date;
        }

        public String getStatements_amount() {
            return statements_amount;
        }
    }
}
