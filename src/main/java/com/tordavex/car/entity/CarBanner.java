/*
 * Plain holder for one brand's brand_id, brand_name, initial and logo_url strings, each with a
 * setter and a getter. Nothing is checked, and unset fields read back as null.
 */
package com.tordavex.car.entity;

public class CarBanner {

    private String brand_id;
    private String brand_name;
    private String initial;
    private String logo_url;

    public void setBrand_id(String brand_id) {
        this.brand_id = brand_id;
    }

    public void setBrand_name(String brand_name) {
        this.brand_name = brand_name;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setLogo_url(String logo_url) {
        this.logo_url = logo_url;
    }

    public String getBrand_id() {
        return brand_id;
    }

    public String getBrand_name() {
        return brand_name;
    }

    public String getInitial() {
        return initial;
    }

    public String getLogo_url() {
        return logo_url;
    }
}
