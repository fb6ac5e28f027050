/*
 * Signs a URL for requests. It first appends a Unix-seconds timestamp as _t. It then parses the
 * query into a map with URLRequest and TruncateUrlPage, sorts the entries by key and joins them as
 * k=v pairs with '&'. The secret key is added to the end, the string is hashed with
 * MD5.encryptMD5, and the hash is appended as _sign. The parsing lower-cases the whole URL, so the
 * signed string uses lower-cased keys and values while the returned URL keeps its original case.
 */
package com.nordato.pointslife.commonutils;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

/**
 类说明：增加url sig
 签名规则：
 1、_sign的生成方式：md5(p1=v1&p2=v2secretkey)
 2、参与计算的参数：url中所有get的参数(含_t)，按照键的升序排序，如：p1=v1&p2=v2
 */
public class UrlSignHelper {

    public static String sign(String url, String secretkey) {
        if (url.contains("?")) {
            // An existing '?' means a query is already present, so _t is joined with '&' instead
            // of starting a new query.
            url = url.concat("&_t=").concat(System.currentTimeMillis() / 1000 + "");
        } else {
            url = url.concat("?_t=").concat(System.currentTimeMillis() / 1000 + "");
        }
        String sign = "";
        // Parameters repeated in the URL keep only their last value, because the map is a HashMap.
        Map<String, String> params = URLRequest(url);
        List<Entry<String, String>> mappingList = new ArrayList<Entry<String, String>>();
        Set<Entry<String, String>> entry = params.entrySet();
        Iterator<Entry<String, String>> mapEnt = entry.iterator();
        while (mapEnt.hasNext()) {
            mappingList.add(mapEnt.next());
        }
        Collections.sort(mappingList, new Comparator<Entry<String, String>>() {
            public int compare(Entry<String, String> arg1, Entry<String, String> arg2) {
                // Keys are compared with String.compareTo, which orders them by character code.
                // For example, '_' (0x5F) sorts before 'x', so _t comes before x.
                return arg1.getKey().toString().compareTo(arg2.getKey());
            }
        });
        for (Entry<String, String> item : mappingList) {
            sign = sign.concat(item.getKey().concat("=").concat(item.getValue())).concat("&");
        }
        // Removes the trailing '&' left by the loop. For params x=1 and _t=5 with secret "k", the
        // string to hash becomes "_t=5&x=1k".
        if (!TextUtils.isEmpty(sign))
            sign = sign.substring(0, sign.length() - 1);

        sign = sign.concat(secretkey);
        try {
            String signature = MD5.encryptMD5(sign);
            sign = url.concat("&_sign=" + signature);
        } catch (Exception e) {
            e.printStackTrace();
            // If hashing throws, the caller gets null instead of a URL.
            return null;
        }
        return sign;
    }

    public static Map<String, String> URLRequest(String URL) {
        Map<String, String> mapRequest = new HashMap<String, String>();

        String[] arrSplit = null;

        String strUrlParam = TruncateUrlPage(URL);
        if (strUrlParam == null) {
            // A URL with no '?' yields an empty map.
            return mapRequest;
        }
        //每个键值为一组
        arrSplit = strUrlParam.split("[&]");
        for (String strSplit : arrSplit) {
            String[] arrSplitEqual = null;
            // Splitting "a=b=c" keeps only "b" as the value. For "a=", split drops the trailing
            // empty string, leaving ["a"], so the value is stored as "". For "=v", the result has
            // length two, so the empty key "" is stored.
            arrSplitEqual = strSplit.split("[=]");

            //解析出键值
            if (arrSplitEqual.length > 1) {
                //正确解析
                mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

            } else {
                // A piece with neither key nor value, such as the one produced by "&&", is
                // skipped.
                if (!"".equals(arrSplitEqual[0])) {
                    //只有参数没有值，值记为空
                    mapRequest.put(arrSplitEqual[0], "");
                }
            }
        }
        return mapRequest;
    }


    private static String TruncateUrlPage(String strURL) {
        String strAllParam = null;

        // Trimming and lower-casing here change every key and value that URLRequest returns.
        strURL = strURL.trim().toLowerCase();

        String[] arrSplit = null;

        // Only the text between the first and second '?' is returned; anything after a second '?'
        // is dropped. A '#' fragment is not removed.
        arrSplit = strURL.split("[?]");
        if (strURL.length() > 1) {
            if (arrSplit.length > 1) {
                if (arrSplit[1] != null) {
                    strAllParam = arrSplit[1];
                }
            }
        }

        return strAllParam;
    }

}
