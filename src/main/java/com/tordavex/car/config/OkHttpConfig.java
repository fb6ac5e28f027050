/*
 * Builds and installs the single shared OkHttp client. initDefault sets timeouts and optionally a
 * certificate from assets. It adds cookies, default headers, a disk cache and several
 * interceptors, then passes the built client to OkHttpUtils. Each request's cache policy is either
 * the global category or a per-URL override taken from safeMap. CacheIntecepter applies that
 * policy, and TempCacheCategoryClear removes the override once the request has gone over the
 * network.
 */
package com.tordavex.car.config;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import com.tordavex.car.cache.DirManager;
import com.tordavex.car.http.ApiServerInterceptor;
import com.nordato.pointslife.commonutils.ApplicationUtils;
import com.nordato.pointslife.commonutils.Logger;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.nordato.pointslife.commonutils.StackTraceUtils;
import com.nordato.pointslife.commonutils.config.DataCacheCategory;
import com.nordato.pointslife.commonutils.config.GlobalConfig;
import com.quareto.sociax.thinksnsbase.base.BaseApplication;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.cookie.CookieJarImpl;
import com.zhy.http.okhttp.cookie.store.PersistentCookieStore;
import com.zhy.http.okhttp.https.HttpsUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class OkHttpConfig {
    private static final String TAG = "OkHttpConfig";
    /**
     * Both timeouts are 10 * 1000 = 10000 milliseconds, which is 10 seconds.
     */
    private static final long READ_TIEMOUT = 10 * 1000L;//读取超时，单位：毫秒
    private static final long CONNECT_TIMEOUT = 10 * 1000L;//连接超时，单位：毫秒
    /**
     * 100 * 1024 * 1024 = 104857600 bytes, which is still within int range before it widens to
     * long.
     */
    private static final long CACHE_SIZE = 100 * 1024 * 1024;//缓存大小，默认100M，单位：byte
    private static final boolean USE_CACHE = true;//是否启用缓存，默认启用
    private static final int MAX_AGE = 0;//有网络时 设置缓存段超时时间为0秒,意味着每次都会请求服务器
    /**
     * 60 * 60 * 24 * 30 = 2592000 seconds, which is 30 days.
     */
    private static final int MAX_STALE = 60 * 60 * 24 * 30;//无网络时，设置为超时为30天，超过时间会自动请求网络
    /**
     * This field is static, so a change applies to every later request that has no per-URL
     * override.
     */
    private static DataCacheCategory globalCacheCategory = GlobalConfig.defaultDataCategory;//网络缓存策略，默认使用普通缓存
    /**
     * It is read only inside initDefault, so it must be set before that call to have any effect.
     */
    public static boolean IS_HTTPS_DEBUG = true;
    // 临时缓存策略，用于请求前设置，此类请求只进行一次请求之后，使用缓存配置，用于开放接口缓存使用
    private ConcurrentHashMap<String, DataCacheCategory> safeMap = new ConcurrentHashMap<>();

    /**
     * The private constructor leaves Holder's single instance as the only one.
     */
    private OkHttpConfig() {
    }

    /**
     * The holder idiom creates the instance when Holder is first loaded, and JVM class
     * initialization makes that creation happen only once, even across threads.
     */
    public static OkHttpConfig getInstance() {
        return Holder.instance;
    }

    /**
     * 获取用户UA浏览器标示，用于统一配置
     */
    public String getUserAgent(Context context) {
        // The result has the shape <base>/<versionName>_<versionCode>/Android/<release>/<model>,
        // where the first part is the first base-URL entry.
        StringBuilder userAgent = new StringBuilder(BaseApplication.getBaseUrl()[0]);
        try {
            PackageInfo packageInfo = ApplicationUtils.getPackageInfo(context);
            userAgent.append('/');
            userAgent.append(packageInfo.versionName);
            userAgent.append('_');
            userAgent.append(packageInfo.versionCode);
            userAgent.append('/');
            userAgent.append("Android");
            userAgent.append('/');
            userAgent.append(Build.VERSION.RELEASE);
            userAgent.append('/');
            userAgent.append(Build.MODEL);
        } catch (Exception ex) {
            // After a failure, the text appended so far is still returned, so the result can be
            // only a prefix of the full form.
            Logger.e(TAG, "", ex);
        }
        return userAgent.toString();
    }

    public void initDefault(Context context) {
        // If this stays null, the builder keeps the platform's default certificate checking.
        HttpsUtils.SSLParams sslParams = null;
        // 调试模式下使用系统默认的证书校验
        if (!IS_HTTPS_DEBUG) {
            try {
                // If the asset cannot be opened, the exception is only printed and sslParams stays
                // null.
                sslParams = HttpsUtils.getSslSocketFactory(new InputStream[]{context.getResources().getAssets().open("-.msy.cn.crt")}, null, null);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                .readTimeout(READ_TIEMOUT, TimeUnit.MILLISECONDS)
                .addInterceptor(new ApiServerInterceptor());
        if (sslParams != null) {
            builder.sslSocketFactory(sslParams.sSLSocketFactory, sslParams.trustManager);
        }
        try {
            // If anything in this block throws, the client is built without the cookie jar, the
            // header interceptor, the cache and the cache interceptor, because the catch only
            // logs.
            StackTraceUtils.checkContext(context);

            // The cookie store gets the application context, so it does not hold on to the
            // caller's context.
            builder.cookieJar(new CookieJarImpl(new PersistentCookieStore(context.getApplicationContext())))
                    .addNetworkInterceptor(new HeaderInterceptor(context));

            //配置缓存
            builder.cache(new Cache(DirManager.getInstance().getDirByTarget(DirManager.DirType.DATA_CACHE_DIR), CACHE_SIZE));
            CacheIntecepter cacheInter = new CacheIntecepter(context);
            // The same instance runs twice. As an application interceptor it sets request cache
            // rules before the cache lookup. As a network interceptor it rewrites response headers
            // before the cache stores the response.
            builder.addNetworkInterceptor(cacheInter).addInterceptor(cacheInter);
        } catch (Exception ex) {
            Logger.e(TAG, "上下文环境异常,无法配置缓存和cookie", ex);
        }

        // As a network interceptor, the logger sees the final headers, including those
        // HeaderInterceptor adds.
        builder.addNetworkInterceptor(new LoggerIntecepter());
        //附加固定拦截器，用于临时策略清理
        builder.addNetworkInterceptor(new TempCacheCategoryClear());
        OkHttpUtils.initClient(builder.build());
        Logger.e(TAG, "初始化okHttp成功");
    }

    static class LoggerIntecepter implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();

            long t1 = System.nanoTime();
            // chain.connection() is non-null here because this interceptor is registered as a
            // network interceptor.
            Logger.i(TAG, String.format("Sending request %s on %s%n%s",
                    request.url(), chain.connection(), request.headers()));

            Response response = chain.proceed(request);

            long t2 = System.nanoTime();
            Logger.i(TAG, String.format(Locale.getDefault(), "Received response for %s in %.1fms%n%s",
                    response.request().url(), (t2 - t1) / 1e6d, response.headers()));

            return response;
        }
    }

    /**
     * 配置统一请求头
     */
    class HeaderInterceptor implements Interceptor {
        String userAgent;
        String host;

        public HeaderInterceptor(Context context) {
            // The user agent is computed once, when the client is built, not on each request.
            this.userAgent = getUserAgent(context);
            if (context != null) {
                this.host = BaseApplication.getBaseUrl()[0];
            }
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            if (!TextUtils.isEmpty(userAgent)) {
                // header() replaces any User-Agent already on the request instead of adding a
                // second one.
                builder.header("User-Agent", userAgent);
            }
            // Locale.toString gives underscore forms such as zh_CN, not hyphenated language tags.
            builder.header("Accept-Language", Locale.getDefault().toString());
            builder.header("Connection", "Keep-Alive");
            Request request = builder.build();
            return chain.proceed(request);
        }
    }

    /**
     * 统一缓存逻辑处理
     */
    class CacheIntecepter implements Interceptor {
        private Context mContext;

        public CacheIntecepter(Context context) {
            // A null context throws here, and initDefault's catch then skips the whole cache
            // setup.
            this.mContext = context.getApplicationContext();
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            DataCacheCategory category = OkHttpConfig.globalCacheCategory;

            String url = request.url().toString();
            // The lookup key is the full URL string including the query, so the override must be
            // stored under exactly that text.
            if (safeMap != null && safeMap.size() > 0 && safeMap.containsKey(url)) {
                DataCacheCategory dataCacheCategory = safeMap.get(url);
                category = dataCacheCategory == null ? category : dataCacheCategory;
            }
            // Any category not handled below leaves the request's cache rules unchanged.
            switch (category) {
                case USE_CACHE_ONLY: {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_CACHE)
                            .build();
                    break;
                }
                case USE_NETWORK_ONLY: {
                    request = request.newBuilder()
                            .cacheControl(CacheControl.FORCE_NETWORK)
                            .build();
                    break;
                }
                case DEFAULT: {
                    // Offline, cached copies up to 30 days old are accepted. Online, max-age=0
                    // forces the cache to revalidate with the server.
                    if (null == mContext || !NetworkUtils.isNetwork(mContext)) {
                        //没有连接网络
                        request = request.newBuilder()
                                .cacheControl(new CacheControl.Builder()
                                        .maxStale(MAX_STALE, TimeUnit.SECONDS)
                                        .build())
                                .build();
                    } else {
                        //有网络
                        request = request.newBuilder()
                                .cacheControl(new CacheControl.Builder()
                                        .maxAge(MAX_AGE, TimeUnit.SECONDS)
                                        .build())
                                .build();
                    }
                    break;
                }
            }

            Response response = chain.proceed(request);

            // A forced-cache request with no cached copy comes back as 504. The retry drops
            // only-if-cached and accepts any age, so it may go to the network.
            if (category == DataCacheCategory.USE_CACHE_ONLY && response.code() == 504) {
                request = request.newBuilder()
                        .cacheControl(new CacheControl.Builder()
                                .maxStale(Integer.MAX_VALUE, TimeUnit.SECONDS)
                                .build())
                        .build();
                response = chain.proceed(request);
            }

            // The header is built from the request, possibly rebuilt above. For example, DEFAULT
            // online gives "max-age=0", which becomes "max-age=0, max-stale=2592000"; an offline
            // request already holds max-stale and is left as is.
            String cacheControl = request.cacheControl().toString();
            if (category == DataCacheCategory.DEFAULT
                    && !cacheControl.contains("stale")
                    ) {
                cacheControl += ", max-stale=" + MAX_STALE;
            }

            return response.newBuilder()
                    .removeHeader("Pragma")
                    .removeHeader("Cache-Control")
                    .header("Cache-Control", cacheControl)
                    .build();
        }

    }


    //用于清理临时策略
    class TempCacheCategoryClear implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            // The override is removed only after the network call completes, so it applies for the
            // whole of that request.
            Response response = chain.proceed(chain.request());
            String url = response.request().url().toString();
            if (safeMap != null && safeMap.size() > 0 && safeMap.containsKey(url)) {
                DataCacheCategory dataCacheCategory = safeMap.get(url);
                if (dataCacheCategory != null) {
                    safeMap.remove(url);
                }
            }
            return response;
        }
    }

    /**
     * Its instance field is initialized once, when Holder is first loaded.
     */
    static class Holder {
        private static OkHttpConfig instance = new OkHttpConfig();
    }
}
