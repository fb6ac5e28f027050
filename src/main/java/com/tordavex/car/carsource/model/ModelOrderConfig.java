package com.tordavex.car.carsource.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 担保交易下单的可选项：出厂时间、提车时间、发票类型、发票寄送时间
 */
public class ModelOrderConfig extends ModelBasic {
    private OrderConfig data;
    public static class OrderConfig {
        private String[] create_time;
        private String[] sendcar;
        private String[] sendbill;
        private ArrayList<Bill> bill;

        public String[] getCreate_time() {
            return create_time;
        }

        public String[] getSendcar() {
            return sendcar;
        }

        public String[] getSendbill() {
            return sendbill;
        }

        public ArrayList<Bill> getBill() {
            return bill;
        }
    }
    public static class Bill {
        private String name;

        public String getName() {
            return name;
        }
    }

    public OrderConfig getData() {
        return data;
    }
}
