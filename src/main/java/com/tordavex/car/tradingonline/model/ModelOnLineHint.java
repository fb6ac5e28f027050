/*
 * Carries four hint strings inside one nested data object: buyer and seller, each in a plain and
 * an advance form. The outer model only wraps that object through getData and setData, and getData
 * returns null until a value is set.
 */
package com.tordavex.car.tradingonline.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;

/**
 * 线上交易提示
 */
public class ModelOnLineHint extends ModelBasic {
    private OnLineHint data;

    public OnLineHint getData() {
        return data;
    }

    public void setData(OnLineHint data) {
        this.data = data;
    }

    /**
     * Inner (non-static) class, so an instance is tied to an enclosing ModelOnLineHint and is
     * created through it; the hidden reference to that enclosing object is part of its state,
     * including its serialized state.
     */
    public class OnLineHint implements Serializable {
        private String buy_online;
        private String seller_online;
        private String buy_advance_online;
        private String seller_advance_online;

        public String getBuy_online() {
            return buy_online;
        }

        public void setBuy_online(String buy_online) {
            this.buy_online = buy_online;
        }

        public String getSeller_online() {
            return seller_online;
        }

        public void setSeller_online(String seller_online) {
            this.seller_online = seller_online;
        }

        public String getBuy_advance_online() {
            return buy_advance_online;
        }

        public void setBuy_advance_online(String buy_advance_online) {
            this.buy_advance_online = buy_advance_online;
        }

        public String getSeller_advance_online() {
            return seller_advance_online;
        }

        public void setSeller_advance_online(String seller_advance_online) {
            this.seller_advance_online = seller_advance_online;
        }
    }
}
