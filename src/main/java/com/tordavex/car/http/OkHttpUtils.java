/*
 * Builds OkHttp requests for GET, form POST and multipart image POST, and sends each one
 * asynchronously. Each public sender first calls createUriBuilderByMod to resolve the URL and
 * append the shared query parameters. It then attaches the headers from createUriRequestHeader and
 * enqueues the call on the client from OkHttpClients. Results arrive only through the supplied
 * Callback, which OkHttp runs on its own dispatcher thread rather than the main thread.
 */
package com.tordavex.car.http;

import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;

import com.tordavex.car.base.Quareto;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.unit.StringUtil;
import com.nordato.pointslife.commonutils.ApplicationUtils;
import com.quareto.sociax.thinksnsbase.base.BaseApplication;
import com.quareto.sociax.thinksnsbase.network.ApiHttpClient;

import java.io.File;
import java.util.HashMap;
import java.util.Locale;
import java.util.Set;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

public class OkHttpUtils {

    public static final String HOST = "";

    /**
     * Caller params go into the query string after the shared ones. Entries whose value fails
     * StringUtil.isNotEmpty are dropped, and a null map sends only the shared parameters.
     * Parameter order follows HashMap iteration, so it is not fixed.
     */
    public static void get(String url, final HashMap<String, String> params, Callback callback) {
        Uri.Builder uriBuilder = createUriBuilderByMod(url);
        if (params != null) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                if (StringUtil.isNotEmpty(params.get(key))) {
                    uriBuilder.appendQueryParameter(key, params.get(key));
                }
            }
        }
        Request.Builder builder = new Request.Builder();
        builder.headers(createUriRequestHeader());
        Request request = builder.url(uriBuilder.build().toString()).build();
        OkHttpClients.getOkHttpClient().newCall(request).enqueue(callback);
    }

    /**
     * Unlike get, the shared parameters stay in the URL while the caller's non-empty entries
     * become a form-encoded body; a null map posts an empty form.
     */
    public static void post(String url, final HashMap<String, String> params, Callback callback) {
        Uri.Builder uriBuilder = createUriBuilderByMod(url);
        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        if (params != null) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                if (StringUtil.isNotEmpty(params.get(key))) {
                    formBodyBuilder.add(key, params.get(key));
                }
            }
        }
        FormBody formBody = formBodyBuilder.build();
        Request.Builder builder = new Request.Builder();
        builder.headers(createUriRequestHeader());
        Request request = builder.url(uriBuilder.build().toString()).post(formBody).build();
        OkHttpClients.getOkHttpClient().newCall(request).enqueue(callback);
    }

    /**
     * As in get, caller params travel in the query string. The body is multipart form data
     * carrying the file under the part name "file" with type image/png, whatever the file's actual
     * format.
     */
    public static void postImage(String url, final HashMap<String, String> params, File file, Callback callback) {
        Uri.Builder uriBuilder = createUriBuilderByMod(url);
        if (params != null) {
            Set<String> keySet = params.keySet();
            for (String key : keySet) {
                if (StringUtil.isNotEmpty(params.get(key))) {
                    uriBuilder.appendQueryParameter(key, params.get(key));
                }
            }
        }
        MultipartBody.Builder imageBodyBuilder = new MultipartBody.Builder();
        imageBodyBuilder.setType(MultipartBody.FORM);
        if (file != null) {
            imageBodyBuilder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("image/png"), file));
        }
        MultipartBody imageBody = imageBodyBuilder.build();
        Request.Builder builder = new Request.Builder();
        builder.url(uriBuilder.build().toString());
        builder.headers(createUriRequestHeader());
        builder.post(imageBody);
        Request request = builder.build();
        OkHttpClients.getOkHttpClient().newCall(request).enqueue(callback);
    }

    public static Uri.Builder createUriBuilderByMod(String url) {
        // Any URL already starting with "http", which includes https, is used as given; anything
        // else is treated as a path and prefixed with HOST.
        if (!url.startsWith("http")) {
            url = HOST + url;
        }
        Uri.Builder uriBuilder = Uri.parse(url).buildUpon();
        ModelUser my = Quareto.getMy();
        // oauth_token is appended only when a current user exists and its token is non-empty, so
        // calls without a user simply omit it.
        if (my != null) {
            String oauth_token = my.getOauth_token();
            if (StringUtil.isNotEmpty(oauth_token)) {
                uriBuilder.appendQueryParameter("oauth_token", oauth_token);
            }
        }

        // If the package lookup throws NameNotFoundException, both channel parameters are skipped,
        // but app_version is still appended below.
        try {
            String channelApp = BaseApplication.getContext().getPackageManager().
                    getApplicationInfo(BaseApplication.getContext().getPackageName(),
                            PackageManager.GET_META_DATA).metaData.getString("UMENG_CHANNEL");
            String channelPackage = BaseApplication.getContext().getPackageName();
            uriBuilder.appendQueryParameter("channel", channelApp);
            uriBuilder.appendQueryParameter("channel_package", channelPackage);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        String version = ApplicationUtils.getVersion(Quareto.getContext());
        uriBuilder.appendQueryParameter("app_version", version);
        return uriBuilder;
    }

    /**
     * 创建Header
     */
    private static Headers createUriRequestHeader() {
        Headers.Builder builder = new Headers.Builder();
        // Locale.toString yields the underscore form such as en_US, not a hyphenated language tag.
        builder.add("Accept-Language", Locale.getDefault().toString());
        builder.add("Connection", "Keep-Alive");
        // User-Agent takes the form ApiHttpClient.HOST/versionName_versionCode/Android/OS
        // release/device model, built from the installed package info and Build fields.
        builder.add("User-Agent", new StringBuilder(ApiHttpClient.HOST)
                .append("/" + (Quareto.getContext().getPackageInfo().versionName) + "_" + (Quareto.getContext().getPackageInfo().versionCode))
                .append("/Android")
                .append("/" + android.os.Build.VERSION.RELEASE)
                .append("/" + android.os.Build.MODEL)
                .toString());
        return builder.build();
    }
}
