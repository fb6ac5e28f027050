package com.tordavex.car.carsource.model;

import java.util.ArrayList;
import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;

/**
 * 发布车源的基础数据：车源类型、有效期、区域等
 */
public class ModelSourceTag extends ModelBasic {
    private SourceTag data;

    public SourceTag getData() {
        return data;
    }

    public void setData(SourceTag data) {
        this.data = data;
    }

    public static class SourceTag implements Serializable {
        private ArrayList<Domain> domain;
        private ArrayList<CarType> car_type;
        private ArrayList<ValidTime> valid_time;
        private String[] process;
        private ArrayList<BillSourceType> bill_source_type;
        private ArrayList<CarCreateType> car_create_type;

        public ArrayList<Domain> getDomain() {
            return domain;
        }

        public void setDomain(ArrayList<Domain> domain) {
            this.domain = domain;
        }

        public ArrayList<CarType> getCar_type() {
            return car_type;
        }

        public void setCar_type(ArrayList<CarType> car_type) {
            this.car_type = car_type;
        }

        public ArrayList<ValidTime> getValid_time() {
            return valid_time;
        }

        public void setValid_time(ArrayList<ValidTime> valid_time) {
            this.valid_time = valid_time;
        }

        public String[] getProcess() {
            return process;
        }

        public void setProcess(String[] process) {
            this.process = process;
        }

        public ArrayList<BillSourceType> getBill_source_type() {
            return bill_source_type;
        }

        public void setBill_source_type(ArrayList<BillSourceType> bill_source_type) {
            this.bill_source_type = bill_source_type;
        }

        public ArrayList<CarCreateType> getCar_create_type() {
            return car_create_type;
        }

        public void setCar_create_type(ArrayList<CarCreateType> car_create_type) {
            this.car_create_type = car_create_type;
        }
    }

    public static class Domain implements Serializable {
        private String domain_name;
        private String domain_id;

        public String getDomain_name() {
            return domain_name;
        }

        public void setDomain_name(String domain_name) {
            this.domain_name = domain_name;
        }

        public String getDomain_id() {
            return domain_id;
        }

        public void setDomain_id(String domain_id) {
            this.domain_id = domain_id;
        }
    }

    public static class CarType implements Serializable {
        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    public static class CarCreateType implements Serializable {
        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    public static class BillSourceType implements Serializable {
        private String val;

        public String getVal() {
            return val;
        }

        public void setVal(String val) {
            this.val = val;
        }
    }

    public static class ValidTime implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
