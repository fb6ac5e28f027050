package com.tordavex.car.chartered.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 承包信息(Contractcar/getContractInfo)：价格、联系人和可选区域
 */
public class ModelGetContractInfo extends ModelBasic {
    private ContractInfo data;

    public ContractInfo getData() {
        return data;
    }

    public void setData(ContractInfo data) {
        this.data = data;
    }

    public static class ContractInfo implements Serializable {
        private String price;
        private String cheap_price;
        private String uname;
        private String phone;
        private ArrayList<Domain> domain;

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getCheap_price() {
            return cheap_price;
        }

        public void setCheap_price(String cheap_price) {
            this.cheap_price = cheap_price;
        }

        public String getUname() {
            return uname;
        }

        public void setUname(String uname) {
            this.uname = uname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public ArrayList<Domain> getDomain() {
            return domain;
        }

        public void setDomain(ArrayList<Domain> domain) {
            this.domain = domain;
        }

        public static class Domain implements Serializable {
            private String domain_name;
            private int domain_id;

            public String getDomain_name() {
                return domain_name;
            }

            public void setDomain_name(String domain_name) {
                this.domain_name = domain_name;
            }

            public int getDomain_id() {
                return domain_id;
            }

            public void setDomain_id(int domain_id) {
                this.domain_id = domain_id;
            }
        }
    }
}
