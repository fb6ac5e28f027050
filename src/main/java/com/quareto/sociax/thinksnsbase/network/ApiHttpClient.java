package com.quareto.sociax.thinksnsbase.network;

import android.content.Context;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.ResponseHandlerInterface;
import com.quareto.sociax.thinksnsbase.base.BaseApplication;

/**
 * AsyncHttpClient 的全局实例(文件上传用)：请求带上当前用户的授权串
 */
public class ApiHttpClient {

    /**
     * 服务器域名(请求头 User-Agent 的开头)
     */
    public static String HOST = "app.carservice.example";

    /**
     * 授权串，为空时用 BaseApplication.tokens
     */
    public static String TOKEN;
    public static String TOKEN_SECRET;

    private static AsyncHttpClient client;

    public static synchronized AsyncHttpClient getHttpClient() {
        if (client == null) {
            client = new AsyncHttpClient();
        }
        return client;
    }

    public static RequestHandle post(String url, RequestParams params, ResponseHandlerInterface handler) {
        if (params == null) {
            params = new RequestParams();
        }
        String token = TOKEN;
        String secret = TOKEN_SECRET;
        if (token == null && BaseApplication.tokens != null) {
            token = BaseApplication.tokens[0];
            secret = BaseApplication.tokens[1];
        }
        if (token != null) {
            params.put("oauth_token", token);
            params.put("oauth_token_secret", secret);
        }
        return getHttpClient().post(url, params, handler);
    }

    /**
     * 取消以 tag 标记的请求
     */
    public static void cancelRequest(Object tag) {
        getHttpClient().cancelRequestsByTAG(tag, true);
    }

    /**
     * 取消全部请求(退出登录时)
     */
    public static void cancelAll(Context context) {
        getHttpClient().cancelAllRequests(true);
    }
}
