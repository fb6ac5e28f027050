/*
 * Holds one user's profile and account flags as a plain serializable bean. Every field is private
 * with a matching getter and setter, and nothing is computed or validated, so whatever a caller
 * sets is returned unchanged. A nested CrmInfoBean carries a second group of values and is reached
 * through crm_info. Both classes implement Serializable, so an instance passes whole through Java
 * serialization, which writes each non-transient field, including the nested bean and the
 * Object-typed fields.
 */
package com.tordavex.car.home.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding,
 * removing or retyping a member changes it, and a ModelUser serialized before such a change can no
 * longer be read back.
 */
public class ModelUser implements Serializable {
    /**
     * Identifiers and contact details are kept as String, so a value such as uid is compared with
     * equals, not ==, and is null until its setter runs.
     */
    private String uid;
    private String phone;
    private String uname;
    /**
     * Typed as Object, so callers must check or cast what they read. Whatever object is stored
     * here must itself be Serializable, or serializing the ModelUser throws
     * NotSerializableException; the same holds for brand and intro.
     */
    private Object email;
    /**
     * Primitive int fields such as sex, is_init, ctime and identity start at 0 when never set, so
     * 0 cannot be told apart from a missing value.
     */
    private int sex;
    private String location;
    private int is_init;
    private int ctime;
    private int identity;
    private String province;
    private String city;
    private String area;
    private String reg_ip;
    private String timezone;
    private Object brand;
    /**
     * Like the other is_ fields, this is stored as an int rather than a boolean, and the class
     * itself attaches no meaning to the numbers.
     */
    private int is_del;
    private Object intro;

    /**
     * These two token strings are held and serialized like every other field; no getter masks or
     * clears them.
     */
    private String oauth_token;
    private String oauth_token_secret;
    private String company_type;

    /**
     * Accessor names keep the underscore spelling of their field, such as getOauth_token for
     * oauth_token, so keep both in step when renaming.
     */
    public String getOauth_token() {
        return oauth_token;
    }

    public void setOauth_token(String oauth_token) {
        this.oauth_token = oauth_token;
    }

    public String getOauth_token_secret() {
        return oauth_token_secret;
    }

    public void setOauth_token_secret(String oauth_token_secret) {
        this.oauth_token_secret = oauth_token_secret;
    }

    public String getCompany_type() {
        return company_type;
    }

    public void setCompany_type(String company_type) {
        this.company_type = company_type;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public Object getEmail() {
        return email;
    }

    public void setEmail(Object email) {
        this.email = email;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getIs_init() {
        return is_init;
    }

    public void setIs_init(int is_init) {
        this.is_init = is_init;
    }

    public int getCtime() {
        return ctime;
    }

    public void setCtime(int ctime) {
        this.ctime = ctime;
    }

    public int getIdentity() {
        return identity;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getReg_ip() {
        return reg_ip;
    }

    public void setReg_ip(String reg_ip) {
        this.reg_ip = reg_ip;
    }

    public String getTimezone() {
        return timezone;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public Object getBrand() {
        return brand;
    }

    public void setBrand(Object brand) {
        this.brand = brand;
    }

    public int getIs_del() {
        return is_del;
    }

    public void setIs_del(int is_del) {
        this.is_del = is_del;
    }

    public Object getIntro() {
        return intro;
    }

    public void setIntro(Object intro) {
        this.intro = intro;
    }

    /**
     * Reads a field that is declared further down the class. Java resolves fields regardless of
     * their position, so the getters here may come before the declarations they use.
     */
    public int getLast_login_time() {
        return last_login_time;
    }

    public void setLast_login_time(int last_login_time) {
        this.last_login_time = last_login_time;
    }

    public int getHead_pic() {
        return head_pic;
    }

    public void setHead_pic(int head_pic) {
        this.head_pic = head_pic;
    }

    public String getCompany_id() {
        return company_id;
    }

    public void setCompany_id(String company_id) {
        this.company_id = company_id;
    }

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    public String getHead_url() {
        return head_url;
    }

    public void setHead_url(String head_url) {
        this.head_url = head_url;
    }

    public int getPerson_status() {
        return person_status;
    }

    public void setPerson_status(int person_status) {
        this.person_status = person_status;
    }

    public int getCompany_status() {
        return company_status;
    }

    public void setCompany_status(int company_status) {
        this.company_status = company_status;
    }

    public int getManager_status() {
        return manager_status;
    }

    public void setManager_status(int manager_status) {
        this.manager_status = manager_status;
    }

    public int getManager() {
        return manager;
    }

    public void setManager(int manager) {
        this.manager = manager;
    }

    public int getAgent() {
        return agent;
    }

    public void setAgent(int agent) {
        this.agent = agent;
    }

    public int getVocation() {
        return vocation;
    }

    public void setVocation(int vocation) {
        this.vocation = vocation;
    }

    public int getIs_sign() {
        return is_sign;
    }

    public void setIs_sign(int is_sign) {
        this.is_sign = is_sign;
    }

    public int getIs_corporation() {
        return is_corporation;
    }

    public void setIs_corporation(int is_corporation) {
        this.is_corporation = is_corporation;
    }

    public int getIs_financial() {
        return is_financial;
    }

    public void setIs_financial(int is_financial) {
        this.is_financial = is_financial;
    }

    public int getFace_type() {
        return face_type;
    }

    public void setFace_type(int face_type) {
        this.face_type = face_type;
    }

    public int getFace_baidu_person_verify() {
        return face_baidu_person_verify;
    }

    public void setFace_baidu_person_verify(int face_baidu_person_verify) {
        this.face_baidu_person_verify = face_baidu_person_verify;
    }

    public int getIs_manager() {
        return is_manager;
    }

    public void setIs_manager(int is_manager) {
        this.is_manager = is_manager;
    }

    public int getIs_apply_sign() {
        return is_apply_sign;
    }

    public void setIs_apply_sign(int is_apply_sign) {
        this.is_apply_sign = is_apply_sign;
    }

    public int getIs_apply_manager() {
        return is_apply_manager;
    }

    public void setIs_apply_manager(int is_apply_manager) {
        this.is_apply_manager = is_apply_manager;
    }

    public int getSign_status() {
        return sign_status;
    }

    public void setSign_status(int sign_status) {
        this.sign_status = sign_status;
    }

    /**
     * The fields from here to sign_status come after their accessors in the source. All are ints
     * except company_id, company_name and head_url.
     */
    private int last_login_time;
    private int head_pic;
    private String company_id;
    private String company_name;
    private String head_url;
    /**
     * An unset person_status reads as 0, the uncertified state in the trailing comment, so a newly
     * built ModelUser counts as not certified until the setter runs.
     */
    private int person_status;//0没认证，1审核中，-1审核失败，2审核通过
    private int company_status;
    private int manager_status;
    private int manager;
    private int agent;
    private int vocation;

    /**
     * Each flag below defaults to 0 when never set, which is its "no" or "not passed" value per
     * the trailing comments.
     */
    private int is_sign;//是否设置了签名（1:是，0:否）--限流控时使用

    private int is_corporation;//签名（1:通过，0:未通过）--审核是否通过

    private int is_financial;//合作方是否开启金融功能（1:是，0:否）

    private int face_type;//是否进行了人脸识别（1:是，0:否）

    private int face_baidu_person_verify;//百度人脸识别（1:通过，0:未通过）

    private int is_manager;//是否是客户经理

    private int is_apply_sign;//是否申请过签名（1:是，0:否）--跳转申请签名页面使用

    private int is_apply_manager;//是否申请过客户经理（1:是，0:否）--跳转申请客户经理页面使用

    private int sign_status;

    /**
     * Returns null until setCrm_info has been called, so callers must check before reading nested
     * values such as getLevel_name.
     */
    public CrmInfoBean getCrm_info() {
        return crm_info;
    }

    public void setCrm_info(CrmInfoBean crm_info) {
        this.crm_info = crm_info;
    }

    /**
     * Holds the nested bean by reference. The setter stores the given object itself, so later
     * changes to that object show through getCrm_info.
     */
    private CrmInfoBean crm_info;// 经销商CRM信息

    /**
     * Static nested, so it carries no reference to an enclosing ModelUser and can be built and
     * serialized alone. It must stay Serializable because ModelUser serializes it as the crm_info
     * field whenever that field is non-null.
     */
    public static class CrmInfoBean implements Serializable {

        /**
         * The three position counts are ints and read as 0 when absent, while the descriptive
         * fields below are Strings and read as null.
         */
        private int money_position;//金融存量岗位
        private int d_money_position;//D1-D6存量岗位
        private int k_money_position;//KAM存量岗位

        private String trade;//行业
        private String imfluence;//影响力
        private String person_connection;//人脉联系
        /**
         * Separate from ModelUser.identity: here it is a String and there an int, and neither
         * setter touches the other.
         */
        private String identity;//用户身份
        private String keep_appointment;//存量经销商
        /**
         * user_integral is a String while company_integral is an int, so the two scores cannot be
         * combined without first parsing user_integral.
         */
        private String user_integral;//个人积分
        private String company_credit;//企业信用
        private int company_integral;//企业积分
        private String identity_val;// 经销商等级的汉字表示
        private String level_name;// 会员等级
        private String level_logo;// 会员等级标识

        public int getMoney_position() {
            return money_position;
        }

        public void setMoney_position(int money_position) {
            this.money_position = money_position;
        }

        public int getD_money_position() {
            return d_money_position;
        }

        public void setD_money_position(int d_money_position) {
            this.d_money_position = d_money_position;
        }

        public int getK_money_position() {
            return k_money_position;
        }

        public void setK_money_position(int k_money_position) {
            this.k_money_position = k_money_position;
        }

        /**
         * This accessor uses the same spelling as the field imfluence, and both names must change
         * together.
         */
        public String getImfluence() {
            return imfluence;
        }

        public void setImfluence(String imfluence) {
            this.imfluence = imfluence;
        }

        public String getPerson_connection() {
            return person_connection;
        }

        public void setPerson_connection(String person_connection) {
            this.person_connection = person_connection;
        }

        public String getTrade() {
            return trade;
        }

        public void setTrade(String trade) {
            this.trade = trade;
        }

        public String getKeep_appointment() {
            return keep_appointment;
        }

        public void setKeep_appointment(String keep_appointment) {
            this.keep_appointment = keep_appointment;
        }

        /**
         * Returns the nested String identity, not the outer int one.
         */
        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String identity) {
            this.identity = identity;
        }

        public String getLevel_name() {
            return level_name;
        }

        public void setLevel_name(String level_name) {
            this.level_name = level_name;
        }

        public String getLevel_logo() {
            return level_logo;
        }

        public void setLevel_logo(String level_logo) {
            this.level_logo = level_logo;
        }

        public String getCompany_credit() {
            return company_credit;
        }

        public void setCompany_credit(String company_credit) {
            this.company_credit = company_credit;
        }

        public int getCompany_integral() {
            return company_integral;
        }

        public void setCompany_integral(int company_integral) {
            this.company_integral = company_integral;
        }

        public String getIdentity_val() {
            return identity_val;
        }

        public void setIdentity_val(String identity_val) {
            this.identity_val = identity_val;
        }

        public String getUser_integral() {
            return user_integral;
        }

        public void setUser_integral(String user_integral) {
            this.user_integral = user_integral;
        }
    }



}
