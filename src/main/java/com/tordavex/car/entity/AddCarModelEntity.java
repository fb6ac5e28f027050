/*
 * Holds a list of ListBean rows, each a set of seven strings covering series, year style, price,
 * colours, pre_num and process for one entry. The fields are public as well as wrapped by getters
 * and setters, so code can read and write them without the accessors. Nothing is converted, so
 * prices and counts stay as text.
 */
package com.tordavex.car.entity;

import java.util.List;

/**
 * 添加求购车
 *
 */

public class AddCarModelEntity {

    /**
     * Null until set; the setter keeps the caller's list reference rather than a copy.
     */
    public List<ListBean> data;

    public List<ListBean> getData() {
        return data;
    }

    public void setData(List<ListBean> data) {
        this.data = data;
    }

    public static class ListBean {

        public String series_name;
        public String year_style;
        /**
         * model_price and pre_num are strings, so any arithmetic on them needs a parse, which
         * fails on non-numeric text.
         */
        public String model_price;
        public String color_appearance;
        public String color_interior;
        public String pre_num;
        public String process;

        public String getSeries_name() {
            return series_name;
        }

        public void setSeries_name(String series_name) {
            this.series_name = series_name;
        }

        public String getYear_style() {
            return year_style;
        }

        public void setYear_style(String year_style) {
            this.year_style = year_style;
        }

        public String getModel_price() {
            return model_price;
        }

        public void setModel_price(String model_price) {
            this.model_price = model_price;
        }

        public String getColor_appearance() {
            return color_appearance;
        }

        public void setColor_appearance(String color_appearance) {
            this.color_appearance = color_appearance;
        }

        public String getColor_interior() {
            return color_interior;
        }

        public void setColor_interior(String color_interior) {
            this.color_interior = color_interior;
        }

        public String getPre_num() {
            return pre_num;
        }

        public void setPre_num(String pre_num) {
            this.pre_num = pre_num;
        }

        public String getProcess() {
            return process;
        }

        public void setProcess(String process) {
            this.process = process;
        }
    }
}
