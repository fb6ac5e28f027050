/*
 * Holds the detail of one locating record as a plain data holder. ModelLocatingDetail inherits
 * whatever ModelBasic provides and adds one data slot of type LocatingDetail. LocatingDetail is a
 * static nested Serializable bean whose fields are reached only through matching getters and
 * setters. No accessor validates, converts or derives anything, so each value comes back exactly
 * as stored: null for unset String and array fields, 0 for unset int fields. Prices, times, ids
 * and type codes are all kept as text, so any arithmetic, date handling or code comparison happens
 * in the callers.
 */
package com.tordavex.car.carlocating.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;

/**
 * Adds only the data slot to ModelBasic; getData returns null until something has called setData,
 * so check it before reading the detail.
 */
public class ModelLocatingDetail extends ModelBasic {

    /**
     * Holds a reference, not a copy: setData stores the very object passed in, so later changes
     * made to that LocatingDetail show through getData.
     */
    private LocatingDetail data;

    public LocatingDetail getData() {
        return data;
    }

    public void setData(LocatingDetail data) {
        this.data = data;
    }

    /**
     * Declared static, so it can be built on its own with new ModelLocatingDetail.LocatingDetail()
     * and holds no hidden reference to an outer object. It is Serializable without a
     * serialVersionUID, so Java derives one from the class shape; adding, removing or renaming a
     * field changes that id, and copies serialized earlier then fail to read with
     * InvalidClassException.
     */
    public static class LocatingDetail implements Serializable {

        /**
         * Ids and type codes are Strings, so compare them with equals, not ==; Java serialization
         * stores each field under its exact name, so a rename is a format change.
         */
        private String id;
        private String series_id;
        private String brand_id;
        private String model_id;
        private String company_id;
        private String company_type;
        private String register_area_id;
        private String pick_up_area_id;
        private String pick_up_area_name;
        private String pick_up_type;
        private String phone;
        private String uid;
        private String model_name;
        /**
         * Like desired_price, offer_price_value, price_num and deposit_price, this price is text;
         * a caller needing a number must parse it, e.g. Double.parseDouble("12.5") gives 12.5, and
         * must handle null first, which an unset field returns.
         */
        private String model_price;
        /**
         * A primitive int, so an unset status reads as 0 and cannot be told apart from an explicit
         * 0.
         */
        private int status;
        private String valid_time;
        private String valid_time_type;
        /**
         * ctime and mtime, like valid_time, publish_time and deposit_pay_time, are opaque Strings;
         * no format is checked here, so parsing and ordering belong to the caller.
         */
        private String ctime;
        private String mtime;
        /**
         * The is_ flags are ints, not booleans: nothing here limits them to 0 or 1 and each reads
         * 0 until set, so test for the exact value expected.
         */
        private int is_my;
        private int is_normal;
        private int is_del;
        private int is_custom;
        private int is_deposit;
        private String pick_up_time_limit_name;
        private String color_appearance;
        private String company_type_name;
        private String desired_price;
        private String model_type;
        private String offer_price_value;
        private String offer_price_type;
        private String price_num;
        private String register_area_name;
        private String register_province_id;
        private String remark;
        /**
         * May be null when unset; the accessors pass the same array reference in and out, so
         * writing into the array from getOther_tag_id also changes this object's tags.
         */
        private String[] other_tag_id;
        private String deposit_price;
        private String color_interior;
        private String deposit_pay_time;
        /**
         * Read like the is_ flags: 0 until set, with no range enforced.
         */
        private int deposit_is_pay;
        private String production_date_type;
        private String production_date_name;
        private String publish_time;
        private String pick_up_time_limit_type;
        public String getRegister_province_id() {
            return register_province_id;
        }

        public void setRegister_province_id(String register_province_id) {
            this.register_province_id = register_province_id;
        }

        public String getModel_type() {
            return model_type;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        /**
         * Returns register_area_nameP, a field separate from register_area_name; setting either
         * leaves the other unchanged, so code showing an area name must pick which one it means.
         */
        public String getRegister_area_nameP() {
            return register_area_nameP;
        }

        public void setRegister_area_nameP(String register_area_nameP) {
            this.register_area_nameP = register_area_nameP;
        }

        /**
         * The only field declared outside the block at the top; placement in the class body has no
         * effect on behaviour.
         */
        private String register_area_nameP;
        public String[] getOther_tag_id() {
            return other_tag_id;
        }

        /**
         * Stores the caller's array itself, so caller and object share it afterwards; passing null
         * leaves the tags unset.
         */
        public void setOther_tag_id(String[] other_tag_id) {
            this.other_tag_id = other_tag_id;
        }


        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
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

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getCompany_type() {
            return company_type;
        }

        public void setCompany_type(String company_type) {
            this.company_type = company_type;
        }

        public String getCompany_type_name() {
            return company_type_name;
        }

        public void setCompany_type_name(String company_type_name) {
            this.company_type_name = company_type_name;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public int getDeposit_is_pay() {
            return deposit_is_pay;
        }

        public void setDeposit_is_pay(int deposit_is_pay) {
            this.deposit_is_pay = deposit_is_pay;
        }

        public String getDeposit_pay_time() {
            return deposit_pay_time;
        }

        public void setDeposit_pay_time(String deposit_pay_time) {
            this.deposit_pay_time = deposit_pay_time;
        }

        public String getDeposit_price() {
            return deposit_price;
        }

        public void setDeposit_price(String deposit_price) {
            this.deposit_price = deposit_price;
        }

        public String getDesired_price() {
            return desired_price;
        }

        public void setDesired_price(String desired_price) {
            this.desired_price = desired_price;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getIs_custom() {
            return is_custom;
        }

        public void setIs_custom(int is_custom) {
            this.is_custom = is_custom;
        }

        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public int getIs_deposit() {
            return is_deposit;
        }

        public void setIs_deposit(int is_deposit) {
            this.is_deposit = is_deposit;
        }

        public int getIs_my() {
            return is_my;
        }

        public void setIs_my(int is_my) {
            this.is_my = is_my;
        }

        public int getIs_normal() {
            return is_normal;
        }

        public void setIs_normal(int is_normal) {
            this.is_normal = is_normal;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getModel_price() {
            return model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price;
        }

        public String getMtime() {
            return mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }

        public String getOffer_price_type() {
            return offer_price_type;
        }

        public void setOffer_price_type(String offer_price_type) {
            this.offer_price_type = offer_price_type;
        }

        public String getOffer_price_value() {
            return offer_price_value;
        }

        public void setOffer_price_value(String offer_price_value) {
            this.offer_price_value = offer_price_value;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPick_up_area_id() {
            return pick_up_area_id;
        }

        public void setPick_up_area_id(String pick_up_area_id) {
            this.pick_up_area_id = pick_up_area_id;
        }

        public String getPick_up_area_name() {
            return pick_up_area_name;
        }

        public void setPick_up_area_name(String pick_up_area_name) {
            this.pick_up_area_name = pick_up_area_name;
        }

        public String getPick_up_time_limit_name() {
            return pick_up_time_limit_name;
        }

        public void setPick_up_time_limit_name(String pick_up_time_limit_name) {
            this.pick_up_time_limit_name = pick_up_time_limit_name;
        }

        public String getPick_up_time_limit_type() {
            return pick_up_time_limit_type;
        }

        public void setPick_up_time_limit_type(String pick_up_time_limit_type) {
            this.pick_up_time_limit_type = pick_up_time_limit_type;
        }

        public String getPick_up_type() {
            return pick_up_type;
        }

        public void setPick_up_type(String pick_up_type) {
            this.pick_up_type = pick_up_type;
        }

        public String getPrice_num() {
            return price_num;
        }

        public void setPrice_num(String price_num) {
            this.price_num = price_num;
        }

        public String getProduction_date_name() {
            return production_date_name;
        }

        public void setProduction_date_name(String production_date_name) {
            this.production_date_name = production_date_name;
        }

        public String getProduction_date_type() {
            return production_date_type;
        }

        public void setProduction_date_type(String production_date_type) {
            this.production_date_type = production_date_type;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getRegister_area_id() {
            return register_area_id;
        }

        public void setRegister_area_id(String register_area_id) {
            this.register_area_id = register_area_id;
        }

        /**
         * Independent of getRegister_area_nameP; this class never keeps the two area-name fields
         * in step.
         */
        public String getRegister_area_name() {
            return register_area_name;
        }

        public void setRegister_area_name(String register_area_name) {
            this.register_area_name = register_area_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getValid_time() {
            return valid_time;
        }

        public void setValid_time(String valid_time) {
            this.valid_time = valid_time;
        }

        public String getValid_time_type() {
            return valid_time_type;
        }

        public void setValid_time_type(String valid_time_type) {
            this.valid_time_type = valid_time_type;
        }
    }


}
