/*
 * Wraps Glide so that callers get a request suited to each kind of image source. createGlideImpl
 * sorts the model by type. Strings, Uris and URLs aimed at the app's API prefix get the app
 * version and the stored token appended, then pass through createValidTypeRequest, which swaps in
 * a loader that can only read from cache when network policy forbids loading. The token lives in
 * static fields shared by every later request, so setOauth must run before requests that need it.
 * The getBitmapOnCallBack overloads turn Glide's target callbacks into the simpler
 * OnBitmapCallBack.
 */
package com.nordato.pointslife.commonutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.BitmapRequestBuilder;
import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.nordato.pointslife.commonutils.config.GlobalConfig;
import com.nordato.pointslife.commonutils.config.NetWorkType;
import com.tordavex.car.config.ApiConfig;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Glide的工具类,给Glide加一层壳,方便以后升级
 * <p>
 * 以下是Glide支持的类型:
 * String, URL, Uri, File, Integer(资源id), byte[]
 */
@SuppressWarnings("unchecked")
public class GlideUtils {

    /**
     * LOG TAG
     */
    private static final String TAG = GlideUtils.class.getSimpleName();

    /**
     * 默认的占位图
     */
    private static final int placeHolderUri = R.mipmap.home_banner;

    /**
     * 默认的错误占位图
     */
    private static final int errorDrawableUri = R.mipmap.home_banner;


    /**
     * Read by createGlideImpl each time it builds a request, so it affects only requests built
     * after setOauth.
     */
    private static String oauth_token = null;
    private static String oauth_token_secret = null;

    public GlideUtils() {
    }


    /**
     * Overwrites both values for the whole process. Passing null, an empty string or the text
     * "null" as the token stops it from being appended.
     */
    public static void setOauth(String token, String token_secret) {
        oauth_token = token;
        oauth_token_secret = token_secret;
    }


    /**
     * 以回调的形式返回一个异步的获取bitmap的方法,
     *
     * @param requestBuilder 针对bitmap的请求创建对象
     * @param callBack       回调接口
     * @throws Exception 如果实例化错误则抛出异常
     */
    public static void getBitmapOnCallBack(
            BitmapRequestBuilder requestBuilder, OnBitmapCallBack callBack)
            throws Exception {

        // Fails before any loading starts, because into would otherwise be called on null.
        if (requestBuilder == null) {
            throw new IllegalArgumentException("requestBuilder 为空");
        }

        // 异步获取
        requestBuilder.into(new SimpleTarget<Bitmap>() {

            // A null callback silently drops the result. A null bitmap counts as a failure, so the
            // caller always receives either onSuccess with a real bitmap or failed.
            @Override
            public void onResourceReady(Bitmap resource,
                                        GlideAnimation<? super Bitmap> glideAnimation) {
                if (callBack != null) {
                    if (resource == null) {
                        Logger.e(TAG,
                                "加载失败,bitmap为空,原因未知");
                        callBack.failed();
                    } else {
                        callBack.onSuccess(resource);
                    }
                }
            }

            @Override
            public void onLoadFailed(Exception e,
                                     Drawable errorDrawable) {
                // Calls the base handler first so Glide's default failure handling still runs,
                // then logs and notifies.
                super.onLoadFailed(e, errorDrawable);
                Logger.e(TAG, "加载图片失败", e);
                if (callBack != null) {
                    callBack.failed();
                }
            }
        });
    }

    /**
     * 以回调的形式返回一个异步的获取bitmap的方法,
     *
     * @param model    模型
     * @param callBack 回调接口
     * @throws Exception 如果实例化错误则抛出异常
     */
    public static <T> void getBitmapOnCallBack(T model, Context context,
                                               final OnBitmapCallBack callBack) throws Exception {
        // Uses the default network category, so a URL string may be answered only from cache, and
        // the context check inside createGlideImpl throws before any target is attached.
        BitmapRequestBuilder<T, Bitmap> requestBuilder = createGlideImpl(
                model, context).asBitmap();
        // 异步获取
        requestBuilder.into(new SimpleTarget<Bitmap>() {

            @Override
            public void onResourceReady(Bitmap resource,
                                        GlideAnimation<? super Bitmap> glideAnimation) {
                if (callBack != null) {
                    if (resource == null) {
                        Logger.e(TAG,
                                "加载失败,bitmap为空,原因未知");
                        callBack.failed();
                    } else {
                        callBack.onSuccess(resource);
                    }
                }
            }

            // Same failure path as the builder overload; a URL refused by the cache-only loader
            // ends up here when no cached copy exists.
            @Override
            public void onLoadFailed(Exception e,
                                     Drawable errorDrawable) {
                super.onLoadFailed(e, errorDrawable);
                Logger.e(TAG, "加载图片失败", e);
                if (callBack != null) {
                    callBack.failed();
                }
            }
        });
    }

    /**
     * 给Bitmap设置默认的占位图以及异常错误占位图
     *
     * @param drawableRequestBuilder 要设置的请求
     * @return 设置了占位图与错误图的请求
     */
    public static DrawableRequestBuilder setDefaultHolderAndErrorBitmap(
            DrawableRequestBuilder drawableRequestBuilder) {
        // The placeholder and the error image are the same resource, so a failed load looks the
        // same as one still loading.
        return drawableRequestBuilder.placeholder(placeHolderUri).error(
                errorDrawableUri);
    }

    /**
     * 使用默认网络类别创建加载请求
     *
     * @param model   模型
     * @param context 上下文
     * @return Glide的图片加载
     * @throws Exception 上下文无效时抛出
     */
    public static <T> DrawableTypeRequest createGlideImpl(T model,
                                                          Context context) throws Exception {

        // Uses GlobalConfig.defaultImgCategory as the network category when the caller gives none.
        return createGlideImpl(model, context, GlobalConfig.defaultImgCategory);
    }

    /**
     * 创建一个功能最全的Drawable的支持对象 <br/>
     * 支持多种类型的加载以及根据网络类型来加载图片 用户只需选择一个网络类别即可 <br/>
     *
     * @param model   模型
     * @param context 上下文
     * @return Glide的图片加载
     * @throws Exception 上下文无效时抛出
     */
    public static <T> DrawableTypeRequest createGlideImpl(T model,
                                                          Context context, NetWorkType netWorkType) throws Exception {

        // The context is checked before Glide.with receives it; an invalid context throws here.
        StackTraceUtils.checkContext(context);

        DrawableTypeRequest requestImpl;
        // Local sources (File, byte array, resource id) skip both the token and the network
        // policy; only the string-like branch applies them.
        if (model instanceof File) {
            requestImpl = Glide.with(context).load((File) model);
        } else if (model instanceof byte[]) {
            requestImpl = Glide.with(context).load((byte[]) model);
        } else if ((model instanceof Integer)) {
            requestImpl = Glide.with(context).load((Integer) model);
        } else if ((model instanceof Uri) || (model instanceof String)
                || (model instanceof URL)) {
            // A Uri or URL is reduced to its string form, so all three types share the token and
            // cache-only handling below.
            String uri = model.toString();
            // A blank token, or the literal text "null" left by a string conversion, means no
            // credentials are added.
            if (!TextUtils.isEmpty(oauth_token) && !"null".equals(oauth_token)) {
                String version = ApplicationUtils.getVersion(context);
                // token 只带给本应用的服务器（https），不带给别的主机或明文地址
                if (uri.startsWith(ApiConfig.SERVER_API)) {
                    // Chooses the separator from whether a query already exists. SERVER_API +
                    // "/a.png" becomes SERVER_API + "/a.png?app_version=V&oauth_token=T", while
                    // ".../a.png?w=1" gets "&app_version=..." added instead.
                    boolean isHasParameter = uri.contains("?");
                    uri = isHasParameter ? uri + "&" : uri + "?";
                    uri += "app_version=" + version + "&oauth_token=" + oauth_token;
                }

            }
            // The token is added before this call, so a cache lookup uses the full string, token
            // included.
            requestImpl = createValidTypeRequest(uri, context, netWorkType);
        } else {
            // Any other type is logged and passed straight to Glide, which decides whether it can
            // load it.
            Logger.w(TAG, "非常规类型"
                    + model.getClass().getSimpleName());
            requestImpl = Glide.with(context).load(model);
        }

        return requestImpl;
    }

    /**
     * 创建网络类型为String的DrawableTypeRequest,
     * 当前网络不允许加载时只从缓存中读取
     *
     * @param url 加载的图片url
     * @param context 上下文
     * @param netWorkType 网络类别
     * @return 加载网络图片的请求对象
     * @throws Exception 上下文无效时抛出
     */
    public static DrawableTypeRequest createValidTypeRequest(String url,
                                                             Context context, NetWorkType netWorkType) throws Exception {
        StackTraceUtils.checkContext(context);
        RequestManager requestManager = Glide.with(context);
        // When NetworkUtils.canLoadUrl refuses the URL, the request is routed through
        // cacheOnlyStreamLoader. Glide can then serve it from cache, or it fails without touching
        // the network.
        return !NetworkUtils.canLoadUrl(url, context, netWorkType) ? requestManager.using(cacheOnlyStreamLoader).load(url) : requestManager.load(url);
    }



    /**
     * Never produces data. Its fetcher always throws, so a request built with it succeeds only
     * when Glide already holds the image in cache.
     */
    private static final StreamModelLoader<String> cacheOnlyStreamLoader = new StreamModelLoader<String>() {

        // The width and height are ignored, because no data is ever fetched.
        public DataFetcher<InputStream> getResourceFetcher(final String model, int width, int height) {
            return new DataFetcher<InputStream>() {

                @Override
                public InputStream loadData(Priority priority) throws Exception {
                    // The thrown IOException makes a cache miss reach onLoadFailed and the error
                    // image, rather than waiting on the network.
                    throw new IOException();
                }

                @Override
                public void cleanup() {
                    // nothing to clean up
                }

                @Override
                public String getId() {
                    // this is used for cache key so should be unique to the data fetched
                    return model;
                }

                @Override
                public void cancel() {
                    // can't cancel
                }
            };
        }
    };


    /**
     * 异步获取Bitmap的接口
     *
     */
    public interface OnBitmapCallBack {

        /**
         * 成功时触发
         *
         * @param resource 回调的图片
         */
        void onSuccess(Bitmap resource);

        /**
         * 失败时触发
         */
        void failed();
    }
}
