// Stand-in for the tsign SDK's util (cn.tsign.network.util, not served): JSON reads with a
// default.
package cn.tsign.network.util.androidCommonMaster;

import org.json.JSONObject;

public class JSONUtils {

    /** key 不存在或为 null 时返回 defaultValue */
    public static String getString(JSONObject jsonObject, String key, String defaultValue) {
        if (jsonObject == null || key == null || !jsonObject.has(key) || jsonObject.isNull(key)) {
            return defaultValue;
        }
        return jsonObject.optString(key, defaultValue);
    }
}
