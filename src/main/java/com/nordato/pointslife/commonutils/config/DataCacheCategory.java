package com.nordato.pointslife.commonutils.config;

/**
 * 网络数据的缓存策略
 */
public enum DataCacheCategory {
    DEFAULT("default"), USE_CACHE_ONLY("use_cache_only"), USE_NETWORK_ONLY("use_network_only");

    private final String networkType;

    DataCacheCategory(String networkType) {
        this.networkType = networkType;
    }

    public String getNetworkType() {
        return networkType;
    }
}
