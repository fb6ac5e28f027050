/*
 * Sends the app's HTTP requests, mostly through the OkHttpUtils wrapper and once through a raw
 * OkHttpClient for video upload. Most public get/post overloads first resolve a full URL through
 * UriHelper: createUriBuilderByUrl for a bare action, or createUriBuilderByMod with an app name
 * and a true/false third flag. They then call getRequest, which decodes the URL, appends query
 * parameters for GET or signs the URL for POST, adds headers and form parameters, and records the
 * cache category under the final URL in safeMap. Synchronous overloads block and return null on
 * any exception. Asynchronous ones hand the result to the callback and only log a failure.
 */
package com.quareto.sociax.thinksnsbase.okhttp;

import android.text.TextUtils;

import com.tordavex.car.http.ApiServerInterceptor;
import com.nordato.pointslife.commonutils.Logger;
import com.nordato.pointslife.commonutils.config.DataCacheCategory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.HasParamsable;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpHelper {

	private final static String TAG = OkHttpHelper.class.getSimpleName();

	/**
	 * 30 * 1000 ms is 30 seconds. The same value is used for read and write timeouts in postVideo,
	 * and as the read timeout in postImage.
	 */
	private final static long READ_TIEMOUT = 30 * 1000;
	private final static long CONNECT_TIMEOUT = 30 * 1000;

	private OkHttpHelper() {

	}

	/**
	 * The JVM initializes Holder only on the first getInstance call and does so once, so exactly
	 * one OkHttpHelper exists without explicit locking.
	 */
	static class Holder {
		private static OkHttpHelper instance = new OkHttpHelper();
	}

	public static OkHttpHelper getInstance() {
		return Holder.instance;
	}

	/**
	 * Maps each final request URL, after decoding and after query appending or signing, to the
	 * cache category it was requested with. A later request to the same URL overwrites the earlier
	 * entry.
	 */
	private ConcurrentHashMap<String, DataCacheCategory> safeMap = new ConcurrentHashMap<String, DataCacheCategory>();

	/**
	 * 上传视频
	 */
	public void postVideo(String action, HashMap<String, String> param, Object tag, File file, Callback callback) {
		// A new client is built on every call, with 30 s timeouts and ApiServerInterceptor,
		// instead of using the shared OkHttpUtils client that the other methods use.
		OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
		clientBuilder.connectTimeout(CONNECT_TIMEOUT, TimeUnit.MILLISECONDS);
		clientBuilder.readTimeout(READ_TIEMOUT, TimeUnit.MILLISECONDS);
		clientBuilder.writeTimeout(READ_TIEMOUT, TimeUnit.MILLISECONDS);
		clientBuilder.addInterceptor(new ApiServerInterceptor());
		Request request = null;
		try {
			String url = UriHelper.createUriBuilderByUrl(action).build().toString();
			// The param map goes into the query string. The multipart body carries only the video
			// file.
			url = UriHelper.appendParams(url, param);
			MultipartBody.Builder builder = new MultipartBody.Builder();
			builder.setType(MultipartBody.FORM);
			// With a null file no part is added. OkHttp's MultipartBody.Builder refuses to build a
			// body with no parts, so the exception lands in the catch below and the callback is
			// never invoked.
			if (file != null) {
				builder.addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("video/mp4"), file));
			}
			RequestBody requestBody = builder.build();
			Request.Builder requestBuilder = new Request.Builder();
			requestBuilder.url(url);
			requestBuilder.post(requestBody);
			request = requestBuilder.build();
			Call call = clientBuilder.build().newCall(request);
			// OkHttp runs the callback on its own dispatcher thread, not the caller's, so UI work
			// inside it must be posted back to the main thread.
			call.enqueue(callback);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 上传图片
	 */
	public void postImage(String action, Map<String, String> param, Object tag, File file, com.zhy.http.okhttp.callback.Callback callback) {
		try {
			String url = UriHelper.createUriBuilderByUrl(action).build().toString();
			// Nothing is appended to the query here; param is sent as form fields next to the file
			// part instead.
			url = UriHelper.appendParams(url, null);
			PostFormBuilder requst = OkHttpUtils.post().addFile("file", file.getName(), file);
			// connTimeOut and readTimeOut override the client defaults for this one call only.
			requst.url(url).params(param).tag(tag).build().connTimeOut(CONNECT_TIMEOUT).readTimeOut(READ_TIEMOUT).execute(callback);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Uses no tag, no headers and the DEFAULT cache category. If building the request throws, for
	 * example on an empty URL, the error is only logged and the callback never runs.
	 */
	public void post(String action, Map<String, String> param, com.zhy.http.okhttp.callback.Callback callback) {
		try {
			String url = UriHelper.createUriBuilderByUrl(action).build().toString();
			Logger.e(TAG, url);
			getRequest("post", url, null, null, param, DataCacheCategory.DEFAULT).execute(callback);
		} catch (Exception e) {
			Logger.e(TAG, "请求失败", e);
		}
	}

	public void get(String action, Map<String, String> param, com.zhy.http.okhttp.callback.Callback callback) {
		try {
			String url = UriHelper.createUriBuilderByUrl(action).build().toString();
			getRequest("get", url, null, null, param, DataCacheCategory.DEFAULT).execute(callback);
		} catch (Exception e) {
			Logger.e(TAG, "请求失败", e);
		}
	}

	/**
	 * execute() blocks the calling thread until the response arrives. Any exception gives null, so
	 * callers must check for null before using the Response.
	 */
	public Response get(String action, Map<String, String> param) {
		try {
			String url = UriHelper.createUriBuilderByUrl(action).build().toString();
			return getRequest("get", url, null, null, param, DataCacheCategory.DEFAULT).execute();
		} catch (Exception e) {
			Logger.e(TAG, "请求失败", e);
		}
		return null;
	}

	/**
	 * The map named headers is forwarded in the content position, so its entries become request
	 * parameters and no HTTP headers are sent.
	 */
	public Response post(String app_name, String url, Object tag, Map<String, String> headers) {
		return post(app_name, url, tag, null, headers, DataCacheCategory.DEFAULT);
	}

	/**
	 * 同步请求，自带签名，可设置是否缓存
	 * <p/>
	 * app_name 网站名
	 * url 地址
	 * tag tag
	 * headers 头部信息
	 * content 请求体
	 * category 是否读取缓存
	 */
	public Response post(String app_name, String url, Object tag, Map<String, String> headers, Map<String, String> content, DataCacheCategory category) {
		try {
			// Differs from the synchronous postHttps only in passing false instead of true as the
			// third argument to createUriBuilderByMod.
			url = UriHelper.createUriBuilderByMod(app_name, url, false).build().toString();
			return getRequest("post", url, tag, headers, content, category).execute();
		} catch (Exception e) {
			Logger.e(TAG, "", e);
		}
		return null;
	}

	/**
	 * action is passed to getRequest as the complete URL, without any UriHelper builder, but
	 * getRequest still decodes and signs it.
	 */
	public Response post(String action, Object tag, Map<String, String> headers, Map<String, String> content, DataCacheCategory category) {
		try {
			return getRequest("post", action, tag, headers, content, category).execute();
		} catch (Exception e) {
			Logger.e(TAG, "", e);
		}
		return null;
	}

	public void post(String app_name, String action, Object tag, Map<String, String> headers, com.zhy.http.okhttp.callback.Callback callback) {
		try {
			post(app_name, action, tag, null, headers, DataCacheCategory.DEFAULT, callback);
		} catch (Exception e) {
			Logger.e(TAG, "请求失败", e);
		}
	}

	/**
	 * 异步请求地址，自带签名，可设置是否缓存
	 */
	public void post(String app_name, String url, Object tag, Map<String, String> headers, Map<String, String> content, DataCacheCategory category, com.zhy.http.okhttp.callback.Callback callback) {
		try {
			url = UriHelper.createUriBuilderByMod(app_name, url, false).build().toString();
			Logger.e(TAG, url);
			getRequest("post", url, tag, headers, content, category).execute(callback);
		} catch (Exception e) {
			Logger.e(TAG, "请求失败", e);
		}
	}

	/**
	 * 异步请求地址，自带签名，可设置是否缓存
	 */
	public void postHttps(String app_name, String url, Object tag, Map<String, String> headers, com.zhy.http.okhttp.callback.Callback callback) {
		try {
			url = UriHelper.createUriBuilderByMod(app_name, url, true).build().toString();
			Logger.e(TAG, url);
			getRequest("post", url, tag, null, headers, DataCacheCategory.DEFAULT).execute(callback);
		} catch (Exception e) {
			Logger.e(TAG, "请求失败", e);
		}
	}

	/**
	 * 同步请求https地址
	 * 返回结果
	 */
	public Object postHttps(String app_name, String url, Object tag, Map<String, String> headers) {
		try {
			url = UriHelper.createUriBuilderByMod(app_name, url, true).build().toString();
			Logger.e(TAG, url);
			Response response = getRequest("post", url, tag, null, headers, DataCacheCategory.DEFAULT).execute();
			// string() reads the whole body into memory and consumes it. The String is returned
			// typed as Object, and null comes back on any failure.
			return response.body().string();
		} catch (Exception e) {
			Logger.e(TAG, "请求失败", e);
		}
		return null;
	}

	/**
	 * 异步执行，url需要签名，非普通地址
	 */
	public void post(String url, Object tag, Map<String, String> headers, Map<String, String> content, DataCacheCategory category, com.zhy.http.okhttp.callback.Callback callback) {
		try {
			getRequest("post", url, tag, headers, content, category).execute(callback);
		} catch (Exception e) {
			Logger.e(TAG, "请求失败", e);
		}
	}

	/**
	 * 异步执行get请求,自带签名，可设置是否缓存
	 */
	public void get(String app_name, String url, Object tag, Map<String, String> headers, com.zhy.http.okhttp.callback.Callback callback) {
		get(app_name, url, tag, null, headers, DataCacheCategory.DEFAULT, callback);
	}

	/**
	 * 异步执行get请求
	 */
	public void get(String app_name, String url, Object tag, Map<String, String> headers, Map<String, String> content, DataCacheCategory category, com.zhy.http.okhttp.callback.Callback callback) {
		try {
			url = UriHelper.createUriBuilderByMod(app_name, url, false).build().toString();
			getRequest("get", url, tag, headers, content, category).execute(callback);
		} catch (Exception e) {
			Logger.e(TAG, "请求失败", e);
		}
	}


	public void getHttps(String app_name, String url, Object tag, Map<String, String> headers, com.zhy.http.okhttp.callback.Callback callback) {
		try {
			url = UriHelper.createUriBuilderByMod(app_name, url, true).build().toString();
			getRequest("get", url, tag, null, headers, DataCacheCategory.DEFAULT).execute(callback);
		} catch (Exception e) {
			Logger.e(TAG, "请求失败", e);
		}
	}

	public Object getHttps(String app_name, String url, Object tag, Map<String, String> headers) {
		try {
			url = UriHelper.createUriBuilderByMod(app_name, url, true).build().toString();
			Response response = getRequest("get", url, tag, null, headers, DataCacheCategory.DEFAULT).execute();
			return response.body().string();
		} catch (Exception e) {
			Logger.e(TAG, "请求失败", e);
		}
		return null;
	}

	/**
	 * 异步执行get请求,直接使用传入的url
	 */
	public void get(String url, Object tag, Map<String, String> headers, Map<String, String> content, DataCacheCategory cacheCategory, com.zhy.http.okhttp.callback.Callback callback) {
		try {
			getRequest("get", url, tag, headers, content, cacheCategory).execute(callback);
		} catch (Exception e) {
			Logger.e(TAG, "", e);
		}
	}

	public Response get(String app_name, String url, Object tag, Map<String, String> headers) {
		return get(app_name, url, tag, null, headers, DataCacheCategory.DEFAULT);
	}

	/**
	 * 同步执行get请求,自带签名，可设置是否缓存
	 */
	public Response get(String app_name, String url, Object tag, Map<String, String> headers, Map<String, String> content, DataCacheCategory category) {
		try {
			url = UriHelper.createUriBuilderByMod(app_name, url, false).build().toString();
			return getRequest("get", url, tag, headers, content, category).execute();
		} catch (Exception e) {
			Logger.e(TAG, "", e);
		}
		return null;
	}

	/**
	 * 同步执行get请求
	 */
	public Response get(String action, Object tag, Map<String, String> params, Map<String, String> content, DataCacheCategory category) {
		try {
			return getRequest("get", action, tag, params, content, category).execute();
		} catch (Exception e) {
			Logger.e(TAG, "", e);
		}
		return null;
	}

	/**
	 * 类比android volley生成request请求
	 *
	 * @param mMethod  请求方式，get或post
	 * @param url      请求地址
	 * @param tag      请求标记
	 * @param params   头部信息
	 * @param content  请求参数
	 * @param category 缓存策略
	 * @throws Exception url为空时抛出
	 */

	public RequestCall getRequest(String mMethod, String url, Object tag, Map<String, String> params, Map<String, String> content, DataCacheCategory category) throws Exception {
		if (TextUtils.isEmpty(url)) {
			throw new Exception("请求失败,url为空");
		}
		// URLDecoder also turns each '+' into a space. A URL containing a literal '+' is therefore
		// altered before it is sent.
		url = URLDecoder.decode(url, "UTF-8");

		OkHttpRequestBuilder mBuilder = null;
		if (mMethod.equalsIgnoreCase("get")) {
			url = UriHelper.appendParams(url, content);
			mBuilder = OkHttpUtils.get().url(url);
		} else if (mMethod.equalsIgnoreCase("post")) {
			url = UriHelper.signUrl(url);
			mBuilder = OkHttpUtils.post().url(url);
		}
		if (tag != null) {
			mBuilder = mBuilder.tag(tag);
		}
		if (params != null && params.size() > 0) {
			for (Map.Entry<String, String> entry : params.entrySet()) {
				mBuilder.addHeader(entry.getKey(), entry.getValue());
			}
		}
		// Removal goes through the caller's own map, so empty-valued entries vanish from it after
		// the call. An unmodifiable map makes iterator.remove throw, and the public wrappers catch
		// and log that. For GET this filtering runs after the query was already built.
		if (content != null && content.size() > 0 && mBuilder != null && mBuilder instanceof HasParamsable) {
			Iterator<Map.Entry<String, String>> iterator = content.entrySet().iterator();
			while (iterator.hasNext()) {
				if (TextUtils.isEmpty(iterator.next().getValue())) {
					iterator.remove();
				}
			}
			// GET parameters already sit in the URL, so only other methods put them into the form
			// body.
			if (!mMethod.equalsIgnoreCase("get")) {
				((HasParamsable) mBuilder).params(content);
			}
		} else {
			Logger.d(TAG, "params is empty");
		}
		RequestCall call = mBuilder.build();
		// 记录该url对应的缓存策略
		if (category != null && !TextUtils.isEmpty(url)) {
			addTempDateCategoryByUrl(url, category);
		}
		return call;
	}

	/**
	 * The null check rebuilds the map if it was cleared. The caller has already rejected a null
	 * category, which matters because ConcurrentHashMap refuses null values.
	 */
	private void addTempDateCategoryByUrl(String url, DataCacheCategory category) {
		if (safeMap == null) {
			safeMap = new ConcurrentHashMap<>();
		}
		safeMap.put(url, category);
	}
}
