// Stand-in for com.zhy:okhttputils (not served): builders that take request parameters.
package com.zhy.http.okhttp.builder;

import java.util.Map;

public interface HasParamsable {
    OkHttpRequestBuilder params(Map<String, String> params);
}
