package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;
import java.io.Serializable;

/**
 * 企业信息
 */
public class ModelCompanyInfo extends ModelBasic {
    private CompanyInfo data;

    public CompanyInfo getData() {
        return data;
    }

    public void setData(CompanyInfo data) {
        this.data = data;
    }

    public static class CompanyInfo implements Serializable {
        private String company_name;

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }
    }
}
