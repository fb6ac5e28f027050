package com.tordavex.car.orderFinance.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;

/**
 * 授信额度(Order/creditMoney)
 */
public class ModelCreditMoney extends ModelBasic {
    private CreditMoney data;

    public CreditMoney getData() {
        return data;
    }

    public void setData(CreditMoney data) {
        this.data = data;
    }

    public static class CreditMoney implements Serializable {
        private String text;
        private String credit;
        private String caution_money_des;

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public String getCaution_money_des() {
            return caution_money_des;
        }

        public void setCaution_money_des(String caution_money_des) {
            this.caution_money_des = caution_money_des;
        }
    }
}
