/*
 * Models the find-car clue response after Gson parses it: the ModelBasic envelope plus one
 * LocatingClue object in data. LocatingClue holds three lists and a domain_name string, and
 * Brands, MyBrand and MyDomand describe the list elements. Every field maps to the JSON key of the
 * same name and has a plain getter and setter.
 */
package com.tordavex.car.carlocating.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车源找车版块-找车线索
 */

public class ModelLocatingClue extends ModelBasic {
    /**
     * A single object rather than a list; null when the key is absent.
     */
    private LocatingClue data;

    public LocatingClue getData() {
        return data;
    }

    public void setData(LocatingClue data) {
        this.data = data;
    }

    /**
     * Static, so it has no enclosing ModelLocatingClue, unlike Brands, MyBrand and MyDomand.
     */
    public static class LocatingClue implements Serializable{
        /**
         * Each list is null rather than empty when its key is missing, so check before iterating.
         */
        private ArrayList<Brands> brands;
        private String domain_name;
        private ArrayList<MyBrand> my_brand;
        private ArrayList<MyDomand> my_domand;

        public ArrayList<Brands> getBrands() {
            return brands;
        }

        public void setBrands(ArrayList<Brands> brands) {
            this.brands = brands;
        }

        public String getDomain_name() {
            return domain_name;
        }

        public void setDomain_name(String domain_name) {
            this.domain_name = domain_name;
        }

        public ArrayList<MyBrand> getMy_brand() {
            return my_brand;
        }

        public void setMy_brand(ArrayList<MyBrand> my_brand) {
            this.my_brand = my_brand;
        }

        public ArrayList<MyDomand> getMy_domand() {
            return my_domand;
        }

        public void setMy_domand(ArrayList<MyDomand> my_domand) {
            this.my_domand = my_domand;
        }
    }

    /**
     * 车型数组类型
     */
    public class Brands implements Serializable{
        /**
         * All three are text as sent, including logo_url, which is not checked here.
         */
        private String brand_name;
        private String logo_url;
        private String model_type;

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

        public String getLogo_url() {
            return logo_url;
        }

        public void setLogo_url(String logo_url) {
            this.logo_url = logo_url;
        }

        public String getModel_type() {
            return model_type;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }
    }

    /**
     * A non-static inner class that refers to an enclosing ModelLocatingClue; serializing it
     * therefore also requires the enclosing object to be serializable.
     */
    public class MyBrand implements Serializable{
        private String brand_id;
        /**
         * Model type strings listed under one brand id.
         */
        private ArrayList<String> model_types;

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public ArrayList<String> getModel_types() {
            return model_types;
        }

        public void setModel_types(ArrayList<String> model_types) {
            this.model_types = model_types;
        }
    }

    /**
     * domand类型
     */
    public class MyDomand implements Serializable{
        private String domain_id;
        /**
         * Area strings listed under one domain id.
         */
        private ArrayList<String> area_list;

        public String getDomain_id() {
            return domain_id;
        }

        public void setDomain_id(String domain_id) {
            this.domain_id = domain_id;
        }

        public ArrayList<String> getArea_list() {
            return area_list;
        }

        public void setArea_list(ArrayList<String> area_list) {
            this.area_list = area_list;
        }
    }
}
