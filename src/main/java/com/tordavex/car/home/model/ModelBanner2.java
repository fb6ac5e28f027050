package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;

import java.util.ArrayList;

/**
 * 首页热门车型
 */
public class ModelBanner2 extends ModelBasic {

    private ArrayList<Banner2> data;

    public ArrayList<Banner2> getData() {
        return data;
    }

    public static class Banner2 {
        private String name;
        private String pic;

        public String getName() {
            return name;
        }

        public String getPic() {
            return pic;
        }
    }
}
