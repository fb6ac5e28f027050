package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 库存融订单详情 (kapi/Order/krbOrderDetail)
 */
public class ModelOrderDetail extends ModelBasic {

    private OrderDetail data;

    public OrderDetail getData() {
        return data;
    }

    public static class OrderDetail {
        private String order_number;  // 订单编号
        private String warehouse_name;// 仓库
        private ArrayList<CarInfo> carinfo;
        private ArrayList<RealRight> real_right;// 权益人资料

        public String getOrder_number() {
            return order_number;
        }

        public String getWarehouse_name() {
            return warehouse_name;
        }

        public ArrayList<CarInfo> getCarinfo() {
            return carinfo;
        }

        public ArrayList<RealRight> getReal_right() {
            return real_right;
        }
    }

    public static class CarInfo {
        private String car_name;
        private String car_num;
        private String color_appearance;
        private String color_interior;

        public String getCar_name() {
            return car_name;
        }

        public String getCar_num() {
            return car_num;
        }

        public String getColor_appearance() {
            return color_appearance;
        }

        public String getColor_interior() {
            return color_interior;
        }
    }

    public static class RealRight {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
