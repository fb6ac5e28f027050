/*
 * Holds a settlement-detail response: one CarData with the borrower id, settlement type, integral
 * points, the list of applicable days, the order number, a car count and the list of cars. CarData
 * and its CarInfo are static nested classes, so either can be built without an enclosing instance,
 * and only CarInfo is Serializable. All accessors store and return values unchanged.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 结算详情
 */
public class ModelApplySettlement extends ModelBasic {
    private CarData data;

    public CarData getData() {
        return data;
    }

    public void setData(CarData data) {
        this.data = data;
    }

    public static class CarData{
        /**
         * borrow_uid and js_type have no access modifier, so other classes in this package can
         * read or write them directly without going through the setters.
         */
        String borrow_uid;
        int js_type;//结算类型(1:正常结算;2;全款)

        public int getUser_integral() {
            return user_integral;
        }

        public void setUser_integral(int user_integral) {
            this.user_integral = user_integral;
        }

        private  int user_integral;

        public int getJs_type() {
            return js_type;
        }

        public void setJs_type(int js_type) {
            this.js_type = js_type;
        }

        public String getBorrow_uid() {
            return borrow_uid;
        }

        public void setBorrow_uid(String borrow_uid) {
            this.borrow_uid = borrow_uid;
        }

        /**
         * The list is returned by reference, so a caller that modifies it changes this object's
         * state; it is null until set.
         */
        private ArrayList<String> apply_day;

        public ArrayList<String> getApply_day() {
            return apply_day;
        }

        public void setApply_day(ArrayList<String> apply_day) {
            this.apply_day = apply_day;
        }

        private String order_number;

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        /**
         * car_count is stored independently of cardata; an empty or null cardata does not reset it
         * to 0, and a new list does not recount it.
         */
        private int car_count;

        public int getCar_count() {
            return car_count;
        }

        public void setCar_count(int car_count) {
            this.car_count = car_count;
        }

        /**
         * Explicitly null until setCardata runs, so iterating it without a null check throws
         * NullPointerException.
         */
        private ArrayList<CarInfo> cardata=null;
        public static class CarInfo implements Serializable {
            private int id;//车辆编號
            private String model_name;
            private String frame_number;
            private String color_appearance;//车身颜色(名称)
            private String color_interior;//内饰颜色(名称)
            private int status;//车辆状态(0初始,1准备结算,2结算中,3已结算,4提货开始,5提货完成,6退库开始,7退库中,8退库完成)
            /**
             * select starts at 0 and only setSelect changes it; an unset status also reads 0,
             * which matches the first value in the status list above.
             */
            private int select = 0;
            private String status_name;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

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

            public int getSelect() {
                return select;
            }

            public void setSelect(int select) {
                this.select = select;
            }
        }

        public ArrayList<CarInfo> getCardata() {
            return cardata;
        }

        public void setCardata(ArrayList<CarInfo> cardata) {
            this.cardata = cardata;
        }
    }


}
