/*
 * Holds the result of a custody request: one CustodyResult carrying a phone number, two ids and an
 * int signing flag, each stored and returned unchanged. CustodyResult is a Serializable inner
 * class, so it keeps a reference to its enclosing ModelCustodyResult.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;

public class ModelCustodyResult extends ModelBasic {
    private CustodyResult data;

    public CustodyResult getData() {
        return data;
    }

    public void setData(CustodyResult data) {
        this.data = data;
    }

    public class CustodyResult implements Serializable{
        private String phone;
        private String crv_id;
        private String sign_id;
        private int is_sign;//（0：否；1：是；2：不可签章）

        /**
         * An unset is_sign reads 0, the same as the explicit "no" value, so a missing flag cannot
         * be told apart from 0.
         */
        public String getCrv_id() {
            return crv_id;
        }

        public void setCrv_id(String crv_id) {
            this.crv_id = crv_id;
        }

        public int getIs_sign() {
            return is_sign;
        }

        public void setIs_sign(int is_sign) {
            this.is_sign = is_sign;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getSign_id() {
            return sign_id;
        }

        public void setSign_id(String sign_id) {
            this.sign_id = sign_id;
        }
    }
}
