/*
 * Builds Android Uri.Builder objects for API requests from a host and path pair held in static
 * state, adding query parameters for the oauth token, the app version, mod and act, and the
 * package channel. Finished URLs are passed to SignHelper for signing. init fills the shared
 * statics: the host array from BaseApplication.getBaseUrl, the token pair and the cached version
 * string. The builder methods read these statics and call init again, or copy
 * BaseApplication.tokens, when the values are missing.
 */
package com.quareto.sociax.thinksnsbase.okhttp;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.nordato.pointslife.commonutils.ApplicationUtils;
import com.nordato.pointslife.commonutils.Logger;
import com.nordato.pointslife.commonutils.StackTraceUtils;
import com.quareto.sociax.thinksnsbase.base.BaseApplication;

import java.util.Map;
import java.util.Set;

/**
 * 创建基础url的帮助类
 * 使用帮助:
 * 第一次使用UriHelper应该调用init进行初始化
 */
public class UriHelper {

    private static final String TAG = "UriHelper";
    /**
     * Set only by init. Index 0 is the authority, 1 the first path segment and 3 the scheme used
     * by createHttpsBaseUrl; null until init runs.
     */
    private static String[] configHost;
    /**
     * Stays an empty string until init runs, so app_version goes out empty before that.
     */
    private static String VERSION = "";
    /**
     * Pair of {oauth_token, oauth_token_secret} shared by every builder; entries may be null, and
     * it may be replaced by the BaseApplication.tokens array itself.
     */
    public static String[] tokens = null;
    /**
     * 创建基础的url,这个url只需要设置协议,域名和路径
     */
    public static Uri.Builder createBaseUrl(Context context) throws Exception {
        // The passed context is only handed to checkContext; the host comes from
        // BaseApplication.getContext().url, not configHost.
        StackTraceUtils.checkContext(context);
        String[] url = BaseApplication.getContext().url;
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.authority(url[0]);
        builder.appendPath(url[1]);
        return builder;
    }

    @Deprecated
    public static Uri.Builder createBaseUrl() throws Exception {
        // Fewer than two entries counts as not initialised; init then reloads configHost and also
        // resets tokens and VERSION before the same builder is made.
        if (configHost == null || configHost.length < 2) {
            Logger.w(TAG, "url信息为空,可能未对urlhelper执行初始化或者初始化的上下文无效");
            init(BaseApplication.getContext(), BaseApplication.tokens[0], BaseApplication.tokens[1]);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme("http");
            builder.authority(configHost[0]);
            builder.appendPath(configHost[1]);
            return builder;
        }
        Uri.Builder builder = new Uri.Builder();
        builder.scheme("http");
        builder.authority(configHost[0]);
        builder.appendPath(configHost[1]);
        return builder;
    }

    /**
     * 创建基础的https基础路径
     */
    public static Uri.Builder createHttpsBaseUrl() throws Exception {
        // Needs four entries because index 3 supplies the scheme; otherwise the same re-init
        // fallback applies.
        if (configHost == null || configHost.length < 4) {
            Logger.w(TAG, "url信息为空,可能未对urlhelper执行初始化或者初始化的上下文无效");
            init(BaseApplication.getContext(), BaseApplication.tokens[0], BaseApplication.tokens[1]);
            Uri.Builder builder = new Uri.Builder();
            builder.scheme(configHost[3]);
            builder.authority(configHost[0]);
            builder.appendPath(configHost[1]);
            return builder;
        }
        Uri.Builder builder = new Uri.Builder();
        builder.scheme(configHost[3]);
        builder.authority(configHost[0]);
        builder.appendPath(configHost[1]);
        return builder;
    }

    /**
     * 通过mod和act创建一个Uri.Builder
     */
    public static Uri.Builder createUriBuilderByMod(Context context, String mod, String act) throws Exception {
        Uri.Builder builder = createBaseUrl(context);
        // Refills only when the array is null or not two long; null entries inside a two-element
        // array pass through unchanged.
        if (tokens == null || tokens.length != 2) {
           tokens = new String[]{BaseApplication.tokens[0], BaseApplication.tokens[1]};
        }
        builder.appendQueryParameter("oauth_token", tokens[0]);
        builder.appendQueryParameter("oauth_token_secret", tokens[1]);
        builder.appendQueryParameter("app_version",VERSION);
        builder.appendQueryParameter("mod", mod);
        builder.appendQueryParameter("act", act);
        return builder;
    }

    /**
     * 通过mod和act创建一个Uri.Builder
     */
    public static Uri.Builder createUriBuilderByMod(String mod, String act, boolean https) throws Exception {
        Uri.Builder builder = null;
        if(https) {
            builder = createHttpsBaseUrl();
        }else{
            builder = createHttpsBaseUrl();
        }
        // Stricter than the context overload: it also refills when either entry is null or empty,
        // falling back to a null pair if BaseApplication has no tokens.
        if (tokens == null || tokens.length != 2 || tokens[0] == null|| tokens[0].equals("")||tokens[1]==null
                ||tokens[1].equals("") ) {
            if (BaseApplication.tokens != null) {
                tokens = BaseApplication.tokens;
            }else{
                tokens = new String[]{null, null};
            }
        }
        builder.appendQueryParameter("oauth_token", tokens[0]);
        builder.appendQueryParameter("oauth_token_secret", tokens[1]);
        builder.appendQueryParameter("app_version",VERSION);
        builder.appendQueryParameter("mod", mod);
        builder.appendQueryParameter("act", act);
        // Channel comes from the manifest meta-data key UMENG_CHANNEL of this app's own package; a
        // lookup failure propagates through the declared Exception.
        builder.appendQueryParameter("channel", BaseApplication.getContext().getPackageManager()
                .getApplicationInfo(BaseApplication.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData
                .getString("UMENG_CHANNEL"));
        builder.appendQueryParameter("channel_package",BaseApplication.getContext().getPackageName());
        return builder;
    }


    /**
     * 通过传入一个full path的完整路径创建
     */
    public static Uri.Builder createUriBuilderByUrl(String url) throws Exception {
        Uri.Builder builder;
        // Any string starting with "http" (https too) is used as a full URL; anything else is
        // added as one path segment after the https base.
        if(url.startsWith("http")) {
            builder = Uri.parse(url).buildUpon();
        }else{
            builder = createHttpsBaseUrl();
            builder.appendPath(url);
        }
        if (tokens == null || tokens.length != 2 || tokens[0] == null|| tokens[0].equals("") || tokens[1]==null
                ||tokens[1].equals("")) {
            if (BaseApplication.tokens != null) {
                tokens = BaseApplication.tokens;
            }else{
                tokens = new String[]{null, null};
            }
        }
        // Only the token goes out here, not the secret, and the version is read fresh rather than
        // taken from VERSION.
        builder.appendQueryParameter("oauth_token", tokens[0]);
        builder.appendQueryParameter("app_version", ApplicationUtils.getVersion(BaseApplication.getContext()));
        // the channel is read but not appended to the url
        BaseApplication.getContext().getPackageManager()
                .getApplicationInfo(BaseApplication.getContext().getPackageName(), PackageManager.GET_META_DATA).metaData
                .getString("UMENG_CHANNEL");
        return builder;
    }

    /**
     * 通过一个url和参数创建一个新的路径,这个路径会被添加秘钥
     */
    public static String appendParams(String url, Map<String, String> params) {
        // With a null URL or no parameters, the URL is signed unchanged.
        if (url == null || params == null || params.isEmpty()) {
            return signUrl(url);
        } else {
            // buildUpon keeps the existing query, so the map entries are added after it, in the
            // map's iteration order.
            Uri.Builder builder = Uri.parse(url).buildUpon();
            Set<String> keys = params.keySet();
            for (String key : keys) {
                builder.appendQueryParameter(key, params.get(key));
            }
            return signUrl(builder.build().toString());
        }
    }

    /**
     * 对url续上秘钥就是授权串
     */
    public static String signUrl(String url) {
        return SignHelper.sign(url);
    }

    /**
     * urlhelper的初始化
     */
    public static void init(Context context, String oauth_token, String oauth_token_secret) throws Exception {
        // configHost is reloaded on every init call, so later calls pick up a changed base URL.
        StackTraceUtils.checkContext(context);
        configHost = BaseApplication.getBaseUrl();
        // If either value is empty, both are stored as null, so tokens never holds one half of a
        // pair.
        if (TextUtils.isEmpty(oauth_token) || TextUtils.isEmpty(oauth_token_secret)) {
            Logger.e(TAG, "token为空");
            tokens = new String[]{null, null};
        } else {
            tokens = new String[]{oauth_token, oauth_token_secret};
        }
        // Cached for createUriBuilderByMod; createUriBuilderByUrl reads the version itself.
        VERSION = ApplicationUtils.getVersion(context);
    }


}
