package com.quareto.sociax.thinksnsbase.base;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * 基础Application：保存全局上下文、服务器地址和当前用户的授权串
 */
public class BaseApplication extends Application {

    private static BaseApplication context;

    /**
     * 当前用户的 oauth_token 和 oauth_token_secret，未登录时为 null
     */
    public static String[] tokens = new String[2];

    /**
     * 服务器地址：0 域名，1 入口路径，2 接口目录，3 协议
     */
    public String[] url;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static BaseApplication getContext() {
        return context;
    }

    public static String[] getBaseUrl() {
        return context.url;
    }

    /**
     * 本应用的包信息，取不到时为 null
     */
    public PackageInfo getPackageInfo() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
