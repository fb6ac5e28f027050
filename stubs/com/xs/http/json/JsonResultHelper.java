// Stand-in for the com.xs.http json helpers (not served): reads the API's common reply
// {"status": 1 for success, "msg": ..., "data": ...}.
package com.xs.http.json;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonResultHelper {
    private JSONObject json;

    public JsonResultHelper(String result) {
        try {
            json = new JSONObject(result);
        } catch (JSONException | NullPointerException e) {
            json = new JSONObject();
        }
    }

    public boolean isSuccessful() {
        return json.optInt("status") == 1;
    }

    public String getMessage() {
        return json.optString("msg");
    }

    /** data 原样以字符串返回（对象、数组或文本），没有时为 null */
    public String getData() {
        Object data = json.opt("data");
        return data == null || data == JSONObject.NULL ? null : data.toString();
    }

    /** 取 json 对象里 key 的值，作为字符串；不是对象或没有这个 key 时为 null */
    public String getChileKey(String json, String key) {
        try {
            Object value = new JSONObject(json).opt(key);
            return value == null || value == JSONObject.NULL ? null : value.toString();
        } catch (JSONException | NullPointerException e) {
            return null;
        }
    }
}
