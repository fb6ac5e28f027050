/*
 * Carries the data for one car listing as 26 private string fields, each with a plain setter and
 * getter and no other logic. Numbers such as prices, counts and times stay as text, so any parsing
 * or formatting is up to the caller. Every field starts as null and stays so until its setter
 * runs.
 */
package com.tordavex.car.entity;

public class InterestCarInfo {
    private String attach; //第一张车详图
    private String brand_name;//品牌名称
    private String car_name;//车名称
    private String car_type;//车型
    private String car_type_name;//车型名称
    private String color_appearance;//外观颜色
    private String color_interior;//内饰颜色
    private String company_id;//经济公司id
    private String company_type_icon;//店铺类型图标
    private String company_type_name;//店铺类型名称
    /**
     * Held as a string, so adding to it or comparing it numerically needs a parse first.
     */
    private String count_num;//点击数量
    /**
     * id, link_id and model_id are separate fields; setting one never changes another.
     */
    private String id;//求购id
    private String label_pic;//链标图片
    private String link_id;//详情页id
    private String model_id;//车型id
    /**
     * Stored as text, like offer_price_value and sale_money; no field here is converted to a
     * number.
     */
    private String model_price;//参考价格
    private String model_type;//车型类型
    private String offer_price_value;//报价
    private String pic_type;//图片类型
    /**
     * Kept in whatever form the setter is given; no date parsing happens here.
     */
    private String publish_time;//发布时间
    /**
     * sale_money and sale_money_formate are set independently. Changing the raw value does not
     * refresh the formatted one, so callers must set both.
     */
    private String sale_money;
    private String sale_money_formate;//打包价格
    private String series_name;//系列
    /**
     * Like the rest, these accept any string, including null or empty, with no check.
     */
    private String source_type;
    private String unit;
    private String updown;

    /**
     * Setters assign the given reference as is, with no validation or trimming.
     */
    public void setAttach(String attach) {
        this.attach = attach;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setCar_name(String car_name) {
        this.car_name = car_name;
    }

    public void setCar_type(String car_type) {
        this.car_type = car_type;
    }

    public void setCar_type_name(String car_type_name) {
        this.car_type_name = car_type_name;
    }

    public void setColor_appearance(String color_appearance) {
        this.color_appearance = color_appearance;
    }

    public void setColor_interior(String color_interior) {
        this.color_interior = color_interior;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public void setCompany_type_icon(String company_type_icon) {
        this.company_type_icon = company_type_icon;
    }

    public void setCompany_type_name(String company_type_name) {
        this.company_type_name = company_type_name;
    }

    public void setCount_num(String count_num) {
        this.count_num = count_num;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLabel_pic(String label_pic) {
        this.label_pic = label_pic;
    }

    public void setLink_id(String link_id) {
        this.link_id = link_id;
    }

    public void setModel_id(String model_id) {
        this.model_id = model_id;
    }

    public void setModel_price(String model_price) {
        this.model_price = model_price;
    }

    public void setModel_type(String model_type) {
        this.model_type = model_type;
    }

    public void setOffer_price_value(String offer_price_value) {
        this.offer_price_value = offer_price_value;
    }

    public void setPic_type(String pic_type) {
        this.pic_type = pic_type;
    }

    public void setPublish_time(String publish_time) {
        this.publish_time = publish_time;
    }

    public void setSale_money(String sale_money) {
        this.sale_money = sale_money;
    }

    public void setSale_money_formate(String sale_money_formate) {
        this.sale_money_formate = sale_money_formate;
    }

    public void setSeries_name(String series_name) {
        this.series_name = series_name;
    }

    public void setSource_type(String source_type) {
        this.source_type = source_type;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpdown(String updown) {
        this.updown = updown;
    }

    /**
     * Getters return the stored string directly, which is null for any field never set.
     */
    public String getAttach() {
        return attach;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getCar_name() {
        return car_name;
    }

    public String getCar_type() {
        return car_type;
    }

    public String getCar_type_name() {
        return car_type_name;
    }

    public String getColor_appearance() {
        return color_appearance;
    }

    public String getColor_interior() {
        return color_interior;
    }

    public String getCompany_id() {
        return company_id;
    }

    public String getCompany_type_icon() {
        return company_type_icon;
    }

    public String getCompany_type_name() {
        return company_type_name;
    }

    public String getCount_num() {
        return count_num;
    }

    public String getId() {
        return id;
    }

    public String getLabel_pic() {
        return label_pic;
    }

    public String getLink_id() {
        return link_id;
    }

    public String getModel_id() {
        return model_id;
    }

    public String getModel_price() {
        return model_price;
    }

    public String getModel_type() {
        return model_type;
    }

    public String getOffer_price_value() {
        return offer_price_value;
    }

    public String getPic_type() {
        return pic_type;
    }

    public String getPublish_time() {
        return publish_time;
    }

    public String getSale_money() {
        return sale_money;
    }

    public String getSale_money_formate() {
        return sale_money_formate;
    }

    public String getSeries_name() {
        return series_name;
    }

    public String getSource_type() {
        return source_type;
    }

    public String getUnit() {
        return unit;
    }

    public String getUpdown() {
        return updown;
    }
}
