// Part of the stand-in API server (see ApiServer): one HTTP reply (JSON, a page or a file).
package standin;

import java.nio.charset.StandardCharsets;
import java.util.Map;

public class Reply {
    final int code;
    final String type;
    final byte[] body;

    Reply(int code, String type, byte[] body) {
        this.code = code;
        this.type = type;
        this.body = body;
    }

    public static Reply json(Object o) {
        return new Reply(200, "application/json; charset=utf-8", Json.write(o).getBytes(StandardCharsets.UTF_8));
    }

    static Reply status(int code, Object o) {
        return new Reply(code, "application/json; charset=utf-8", Json.write(o).getBytes(StandardCharsets.UTF_8));
    }

    /** 纯文本页面（WebView 打开的 mobile/... 页） */
    public static Reply html(String title, String body) {
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head><body><h3>"
                + esc(title) + "</h3>" + body + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    public static Reply file(String type, byte[] bytes) {
        return new Reply(200, type, bytes);
    }

    public static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    static Reply of(Object o) {
        if (o instanceof Reply) return (Reply) o;
        if (o == null) return json(Json.ok(null));
        if (o instanceof Map) return json(o);
        throw new IllegalStateException("handler must return Json.ok(...), Json.fail(...), a Reply or null");
    }
}
