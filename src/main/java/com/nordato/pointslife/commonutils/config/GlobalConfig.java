/*
 * Holds the app-wide image network policy and data cache policy in static fields, and persists
 * them in the default SharedPreferences under two string keys. init reads both stored strings and
 * maps them back to enum constants case-insensitively; if a key is empty, it writes the current
 * field value instead. The change methods check their inputs, commit the new string, and only then
 * update the static field. Before init runs, the fields hold their initial values ALL and DEFAULT.
 */
package com.nordato.pointslife.commonutils.config;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.nordato.pointslife.commonutils.Logger;
import com.nordato.pointslife.commonutils.StackTraceUtils;

/**
 * 类说明:全局配置
 */
public class GlobalConfig {

    /**
     * 日志tag
     */
    private static final String TAG = "GlobalConfig";

    /**
     * SP中存储图片网络策略的key
     */
    public static final String SP_KEY_IMG_CATEGORY = "defaultImgCategory";
    /**
     * 默认图片网络策略
     */
    public static NetWorkType defaultImgCategory = NetWorkType.ALL;


    /**
     * SP中默认的数据加载策略
     */
    public static final String SP_KEY_DATA_CATEGORY = "defaultDataCategory";
    /**
     * 默认数据网络策略
     */
    public static DataCacheCategory defaultDataCategory = DataCacheCategory.DEFAULT;


    /**
     * 变更默认配置
     */
    public static void changeImageCategory(Context context, NetWorkType category) {
        //更改配置,必须非空
        if (category == null) {
            // A null policy is logged and ignored; neither the preferences nor the field change.
            Logger.e(TAG, "变更失败,网络策略不能为空");
            return;
        }
        //更替传入的context不能为空
        try {
            // Any exception from checkContext stops the change before the preferences are touched.
            StackTraceUtils.checkContext(context);
        } catch (Exception e) {
            Logger.e(TAG, "变更失败,上下文环境为空", e);
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // commit writes synchronously, and the field is updated only after the write has been
        // made.
        sp.edit().putString(SP_KEY_IMG_CATEGORY, category.getNetworkType()).commit();
        defaultImgCategory = category;
    }

    /**
     * 变更默认数据加载策略
     * @param context
     * @param category
     */
    public static void changeDataCategory(Context context,DataCacheCategory category){
        //更改配置,必须非空
        if (category == null) {
            Logger.e(TAG, "变更失败,网络策略不能为空");
            return;
        }
        //更替传入的context不能为空
        try {
            StackTraceUtils.checkContext(context);
        } catch (Exception e) {
            Logger.e(TAG, "变更失败,上下文环境为空", e);
            return;
        }
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The data policy is stored as its getNetworkType string, in the same way as the image
        // policy, which lets init match it back.
        sp.edit().putString(SP_KEY_DATA_CATEGORY, category.getNetworkType()).commit();
        defaultDataCategory = category;
    }

    /**
     * 初始化默认配置
     */
    public static void init(Context context) {
        //先检查context环境,非空
        try {
            StackTraceUtils.checkContext(context);
        } catch (Exception e) {
            // Unlike the change methods, init only logs here and goes on to read the preferences
            // with the same context.
            Logger.e(TAG, "全局网络配置失败,上下文环境异常", e);
        }

        //加载默认图片策略
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // The empty-string default means an absent key and an empty stored value both take the
        // else branch.
        String imgNetWork = sp.getString(SP_KEY_IMG_CATEGORY, "");
        if (!TextUtils.isEmpty(imgNetWork)) {
            // The comparison ignores case. A stored string that matches no constant leaves the
            // field as it is and is not overwritten.
            if (imgNetWork.equalsIgnoreCase(NetWorkType.WIFI.getNetworkType())) {
                defaultImgCategory = NetWorkType.WIFI;
            } else if (imgNetWork.equalsIgnoreCase(NetWorkType.ALL.getNetworkType())) {
                defaultImgCategory = NetWorkType.ALL;
            } else if (imgNetWork.equalsIgnoreCase(NetWorkType.MOBILE.getNetworkType())) {
                defaultImgCategory = NetWorkType.MOBILE;
            } else if (imgNetWork.equalsIgnoreCase(NetWorkType.NONE.getNetworkType())) {
                defaultImgCategory = NetWorkType.NONE;
            } else if (imgNetWork.equalsIgnoreCase(NetWorkType.UNKNOW.getNetworkType())) {
                defaultImgCategory = NetWorkType.UNKNOW;
            }
        } else {
            // With nothing stored, the current value, ALL unless a change method ran earlier, is
            // written so that later runs find a stored value.
            sp.edit().putString(SP_KEY_IMG_CATEGORY, defaultImgCategory.getNetworkType()).commit();
        }
        //加载默认数据策略
        String dataNetWork = sp.getString(SP_KEY_DATA_CATEGORY, "");
        if (!TextUtils.isEmpty(dataNetWork)) {
            // Only three data policies are recognised; any other stored string keeps the current
            // field value.
            if (dataNetWork.equalsIgnoreCase(DataCacheCategory.DEFAULT.getNetworkType())) {
                defaultDataCategory = DataCacheCategory.DEFAULT;
            } else if (dataNetWork.equalsIgnoreCase(DataCacheCategory.USE_CACHE_ONLY.getNetworkType())) {
                defaultDataCategory = DataCacheCategory.USE_CACHE_ONLY;
            } else if (dataNetWork.equalsIgnoreCase(DataCacheCategory.USE_NETWORK_ONLY.getNetworkType())) {
                defaultDataCategory = DataCacheCategory.USE_NETWORK_ONLY;
            }
        } else {
            // Like the image branch, this stores the current data policy when nothing is stored
            // yet.
            sp.edit().putString(SP_KEY_DATA_CATEGORY, defaultDataCategory.getNetworkType()).commit();
        }
    }

}
