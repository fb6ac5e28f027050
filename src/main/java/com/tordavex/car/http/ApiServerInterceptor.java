package com.tordavex.car.http;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 系统属性 car.api.server（如 http://127.0.0.1:8080）设置时，把每个请求改发到这个服务器（换协议、主机、端口，
 * 路径和参数不变），不论 URL 写的是哪个主机；未设置时 URL 原样发出。加在每个 OkHttpClient 上（addInterceptor）。
 */
public class ApiServerInterceptor implements Interceptor {
    public static final String PROPERTY = "car.api.server";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl url = rewrite(request.url());
        return chain.proceed(url == request.url() ? request : request.newBuilder().url(url).build());
    }

    public static HttpUrl rewrite(HttpUrl url) {
        String server = System.getProperty(PROPERTY);
        HttpUrl to = server == null ? null : HttpUrl.parse(server);
        if (to == null) {
            return url;
        }
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }

    /** 给不走 OkHttp 的请求（AsyncHttpClient）改地址 */
    public static String rewrite(String url) {
        HttpUrl u = HttpUrl.parse(url);
        return u == null ? url : rewrite(u).toString();
    }
}
