package com.tordavex.car.http;

import okhttp3.OkHttpClient;

/**
 * OkHttpUtils 共用的 OkHttpClient，第一次用时创建
 */
public class OkHttpClients {
    private static OkHttpClient okHttpClient;

    public static synchronized OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient.Builder().addInterceptor(new ApiServerInterceptor()).build();
        }
        return okHttpClient;
    }
}
