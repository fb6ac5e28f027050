// Part of the stand-in API server (see ApiServer): the JSON reply shapes the app reads.
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

/** 回复的 JSON：{"status":1,"msg":"...","data":...}；失败 status 0 或 403（未登录） */
public class Json {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public static Rec ok(Object data) {
        return ok("操作成功", data);
    }

    public static Rec ok(String msg, Object data) {
        Rec r = new Rec().set("status", 1).set("msg", msg);
        if (data != null) r.set("data", data);
        return r;
    }

    public static Rec fail(int status, String msg) {
        return new Rec().set("status", status).set("msg", msg);
    }

    public static String write(Object o) {
        return GSON.toJson(o);
    }

    public static JsonElement parse(String s) {
        return new JsonParser().parse(s);
    }

    /** JSON 文本转 Rec/List，数值为整数时保持整数 */
    public static Object toPlain(JsonElement e) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            Rec r = new Rec();
            for (java.util.Map.Entry<String, JsonElement> en : e.getAsJsonObject().entrySet()) r.put(en.getKey(), toPlain(en.getValue()));
            return r;
        }
        if (e.isJsonArray()) {
            java.util.List<Object> l = new java.util.ArrayList<>();
            for (JsonElement x : e.getAsJsonArray()) l.add(toPlain(x));
            return l;
        }
        if (e.getAsJsonPrimitive().isNumber()) {
            String s = e.getAsString();
            try {
                return Long.parseLong(s) <= Integer.MAX_VALUE && Long.parseLong(s) >= Integer.MIN_VALUE ? (Object) Integer.parseInt(s) : Long.parseLong(s);
            } catch (NumberFormatException x) {
                return e.getAsDouble();
            }
        }
        if (e.getAsJsonPrimitive().isBoolean()) return e.getAsBoolean();
        return e.getAsString();
    }
}
