package com.tordavex.car.home.model;

import com.tordavex.car.login.model.ModelBasic;

/**
 * 开屏广告
 */
public class ModelAdvertisement extends ModelBasic {

    private Advertisement data;

    public Advertisement getData() {
        return data;
    }

    public static class Advertisement {
        /**
         * 1 为开启
         */
        private int is_open;
        private String img;
        private String url;

        public int getIs_open() {
            return is_open;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }
    }
}
