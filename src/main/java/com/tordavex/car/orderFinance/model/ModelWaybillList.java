/*
 * Holds a list of waybill summaries. The outer object wraps an ArrayList of WaybillDetail rows,
 * each with ids, route, car name, car count, amount, status and time as plain fields. Every getter
 * returns the stored field and every setter overwrites it, with no checks or conversions.
 * WaybillDetail is an inner, non-static class, so each row belongs to an enclosing list object.
 */
package com.tordavex.car.orderFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 运单列表
 */

public class ModelWaybillList extends ModelBasic implements Serializable {


    /**
     * The rows of the list. The field is null until setData runs. The getter returns this same
     * list, so edits made through it change this object.
     */
    private ArrayList<WaybillDetail> data;

    public ArrayList<WaybillDetail> getData() {
        return data;
    }

    public void setData(ArrayList<WaybillDetail> data) {
        this.data = data;
    }

    /**
     * One row. Outside the outer class it can only be created from an instance, for example
     * list.new WaybillDetail().
     */
    public class WaybillDetail {

        /**
         * 运单金额
         */
        private String transport_price;
        /**
         * The amount is a string, so no numeric rounding or parsing happens here.
         */
        public String getTransport_price() {
            return transport_price;
        }

        public void setTransport_price(String transport_price) {
            this.transport_price = transport_price;
        }

        /**
         * 订单id
         */
        private int order_id;

        /**
         * 运单id
         */
        private int order_transport_id;

        /**
         * order_id and order_transport_id are kept independently. Nothing here checks one against
         * the other.
         */
        public int getOrder_transport_id() {
            return order_transport_id;
        }

        public void setOrder_transport_id(int order_transport_id) {
            this.order_transport_id = order_transport_id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        /**
         * 运单号
         */
        private String yd_number;

        public String getYd_number() {
            return yd_number;
        }

        public void setYd_number(String yd_number) {
            this.yd_number = yd_number;
        }

        /**
         * 起点
         */

        private String departure;

        public String getDeparture() {
            return departure;
        }

        public void setDeparture(String departure) {
            this.departure = departure;
        }

        public String getDestination() {
            return destination;
        }

        public void setDestination(String destination) {
            this.destination = destination;
        }

        public String getCarname() {
            return carname;
        }

        public void setCarname(String carname) {
            this.carname = carname;
        }

        /**
         * 终点
         */
        private String destination;
        /**
         * 品牌车型
         */
        private String carname;

        /**
         * status holds the numeric code and status_name its text. They arrive through separate
         * setters, and the class keeps no link between them.
         */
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

        private int status;
        private String status_name;

        /**
         * Reads 0 when never set. It is a stored count, not derived from any list, since this row
         * holds none.
         */
        public int getCarnum() {
            return carnum;
        }

        public void setCarnum(int carnum) {
            this.carnum = carnum;
        }

        private int carnum;

        public String getArrived_area() {
            return arrived_area;
        }

        public void setArrived_area(String arrived_area) {
            this.arrived_area = arrived_area;
        }

        /**
         * 到达地
         */
        private String arrived_area;

        /**
         * Kept as a raw string, with no parsing or format check.
         */
        private String ctime;

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }
    }
}
