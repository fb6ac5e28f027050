// Part of the stand-in API server (see ApiServer): one request, its parameters (query, form, multipart) and caller.
package standin;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** 一次请求：path 为 index.php/ 之后的部分；参数合并自查询串、表单和 multipart 的文本字段 */
public class Req {
    public final String method;
    public final String path;
    public final String baseUrl;
    public final Map<String, String> params = new LinkedHashMap<>();
    public final Map<String, FilePart> files = new LinkedHashMap<>();

    public static class FilePart {
        public final String filename;
        public final byte[] bytes;

        FilePart(String filename, byte[] bytes) {
            this.filename = filename;
            this.bytes = bytes;
        }
    }

    Req(String method, String path, String baseUrl) {
        this.method = method;
        this.path = path;
        this.baseUrl = baseUrl;
    }

    /** 测试或别的部分直接构造请求 */
    public static Req of(String path, String... keyValues) {
        Req r = new Req("POST", path, ApiServer.baseUrl());
        for (int i = 0; i + 1 < keyValues.length; i += 2) r.params.put(keyValues[i], keyValues[i + 1]);
        return r;
    }

    static Req parse(HttpExchange ex, String path, String baseUrl) throws IOException {
        Req r = new Req(ex.getRequestMethod(), path, baseUrl);
        r.form(ex.getRequestURI().getRawQuery());
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.toLowerCase().startsWith("multipart/")) {
            Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
            if (m.find()) r.multipart(body, m.group(1));
        } else if (body.length > 0) {
            r.form(new String(body, StandardCharsets.UTF_8));
        }
        return r;
    }

    /** 文本参数；缺失或为空时 null。"null" 也算缺失（App 把空的 oauth_token 写成 null） */
    public String str(String key) {
        String v = params.get(key);
        return v == null || v.isEmpty() || v.equals("null") ? null : v;
    }

    public String str(String key, String def) {
        String v = str(key);
        return v == null ? def : v;
    }

    public int num(String key, int def) {
        String v = str(key);
        try {
            return v == null ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** 必填：任一缺失时回复 status 0 "请填写..." */
    public void need(String... keys) {
        for (String k : keys) {
            if (str(k) == null) throw new ApiError("缺少参数 " + k);
        }
    }

    /** 当前登录用户（按 oauth_token），未登录 null */
    public Rec user() {
        return Accounts.byToken(str("oauth_token"));
    }

    /** 当前登录用户；未登录时回复 status 403 */
    public Rec me() {
        Rec u = user();
        if (u == null) throw new ApiError(403, "请先登录");
        return u;
    }

    public String uid() {
        return me().str("uid");
    }

    /** 按 page（从 1 起）和 count/limit（默认 10）取一页 */
    public <T> List<T> page(List<T> all) {
        int size = num("count", num("limit", Paging.SIZE));
        return Paging.page(all, num("page", 1), size);
    }

    private void form(String s) throws UnsupportedEncodingException {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), "UTF-8");
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), "UTF-8");
            // 同名参数取第一个非空值
            if (params.get(k) == null || params.get(k).isEmpty() || params.get(k).equals("null")) params.put(k, v);
        }
    }

    private void multipart(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> at = new ArrayList<>();
        for (int i = indexOf(body, delim, 0); i >= 0; i = indexOf(body, delim, i + delim.length)) at.add(i);
        for (int n = 0; n + 1 < at.size(); n++) {
            int start = at.get(n) + delim.length + 2; // 跳过 CRLF
            int end = at.get(n + 1) - 2;              // 去掉 CRLF
            int head = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (head < 0 || head > end) continue;
            String headers = new String(body, start, head - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, head + 4, Math.max(head + 4, end));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) continue;
            if (file.find()) {
                files.put(name.group(1), new FilePart(file.group(1), content));
            } else if (str(name.group(1)) == null) {
                params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
            }
        }
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
