/*
 * Signs a request URI. It appends a timestamp `_t` in seconds, parses the query into a map, sorts
 * the entries by key, and joins them as k=v pairs separated by '&'. When BaseApplication.tokens[1]
 * is non-empty it is appended, the result is MD5-hashed, and `&_sign=<hash>` is added to the
 * timestamped URI. URLRequest and TruncateUrlPage do the query parsing. If hashing throws, sign
 * returns null.
 */
package com.quareto.sociax.thinksnsbase.okhttp;

import android.text.TextUtils;

import com.quareto.sociax.thinksnsbase.base.BaseApplication;
import com.nordato.pointslife.commonutils.MD5;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 签名加密
 */
public class SignHelper {
	/**
	 * Example: "/p?b=2&a=1" becomes "/p?b=2&a=1&_t=T". The sorted string is "_t=T&a=1&b=2"
	 * followed by tokens[1], and the result is "/p?b=2&a=1&_t=T&_sign=" plus the MD5 of that
	 * string.
	 */
	public static String sign(String uri) {
		// 先拼接时间戳
		if (uri.contains("?")) {
			uri = uri.concat("&_t=").concat((System.currentTimeMillis() / 1000) + "");
		} else {
			uri = uri.concat("?_t=").concat((System.currentTimeMillis() / 1000) + "");
		}
		Map<String, String> parm = URLRequest(uri);
		List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>();
		for (Map.Entry<String, String> entry : parm.entrySet()) {
			list.add(entry);
		}

		// String.compareTo orders keys by UTF-16 code unit, so "_t" ('_' is 0x5F) sorts before any
		// key that starts with a lowercase letter.
		Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
			@Override
			public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
				return o1.getKey().toString().compareTo(o2.getKey());
			}
		});
		String param = "";
		for (Map.Entry<String, String> entry : list) {
			param = param.concat(entry.getKey() + "=" + entry.getValue()).concat("&");
		}
		if (!TextUtils.isEmpty(param)) {
			// This drops the final '&' left by the join loop, so the token follows the last value
			// directly with no separator.
			param = param.substring(0, param.length() - 1);
		}
		if (!TextUtils.isEmpty(BaseApplication.tokens[1])) {
			param = param.concat(BaseApplication.tokens[1]);
		}
		try {
			String sign = MD5.encryptMD5(param);
			// The hash covers keys and values lowercased by TruncateUrlPage, while the returned
			// URI keeps its original case.
			param = uri.concat("&_sign=" + sign);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
		return param;

	}

	/**
	 * Splits on '&' and then on '='. A fragment with no '=' maps to "", an empty fragment such as
	 * the gap in "&&" is skipped, and for a repeated key the last occurrence wins.
	 */
	public static Map<String, String> URLRequest(String URL) {
		Map<String, String> mapRequest = new HashMap<String, String>();
		String[] arrSplit = null;

		String strUrlParam = TruncateUrlPage(URL);
		if (strUrlParam == null) {
			return mapRequest;
		}
		arrSplit = strUrlParam.split("[&]");
		for (String strSplit : arrSplit) {
			String[] arrSplitEqual = null;
			arrSplitEqual = strSplit.split("[=]");

			if (arrSplitEqual.length > 1) {
				mapRequest.put(arrSplitEqual[0], arrSplitEqual[1]);

			} else {
				if (!TextUtils.isEmpty(arrSplitEqual[0])) {
					mapRequest.put(arrSplitEqual[0], "");
				}
			}
		}
		return mapRequest;
	}

	/**
	 * Trims and lowercases the URL, then returns the text between the first '?' and any second
	 * '?'. It returns null when there is no '?' or the string has at most one character.
	 */
	private static String TruncateUrlPage(String strURL) {
		String strAllParam = null;
		strURL = strURL.trim().toLowerCase();
		String[] arrSplit = strURL.split("[?]");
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
