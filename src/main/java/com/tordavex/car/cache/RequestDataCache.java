/*
 * Caches request results as strings in shared preferences, with an optional save time kept under
 * the key plus the suffix time so reads can expire entries.
 */
package com.tordavex.car.cache;

import com.tordavex.car.unit.SharedPreferencesUitl;

/**
 * 请求数据缓存
 */

public class RequestDataCache {

    /**
     * Ten minutes in milliseconds, 600000.
     */
    public static final int CACHE_TIME = 10 * 60 * 1000;

    /**
     * 添加缓存 10min 为有效期
     *
     * @param key
     * @param result
     */
    public static void addRequestCache(String key, String result) {
        SharedPreferencesUitl.saveStringData(key, result);
        SharedPreferencesUitl.saveLongValue(key + "time", System.currentTimeMillis());
    }

    /**
     * 添加缓存（不限制时间）
     *
     * @param key
     * @param result
     */
    public static void addRequestCacheNoTime(String key, String result) {
        SharedPreferencesUitl.saveStringData(key, result);
    }


    public static String getRequestCache(String key) {
        long value = SharedPreferencesUitl.getLongData(key + "time");
        // Entries saved without a timestamp are treated as missing here.
        if (value == 0) return null;
        long cha = System.currentTimeMillis() - value;
        // For example, an entry saved at time T and read at T plus 600001 ms is removed with its
        // timestamp, and null is returned.
        if (cha > CACHE_TIME) {
            SharedPreferencesUitl.deleteData(key);
            SharedPreferencesUitl.deleteData(key + "time");
            return null;
        } else {//缓存生效
            return SharedPreferencesUitl.getStringData(key);
        }
    }


    public static String getRequestCacheNoTime(String key) {
        return SharedPreferencesUitl.getStringData(key);
    }

    public static void deleteRequestCache(String key) {
        SharedPreferencesUitl.deleteData(key);
    }

}
