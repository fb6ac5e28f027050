// Stand-in for com.xs.http (not served): a request description, built into an OkHttp Request.
// Method 1 is GET (parameters in the query); otherwise POST, with the post body when one is set,
// else the parameters as a form.
package com.xs.http.is;

import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public class HttpRequest {
    private static final int METHOD_POST = 0;
    private static final int METHOD_GET = 1;

    private final Request request;

    private HttpRequest(Request request) {
        this.request = request;
    }

    public Request getRequest() {
        return request;
    }

    public static class Builder {
        private final String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private String postBody;
        private String contentType;
        private int method = METHOD_POST;

        public Builder(String url) {
            this.url = url;
        }

        public Builder addParam(Map<String, Object> map) {
            params.putAll(map);
            return this;
        }

        public Builder setPostBody(String postBody) {
            this.postBody = postBody;
            return this;
        }

        public Builder setContentType(String contentType) {
            this.contentType = contentType;
            return this;
        }

        public Builder setMethod(int method) {
            this.method = method;
            return this;
        }

        public HttpRequest build() {
            Request.Builder builder = new Request.Builder();
            if (method == METHOD_GET) {
                HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    urlBuilder.addQueryParameter(e.getKey(), String.valueOf(e.getValue()));
                }
                builder.url(urlBuilder.build()).get();
            } else if (postBody != null) {
                MediaType type = MediaType.parse(contentType != null ? contentType : "text/plain; charset=utf-8");
                builder.url(url).post(RequestBody.create(type, postBody));
            } else {
                FormBody.Builder form = new FormBody.Builder();
                for (Map.Entry<String, Object> e : params.entrySet()) {
                    form.add(e.getKey(), String.valueOf(e.getValue()));
                }
                builder.url(url).post(form.build());
            }
            return new HttpRequest(builder.build());
        }
    }
}
