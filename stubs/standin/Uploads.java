// Part of the stand-in API server (see ApiServer): uploaded files, kept in a temp folder and served back at their URL.
package standin;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/**
 * 上传：文件存进临时目录，记成 "attach" 记录 {id, type, name, url, uid}，回复 data 为附件 id（文本）。
 * 文件在 基地址/files/名字 处取回。别的部分用 url(id) / urls("1,2,") 把附件 id 换成地址。
 */
public class Uploads implements ApiServer.Part {
    private static File dir;

    @Override
    public void register(ApiServer server) {
        server.route("api/Avatar/upload", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) throws Exception {
                Rec a = save(req, "file");
                return Json.ok("上传成功", a.str("id"));
            }
        });
    }

    /** 存下请求里名为 field 的文件；没有文件时回复 status 0 */
    public static Rec save(Req req, String field) throws IOException {
        Req.FilePart f = req.files.get(field);
        if (f == null || f.bytes.length == 0) throw new ApiError("请选择文件");
        Rec a = Store.add("attach", new Rec());
        String name = a.get("id") + ext(f.filename);
        Files.write(new File(dir(), name).toPath(), f.bytes);
        Rec u = req.user();
        a.set("type", req.str("type", "")).set("name", f.filename).set("file", name)
                .set("url", req.baseUrl + "/files/" + name).set("uid", u == null ? null : u.str("uid"));
        return a;
    }

    /** 附件 id 的地址；不认识的 id 得 "" */
    public static String url(Object id) {
        Rec a = id == null ? null : Store.get("attach", String.valueOf(id).trim());
        return a == null ? "" : a.str("url");
    }

    /** 逗号分隔的附件 id 换成地址列表 */
    public static List<String> urls(String ids) {
        List<String> out = new ArrayList<>();
        if (ids == null) return out;
        for (String id : ids.split(",")) if (!id.trim().isEmpty() && !url(id).isEmpty()) out.add(url(id));
        return out;
    }

    static Reply serve(String name) throws IOException {
        File f = new File(dir(), name.replace("/", "").replace("\\", ""));
        if (!f.isFile()) return Reply.status(404, Json.fail(0, "no file " + name));
        String n = name.toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".mp4") ? "video/mp4" : n.endsWith(".pdf") ? "application/pdf" : "application/octet-stream";
        return Reply.file(type, Files.readAllBytes(f.toPath()));
    }

    private static String ext(String filename) {
        int i = filename == null ? -1 : filename.lastIndexOf('.');
        return i < 0 ? "" : filename.substring(i).replaceAll("[^.A-Za-z0-9]", "");
    }

    private static synchronized File dir() throws IOException {
        if (dir == null) {
            dir = Files.createTempDirectory("standin-uploads").toFile();
            dir.deleteOnExit();
        }
        return dir;
    }
}
