/*
 * Holds the default contract penalty terms for an order in public fields, each also reachable
 * through a getter and setter pair. Nothing here parses, checks or converts the values.
 */
package com.tordavex.car.tradingonline.model;

public class OderDefaultInfo {
    /**
     * Kept as text in the form 5990.00, so callers must parse it before any arithmetic. The two
     * rate-like fields below are doubles instead.
     */
    public  String  receive_delay_penalty_rate;  //   收货延期金额/天整数位+2位小数，如：5990.00;不带单位
    public double penalty_rate;  //    违约金比例(对货款)1-90
    public double after_sale_penalty;  //  售后违约金
    public String  car_data_post_delay_penalty;  //    资料过期1天最高违约金，不带单位
    /**
     * An integer kilometre count held as a String, so nothing checks that it is whole or even
     * numeric.
     */
    public String  car_mileage_limit   ;  //  合同约定车辆总里程数,单位km    仅作为整数、无小数

    public void setCar_mileage_limit(String car_mileage_limit) {
        this.car_mileage_limit = car_mileage_limit;
    }

    public void setAfter_sale_penalty(double after_sale_penalty) {
        this.after_sale_penalty = after_sale_penalty;
    }

    public void setCar_data_post_delay_penalty(String car_data_post_delay_penalty) {
        this.car_data_post_delay_penalty = car_data_post_delay_penalty;
    }

    public void setPenalty_rate(double penalty_rate) {
        this.penalty_rate = penalty_rate;
    }

    public void setReceive_delay_penalty_rate(String receive_delay_penalty_rate) {
        this.receive_delay_penalty_rate = receive_delay_penalty_rate;
    }

    public String getCar_mileage_limit() {
        return car_mileage_limit;
    }

    public double getAfter_sale_penalty() {
        return after_sale_penalty;
    }

    public String getCar_data_post_delay_penalty() {
        return car_data_post_delay_penalty;
    }

    public double getPenalty_rate() {
        return penalty_rate;
    }

    public String getReceive_delay_penalty_rate() {
        return receive_delay_penalty_rate;
    }
}
