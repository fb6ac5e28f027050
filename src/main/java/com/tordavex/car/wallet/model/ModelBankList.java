package com.tordavex.car.wallet.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Userwallet/accountlist_v2：按账户类别分组的银行卡（个人、企业、签章人……）
 */
public class ModelBankList extends ModelBasic {
    private ArrayList<BankType> data;

    public ArrayList<BankType> getData() {
        return data;
    }

    /**
     * 一组账户：title 组名，category 1 个人 2 企业 3 签章人
     */
    public static class BankType implements Serializable {
        private String title;
        private int category;
        private ArrayList<BankInfo> list;

        public String getTitle() {
            return title;
        }

        public int getCategory() {
            return category;
        }

        public ArrayList<BankInfo> getList() {
            return list;
        }

        /**
         * 一张卡；title、category 由列表页从所在的组填入
         */
        public static class BankInfo implements Serializable {
            private String account_id;
            private String bank;
            private String account_number;
            private String account_type_name;
            private String account_bank_name;
            private String account_phone;
            private String opening_city;
            private String company_name;
            /**
             * 1 默认卡
             */
            private int is_default;
            /**
             * 0 未绑定
             */
            private int is_bind;
            /**
             * 1 审核中 2 已绑定
             */
            private int status;
            private String status_name;
            private String title;
            private int category;

            public String getAccount_id() {
                return account_id;
            }

            public String getBank() {
                return bank;
            }

            public String getAccount_number() {
                return account_number;
            }

            public String getAccount_type_name() {
                return account_type_name;
            }

            public String getAccount_bank_name() {
                return account_bank_name;
            }

            public String getAccount_phone() {
                return account_phone;
            }

            public String getOpening_city() {
                return opening_city;
            }

            public String getCompany_name() {
                return company_name;
            }

            public int getIs_default() {
                return is_default;
            }

            public int getIs_bind() {
                return is_bind;
            }

            public int getStatus() {
                return status;
            }

            public String getStatus_name() {
                return status_name;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public int getCategory() {
                return category;
            }

            public void setCategory(int category) {
                this.category = category;
            }
        }
    }
}
