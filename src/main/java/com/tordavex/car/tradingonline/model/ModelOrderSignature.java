/*
 * Carries the order records used for signing: the outer model holds an ArrayList of inner Data
 * objects, each a set of private order fields exposed only through matching getters and setters.
 * Besides the order details, each record stores both parties' company ids, the viewer's role and a
 * status_right code, so a screen can decide what to show from one record. Nothing here derives or
 * checks a value. Codes, names and amounts are stored and returned exactly as set, and Data, being
 * a non-static inner class, is tied to an enclosing ModelOrderSignature.
 */
package com.tordavex.car.tradingonline.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

public class ModelOrderSignature extends ModelBasic {
    /**
     * Null until setData runs; getData returns this same reference, not a copy, so edits through
     * it change this model.
     */
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public void setData(ArrayList<Data> data) {
        this.data = data;
    }

    /**
     * Every field here is private, so the accessors are the only way in from other classes,
     * including ones in the same package.
     */
    public class Data {
        private String order_id;  // 订单id
        private String order_number; // 订单编号
        /**
         * Order type is held as text while status is an int, so compare it as a String.
         */
        private String order_type; // 订单类型
        private int status; // 订单状态
        private String status_name;  // 订单状态名称
        private String buyer_status_name; // 买家状态名称
        private String seller_status_name; // 卖家状态名称
        private String receive_time; // 收车时间
        /**
         * Company ids are ints and stay 0 when never set, so a 0 cannot be told apart from a
         * missing id here.
         */
        private int buyer_company_id; // 买家公司id
        private int seller_company_id; // 卖家公司id
        /**
         * Stored as given; this class never compares role with the company ids, and working out
         * what the role means is left to callers.
         */
        private int role; // 当前登录者身份
        /**
         * A single int, and how it maps to button states is not decided in this class.
         */
        private int status_right; // 表示权限(按钮状态)
        private String model_name; // 车系名称
        /**
         * Both model_type and model_type_name exist, each with its own accessors; setting one
         * leaves the other unchanged.
         */
        private String model_type; // 车型
        private String color_appearance; // 外观颜色
        private String color_interior; // 内饰颜色
        /**
         * Amounts and times are Strings, so any arithmetic or date handling needs the caller to
         * parse them first.
         */
        private String total; // 买家付款金额
        private String contract_amount; // 合同金额
        private String ctime; // 创建时间
        /**
         * These party codes pair with buyer_status_name and seller_status_name above, and each
         * member of a pair is set on its own.
         */
        private int buyer_status; // 买家状态
        private int seller_status; // 卖家状态
        private String dest_city;//收货地址
        private String buyer_amount; // 财务确认的定金
        private String model_type_name;

        public String getModel_type_name() {
            return model_type_name;
        }

        public void setModel_type_name(String model_type_name) {
            this.model_type_name = model_type_name;
        }

        public String getBuyer_amount() {
            return buyer_amount;
        }

        public void setBuyer_amount(String buyer_amount) {
            this.buyer_amount = buyer_amount;
        }

        public String getDest_city() {
            return dest_city;
        }

        public void setDest_city(String dest_city) {
            this.dest_city = dest_city;
        }

        public String getBuyer_status_name() {
            return buyer_status_name;
        }

        public void setBuyer_status_name(String buyer_status_name) {
            this.buyer_status_name = buyer_status_name;
        }

        public String getSeller_status_name() {
            return seller_status_name;
        }

        public void setSeller_status_name(String seller_status_name) {
            this.seller_status_name = seller_status_name;
        }

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getOrder_type() {
            return order_type;
        }

        public void setOrder_type(String order_type) {
            this.order_type = order_type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public int getBuyer_company_id() {
            return buyer_company_id;
        }

        public void setBuyer_company_id(int buyer_company_id) {
            this.buyer_company_id = buyer_company_id;
        }

        public int getSeller_company_id() {
            return seller_company_id;
        }

        public void setSeller_company_id(int seller_company_id) {
            this.seller_company_id = seller_company_id;
        }

        public int getRole() {
            return role;
        }

        public void setRole(int role) {
            this.role = role;
        }

        public int getStatus_right() {
            return status_right;
        }

        public void setStatus_right(int status_right) {
            this.status_right = status_right;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getModel_type() {
            return model_type;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        public String getColor_appearance() {
            return color_appearance;
        }

        public void setColor_appearance(String color_appearance) {
            this.color_appearance = color_appearance;
        }

        public String getColor_interior() {
            return color_interior;
        }

        public void setColor_interior(String color_interior) {
            this.color_interior = color_interior;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getContract_amount() {
            return contract_amount;
        }

        public void setContract_amount(String contract_amount) {
            this.contract_amount = contract_amount;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getBuyer_status() {
            return buyer_status;
        }

        public void setBuyer_status(int buyer_status) {
            this.buyer_status = buyer_status;
        }

        public int getSeller_status() {
            return seller_status;
        }

        public void setSeller_status(int seller_status) {
            this.seller_status = seller_status;
        }
    }
}
