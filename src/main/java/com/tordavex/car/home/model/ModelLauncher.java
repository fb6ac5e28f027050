/*
 * Holds the configuration read at launch. This covers update details (an int version, an int
 * must-update flag, a download URL and detail text), a customer service phone string, and a nested
 * PayConfig holding payment settings. The public static field instance gives one slot for the
 * whole process through which a loaded ModelLauncher can be shared. This class never writes that
 * field, so it reads null until some code assigns it. Nothing here compares versions or acts on
 * the flags; the class only stores them.
 */
package com.tordavex.car.home.model;

/**
 * 更新 model
 */
public class ModelLauncher {

    /**
     * An int, so it can be compared numerically with another version number. It reads 0 if never
     * set.
     */
    private int update_version;
    /**
     * An int flag that defaults to 0. The class gives its values no meaning.
     */
    private int update_ismust;
    private String update_url;
    private String update_detail;
    private String custom_server_tel;
    /**
     * Null until set, and getPay_config returns it as it is, so callers check for null before
     * reading payment fields.
     */
    private PayConfig pay_config;


    public PayConfig getPay_config() {
        return pay_config;
    }

    public void setPay_config(PayConfig pay_config) {
        this.pay_config = pay_config;
    }

    /**
     * 支付id
     */
    public class PayConfig{
        /**
         * PayConfig is a non-static inner class, so building one needs an enclosing ModelLauncher,
         * as in launcher.new PayConfig().
         */
        private String pay_partner;
        private String pay_seller;
        /**
         * Held as a plain String and returned unchanged; this class does no key parsing or
         * formatting.
         */
        private String rsa_private;
        private String token_url;
        private String weixin_pay_key;
        /**
         * Two int switches, one for each payment channel, both 0 when not set. No code in this
         * class reads them.
         */
        private int is_open_alipay;
        private int is_open_wxpay;

        public int getIs_open_alipay() {
            return is_open_alipay;
        }

        public void setIs_open_alipay(int is_open_alipay) {
            this.is_open_alipay = is_open_alipay;
        }

        public int getIs_open_wxpay() {
            return is_open_wxpay;
        }

        public void setIs_open_wxpay(int is_open_wxpay) {
            this.is_open_wxpay = is_open_wxpay;
        }

        public String getToken_url() {
            return token_url;
        }

        public void setToken_url(String token_url) {
            this.token_url = token_url;
        }

        public String getWeixin_pay_key() {
            return weixin_pay_key;
        }

        public void setWeixin_pay_key(String weixin_pay_key) {
            this.weixin_pay_key = weixin_pay_key;
        }

        public String getPay_partner() {
            return pay_partner;
        }

        public void setPay_partner(String pay_partner) {
            this.pay_partner = pay_partner;
        }

        public String getPay_seller() {
            return pay_seller;
        }

        public void setPay_seller(String pay_seller) {
            this.pay_seller = pay_seller;
        }

        public String getRsa_private() {
            return rsa_private;
        }

        public void setRsa_private(String rsa_private) {
            this.rsa_private = rsa_private;
        }
    }

    public String getCustom_server_tel() {
        return custom_server_tel;
    }

    public void setCustom_server_tel(String custom_server_tel) {
        this.custom_server_tel = custom_server_tel;
    }

    public String getUpdate_detail() {
        return update_detail;
    }

    public void setUpdate_detail(String update_detail) {
        this.update_detail = update_detail;
    }

    public int getUpdate_ismust() {
        return update_ismust;
    }

    public void setUpdate_ismust(int update_ismust) {
        this.update_ismust = update_ismust;
    }

    public String getUpdate_url() {
        return update_url;
    }

    public void setUpdate_url(String update_url) {
        this.update_url = update_url;
    }

    public int getUpdate_version() {
        return update_version;
    }

    public void setUpdate_version(int update_version) {
        this.update_version = update_version;
    }

    /**
     * Static and public, so any code can read or replace this single shared reference. Replacing
     * it affects every later reader.
     */
    public static ModelLauncher instance;
}
