/*
 * Holds one parsed list of online orders: the outer model carries an ArrayList of inner Data
 * records, and each Data is a plain set of order fields read and written only through getters and
 * setters. No method here checks, converts or computes anything. Numeric status codes sit beside
 * their display names, and money and time values are kept as text exactly as set. Because Data is
 * a non-static inner class, every record belongs to an enclosing ModelOnlineOrderList instance.
 */
package com.tordavex.car.tradingonline.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

public class ModelOnlineOrderList extends ModelBasic {
    /**
     * Null until setData is called, so code that iterates it must handle that case.
     */
    private ArrayList<Data> data;

    /**
     * Returns the stored list itself, not a copy, so changes made through it show up in this
     * model.
     */
    public ArrayList<Data> getData() {
        return data;
    }

    /**
     * Keeps the caller's list reference as given, so later changes to that list are seen here too.
     */
    public void setData(ArrayList<Data> data) {
        this.data = data;
    }
    /**
     * As an inner class, a Data can only be created from an outer instance, for example model.new
     * Data(). Its fields have package access, so code in the same package can read them directly
     * without the accessors.
     */
    public class Data{
        String order_id; //订单id
        String order_number; //订单编号
        /**
         * The numeric code is stored apart from status_name, and nothing here keeps the two in
         * step; setting one leaves the other unchanged.
         */
        int status; //订单状态
        String status_name; //订单状态名称
        int  status_appic;
        String model_name;   // 车系
        String model_type_name; // 车型
        String color_appearance; // 车身颜色
        String color_interior; // 内饰颜色
        String receive_time; // 收车时间
        /**
         * Money fields in this record are Strings, so the getters hand back text unchanged and any
         * sum or comparison needs the caller to parse it first.
         */
        String total; // 总价
        String contract_amount; // 货款金额
        String ctime; // 创建时间
        String buyer_status_name; // 买家状态名
        String seller_status_name; // 卖家状态名
        String seller_amount; // 卖家支付押金
        String buyer_amount; // 买家支付押金
        String dest_city;//收货地址
        /**
         * Int code for the seller side, paired with seller_status_name above; it stays 0 if never
         * set.
         */
        int   seller_status;

        public String getModel_type_name() {
            return model_type_name;
        }

        public void setModel_type_name(String model_type_name) {
            this.model_type_name = model_type_name;
        }

        public String getSeller_status_name() {
            return seller_status_name;
        }

        public void setSeller_status_name(String seller_status_name) {
            this.seller_status_name = seller_status_name;
        }

        public int getLoan_type() {
            return loan_type;
        }

        public void setLoan_type(int loan_type) {
            this.loan_type = loan_type;
        }

        /**
         * Declared between accessors, like buyer_status below, and placement in the class changes
         * nothing. As an int it is 0 when never set, which is outside the listed values 1 to 3.
         */
        int loan_type;        // 状态 1:全款, 2:贷款, 3:融租

        public String getSeller_amount() {
            return seller_amount;
        }

        public void setSeller_amount(String seller_amount) {
            this.seller_amount = seller_amount;
        }

        public String getBuyer_amount() {
            return buyer_amount;
        }

        public void setBuyer_amount(String buyer_amount) {
            this.buyer_amount = buyer_amount;
        }

        public int getSeller_status() {
            return seller_status;
        }

        public void setSeller_status(int seller_status) {
            this.seller_status = seller_status;
        }

        public int getBuyer_status() {
            return buyer_status;
        }

        public void setBuyer_status(int buyer_status) {
            this.buyer_status = buyer_status;
        }

        int buyer_status; // 买家状态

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

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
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

        public String getReceive_time() {
            return receive_time;
        }

        public void setReceive_time(String receive_time) {
            this.receive_time = receive_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getStatus_appic() {
            return status_appic;
        }

        public void setStatus_appic(int status_appic) {
            this.status_appic = status_appic;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }
    }
}
