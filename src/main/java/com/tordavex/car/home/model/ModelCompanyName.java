/*
 * Wraps a response that adds a list of CompanyName entries to the fields from ModelBasic. Each
 * entry gives a company id and name, plus its area and type, each held both as a code and as a
 * display name. CompanyName is marked Serializable, while the outer class is not. No accessor
 * copies, checks or transforms what it stores.
 */
package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 公司名字集合
 */
public class ModelCompanyName extends ModelBasic {

    /**
     * Null until set. The setter keeps the ArrayList it is given and the getter returns that same
     * object.
     */
    private ArrayList<CompanyName> data;

    public ArrayList<CompanyName> getData() {
        return data;
    }

    public void setData(ArrayList<CompanyName> data) {
        this.data = data;
    }

    /**
     * A non-static inner class, so each entry holds a reference to an enclosing ModelCompanyName
     * and is created with outer.new CompanyName().
     */
    public class CompanyName implements Serializable {
        /**
         * company_area and company_type sit beside their matching *_name strings. The class does
         * not keep a code and its name consistent, so update both together.
         */
        private String company_area;
        private String company_area_name;
        private String company_name;
        private String company_type;
        private String company_type_name;
        private String id;

        public String getCompany_area() {
            return company_area;
        }

        public void setCompany_area(String company_area) {
            this.company_area = company_area;
        }

        public String getCompany_area_name() {
            return company_area_name;
        }

        public void setCompany_area_name(String company_area_name) {
            this.company_area_name = company_area_name;
        }

        public String getCompany_type_name() {
            return company_type_name;
        }

        public void setCompany_type_name(String company_type_name) {
            this.company_type_name = company_type_name;
        }

        public String getCompany_type() {
            return company_type;
        }

        public void setCompany_type(String company_type) {
            this.company_type = company_type;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
    }
}
