package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 买车/卖车订单列表
 */
public class ModelOrderList extends ModelBasic {

    private ArrayList<OrderList> data;

    public ArrayList<OrderList> getData() {
        return data;
    }

    public static class OrderList {
        private String id;
        private String order_number;
        /**
         * 1 待确认，2 待付定金，3 待发车，4 待收车…
         */
        private int status;
        private String apply_name;
        private int count;
        private String deposit_price;
        private String order_type;
        private ResData res_data;

        public String getId() {
            return id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public int getStatus() {
            return status;
        }

        public String getApply_name() {
            return apply_name;
        }

        public int getCount() {
            return count;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public String getOrder_type() {
            return order_type;
        }

        public ResData getRes_data() {
            return res_data;
        }
    }

    /**
     * 订单展示用的车辆信息，status 为状态文字
     */
    public static class ResData {
        private String status;
        private String car_name;
        private String model_name;
        private String color_appearance;
        private String color_interior;
        private String car_type_name;
        private String deposit_price;
        private String price;

        public String getStatus() {
            return status;
        }

        public String getCar_name() {
            return car_name;
        }

        public String getModel_name() {
            return model_name;
        }

        public String getColor_appearance() {
            return color_appearance;
        }

        public String getColor_interior() {
            return color_interior;
        }

        public String getCar_type_name() {
            return car_type_name;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public String getPrice() {
            return price;
        }
    }
}
