/*
 * Holds the find-car list response after Gson parses it. The envelope, including the status the
 * list fragment checks, is inherited from ModelBasic, and a data array holds LocatingCarItem rows.
 * No field carries a rename annotation, so each JSON key maps by name to a field of the same name.
 * Every field has a plain getter and setter pair. The fragment passes getData() to its adapter and
 * reads getId() from a tapped row to build the detail request.
 */
package com.tordavex.car.carlocating.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 车源所有车源模型
 */

public class ModelLocatingCarList extends ModelBasic {
    /**
     * Null when the key is absent or null in the JSON; the fragment then treats the page as empty.
     */
    private ArrayList<LocatingCarItem> data;

    /**
     * Returns the stored list itself, so the fragment's later appends to it change this object's
     * data too.
     */
    public ArrayList<LocatingCarItem> getData() {
        return data;
    }

    public void setData(ArrayList<LocatingCarItem> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so every row refers to an enclosing ModelLocatingCarList. Because
     * the row is Serializable, serializing it also serializes that enclosing object, which must
     * therefore be serializable as well. Ids, prices and times are kept as text, and flags are
     * ints that stay 0 when their key is missing.
     */
    public class LocatingCarItem implements Serializable {
        //            "id":"2",                       //车源找车Id
        private String id;
        //            "brand_id":"11",              //品牌ID
        private String brand_id;
        //            "series_id":"14",             //车系ID
        private String series_id;
        //            "model_id":"159",           //车型ID
        private String model_id;
        //            "model_price":"270000",   //车辆指导价
        private String model_price;
        //            "model_name": "丰田 卡罗拉 16V GL-i 天窗版",
        private String model_name;
        //            "color_appearance":"白,浅灰",    //车辆颜色
        private String color_appearance;
        //            "color_interior":"原厂黑皮",       //内饰
        private String color_interior;
        //            "register_area_id":"37",               //上牌城市ID
        private String register_area_id;
        //            "register_area_name":"北京市",   //上牌城市
        private String register_area_name;
        //            "pick_up_type":"9",             // 提车方式Id
        private String pick_up_type;
        //            "pick_up_area_id":"6",       //提车城市ID
        private String pick_up_area_id;
        //            "pick_up_area_name":"苏州市",  //提车城市
        private String pick_up_area_name;
        //            "valid_time_type":"7",          //有效期时间Id
        private String valid_time_type;
        //            "valid_time":"7",       //有效时间
        private String valid_time;

        //            "desired_price":"120.00万元",  //期望价格
        private String desired_price;
        //            "pick_up_time_limit_type":"19",  //提车时间限制Id
        private String pick_up_time_limit_type;
        //            "pick_up_time_limit_name":"1周内",  //提车时间名称
        private String pick_up_time_limit_name;
        //            "production_date_type":"21",    //生产日期类型Id
        private String production_date_type;
        //            "production_date_name":"19-18款",  //生产日期名称
        private String production_date_name;
        //            "other_tag":"无",                   //其他信息
        private String other_tag;
        //            "remark":"备注",     //备注
        private String remark;

        //            "status":1,           //确认状态
        private int status;
        //            "is_del":0,
        private int is_del;
        //            "uid":"90",             //会员ID
        private String uid;
        //            "company_id":"20",  //公司ID
        private String company_id;
        //            "company_type":2,
        private int company_type;
        //            "company_type_name":"记录状态",
        private String company_type_name;
        //            "is_deposit":0,      //是否有定金
        private int is_deposit;
        //            "deposit_price":"", //定金价格
        private String deposit_price;
        //            "deposit_is_pay":0,  //是否支付
        private int deposit_is_pay;
        //            "deposit_pay_time":"",  //定金支付时间
        private String deposit_pay_time;
        //            "is_normal":0,   //是否是普通报价
        private int is_normal;
        //            "is_custom":1,  //是否是定制报价
        private int is_custom;
        //            "publish_time":"1481764224",    //发布时间
        private String publish_time;

        //            "ctime":"1481764224",    //创建时间
        private String ctime;
        //            "mtime":"1481764224",  //修改时间
        private String mtime;

        //        "price_num": 41,             //报价数
        private String price_num;

        //        "title_name": "",            //标题名
        private String title_name;
        //        "status_name": "审核中"     //状态名称
        private String status_name;
        //            "offer_price_type":0,       //报价类型ID
        private int offer_price_type;
        //            "offer_price_value":"",    //报价类型值
        private String offer_price_value;

        /**
         * Plain display text from the server; null when the key is absent.
         */
        public String getTitle_name() {
            return title_name;
        }

        public void setTitle_name(String title_name) {
            this.title_name = title_name;
        }

        public String getStatus_name() {
            return status_name;
        }

        public void setStatus_name(String status_name) {
            this.status_name = status_name;
        }

        /**
         * Declared as a String although the sample value is a JSON number; Gson reads a numeric
         * token into a String field as its text, e.g. 41 becomes "41".
         */
        public String getPrice_num() {
            return price_num;
        }

        public void setPrice_num(String price_num) {
            this.price_num = price_num;
        }

        /**
         * The fragment puts this into the detail path and the "id" extra; a null id would be
         * concatenated as the text "null".
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Ids arrive as text such as "11", so compare them with equals, and parse them before any
         * arithmetic.
         */
        public String getBrand_id() {
            return brand_id;
        }

        public void setBrand_id(String brand_id) {
            this.brand_id = brand_id;
        }

        public String getSeries_id() {
            return series_id;
        }

        public void setSeries_id(String series_id) {
            this.series_id = series_id;
        }

        public String getModel_id() {
            return model_id;
        }

        public void setModel_id(String model_id) {
            this.model_id = model_id;
        }

        /**
         * Held as text; the sample desired_price includes a unit suffix, so not every price field
         * can be parsed as a number directly.
         */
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

        /**
         * Each area comes as an id and a name pair, and both are kept exactly as sent.
         */
        public String getRegister_area_id() {
            return register_area_id;
        }

        public void setRegister_area_id(String register_area_id) {
            this.register_area_id = register_area_id;
        }

        public String getRegister_area_name() {
            return register_area_name;
        }

        public void setRegister_area_name(String register_area_name) {
            this.register_area_name = register_area_name;
        }

        public String getPick_up_type() {
            return pick_up_type;
        }

        public void setPick_up_type(String pick_up_type) {
            this.pick_up_type = pick_up_type;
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

        /**
         * The type id and the value are separate text fields, and nothing here keeps them
         * consistent.
         */
        public String getValid_time_type() {
            return valid_time_type;
        }

        public void setValid_time_type(String valid_time_type) {
            this.valid_time_type = valid_time_type;
        }

        public String getValid_time() {
            return valid_time;
        }

        public void setValid_time(String valid_time) {
            this.valid_time = valid_time;
        }

        /**
         * Stays 0 when the key is missing, so an absent value cannot be told apart from an
         * explicit 0.
         */
        public int getOffer_price_type() {
            return offer_price_type;
        }

        public void setOffer_price_type(int offer_price_type) {
            this.offer_price_type = offer_price_type;
        }

        public String getOffer_price_value() {
            return offer_price_value;
        }

        public void setOffer_price_value(String offer_price_value) {
            this.offer_price_value = offer_price_value;
        }

        public String getDesired_price() {
            return desired_price;
        }

        public void setDesired_price(String desired_price) {
            this.desired_price = desired_price;
        }

        public String getPick_up_time_limit_type() {
            return pick_up_time_limit_type;
        }

        public void setPick_up_time_limit_type(String pick_up_time_limit_type) {
            this.pick_up_time_limit_type = pick_up_time_limit_type;
        }

        public String getPick_up_time_limit_name() {
            return pick_up_time_limit_name;
        }

        public void setPick_up_time_limit_name(String pick_up_time_limit_name) {
            this.pick_up_time_limit_name = pick_up_time_limit_name;
        }

        public String getProduction_date_type() {
            return production_date_type;
        }

        public void setProduction_date_type(String production_date_type) {
            this.production_date_type = production_date_type;
        }

        public String getProduction_date_name() {
            return production_date_name;
        }

        public void setProduction_date_name(String production_date_name) {
            this.production_date_name = production_date_name;
        }

        public String getOther_tag() {
            return other_tag;
        }

        public void setOther_tag(String other_tag) {
            this.other_tag = other_tag;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        /**
         * The row's own status, separate from the envelope status the fragment checks on the
         * enclosing response.
         */
        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Like the other int flags, this defaults to 0 when the JSON omits the key.
         */
        public int getIs_del() {
            return is_del;
        }

        public void setIs_del(int is_del) {
            this.is_del = is_del;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        /**
         * Numeric type and text label arrive separately; nothing here derives one from the other.
         */
        public int getCompany_type() {
            return company_type;
        }

        public void setCompany_type(int company_type) {
            this.company_type = company_type;
        }

        public String getCompany_type_name() {
            return company_type_name;
        }

        public void setCompany_type_name(String company_type_name) {
            this.company_type_name = company_type_name;
        }

        public int getIs_deposit() {
            return is_deposit;
        }

        public void setIs_deposit(int is_deposit) {
            this.is_deposit = is_deposit;
        }

        /**
         * The sample shows an empty string when no deposit is set, and a missing key leaves null,
         * so check for both.
         */
        public String getDeposit_price() {
            return deposit_price;
        }

        public void setDeposit_price(String deposit_price) {
            this.deposit_price = deposit_price;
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

        public int getIs_normal() {
            return is_normal;
        }

        public void setIs_normal(int is_normal) {
            this.is_normal = is_normal;
        }

        public int getIs_custom() {
            return is_custom;
        }

        public void setIs_custom(int is_custom) {
            this.is_custom = is_custom;
        }

        /**
         * Raw text from the server; turning it into a date requires parsing first.
         */
        public String getCtime() {
            return ctime;
        }

        public void setCtime(String ctime) {
            this.ctime = ctime;
        }

        public String getMtime() {
            return mtime;
        }

        public void setMtime(String mtime) {
            this.mtime = mtime;
        }

        public String getPublish_time() {
            return publish_time;
        }

        public void setPublish_time(String publish_time) {
            this.publish_time = publish_time;
        }

        /**
         * Full display name of the model as sent.
         */
        public String getModel_name() {
            return model_name;
        }

        public void setModel_name(String model_name) {
            this.model_name = model_name;
        }
    }
}
