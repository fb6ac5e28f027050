/*
 * Response model whose data is a list of Report entries, each a report_title with its report_info
 * lines.
 */
package com.tordavex.car.shop.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 店铺信息认证条件
 */

public class ModelReportInfo extends ModelBasic {

    /**
     * Package-private like the Report fields, so code in this package can read it without the
     * getter; null if the reply has no data.
     */
    ArrayList<Report> data;


    public ArrayList<Report> getData() {
        return data;
    }

    public void setData(ArrayList<Report> data) {
        this.data = data;
    }


    public class Report{
        ArrayList<String> report_info;
        String report_title;

        public ArrayList<String> getReport_info() {
            return report_info;
        }

        public void setReport_info(ArrayList<String> report_info) {
            this.report_info = report_info;
        }

        public String getReport_title() {
            return report_title;
        }

        public void setReport_title(String report_title) {
            this.report_title = report_title;
        }
    }

}
