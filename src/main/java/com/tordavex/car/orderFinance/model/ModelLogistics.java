/*
 * Serializable bean holding a shipment's logistics details as plain strings: start and
 * destination, freight, departure time and city, contact, address and remark. It carries no logic;
 * ModelSaveOrder keeps one in its logistics field.
 */
package com.tordavex.car.orderFinance.model;

import java.io.Serializable;

public class ModelLogistics implements Serializable {
    /**
     * Kept separately from freight; nothing here relates the two.
     */
    private String freight_info;
    private String remark;//备注

    public String getFreight_info() {
        return freight_info;
    }

    public void setFreight_info(String freight_info) {
        this.freight_info = freight_info;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Each place or city field has a separate _name partner; the setters change one without the
     * other, so callers must keep the pair in step.
     */
    private String place_sta;//始发城市
    private String place_sta_name;
    private String place_end;//目的地
    private String place_end_name;
    /**
     * Stored as text, so no numeric format or range is checked here.
     */
    private String freight;//运费
    /**
     * Free-form string; no date format is parsed or enforced.
     */
    private String send_time;//发车时间
    private String link_man;//联系人
    private String link_phone;//联系人电话
    private String send_city;//发车城市
    private String send_city_name;
    /**
     * Stands alone, with no _name or code partner like the place and city fields have.
     */
    private String address;

    public String getPlace_sta() {
        return place_sta;
    }

    public void setPlace_sta(String place_sta) {
        this.place_sta = place_sta;
    }

    public String getPlace_sta_name() {
        return place_sta_name;
    }

    public void setPlace_sta_name(String place_sta_name) {
        this.place_sta_name = place_sta_name;
    }

    public String getPlace_end() {
        return place_end;
    }

    public void setPlace_end(String place_end) {
        this.place_end = place_end;
    }

    public String getPlace_end_name() {
        return place_end_name;
    }

    public void setPlace_end_name(String place_end_name) {
        this.place_end_name = place_end_name;
    }

    public String getFreight() {
        return freight;
    }

    public void setFreight(String freight) {
        this.freight = freight;
    }

    public String getSend_time() {
        return send_time;
    }

    public void setSend_time(String send_time) {
        this.send_time = send_time;
    }

    public String getLink_man() {
        return link_man;
    }

    public void setLink_man(String link_man) {
        this.link_man = link_man;
    }

    public String getLink_phone() {
        return link_phone;
    }

    public void setLink_phone(String link_phone) {
        this.link_phone = link_phone;
    }

    public String getSend_city() {
        return send_city;
    }

    public void setSend_city(String send_city) {
        this.send_city = send_city;
    }

    public String getSend_city_name() {
        return send_city_name;
    }

    public void setSend_city_name(String send_city_name) {
        this.send_city_name = send_city_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
