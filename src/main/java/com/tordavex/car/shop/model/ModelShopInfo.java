/*
 * Response model for a shop's detail page. data is one ShopInfo holding the company name, address,
 * brief, banner settings, counts and status flags, with banner_data listing Banner entries by id
 * and url. Status values such as company_authen, senior_authen, is_digg, is_follow and iden_level
 * are ints, while the order and source counts are Strings. Banner is an inner class of ShopInfo,
 * itself inner to ModelShopInfo, so building a Banner by hand needs both enclosing instances.
 */
package com.tordavex.car.shop.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelShopInfo extends ModelBasic {

    /**
     * Package-private, so classes in this package may read it directly as well as through getData;
     * null when the reply carries no data.
     */
    ShopInfo data;

    public ShopInfo getData() {
        return data;
    }

    public void setData(ShopInfo data) {
        this.data = data;
    }


    /**
     * Serializable; its fields are primitives, Strings and an ArrayList of Banner, which is
     * Serializable as well.
     */
    public class ShopInfo implements Serializable{

        private int banner_number; //广告总数
        private int company_authen;
        private String company_name;
        private String default_banner;
        private String id;
        private int iden_level;
        /**
         * is_digg and is_follow are int flags, not booleans, so callers test them against numbers.
         */
        private int is_digg;
        private int is_follow;
        private String ordercount;
        private String ordercount_car;
        private String pc_upload_url;
        private int senior_authen;
        private String shop_address;
        private String shop_brief;
        /**
         * source_count, ordercount and ordercount_car are Strings, so a count of 5 arrives as "5"
         * and must be parsed for arithmetic.
         */
        private String source_count;

        public String getDefault_banner() {
            return default_banner;
        }

        public void setDefault_banner(String default_banner) {
            this.default_banner = default_banner;
        }

        public String getPc_upload_url() {
            return pc_upload_url;
        }

        public void setPc_upload_url(String pc_upload_url) {
            this.pc_upload_url = pc_upload_url;
        }

        public String getSource_count() {
            return source_count;
        }

        public void setSource_count(String source_count) {
            this.source_count = source_count;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(String ordercount) {
            this.ordercount = ordercount;
        }

        public String getOrdercount_car() {
            return ordercount_car;
        }

        public void setOrdercount_car(String ordercount_car) {
            this.ordercount_car = ordercount_car;
        }

        /**
         * A field like the others despite sitting among the getters; package-private, and null
         * when the reply has no banner_data.
         */
        ArrayList<Banner> banner_data;

        public ArrayList<Banner> getBanner_data() {
            return banner_data;
        }

        public void setBanner_data(ArrayList<Banner> banner_data) {
            this.banner_data = banner_data;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getShop_address() {
            return shop_address;
        }

        public void setShop_address(String shop_address) {
            this.shop_address = shop_address;
        }

        public String getShop_brief() {
            return shop_brief;
        }

        public void setShop_brief(String shop_brief) {
            this.shop_brief = shop_brief;
        }

        public int getCompany_authen() {
            return company_authen;
        }

        public void setCompany_authen(int company_authen) {
            this.company_authen = company_authen;
        }

        public int getSenior_authen() {
            return senior_authen;
        }

        public void setSenior_authen(int senior_authen) {
            this.senior_authen = senior_authen;
        }

        public int getIs_digg() {
            return is_digg;
        }

        public void setIs_digg(int is_digg) {
            this.is_digg = is_digg;
        }

        public int getIs_follow() {
            return is_follow;
        }

        public void setIs_follow(int is_follow) {
            this.is_follow = is_follow;
        }

        public int getIden_level() {
            return iden_level;
        }

        public void setIden_level(int iden_level) {
            this.iden_level = iden_level;
        }

        public int getBanner_number() {
            return banner_number;
        }

        public void setBanner_number(int banner_number) {
            this.banner_number = banner_number;
        }

        /**
         * One banner: a numeric banner_id and its banner_url string. Creating one outside parsing
         * needs an enclosing ShopInfo, since the class is not static.
         */
        public class Banner implements Serializable{
            private int banner_id;
            private String banner_url;

            public int getBanner_id() {
                return banner_id;
            }

            public void setBanner_id(int banner_id) {
                this.banner_id = banner_id;
            }

            public String getBanner_url() {
                return banner_url;
            }

            public void setBanner_url(String banner_url) {
                this.banner_url = banner_url;
            }
        }

    }
}
