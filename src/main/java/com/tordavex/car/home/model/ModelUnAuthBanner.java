package com.tordavex.car.home.model;

/**
 * 资金页未认证时的横幅
 */
public class ModelUnAuthBanner {

    private String url;

    public String getUrl() {
        return url;
    }
}
