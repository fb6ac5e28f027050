/*
 * Holds the response for one extension application. The outer object carries one ApplyData, and
 * that in turn carries one CarInfo with the vehicle model, colours and a count. Every getter and
 * setter stores or returns its field unchanged, with no parsing, defaults or checks. Amounts,
 * rates, day counts and times are Strings. id, bond_day, bond_rate, car_total and is_self are ints
 * that read 0 when never set. Both nested types are inner (non-static) classes, so building one by
 * hand needs an instance of its enclosing type first.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

public class ModelApplyExtension extends ModelBasic {
    /**
     * Stays null until setData is called, so callers must check it before reading any nested
     * value.
     */
    private ApplyData data;

    public ApplyData getData() {
        return data;
    }

    public void setData(ApplyData data) {
        this.data = data;
    }

    /**
     * Inner class: an instance is created through an existing ModelApplyExtension, for example
     * outer.new ApplyData(), and keeps a hidden reference to that outer object.
     */
    public class ApplyData{
        private int id;
        private String order_number;
        private String time;
        /**
         * money is a String, as are day and rate below, so any arithmetic on them needs parsing
         * first; null is returned as is when the value was never set.
         */
        private String money;
        private CarInfo car_info;
        private String storehouse;
        /**
         * ext_start_time, and time and finish_time, are kept as raw Strings with no format check
         * or conversion, so comparing or sorting them relies on whatever string form was stored.
         */
        private String ext_start_time;
        private String   day;
        private String   rate;
        /**
         * bond_day and bond_rate are ints while bond_money and rate are Strings, so any
         * calculation mixing them has to parse the String side first.
         */
        private  int  bond_day;
        private int  bond_rate;
        private String  bond_money;
        /**
         * Stored separately from CarInfo.total; no setter here keeps the two counts in step, so
         * changing one leaves the other as it was.
         */
        private int   car_total;

        private String period;
        private String finish_time;
        private String gold_money;

        private String loan_amount;
        /**
         * Reads 0 when never set, so an unset flag cannot be told apart from an explicit 0.
         */
        private int is_self;

        private String transport_price;

        private String transport_company;

        private String warehouse_storage_amount;//仓储费（金额）(含中介方)
        private String warehouse_service_amount;//仓单增值服务费

        private String warehouse_amount;//中介提成（仓储）（金额）(中介方)

        public String getTransport_company() {
            return transport_company;
        }

        public void setTransport_company(String transport_company) {
            this.transport_company = transport_company;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public String getTransport_price() {
            return transport_price;
        }

        public void setTransport_price(String transport_price) {
            this.transport_price = transport_price;
        }

        public int getIs_self() {
            return is_self;
        }

        public void setIs_self(int is_self) {
            this.is_self = is_self;
        }

        public String getLoan_amount() {
            return loan_amount;
        }

        public void setLoan_amount(String loan_amount) {
            this.loan_amount = loan_amount;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }

        public CarInfo getCar_info() {
            return car_info;
        }

        public void setCar_info(CarInfo car_info) {
            this.car_info = car_info;
        }

        public String getStorehouse() {
            return storehouse;
        }

        public void setStorehouse(String storehouse) {
            this.storehouse = storehouse;
        }

        public String getExt_start_time() {
            return ext_start_time;
        }

        public void setExt_start_time(String ext_start_time) {
            this.ext_start_time = ext_start_time;
        }

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getRate() {
            return rate;
        }

        public void setRate(String rate) {
            this.rate = rate;
        }

        public int getBond_day() {
            return bond_day;
        }

        public void setBond_day(int bond_day) {
            this.bond_day = bond_day;
        }

        public int getBond_rate() {
            return bond_rate;
        }

        public void setBond_rate(int bond_rate) {
            this.bond_rate = bond_rate;
        }

        public String getBond_money() {
            return bond_money;
        }

        public void setBond_money(String bond_money) {
            this.bond_money = bond_money;
        }

        public int getCar_total() {
            return car_total;
        }

        public void setCar_total(int car_total) {
            this.car_total = car_total;
        }

        public String getPeriod() {
            return period;
        }

        public void setPeriod(String period) {
            this.period = period;
        }

        public String getGold_money() {
            return gold_money;
        }

        public void setGold_money(String gold_money) {
            this.gold_money = gold_money;
        }

        public String getWarehouse_storage_amount() {
            return warehouse_storage_amount;
        }

        public void setWarehouse_storage_amount(String warehouse_storage_amount) {
            this.warehouse_storage_amount = warehouse_storage_amount;
        }

        public String getWarehouse_service_amount() {
            return warehouse_service_amount;
        }

        public void setWarehouse_service_amount(String warehouse_service_amount) {
            this.warehouse_service_amount = warehouse_service_amount;
        }

        public String getWarehouse_amount() {
            return warehouse_amount;
        }

        public void setWarehouse_amount(String warehouse_amount) {
            this.warehouse_amount = warehouse_amount;
        }

        /**
         * Inner class of ApplyData, so a hand-built CarInfo needs an ApplyData instance, e.g.
         * data.new CarInfo(); it holds only name and colour Strings plus a count.
         */
        public class CarInfo{
            private String model_name;//车型
            /**
             * An int count that reads 0 until setTotal is called.
             */
            private int  total;
            private String color_appearance;//车身颜色
            private String color_interior;//内饰颜色

            public String getModel_name() {
                return model_name;
            }

            public void setModel_name(String model_name) {
                this.model_name = model_name;
            }

            public int getTotal() {
                return total;
            }

            public void setTotal(int total) {
                this.total = total;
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
        }
    }
}
