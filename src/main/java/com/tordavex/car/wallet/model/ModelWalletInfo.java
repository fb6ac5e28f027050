package com.tordavex.car.wallet.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 钱包账单列表
 */
public class ModelWalletInfo extends ModelBasic {
    private ArrayList<Info> data;

    public ArrayList<Info> getData() {
        return data;
    }

    /**
     * status 1 收入，其他为支出
     */
    public class Info {
        private String detail;
        private String transation_time;
        private int status;
        private String amount_show;

        public String getDetail() {
            return detail;
        }

        public String getTransation_time() {
            return transation_time;
        }

        public int getStatus() {
            return status;
        }

        public String getAmount_show() {
            return amount_show;
        }
    }
}
