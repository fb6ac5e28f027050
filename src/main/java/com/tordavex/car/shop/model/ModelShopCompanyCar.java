/*
 * Response model for a company's car page: data pairs a Company summary with res_data, a list of
 * cars that reuses ModelSourceCar.SourceCarItem. Data and Company are inner classes, so creating
 * one outside parsing needs an enclosing ModelShopCompanyCar.
 */
package com.tordavex.car.shop.model;

import com.tordavex.car.carsource.model.ModelSourceCar;
import com.tordavex.car.login.model.ModelBasic;

import java.io.Serializable;
import java.util.ArrayList;

public class ModelShopCompanyCar extends ModelBasic {

    /**
     * Null when the reply has no data object; callers check it before reading company or res_data.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public class Data implements Serializable{
        private Company company;
        /**
         * Car entries share the item type of the car-source list, so the same item handling
         * applies to both.
         */
        private ArrayList<ModelSourceCar.SourceCarItem> res_data;

        public Company getCompany() {
            return company;
        }

        public void setCompany(Company company) {
            this.company = company;
        }

        public ArrayList<ModelSourceCar.SourceCarItem> getRes_data() {
            return res_data;
        }

        public void setRes_data(ArrayList<ModelSourceCar.SourceCarItem> res_data) {
            this.res_data = res_data;
        }
    }

    /**
     * Company name plus car and order counts, every count held as a String, so a count of 12
     * arrives as "12" and must be parsed before arithmetic.
     */
    public class Company implements Serializable{
        private String company_car_count;
        private String company_name;
        private String ordercount;
        private String ordercount_car;

        public String getCompany_car_count() {
            return company_car_count;
        }

        public void setCompany_car_count(String company_car_count) {
            this.company_car_count = company_car_count;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getOrdercount() {
            return ordercount;
        }

        public void setOrdercount(String ordercount) {
            this.ordercount = ordercount;
        }

        public String getOrdercount_car() {
            return ordercount_car;
        }

        public void setOrdercount_car(String ordercount_car) {
            this.ordercount_car = ordercount_car;
        }
    }
}
