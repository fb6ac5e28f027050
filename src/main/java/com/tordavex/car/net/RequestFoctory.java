/*
 * Static helpers that build HttpRequest objects from a URL and either a parameter map or a JSON
 * body string.
 */
package com.tordavex.car.net;

import com.xs.http.is.HttpRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RequestFoctory {

    /**
     * headers must not be null, because entrySet() is called on it right away.
     */
    public static HttpRequest createHttpPostRequest(String url, Map<String, Object> headers){
        HttpRequest.Builder builder = new HttpRequest.Builder(url);

        List<String> params = new ArrayList<>();
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry entry:headers.entrySet()){
            params.add(entry.getKey()+"="+entry.getValue());

        }
        // Entries are sorted as whole "key=value" strings and joined with "&". For example, b=1
        // and a=2 become "a=2&b=1&", with a trailing ampersand.
        Collections.sort(params);

        Iterator<String> it = params.iterator();
        while (it.hasNext()) {
            String next = it.next();
            buffer.append(next+"&");
        }


        builder.addParam(headers);
        return builder.build();
    }
    /**
     * postBody is sent as given with content type application/json; this helper does not check
     * that it is valid JSON.
     */
    public static HttpRequest createHttpPostRequest(String url,String postBody){
        HttpRequest.Builder builder = new HttpRequest.Builder(url);
        builder.setPostBody(postBody);
        builder.setContentType("application/json");
        return builder.build();
    }
    public static HttpRequest createHttpGetRequest(String url,Map<String,Object> params){
        HttpRequest.Builder builder = new HttpRequest.Builder(url);
        builder.setMethod(1);
        builder.addParam(params);
        return builder.build();
    }
}
