// Stand-in for the com.xs.http json helpers (not served): JSON text to model objects with Gson.
// Text that does not parse gives null.
package com.xs.http.json;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static <T> T getObject(String json, Class<T> clazz) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, clazz);
        } catch (RuntimeException e) {
            return null;
        }
    }

    /** json 为数组时逐项转换 */
    public static <T> List<T> getObjects(String json, Class<T> clazz) {
        if (StringUtil.isEmpty(json)) {
            return null;
        }
        try {
            JsonElement element = new JsonParser().parse(json);
            if (!element.isJsonArray()) {
                return null;
            }
            List<T> list = new ArrayList<>();
            for (JsonElement item : element.getAsJsonArray()) {
                list.add(GSON.fromJson(item, clazz));
            }
            return list;
        } catch (RuntimeException e) {
            return null;
        }
    }
}
