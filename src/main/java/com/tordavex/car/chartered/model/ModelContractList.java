package com.tordavex.car.chartered.model;

import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 我的承包列表
 */
public class ModelContractList extends ModelBasic {
    private ArrayList<ContractItem> data;
    public static class ContractItem implements Serializable {
        private String id;
        private String area;
        private String area_id;
        private String days;
        private String model_name;
        private String series_name;
        private String price;
        private String sale_money;
        private String time_quantum;

        public String getId() {
            return id;
        }

        public String getArea() {
            return area;
        }

        public String getArea_id() {
            return area_id;
        }

        public String getDays() {
            return days;
        }

        public String getModel_name() {
            return model_name;
        }

        public String getSeries_name() {
            return series_name;
        }

        public String getPrice() {
            return price;
        }

        public String getSale_money() {
            return sale_money;
        }

        public String getTime_quantum() {
            return time_quantum;
        }
    }

    public ArrayList<ContractItem> getData() {
        return data;
    }
}
