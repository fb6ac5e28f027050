/*
 * Holds the detail of one waybill as plain data. The outer object wraps a single Detail. Detail
 * carries the route, contact, money and status fields, plus a list of CarInfo entries for the cars
 * on the waybill. No method computes or checks anything: every getter returns the stored field and
 * every setter overwrites it. Detail and CarInfo are inner, not static, classes, so each instance
 * is tied to an enclosing object. A Detail needs a ModelWaybillDetail, and a CarInfo needs a
 * Detail, before it can be created.
 */
package com.tordavex.car.orderFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 运单车辆详情
 */

public class ModelWaybillDetail extends ModelBasic {

    /**
     * The single waybill record. It stays null until setData runs, so readers must check for null
     * before calling any Detail getter.
     */
    private Detail data;

    public Detail getData() {
        return data;
    }

    public void setData(Detail data) {
        this.data = data;
    }

    /**
     * Because this is an inner class, code outside an instance of the outer class must create one
     * as outer.new Detail(). Fields never set read as null for strings and 0 for ints.
     */
    public class Detail {

        /**
         * Waybill status is kept as a bare int with no matching name field, unlike CarInfo, which
         * pairs its status with status_name.
         */
        private int status;

        /**
         * 到达地
         */

        private String arrived_area;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getArrived_area() {
            return arrived_area;
        }

        public void setArrived_area(String arrived_area) {
            this.arrived_area = arrived_area;
        }

        /**
         * Returns the stored list itself, so adding or removing through it changes this Detail. It
         * is null when nothing has set it.
         */
        public ArrayList<CarInfo> getCarinfo() {
            return carinfo;
        }

        public void setCarinfo(ArrayList<CarInfo> carinfo) {
            this.carinfo = carinfo;
        }

        /**
         * Declaring the field after the accessors that use it is legal Java and changes nothing at
         * run time.
         */
        private ArrayList<CarInfo> carinfo;

        /**
         * 运单主键
         */

        private int waybill_id;

        public int getWaybill_id() {
            return waybill_id;
        }

        public void setWaybill_id(int waybill_id) {
            this.waybill_id = waybill_id;
        }

        /**
         * Route, timing and order fields are all strings, so any date or place format is whatever
         * the setter received. Nothing here parses or checks them.
         */
        private String waybill_number;
        private String start_place;
        private String end_place;
        private String transport;
        private String transport_time;
        private String order_time;
        private String order_number;
        /**
         * Freight, insurance, tax and total_money are strings, not numbers. The class does no
         * arithmetic, so total_money is not derived from the other three and must be set on its
         * own.
         */
        private String freight;
        private String insurance;

        public String getWaybill_number() {
            return waybill_number;
        }

        public void setWaybill_number(String waybill_number) {
            this.waybill_number = waybill_number;
        }

        public String getStart_place() {
            return start_place;
        }

        public void setStart_place(String start_place) {
            this.start_place = start_place;
        }

        public String getEnd_place() {
            return end_place;
        }

        public void setEnd_place(String end_place) {
            this.end_place = end_place;
        }

        public String getTransport() {
            return transport;
        }

        public void setTransport(String transport) {
            this.transport = transport;
        }

        public String getOrder_time() {
            return order_time;
        }

        public void setOrder_time(String order_time) {
            this.order_time = order_time;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getFreight() {
            return freight;
        }

        public void setFreight(String freight) {
            this.freight = freight;
        }

        public String getInsurance() {
            return insurance;
        }

        public void setInsurance(String insurance) {
            this.insurance = insurance;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getTotal_money() {
            return total_money;
        }

        public void setTotal_money(String total_money) {
            this.total_money = total_money;
        }

        private String tax;
        private String total_money;

        public String getCarrier() {
            return carrier;
        }

        public void setCarrier(String carrier) {
            this.carrier = carrier;
        }

        public String getCarrier_man() {
            return carrier_man;
        }

        public void setCarrier_man(String carrier_man) {
            this.carrier_man = carrier_man;
        }

        public String getCarrier_phone() {
            return carrier_phone;
        }

        public void setCarrier_phone(String carrier_phone) {
            this.carrier_phone = carrier_phone;
        }

        public String getTransport_time() {
            return transport_time;
        }

        public void setTransport_time(String transport_time) {
            this.transport_time = transport_time;
        }

        public String getTransport_man() {
            return transport_man;
        }

        public void setTransport_man(String transport_man) {
            this.transport_man = transport_man;
        }

        public String getTransport_phone() {
            return transport_phone;
        }

        public void setTransport_phone(String transport_phone) {
            this.transport_phone = transport_phone;
        }

        public String getTransport_place() {
            return transport_place;
        }

        public void setTransport_place(String transport_place) {
            this.transport_place = transport_place;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * Carrier and transport contact fields. Their getters and setters only pass values
         * through, without trimming or checking the phone strings.
         */
        private String carrier;
        private String carrier_man;
        private String carrier_phone;
        private String transport_man;
        private String transport_phone;
        private String transport_place;
        private String remark;

        /**
         * One car on the waybill. As an inner class of Detail, it can only be created from an
         * existing Detail, for example detail.new CarInfo().
         */
        public class CarInfo {

            /**
             * Reads 0 when never set, since no other default is given.
             */
            private int id;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            private String model_name;

            private String frame_number;

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public String getFrame_number() {
                return frame_number;
            }

            public void setFrame_number(String frame_number) {
                this.frame_number = frame_number;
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

            /**
             * Both colour fields are free text. Nothing limits them to a fixed set of values.
             */
            private String color_appearance;

            private String color_interior;

            /**
             * 状态
             */

            private int status;
            /**
             * 状态名称
             */

            private String status_name;

            /**
             * status and status_name are set through separate setters and never kept in step, so
             * changing one leaves the other as it was.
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
        }
    }
}
