package com.tordavex.car.tradingonline.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 卖家收款账户列表
 */
public class ModelBankList extends ModelBasic {
    private ArrayList<Data> data;

    public ArrayList<Data> getData() {
        return data;
    }

    public class Data implements Serializable {
        private String account_id;
        private String account_name;
        private String account_number;
        private String opening_bank;
        /**
         * 1 选中 0 未选中
         */
        private int select;

        public String getAccount_id() {
            return account_id;
        }

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_number() {
            return account_number;
        }

        public String getOpening_bank() {
            return opening_bank;
        }

        public int getSelect() {
            return select;
        }

        public void setSelect(int select) {
            this.select = select;
        }
    }
}
