/*
 * Models the detail of one online order as a tree of plain beans: the outer model wraps a Data
 * object, which groups a car section, an order section, a discount and payment section, a seller
 * account list, a modification section and a penalty-clause section. Each section is set and read
 * on its own, and nothing here checks or derives values. A caller must therefore handle any
 * section or field being null, and any int code being 0, when it was never set. Amounts, times and
 * ids stay strings, so parsing and formatting happen in calling code. Getters and setters hand
 * over collection references directly, so a list passed in or read out is the same object the
 * model holds.
 */
package com.tordavex.car.tradingonline.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Outer wrapper whose only own state is the Data reference; Data and most section classes are
 * non-static inner classes, so their instances must be created from some ModelOnlineOrderDetail
 * instance (outer.new Data()).
 */
public class ModelOnlineOrderDetail extends ModelBasic {
    /**
     * Null until setData is called, and every section read goes through this field first, so check
     * it for null before calling any Data getter.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Replaces the whole Data tree at once with no merging, so any section missing from the new
     * Data reads null afterwards.
     */
    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Groups the six order sections; each field is null until its setter runs, and no setter
     * validates the sections or links them to one another, so a partly filled Data is a normal
     * state.
     */
    public class Data implements Serializable {
        private CarInfo car_info;
        private OrderInfo order_info;
        private DisCount dis_count;
        /**
         * ArrayList kept by reference: the setter stores the given list and the getter returns
         * that same object, so adding to the returned list changes this model.
         */
        private ArrayList<OrderSellerList> order_seller_list;
        private ModifyInfo modify_info;
        /**
         * OrderAdd is an inner class of the outer model, not of Data, so it is created from a
         * ModelOnlineOrderDetail instance even though Data is what stores it; the same holds for
         * CarInfo, OrderInfo, DisCount and ModifyInfo.
         */
        private OrderAdd order_add;

        public ModifyInfo getModify_info() {
            return modify_info;
        }

        public void setModify_info(ModifyInfo modify_info) {
            this.modify_info = modify_info;
        }

        /**
         * Returns the stored list itself, possibly null; a null list and an empty list are
         * different states, so callers should test for both.
         */
        public ArrayList<OrderSellerList> getOrder_seller_list() {
            return order_seller_list;
        }

        public void setOrder_seller_list(ArrayList<OrderSellerList> order_seller_list) {
            this.order_seller_list = order_seller_list;
        }

        public OrderAdd getOrder_add() {
            return order_add;
        }

        public void setOrder_add(OrderAdd order_add) {
            this.order_add = order_add;
        }

        public OrderInfo getOrder_info() {
            return order_info;
        }

        public void setOrder_info(OrderInfo order_info) {
            this.order_info = order_info;
        }

        /**
         * Null when no car section was set, so chaining getCar_info().getBrand_name() throws
         * NullPointerException in that case.
         */
        public CarInfo getCar_info() {
            return car_info;
        }

        public void setCar_info(CarInfo car_info) {
            this.car_info = car_info;
        }

        public DisCount getDis_count() {
            return dis_count;
        }

        public void setDis_count(DisCount dis_count) {
            this.dis_count = dis_count;
        }
    }

    /**
     * Static nested class, unlike the section classes: it holds no hidden outer reference and can
     * be built with new ModelImage() alone, which lets the same type fill the lists in both
     * CarInfo and DisCount.
     */
    public static class ModelImage implements Serializable {
        /**
         * Image URL and attachment id, both plain strings with no format check; either can be null
         * independently of the other.
         */
        private String imgurl;
        private String attach_id;

        public String getImgurl() {
            return imgurl;
        }

        public void setImgurl(String imgurl) {
            this.imgurl = imgurl;
        }

        public String getAttach_id() {
            return attach_id;
        }

        public void setAttach_id(String attach_id) {
            this.attach_id = attach_id;
        }
    }

    /**
     * Static nested like ModelImage, so list elements can be constructed without an enclosing
     * order model; each element holds four account strings.
     */
    public static class OrderSellerList implements Serializable {
        private String account_id;
        private String account_name;
        private String account_bank_name;
        /**
         * Kept as a String, so leading zeros and long digit runs survive unchanged, which an int
         * or long would drop or overflow.
         */
        private String account_num;

        public String getAccount_id() {
            return account_id;
        }

        public void setAccount_id(String account_id) {
            this.account_id = account_id;
        }

        public String getAccount_name() {
            return account_name;
        }

        public void setAccount_name(String account_name) {
            this.account_name = account_name;
        }

        public String getAccount_bank_name() {
            return account_bank_name;
        }

        public void setAccount_bank_name(String account_bank_name) {
            this.account_bank_name = account_bank_name;
        }

        public String getAccount_num() {
            return account_num;
        }

        public void setAccount_num(String account_num) {
            this.account_num = account_num;
        }
    }

    /**
     * 处罚条款
     */
    public class OrderAdd implements Serializable {
        /**
         * All nine fields of this clause section are strings, so rates, limits and penalties
         * arrive unparsed; a caller must convert them and handle null for any clause never set.
         */
        private String order_id;
        private String car_data_post_delay_penalty;
        private String car_mileage_limit;
        /**
         * A rate held as text; converting it with new BigDecimal("0.05") keeps the value exact,
         * where parsing to double gives only the nearest binary value.
         */
        private String penalty_rate;
        private String receive_delay_penalty_rate;
        private String receive_delay_penalty;
        /**
         * car_data_post_delay_penalty, car_mileage_limit and after_sale_penalty share no format
         * rule here; an empty string and null stay distinct, and neither is turned into zero.
         */
        private String after_sale_penalty;
        /**
         * Buyer and seller remarks are separate free-text strings, and setting one never touches
         * the other.
         */
        private String buyer_remark;
        private String seller_remark;

        /**
         * Nothing here ties this order_id to OrderInfo's order_number; each is set on its own.
         */
        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getAfter_sale_penalty() {
            return after_sale_penalty;
        }

        public void setAfter_sale_penalty(String after_sale_penalty) {
            this.after_sale_penalty = after_sale_penalty;
        }

        public String getBuyer_remark() {
            return buyer_remark;
        }

        public void setBuyer_remark(String buyer_remark) {
            this.buyer_remark = buyer_remark;
        }

        public String getCar_data_post_delay_penalty() {
            return car_data_post_delay_penalty;
        }

        public void setCar_data_post_delay_penalty(String car_data_post_delay_penalty) {
            this.car_data_post_delay_penalty = car_data_post_delay_penalty;
        }

        public String getCar_mileage_limit() {
            return car_mileage_limit;
        }

        public void setCar_mileage_limit(String car_mileage_limit) {
            this.car_mileage_limit = car_mileage_limit;
        }

        public String getPenalty_rate() {
            return penalty_rate;
        }

        public void setPenalty_rate(String penalty_rate) {
            this.penalty_rate = penalty_rate;
        }

        public String getReceive_delay_penalty_rate() {
            return receive_delay_penalty_rate;
        }

        public void setReceive_delay_penalty_rate(String receive_delay_penalty_rate) {
            this.receive_delay_penalty_rate = receive_delay_penalty_rate;
        }

        public String getReceive_delay_penalty() {
            return receive_delay_penalty;
        }

        public void setReceive_delay_penalty(String receive_delay_penalty) {
            this.receive_delay_penalty = receive_delay_penalty;
        }

        public String getSeller_remark() {
            return seller_remark;
        }

        public void setSeller_remark(String seller_remark) {
            this.seller_remark = seller_remark;
        }
    }

    /**
     * Holds the order's parties and state: buyer and seller each get a matching uid, phone,
     * company id and name, contact and contact phone, all strings.
     */
    public class OrderInfo implements Serializable {
        private String order_number;
        private String buyer_uid;
        private String buyer_phone;
        private String buyer_company_id;
        private String buyer_company_name;
        private String buyer_contact;
        private String buyer_contact_phone;
        private String seller_uid;
        private String seller_phone;
        private String seller_company_id;
        private String seller_company_name;
        private String seller_contact;
        private String seller_contact_phone;
        /**
         * Contract amount as text; an unset amount reads as null rather than zero, so display code
         * must not assume a number is present.
         */
        private String contract_amount;
        /**
         * Int code paired with status_name below; the two are independent fields, so code that
         * changes status must also set status_name or the shown name goes stale. An unset status
         * reads 0, the Java default for int.
         */
        private int status;
        private String status_name;
        private String buyer_ticket_remark;
        /**
         * Both times are plain strings; no parsing or time zone handling happens here.
         */
        private String apply_receive_time;
        private String ctime;
        /**
         * An int like status, so a missing value cannot be told apart from an explicit 0; code
         * that branches on loan_type treats the unset case the same as code 0.
         */
        private int loan_type;

        public int getLoan_type() {
            return loan_type;
        }

        public void setLoan_type(int loan_type) {
            this.loan_type = loan_type;
        }

        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getApply_receive_time() {
            return apply_receive_time;
        }

        public void setApply_receive_time(String apply_receive_time) {
            this.apply_receive_time = apply_receive_time;
        }

        public String getBuyer_ticket_remark() {
            return buyer_ticket_remark;
        }

        public void setBuyer_ticket_remark(String buyer_ticket_remark) {
            this.buyer_ticket_remark = buyer_ticket_remark;
        }

        /**
         * Returns the raw code; nothing here maps it to status_name, so callers that switch on it
         * rely on code values defined outside this class.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public String getBuyer_uid() {
            return buyer_uid;
        }

        public void setBuyer_uid(String buyer_uid) {
            this.buyer_uid = buyer_uid;
        }

        public String getBuyer_phone() {
            return buyer_phone;
        }

        public void setBuyer_phone(String buyer_phone) {
            this.buyer_phone = buyer_phone;
        }

        public String getBuyer_company_id() {
            return buyer_company_id;
        }

        public void setBuyer_company_id(String buyer_company_id) {
            this.buyer_company_id = buyer_company_id;
        }

        public String getBuyer_company_name() {
            return buyer_company_name;
        }

        public void setBuyer_company_name(String buyer_company_name) {
            this.buyer_company_name = buyer_company_name;
        }

        public String getBuyer_contact() {
            return buyer_contact;
        }

        public void setBuyer_contact(String buyer_contact) {
            this.buyer_contact = buyer_contact;
        }

        public String getBuyer_contact_phone() {
            return buyer_contact_phone;
        }

        public void setBuyer_contact_phone(String buyer_contact_phone) {
            this.buyer_contact_phone = buyer_contact_phone;
        }

        public String getSeller_uid() {
            return seller_uid;
        }

        public void setSeller_uid(String seller_uid) {
            this.seller_uid = seller_uid;
        }

        public String getSeller_phone() {
            return seller_phone;
        }

        public void setSeller_phone(String seller_phone) {
            this.seller_phone = seller_phone;
        }

        public String getSeller_company_id() {
            return seller_company_id;
        }

        public void setSeller_company_id(String seller_company_id) {
            this.seller_company_id = seller_company_id;
        }

        public String getSeller_company_name() {
            return seller_company_name;
        }

        public void setSeller_company_name(String seller_company_name) {
            this.seller_company_name = seller_company_name;
        }

        public String getSeller_contact() {
            return seller_contact;
        }

        public void setSeller_contact(String seller_contact) {
            this.seller_contact = seller_contact;
        }

        public String getSeller_contact_phone() {
            return seller_contact_phone;
        }

        public void setSeller_contact_phone(String seller_contact_phone) {
            this.seller_contact_phone = seller_contact_phone;
        }

        public String getContract_amount() {
            return contract_amount;
        }

        public void setContract_amount(String contract_amount) {
            this.contract_amount = contract_amount;
        }
    }

    /**
     * Describes the car and its logistics in 36 fields; all are Strings except the list
     * vinattachsarr and the int buyer_logistics_demand_status, so absent string values read as
     * null.
     */
    public class CarInfo implements Serializable {
        private String brand_id;
        private String brand_name;
        private String series_id;
        private String series_name;
        private String model_id;
        private String model_name;
        /**
         * model_type and model_type_name are separate strings, and no setter keeps the code and
         * its name in step.
         */
        private String model_type;
        /**
         * model_price, total and sale_money are strings, so summing or comparing them needs
         * parsing first; as strings "9" sorts after "10", but as numbers it is smaller.
         */
        private String model_price;
        private String color_appearance;
        private String color_interior;
        private String car_config_info;
        private String total;
        private String sale_money;
        private String produce_scope;
        private String car_data;
        private String buyer_logistics_demand;
        /**
         * List of ModelImage held by reference like the other lists; getVinattachsarr returns this
         * same object or null.
         */
        private ArrayList<ModelImage> vinattachsarr;
        /**
         * The dest_ and dept_ groups mirror each other with an address, contact, contact phone,
         * province id and name, and city id and name; each id and its name are set separately, so
         * one can change without the other.
         */
        private String dest_addr;
        private String dept_addr;
        private String dest_contact;
        private String dest_contact_phone;
        private String dept_contact;
        private String dept_contact_phone;
        /**
         * The only int in CarInfo, reading 0 when unset; the string buyer_logistics_demand is
         * stored separately, and the two are not cross-checked.
         */
        private int buyer_logistics_demand_status;
        private String dept_province_id;
        private String dept_province_name;
        private String dept_city_id;
        private String dept_city_name;
        private String dest_province_id;
        private String dest_province_name;
        private String dest_city_id;
        private String dest_city_name;
        /**
         * car_data_post_addr, car_data_contact and car_data_contact_phone form one more address
         * and contact set, plain text with no format check.
         */
        private String car_data_post_addr;
        private String car_data_contact;
        private String car_data_contact_phone;
        private String model_type_name;

        public String getModel_type_name() {
            return model_type_name;
        }

        public void setModel_type_name(String model_type_name) {
            this.model_type_name = model_type_name;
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

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        public int getBuyer_logistics_demand_status() {
            return buyer_logistics_demand_status;
        }

        public void setBuyer_logistics_demand_status(int buyer_logistics_demand_status) {
            this.buyer_logistics_demand_status = buyer_logistics_demand_status;
        }

        public String getDept_province_id() {
            return dept_province_id;
        }

        public void setDept_province_id(String dept_province_id) {
            this.dept_province_id = dept_province_id;
        }

        public String getDept_province_name() {
            return dept_province_name;
        }

        public void setDept_province_name(String dept_province_name) {
            this.dept_province_name = dept_province_name;
        }

        public String getDept_city_id() {
            return dept_city_id;
        }

        public void setDept_city_id(String dept_city_id) {
            this.dept_city_id = dept_city_id;
        }

        public String getDept_city_name() {
            return dept_city_name;
        }

        public void setDept_city_name(String dept_city_name) {
            this.dept_city_name = dept_city_name;
        }

        public String getDest_province_id() {
            return dest_province_id;
        }

        public void setDest_province_id(String dest_province_id) {
            this.dest_province_id = dest_province_id;
        }

        public String getDest_province_name() {
            return dest_province_name;
        }

        public void setDest_province_name(String dest_province_name) {
            this.dest_province_name = dest_province_name;
        }

        public String getDest_city_id() {
            return dest_city_id;
        }

        public void setDest_city_id(String dest_city_id) {
            this.dest_city_id = dest_city_id;
        }

        public String getDest_city_name() {
            return dest_city_name;
        }

        public void setDest_city_name(String dest_city_name) {
            this.dest_city_name = dest_city_name;
        }

        public String getCar_data_post_addr() {
            return car_data_post_addr;
        }

        public void setCar_data_post_addr(String car_data_post_addr) {
            this.car_data_post_addr = car_data_post_addr;
        }

        public String getCar_data_contact() {
            return car_data_contact;
        }

        public void setCar_data_contact(String car_data_contact) {
            this.car_data_contact = car_data_contact;
        }

        public String getCar_data_contact_phone() {
            return car_data_contact_phone;
        }

        public void setCar_data_contact_phone(String car_data_contact_phone) {
            this.car_data_contact_phone = car_data_contact_phone;
        }

        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }

        public String getModel_type() {
            return model_type;
        }

        public void setModel_type(String model_type) {
            this.model_type = model_type;
        }

        public String getModel_price() {
            return model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price;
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

        public String getCar_config_info() {
            return car_config_info;
        }

        public void setCar_config_info(String car_config_info) {
            this.car_config_info = car_config_info;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getSale_money() {
            return sale_money;
        }

        public void setSale_money(String sale_money) {
            this.sale_money = sale_money;
        }

        public String getProduce_scope() {
            return produce_scope;
        }

        public void setProduce_scope(String produce_scope) {
            this.produce_scope = produce_scope;
        }

        public String getCar_data() {
            return car_data;
        }

        public void setCar_data(String car_data) {
            this.car_data = car_data;
        }

        public String getBuyer_logistics_demand() {
            return buyer_logistics_demand;
        }

        public void setBuyer_logistics_demand(String buyer_logistics_demand) {
            this.buyer_logistics_demand = buyer_logistics_demand;
        }

        public String getDest_addr() {
            return dest_addr;
        }

        public void setDest_addr(String dest_addr) {
            this.dest_addr = dest_addr;
        }

        public String getDept_addr() {
            return dept_addr;
        }

        public void setDept_addr(String dept_addr) {
            this.dept_addr = dept_addr;
        }

        public String getDest_contact() {
            return dest_contact;
        }

        public void setDest_contact(String dest_contact) {
            this.dest_contact = dest_contact;
        }

        public String getDest_contact_phone() {
            return dest_contact_phone;
        }

        public void setDest_contact_phone(String dest_contact_phone) {
            this.dest_contact_phone = dest_contact_phone;
        }

        public String getDept_contact() {
            return dept_contact;
        }

        public void setDept_contact(String dept_contact) {
            this.dept_contact = dept_contact;
        }

        public String getDept_contact_phone() {
            return dept_contact_phone;
        }

        public void setDept_contact_phone(String dept_contact_phone) {
            this.dept_contact_phone = dept_contact_phone;
        }

        /**
         * Hands back the internal list, so adding a ModelImage to it alters this CarInfo directly.
         */
        public ArrayList<ModelImage> getVinattachsarr() {
            return vinattachsarr;
        }

        public void setVinattachsarr(ArrayList<ModelImage> vinattachsarr) {
            this.vinattachsarr = vinattachsarr;
        }
    }

    /**
     * Holds amounts, payment modes, account fields, statuses and image lists for buyer and seller
     * in parallel.
     */
    public class DisCount implements Serializable {
        /**
         * all_amount, buyer_amount and seller_amount are three independent strings; nothing here
         * checks that the parts add up, for example that "60" and "40" make "100".
         */
        private String all_amount;
        /**
         * Each int mode or status has a _name string beside it (buyer_pay_mode with
         * buyer_pay_mode_name, and so on); each pair is set independently, and an unset int reads
         * 0.
         */
        private int buyer_pay_mode;
        private String buyer_pay_mode_name;
        private int seller_pay_mode;
        private String seller_pay_mode_name;
        private String buyer_amount;
        private String buyer_account_bank;
        /**
         * Account numbers are strings, so leading zeros survive, as in OrderSellerList.
         */
        private String buyer_account_num;
        private String buyer_account_name;
        private String seller_amount;
        private String seller_account_bank;
        private String seller_account_num;
        private String seller_account_name;
        /**
         * Buyer and seller status codes default to 0 when unset, like the pay modes, and are kept
         * apart from OrderInfo's status.
         */
        private int buyer_status;
        private String buyer_status_name;
        private int seller_status;
        private String seller_status_name;
        /**
         * One ModelImage list per party; each may be null or empty on its own and is stored and
         * returned by reference, so one list object passed to both setters is shared by both
         * fields.
         */
        private ArrayList<ModelImage> buyer_piclist;
        private ArrayList<ModelImage> seller_piclist;

        public String getSeller_status_name() {
            return seller_status_name;
        }

        public void setSeller_status_name(String seller_status_name) {
            this.seller_status_name = seller_status_name;
        }

        public String getBuyer_status_name() {
            return buyer_status_name;
        }

        public void setBuyer_status_name(String buyer_status_name) {
            this.buyer_status_name = buyer_status_name;
        }

        public int getSeller_status() {
            return seller_status;
        }

        public void setSeller_status(int seller_status) {
            this.seller_status = seller_status;
        }

        public int getBuyer_status() {
            return buyer_status;
        }

        public void setBuyer_status(int buyer_status) {
            this.buyer_status = buyer_status;
        }

        /**
         * Returns the live list, not a copy, so sorting or filtering it in place changes what
         * later reads of this DisCount see.
         */
        public ArrayList<ModelImage> getBuyer_piclist() {
            return buyer_piclist;
        }

        public void setBuyer_piclist(ArrayList<ModelImage> buyer_piclist) {
            this.buyer_piclist = buyer_piclist;
        }

        public ArrayList<ModelImage> getSeller_piclist() {
            return seller_piclist;
        }

        public void setSeller_piclist(ArrayList<ModelImage> seller_piclist) {
            this.seller_piclist = seller_piclist;
        }

        public String getBuyer_amount() {
            return buyer_amount;
        }

        public void setBuyer_amount(String buyer_amount) {
            this.buyer_amount = buyer_amount;
        }

        public String getBuyer_account_bank() {
            return buyer_account_bank;
        }

        public void setBuyer_account_bank(String buyer_account_bank) {
            this.buyer_account_bank = buyer_account_bank;
        }

        public String getBuyer_account_num() {
            return buyer_account_num;
        }

        public void setBuyer_account_num(String buyer_account_num) {
            this.buyer_account_num = buyer_account_num;
        }

        public String getBuyer_account_name() {
            return buyer_account_name;
        }

        public void setBuyer_account_name(String buyer_account_name) {
            this.buyer_account_name = buyer_account_name;
        }

        public String getSeller_amount() {
            return seller_amount;
        }

        public void setSeller_amount(String seller_amount) {
            this.seller_amount = seller_amount;
        }

        public String getSeller_account_bank() {
            return seller_account_bank;
        }

        public void setSeller_account_bank(String seller_account_bank) {
            this.seller_account_bank = seller_account_bank;
        }

        public String getSeller_account_num() {
            return seller_account_num;
        }

        public void setSeller_account_num(String seller_account_num) {
            this.seller_account_num = seller_account_num;
        }

        public String getSeller_account_name() {
            return seller_account_name;
        }

        public void setSeller_account_name(String seller_account_name) {
            this.seller_account_name = seller_account_name;
        }

        public String getAll_amount() {
            return all_amount;
        }

        public void setAll_amount(String all_amount) {
            this.all_amount = all_amount;
        }

        public int getBuyer_pay_mode() {
            return buyer_pay_mode;
        }

        public void setBuyer_pay_mode(int buyer_pay_mode) {
            this.buyer_pay_mode = buyer_pay_mode;
        }

        public String getBuyer_pay_mode_name() {
            return buyer_pay_mode_name;
        }

        public void setBuyer_pay_mode_name(String buyer_pay_mode_name) {
            this.buyer_pay_mode_name = buyer_pay_mode_name;
        }

        public int getSeller_pay_mode() {
            return seller_pay_mode;
        }

        public void setSeller_pay_mode(int seller_pay_mode) {
            this.seller_pay_mode = seller_pay_mode;
        }

        public String getSeller_pay_mode_name() {
            return seller_pay_mode_name;
        }

        public void setSeller_pay_mode_name(String seller_pay_mode_name) {
            this.seller_pay_mode_name = seller_pay_mode_name;
        }
    }

    /**
     * Holds two string lists, one for the buyer and one for the seller; the class adds no lookup,
     * so checking for a given entry means scanning a list, for example with list.contains(name).
     */
    public class ModifyInfo implements Serializable {
        private ArrayList<String> buyer_modify_field;
        private ArrayList<String> seller_modify_field;

        /**
         * Returns the stored list or null; calling contains on a null list throws
         * NullPointerException, so test for null first.
         */
        public ArrayList<String> getBuyer_modify_field() {
            return buyer_modify_field;
        }

        public void setBuyer_modify_field(ArrayList<String> buyer_modify_field) {
            this.buyer_modify_field = buyer_modify_field;
        }

        public ArrayList<String> getSeller_modify_field() {
            return seller_modify_field;
        }

        /**
         * Stores the caller's list itself, so later changes to that list show up here.
         */
        public void setSeller_modify_field(ArrayList<String> seller_modify_field) {
            this.seller_modify_field = seller_modify_field;
        }
    }
}
