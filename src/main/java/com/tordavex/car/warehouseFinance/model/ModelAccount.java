package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 钱包收款帐户列表 (api/Userwallet/accountlist)
 */
public class ModelAccount extends ModelBasic {

    private ArrayList<Account> data;

    public ArrayList<Account> getData() {
        return data;
    }

    public static class Account implements Serializable {
        private String account_name;  // 户名
        private String account_number;// 银行账号
        private String bank;          // 开户行
        private int pay_type;         // 1个人账户，其他对公账户
        private int selected = -1;    // 1选中

        public String getAccount_name() {
            return account_name;
        }

        public String getAccount_number() {
            return account_number;
        }

        public String getBank() {
            return bank;
        }

        public int getPay_type() {
            return pay_type;
        }

        public int getSelected() {
            return selected;
        }

        public void setSelected(int selected) {
            this.selected = selected;
        }
    }
}
