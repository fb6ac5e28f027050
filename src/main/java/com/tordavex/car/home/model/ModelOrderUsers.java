package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 订单创建人（公司下的用户）及其订单数
 */
public class ModelOrderUsers extends ModelBasic {

    private ArrayList<OrderUsers> data;

    public ArrayList<OrderUsers> getData() {
        return data;
    }

    public static class OrderUsers {
        private String user_id;
        private String name;
        private String phone;
        private int count;
        /**
         * 选中时为所在行的位置，未选中为 -1
         */
        private int select = -1;

        public String getUser_id() {
            return user_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public int getCount() {
            return count;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
}
