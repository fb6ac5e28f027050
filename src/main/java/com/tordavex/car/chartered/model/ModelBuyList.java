/*
 * Gson target for a response that carries a list of BuyData entries and two integer fields,
 * show_time and space_time, on top of whatever ModelBasic declares. With no serialized-name
 * annotations, Gson matches each field name to the JSON key of the same name.
 */
package com.tordavex.car.chartered.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

public class ModelBuyList extends ModelBasic {

    /**
     * Package-private, yet Gson still sets it by reflection, as it does the BuyData fields.
     */
    int show_time;
    int space_time;
    private ArrayList<BuyData> data;

    public int getShow_time() {
        return show_time;
    }

    public void setShow_time(int show_time) {
        this.show_time = show_time;
    }

    public int getSpace_time() {
        return space_time;
    }

    public void setSpace_time(int space_time) {
        this.space_time = space_time;
    }

    public ArrayList<BuyData> getData() {
        return data;
    }

    public void setData(ArrayList<BuyData> data) {
        this.data = data;
    }

    /**
     * Static, so Gson can create entries without an enclosing ModelBuyList.
     */
    public static class BuyData {

        String company_id;

        String content;

        /**
         * Kept as the raw integer; a missing key leaves 0.
         */
        int isdisplay;


        public String getCompany_id() {
            return company_id;
        }

        public void setCompany_id(String company_id) {
            this.company_id = company_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIsdisplay() {
            return isdisplay;
        }

        public void setIsdisplay(int isdisplay) {
            this.isdisplay = isdisplay;
        }
    }
}
