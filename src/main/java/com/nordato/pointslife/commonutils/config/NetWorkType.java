package com.nordato.pointslife.commonutils.config;

/**
 * 图片加载的网络策略
 */
public enum NetWorkType {
    ALL("all"), WIFI("wifi"), MOBILE("mobile"), NONE("none"), UNKNOW("unknow");

    private final String networkType;

    NetWorkType(String networkType) {
        this.networkType = networkType;
    }

    public String getNetworkType() {
        return networkType;
    }
}
