/*
 * Holds a finance-service detail: one Detail with a credit String and two independent lists, s1
 * and s2, whose entries share the DetailContent type of name, des and logo Strings. Detail and
 * DetailContent are inner classes, so a DetailContent needs a Detail instance, which in turn needs
 * a ModelFinanceServe instance.
 */
package com.tordavex.car.warehouseFinance.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

public class ModelFinanceServe extends ModelBasic {    private Detail data;

    public Detail getData() {
        return data;
    }

    public void setData(Detail data) {
        this.data = data;
    }

    public class Detail{
        private String credit;
        /**
         * s1 and s2 are separate list fields with nothing here tying their contents together;
         * either is null until its setter runs.
         */
        private ArrayList<DetailContent> s1;
        private ArrayList<DetailContent> s2;

        public String getCredit() {
            return credit;
        }

        public void setCredit(String credit) {
            this.credit = credit;
        }

        public ArrayList<DetailContent> getS1() {
            return s1;
        }

        public void setS1(ArrayList<DetailContent> s1) {
            this.s1 = s1;
        }

        public ArrayList<DetailContent> getS2() {
            return s2;
        }

        public void setS2(ArrayList<DetailContent> s2) {
            this.s2 = s2;
        }

        public class DetailContent{
            private String name;
            private String des;
            private String logo;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getDes() {
                return des;
            }

            public void setDes(String des) {
                this.des = des;
            }

            public String getLogo() {
                return logo;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }
        }
    }
}
