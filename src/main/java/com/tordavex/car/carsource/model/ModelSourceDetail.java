/*
 * Response model for a single car source, nested three levels deep. data holds a SourceDetail, its
 * res_data holds a ResData, and ResData's deal_picture lists DealPicture id and url pairs. Every
 * class only stores values through getters and setters, with no validation or derived fields. The
 * nested classes are static and Serializable, so each can be built and serialized on its own
 * without an enclosing instance. Several values appear in two classes with different types, so
 * callers reading both must convert rather than compare them directly.
 */
package com.tordavex.car.carsource.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelSourceDetail extends ModelBasic {
    /**
     * Null until setData runs, so callers must check it before reaching any SourceDetail field.
     */
    private SourceDetail data;

    public SourceDetail getData() {
        return data;
    }

    public void setData(SourceDetail data) {
        this.data = data;
    }

    /**
     * Flat record of one source. Ids, names, prices, times and areas are Strings, while status and
     * the yes/no flags are ints.
     */
    public static class SourceDetail implements Serializable {
        private String id;//文档ID
        private String uid;//供应商用户ID
        private String car_type;//车款Id
        private String series_id;//车系Id
        private String model_price;//厂商价
        private String sale_money;//车源价格
        /**
         * A String here, whereas ResData.deposit_price is a double. Showing or comparing the two
         * needs parsing or formatting on one side.
         */
        private String deposit_price;//定金
        private String series_name;//车系
        private String car_name;//车款名称
        /**
         * Carries the same description as car_create_date, but the two are separate fields and
         * setting one does not fill the other.
         */
        private String car_create_type;//上牌时间
        private String company_type_name;//经销商等级名称：C1、C2等等
        private String company_type;//经销商等级
        private String process;
        private String bill_source;
        private String bill_source_type;
        /**
         * Kept as a String, so the count must be parsed before any arithmetic.
         */
        private String count_num;//支付定金人数
        private String valid_time_type;//有效期类别：30天/60天
        /**
         * A String, so its codes are matched as text such as "1" and "0", not as numbers.
         */
        private String offer_price_type;//报价类型：1，面谈;0,不是面谈
        private String offer_price_value;//价格自己填的时候
        private String brand_id;//品牌
        private String publish_time;//发布时间
        private String valid_time;//有效期时间
        private String source_area_name;//车源地
        private String source_area_id;//车源地id
        /**
         * Held as a String, so its codes are matched as text. SourceCarItem.source_type,
         * documented with the same 1 and 2 codes, is an int.
         */
        private String pick_up_type;//提车 1可提车；2不可提车
        private String pick_up_area_name;//提车
        private String pick_up_area_id;//提车id
        private String ctime;//创建时间
        private String car_create_date;//上牌时间
        /**
         * An int that reads 0 when never set, and 0 is none of the listed states. verify_type
         * carries the same listed codes as a String, so checks that relate the two must convert
         * one side.
         */
        private int status;//发布状态 3驳回4下架7已发布(这个状态会变化的)

        private String color_appearance;//车身颜色
        private String color_interior;//内饰颜色

        private String mtime;
        /**
         * An int that reads 0 when never set.
         */
        private int is_del;
        private String remark;
        private String verify_type;//3驳回4下架7已发布(这个状态不会变)

        /**
         * Left at 0 when never set, which falls into the "other" case.
         */
        private int is_deposit;//用户是否可以支付定金，1可以，其他不可以
        /**
         * Also defaults to 0, which lands in the non-custom case.
         */
        private int is_custom;//是否定制车，1定制车，其他非定制车
        /**
         * An int that reads 0 when never set, so "unknown" and "0" look the same.
         */
        private int deposit_is_pay;//是否已支付定金

        private String deposit_pay_time;//定金支付时间
        private String model_id;//车型ID
        private String car_type_name;//车款名称
        private String brand_name;//品牌名称
        private String company_id;//供应商ID
        /**
         * Null until set. ResData values are reachable from a detail only through this reference.
         */
        private ResData res_data;

        public String getSource_area_id() {
            return source_area_id;
        }

        public void setSource_area_id(String source_area_id) {
            this.source_area_id = source_area_id;
        }

        public String getSource_area_name() {
            return source_area_name;
        }

        public void setSource_area_name(String source_area_name) {
            this.source_area_name = source_area_name;
        }

        public String getCount_num() {
            return count_num;
        }

        public void setCount_num(String count_num) {
            this.count_num = count_num;
        }

        public String getBill_source() {
            return bill_source;
        }

        public void setBill_source(String bill_source) {
            this.bill_source = bill_source;
        }

        public String getBill_source_type() {
            return bill_source_type;
        }

        public void setBill_source_type(String bill_source_type) {
            this.bill_source_type = bill_source_type;
        }

        public String getCar_create_date() {
            return car_create_date;
        }

        public void setCar_create_date(String car_create_date) {
            this.car_create_date = car_create_date;
        }

        public String getCar_create_type() {
            return car_create_type;
        }

        public void setCar_create_type(String car_create_type) {
            this.car_create_type = car_create_type;
        }

        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public void setBrand_name(String brand_name) {
            this.brand_name = brand_name;
        }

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

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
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

        public String getPick_up_type() {
            return pick_up_type;
        }

        public void setPick_up_type(String pick_up_type) {
            this.pick_up_type = pick_up_type;
        }

        public String getProcess() {
            return process;
        }

        public void setProcess(String process) {
            this.process = process;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSale_money() {
            return sale_money;
        }

        public void setSale_money(String sale_money) {
            this.sale_money = sale_money;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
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

        public String getVerify_type() {
            return verify_type;
        }

        public void setVerify_type(String verify_type) {
            this.verify_type = verify_type;
        }

        /**
         * Returns the nested object itself, so a caller that edits it edits this detail.
         */
        public ResData getRes_data() {
            return res_data;
        }

        public void setRes_data(ResData res_data) {
            this.res_data = res_data;
        }
    }

    /**
     * Extra values attached to a detail: validity name, deposit, two order counts, picture list,
     * price fields, phone, publish time, unit and updown.
     */
    public static class ResData implements Serializable {
        private String valid_time_name;//有效期名称
        /**
         * A double here, unlike the String deposit_price in SourceDetail. A double holds most
         * decimal amounts only approximately, so display needs explicit formatting.
         */
        private double deposit_price;//定金
        /**
         * Both counts are Strings, so they need parsing before arithmetic.
         */
        private String ordercount;
        private String ordercount_car;

        /**
         * Returns the stored list itself, or null when no pictures were set, so callers must check
         * for null before iterating.
         */
        public ArrayList<DealPicture> getDeal_picture() {
            return deal_picture;
        }

        public void setDeal_picture(ArrayList<DealPicture> deal_picture) {
            this.deal_picture = deal_picture;
        }

        private ArrayList<DealPicture> deal_picture;


        public String getValid_time_name() {
            return valid_time_name;
        }

        public void setValid_time_name(String valid_time_name) {
            this.valid_time_name = valid_time_name;
        }

        public double getDeposit_price() {
            return deposit_price;
        }

        public void setDeposit_price(double deposit_price) {
            this.deposit_price = deposit_price;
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
         * Accessors for fields declared further down. Declaration order has no effect on Java
         * field lookup.
         */
        public String getCar_type_name() {
            return car_type_name;
        }

        public void setCar_type_name(String car_type_name) {
            this.car_type_name = car_type_name;
        }

        public String getModel_price() {
            return model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        public double getSale_money() {
            return sale_money;
        }

        public void setSale_money(double sale_money) {
            this.sale_money = sale_money;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUpdown() {
            return updown;
        }

        public void setUpdown(String updown) {
            this.updown = updown;
        }

        private String car_type_name;
        private String model_price;//厂商价
        private String phone;
        private String publish_time;
        /**
         * A double here, while SourceDetail.sale_money and SourceCarItem.sale_money are Strings.
         */
        private double sale_money;
        private String unit;
        private String updown;
    }

    /**
     * One picture entry. The url is stored and returned as given, with no check on its form.
     */
    public static class DealPicture implements Serializable {
        private String id;
        private String url;

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
