// Part of the stand-in API server (see ApiServer): the in-memory state, records listed by kind.
package standin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 按记录种类（"user"、"carsource"、"order"...）存放记录。add 给记录一个该种类内递增的整数 "id"（已有 id 则保留）
 * 和 "ctime"（秒）。list 新的在前。记录是可改的 Rec，改完不必再存。
 */
public class Store {
    private static final Map<String, List<Rec>> kinds = new HashMap<>();
    private static final Map<String, Integer> seq = new HashMap<>();

    public static synchronized Rec add(String kind, Rec rec) {
        if (rec.get("id") == null) {
            int id = seq.containsKey(kind) ? seq.get(kind) + 1 : 1;
            seq.put(kind, id);
            rec.put("id", id);
        }
        if (rec.get("ctime") == null) rec.put("ctime", (int) (System.currentTimeMillis() / 1000));
        all(kind).add(0, rec);
        return rec;
    }

    /** 该种类全部记录，新的在前（副本，可随意过滤） */
    public static synchronized List<Rec> list(String kind) {
        return new ArrayList<>(all(kind));
    }

    /** 字段 key 等于 value 的记录（按文本比较） */
    public static synchronized List<Rec> where(String kind, String key, Object value) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : all(kind)) if (r.is(key, value)) out.add(r);
        return out;
    }

    public static synchronized Rec find(String kind, String key, Object value) {
        for (Rec r : all(kind)) if (r.is(key, value)) return r;
        return null;
    }

    public static Rec get(String kind, Object id) {
        return find(kind, "id", id);
    }

    /** 取记录，不存在时回复 status 0 */
    public static Rec need(String kind, Object id) {
        Rec r = get(kind, id);
        if (r == null) throw new ApiError("记录不存在");
        return r;
    }

    public static synchronized boolean remove(String kind, Object id) {
        Rec r = get(kind, id);
        return r != null && all(kind).remove(r);
    }

    static synchronized void clear() {
        kinds.clear();
        seq.clear();
    }

    private static List<Rec> all(String kind) {
        List<Rec> l = kinds.get(kind);
        if (l == null) kinds.put(kind, l = new ArrayList<>());
        return l;
    }
}
