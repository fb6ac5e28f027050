/*
 * Holds one response's payment-method settings: data is a single PayAway holding Alipay, Wxpay and
 * Xxpay entries. Each entry has a nopass field, and Xxpay also carries a bank name, an account
 * name and a bank number.
 */
package com.tordavex.car.tradingonline.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;

public class ModelPayAway extends ModelBasic {
    private PayAway data;
       public PayAway getData() {
        return data;
    }

    public void setData(PayAway data) {
        this.data = data;
    }

    /**
     * Declares Serializable, and its three nested entries are reached only through the getters and
     * setters here.
     */
    public class PayAway implements Serializable {
        public Alipay getAlipay() {
            return alipay;
        }

        public void setAlipay(Alipay alipay) {
            this.alipay = alipay;
        }

        public Wxpay getWxpay() {
            return wxpay;
        }

        public void setWxpay(Wxpay wxpay) {
            this.wxpay = wxpay;
        }

        public Xxpay getXxpay() {
            return xxpay;
        }

        public void setXxpay(Xxpay xxpay) {
            this.xxpay = xxpay;
        }

        Alipay alipay;
        Wxpay wxpay;
        Xxpay xxpay;
        public class Alipay {
            public int getNopass() {
                return nopass;
            }
            public void setNopass(int nopass) {
                this.nopass = nopass;
            }
            int nopass;
        }
        public class Wxpay{
            public int getNopass() {
                return nopass;
            }
            public void setNopass(int nopass) {
                this.nopass = nopass;
            }
            int nopass;
        }
        /**
         * Has getters but no setters, so its fields can only be filled from inside the class or by
         * code that writes fields directly. Its nopass is a String, unlike the int nopass in the
         * other two entries.
         */
        public class Xxpay{
            String nopass;
            String bank_name;
            String account_name;
            String bank_num;

            public String getNopass() {
                return nopass;
            }

            public String getBank_name() {
                return bank_name;
            }

            public String getAccount_name() {
                return account_name;
            }

            public String getBank_num() {
                return bank_num;
            }
        }
    }

}
