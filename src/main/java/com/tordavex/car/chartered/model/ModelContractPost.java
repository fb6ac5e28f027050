package com.tordavex.car.chartered.model;

/**
 * 承包申请提交的参数；toString 用来比较两次提交是否相同
 */
public class ModelContractPost {
    private String apply_name;
    private String link_phone;
    private String brand_id;
    private String brand_name;
    private String series_id;
    private String series_name;
    private String model_name;
    private int pick_up_area_id;
    private String pick_up_area_name;
    private String sale_money;
    private String start_time;
    private String end_time;
    private String deposit_price;
    private String attach;
    private String order_id;
    private int order_type;

    @Override
    public String toString() {
        return "ModelContractPost{apply_name=" + apply_name + ", link_phone=" + link_phone + ", brand_id=" + brand_id
                + ", brand_name=" + brand_name + ", series_id=" + series_id + ", series_name=" + series_name
                + ", model_name=" + model_name + ", pick_up_area_id=" + pick_up_area_id + ", pick_up_area_name="
                + pick_up_area_name + ", sale_money=" + sale_money + ", start_time=" + start_time + ", end_time="
                + end_time + ", deposit_price=" + deposit_price + ", attach=" + attach + "}";
    }

    public void setApply_name(String apply_name) {
        this.apply_name = apply_name;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setSeries_id(String series_id) {
        this.series_id = series_id;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setModel_name(String model_name) {
        this.model_name = model_name;
    }

    public void setPick_up_area_id(int pick_up_area_id) {
        this.pick_up_area_id = pick_up_area_id;
    }

    public void setPick_up_area_name(String pick_up_area_name) {
        this.pick_up_area_name = pick_up_area_name;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setDeposit_price(String deposit_price) {
        this.deposit_price = deposit_price;
    }

    public void setAttach(String attach) {
        this.attach = attach;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }
}
