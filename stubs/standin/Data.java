// Part of the stand-in API server (see ApiServer): the reference data a real server holds (brands, series, models,
// areas, banks, company types, start-screen settings), read from data.json beside this file.
package standin;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * data.json 的顶层键：每个键一个列表或对象。读取位置：系统属性 car.api.data，否则 stubs/standin/data.json
 * （相对工作目录），否则类路径 /standin/data.json。图片字段写成 "static/RRGGBB.png"（纯色占位图，由 /static/ 给出），
 * 回复前用 abs() 补成完整地址。
 */
public class Data {
    private static Rec root;

    public static synchronized Rec root() {
        if (root == null) {
            try {
                root = (Rec) Json.toPlain(Json.parse(read()));
            } catch (IOException e) {
                throw new IllegalStateException("standin: cannot read data.json", e);
            }
        }
        return root;
    }

    /** 顶层键 key 的列表（每项副本） */
    @SuppressWarnings("unchecked")
    public static List<Rec> list(String key) {
        List<Rec> out = new ArrayList<>();
        Object v = root().get(key);
        if (v instanceof List) for (Object o : (List<Object>) v) out.add(new Rec((Rec) o));
        return out;
    }

    /** 列表 key 里字段 field 等于 value 的项（value 为 null 时全部） */
    public static List<Rec> where(String key, String field, Object value) {
        List<Rec> out = new ArrayList<>();
        for (Rec r : list(key)) if (value == null || r.is(field, value)) out.add(r);
        return out;
    }

    public static Rec obj(String key) {
        Object v = root().get(key);
        return v instanceof Rec ? new Rec((Rec) v) : new Rec();
    }

    /** 相对地址（static/...、files/...）补成 基地址/...；已是完整地址的不变 */
    public static String abs(Req req, String url) {
        if (url == null || url.isEmpty() || url.startsWith("http")) return url;
        return req.baseUrl + "/" + url;
    }

    /** /static/RRGGBB.png：一张 360x640 的纯色图 */
    static Reply art(String name) throws IOException {
        String hex = name.replace(".png", "");
        if (!hex.matches("[0-9A-Fa-f]{6}")) return Reply.status(404, Json.fail(0, "no art " + name));
        BufferedImage img = new BufferedImage(360, 640, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = img.createGraphics();
        g.setColor(new Color(Integer.parseInt(hex, 16)));
        g.fillRect(0, 0, 360, 640);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return Reply.file("image/png", out.toByteArray());
    }

    private static String read() throws IOException {
        String p = System.getProperty("car.api.data");
        File f = new File(p != null ? p : "stubs/standin/data.json");
        if (f.isFile()) return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        InputStream in = Data.class.getResourceAsStream("/standin/data.json");
        if (in == null) throw new IOException("no " + f.getAbsolutePath());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }
}
