// Stand-in for com.zhy:okhttputils (not served): cookies kept per host in SharedPreferences, so
// they outlive the process; expired ones are dropped when read.
package com.zhy.http.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class PersistentCookieStore implements CookieStore {
    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final SharedPreferences prefs;
    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();

    public PersistentCookieStore(Context context) {
        prefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : prefs.getAll().entrySet()) {
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            try {
                JSONArray array = new JSONArray(String.valueOf(entry.getValue()));
                for (int i = 0; i < array.length(); i++) {
                    Cookie c = decode(array.getJSONObject(i));
                    hostCookies.put(key(c), c);
                }
            } catch (JSONException e) {
                continue;
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    private static String key(Cookie c) {
        return c.name() + "@" + c.domain() + c.path();
    }

    @Override
    public synchronized void add(HttpUrl uri, List<Cookie> list) {
        Map<String, Cookie> hostCookies = cookies.get(uri.host());
        if (hostCookies == null) {
            hostCookies = new LinkedHashMap<>();
            cookies.put(uri.host(), hostCookies);
        }
        for (Cookie c : list) {
            if (c.expiresAt() < System.currentTimeMillis()) {
                hostCookies.remove(key(c));
            } else {
                hostCookies.put(key(c), c);
            }
        }
        save(uri.host(), hostCookies);
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl uri) {
        List<Cookie> result = new ArrayList<>();
        Map<String, Cookie> hostCookies = cookies.get(uri.host());
        if (hostCookies == null) {
            return result;
        }
        boolean changed = false;
        Iterator<Cookie> it = hostCookies.values().iterator();
        while (it.hasNext()) {
            Cookie c = it.next();
            if (c.expiresAt() < System.currentTimeMillis()) {
                it.remove();
                changed = true;
            } else if (c.matches(uri)) {
                result.add(c);
            }
        }
        if (changed) {
            save(uri.host(), hostCookies);
        }
        return result;
    }

    private void save(String host, Map<String, Cookie> hostCookies) {
        JSONArray array = new JSONArray();
        try {
            for (Cookie c : hostCookies.values()) {
                array.put(encode(c));
            }
        } catch (JSONException e) {
            return;
        }
        prefs.edit().putString(host, array.toString()).apply();
    }

    private static JSONObject encode(Cookie c) throws JSONException {
        JSONObject o = new JSONObject();
        o.put("name", c.name());
        o.put("value", c.value());
        o.put("expiresAt", c.expiresAt());
        o.put("domain", c.domain());
        o.put("path", c.path());
        o.put("secure", c.secure());
        o.put("httpOnly", c.httpOnly());
        o.put("hostOnly", c.hostOnly());
        return o;
    }

    private static Cookie decode(JSONObject o) throws JSONException {
        Cookie.Builder b = new Cookie.Builder()
                .name(o.getString("name"))
                .value(o.getString("value"))
                .expiresAt(o.getLong("expiresAt"))
                .path(o.getString("path"));
        if (o.getBoolean("hostOnly")) {
            b.hostOnlyDomain(o.getString("domain"));
        } else {
            b.domain(o.getString("domain"));
        }
        if (o.getBoolean("secure")) {
            b.secure();
        }
        if (o.getBoolean("httpOnly")) {
            b.httpOnly();
        }
        return b.build();
    }
}
