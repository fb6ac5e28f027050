package com.tordavex.car.authentication.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Authentication/bindBankCardList：企业绑定的银行卡，分页
 */
public class ModelBankList extends ModelBasic {
    private ArrayList<BankDetail> data;

    public ArrayList<BankDetail> getData() {
        return data;
    }

    public static class BankDetail implements Serializable {
        private String id;
        /**
         * 开户银行
         */
        private String account_bank;
        /**
         * 开户支行
         */
        private String account_bank_name;
        private String account_num;

        public String getId() {
            return id;
        }

        public String getAccount_bank() {
            return account_bank;
        }

        public String getAccount_bank_name() {
            return account_bank_name;
        }

        public String getAccount_num() {
            return account_num;
        }
    }
}
