package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * 企业类型列表(Authentication/companyType)
 */
public class ModelCompanyType extends ModelBasic {
    private ArrayList<CompanyTYpe> data;

    public ArrayList<CompanyTYpe> getData() {
        return data;
    }

    public void setData(ArrayList<CompanyTYpe> data) {
        this.data = data;
    }

    public static class CompanyTYpe implements Serializable {
        private String name;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
