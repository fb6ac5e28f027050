/*
 * Response model that wraps a list of car source entries. Each entry is a SourceCarItem holding
 * brand, series and car names, prices, publish time, labels, images and colours as plain fields.
 * The outer class only stores the list under data. SearchSourceAdapter reads getCar_name from each
 * item to label its rows. SourceCarItem is a non-static inner class, so every item is tied to an
 * enclosing ModelSourceCar.
 */
package com.tordavex.car.carsource.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelSourceCar extends ModelBasic {
    /**
     * Null until setData is called.
     */
    private ArrayList<SourceCarItem> data;

    /**
     * Returns this same list, so changes made through it change the model.
     */
    public ArrayList<SourceCarItem> getData() {
        return data;
    }

    public void setData(ArrayList<SourceCarItem> data) {
        this.data = data;
    }

    /**
     * As an inner class, it can only be constructed through an enclosing ModelSourceCar instance.
     * Java serialization of an item also writes that hidden outer reference.
     */
    public class SourceCarItem implements Serializable {

        private String id;
        private String brand_name;//品牌名称
        private String series_name;//车型名称
        private String car_name;//车款名称
        private String label_pic;//背后车的角标，如：新车,热卖
        private String link_id;//点击后跳到对应的页面
        private String car_type;//车款类别
        private String car_type_name;//车款名称
        /**
         * Prices are kept as Strings, so arithmetic or numeric sorting needs parsing first, and
         * callers must handle values that do not parse.
         */
        private String offer_price_value;//最低价
        private String sale_money;//车源价格
        private String model_price;//厂商价
        private String unit;//万元,
        private String company_type_name;
        /**
         * An int with no marker for absence, so a missing value reads as 0.
         */
        private int pic_type;//背后车样式
        private String publish_time;//发布时间
        private String model_type;//供应商名称
        /**
         * Reads 0 when never set, which matches neither of the listed codes.
         */
        private int source_type;//是否提车：1，可提车；2，不可提车
        private String updown;//车源标签：上新，涨价，降价
        private String attach;//车源图片
        private String company_type_icon;//经销商图片
        /**
         * A separate String from sale_money. Setting one leaves the other unchanged.
         */
        private String sale_money_formate;//车源价格

        public String getSale_money_formate() {
            return sale_money_formate;
        }

        public void setSale_money_formate(String sale_money_formate) {
            this.sale_money_formate = sale_money_formate;
        }

        public String getCompany_type_icon() {
            return company_type_icon;
        }

        public void setCompany_type_icon(String company_type_icon) {
            this.company_type_icon = company_type_icon;
        }

        public String getModel_type() {
            return model_type;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        public int getSource_type() {
            return source_type;
        }

        public void setSource_type(int source_type) {
            this.source_type = source_type;
        }

        public String getLink_id() {
            return link_id;
        }

        public void setLink_id(String link_id) {
            this.link_id = link_id;
        }

        public String getLabel_pic() {
            return label_pic;
        }

        public void setLabel_pic(String label_pic) {
            this.label_pic = label_pic;
        }

        public String getAttach() {
            return attach;
        }

        public void setAttach(String attach) {
            this.attach = attach;
        }

        public int getPic_type() {
            return pic_type;
        }

        public void setPic_type(int pic_type) {
            this.pic_type = pic_type;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        /**
         * The only accessor SearchSourceAdapter uses, supplying each row's text.
         */
        public String getCar_name() {
            return car_name;
        }

        public void setCar_name(String car_name) {
            this.car_name = car_name;
        }

        public String getCar_type() {
            return car_type;
        }

        public void setCar_type(String car_type) {
            this.car_type = car_type;
        }

        public String getCar_type_name() {
            return car_type_name;
        }

        public void setCar_type_name(String car_type_name) {
            this.car_type_name = car_type_name;
        }

        /**
         * These accessors refer to fields declared at the end of the class. Java resolves fields
         * by name regardless of declaration order.
         */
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

        public String getCompany_type_name() {
            return company_type_name;
        }

        public void setCompany_type_name(String company_type_name) {
            this.company_type_name = company_type_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getModel_price() {
            return model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price;
        }

        public String getOffer_price_value() {
            return offer_price_value;
        }

        public void setOffer_price_value(String offer_price_value) {
            this.offer_price_value = offer_price_value;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getSale_money() {
            return sale_money;
        }

        public void setSale_money(String sale_money) {
            this.sale_money = sale_money;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getUpdown() {
            return updown;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        /**
         * Declared after the methods, but each item carries them just like the fields above.
         */
        private String color_appearance;//车身颜色
        private String color_interior;//内饰颜色

    }
}
