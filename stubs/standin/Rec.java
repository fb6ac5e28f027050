// Part of the stand-in API server (see ApiServer): one record (a JSON object) of the state store.
package standin;

import java.util.LinkedHashMap;
import java.util.Map;

/** 一条记录：字段名即 App 模型读的 JSON 键 */
public class Rec extends LinkedHashMap<String, Object> {
    public Rec() {
    }

    public Rec(Map<String, ?> m) {
        super(m);
    }

    public Rec set(String key, Object value) {
        put(key, value);
        return this;
    }

    public String str(String key) {
        Object v = get(key);
        return v == null ? null : String.valueOf(v);
    }

    public int num(String key) {
        Object v = get(key);
        if (v instanceof Number) return ((Number) v).intValue();
        try {
            return v == null ? 0 : (int) Double.parseDouble(String.valueOf(v));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** 字段值（按文本）等于 value */
    public boolean is(String key, Object value) {
        return value != null && String.valueOf(value).equals(str(key));
    }

    /** 副本，去掉给定字段（如 password） */
    public Rec without(String... keys) {
        Rec r = new Rec(this);
        for (String k : keys) r.remove(k);
        return r;
    }
}
