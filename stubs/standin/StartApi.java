// Part of the stand-in API server (see ApiServer): the calls of the start path (WelcomeActivity, GuideActivity,
// MainActivity and the first pages of its home tab) and the car reference lists they show.
package standin;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

/**
 * 开屏、引导页、启动配置、签章提醒、首页版块、轮播、热门品牌、物流线路，以及首页"车源"页的列表（取自别的部分存下的
 * "carsource" 记录）。品牌列表和首页"寻车"页的列表在 CarApi（Carinfo/brandList、Find/findCarList_v2）。
 */
public class StartApi implements ApiServer.Part {

    @Override
    public void register(ApiServer s) {
        // 开屏广告：后台未配置时 is_open 0
        s.route("api/Common/open_window", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec w = Data.obj("open_window");
                w.set("img", Data.abs(req, w.str("img")));
                return Json.ok(w);
            }
        });
        // 按 type 的弹窗/引导图：data {list:[{img,url}]}，数据文件里的加上后台新配的 "open_window_v2" 记录；该类型没有配置时 status 0
        s.route("api/Common/open_window_v2", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> list = Data.where("open_window_v2", "type", req.str("type", "1"));
                for (Rec r : Store.where("open_window_v2", "type", req.str("type", "1"))) list.add(new Rec(r));
                if (list.isEmpty()) return Json.fail(0, "暂无数据");
                for (Rec r : list) r.set("img", Data.abs(req, r.str("img")));
                return Json.ok(new Rec().set("list", list));
            }
        });
        // 启动配置（字段在顶层）：App 版本低于最新版本（后台最近发布的 "release"，没有时取数据文件）时 update_version 1，
        // 该版本 must 1 时强制更新；pay_config 为数据文件里的支付账号，按 App 的约定 DES 加密（开关原样）
        s.route("api/Common/init_launcher", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> releases = Store.list("release");
                Rec l = releases.isEmpty() ? Data.obj("launcher") : releases.get(0);
                String latest = l.str("version");
                boolean old = older(req.str("app_version"), latest);
                Rec r = new Rec().set("status", 1).set("msg", "ok")
                        .set("update_version", old ? 1 : 0).set("update_ismust", old && l.num("must") == 1 ? 1 : 0)
                        .set("update_url", l.str("update_url")).set("update_detail", l.str("update_detail"))
                        .set("custom_server_tel", l.str("custom_server_tel"));
                Rec pay = Data.obj("pay_config");
                pay.set("token_url", Data.abs(req, pay.str("token_url")));
                for (String k : new String[]{"pay_partner", "pay_seller", "rsa_private", "token_url", "weixin_pay_key"}) pay.set(k, des(pay.str(k)));
                return r.set("pay_config", pay);
            }
        });
        // 全站购买消息：下单（Carorder/createCarOrder、Olorder/submitOlorder）时 buyNotice 存的 "buynotice" 记录
        // {company_id, content, isdisplay}；show_time 每条停留的秒数，按最长一条的读完时间（每秒约 5 个字，至少 3 秒）
        s.route("api/Contractcar/buyList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                int longest = 0;
                for (Rec n : Store.list("buynotice")) longest = Math.max(longest, String.valueOf(n.str("content")).length());
                return Json.ok(Store.list("buynotice")).set("show_time", Math.max(3, (longest + 4) / 5));
            }
        });
        // 有没有待我签章的订单：别的部分存的 "signature" 记录 {uid, type 1 订单/2 车辆, status 0 待签}
        s.route("kapi/Ordercar/isSignature", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String uid = req.uid();
                for (Rec r : Store.where("signature", "uid", uid)) {
                    if (r.num("status") == 0) return Json.ok(null).set("type", r.num("type"));
                }
                return Json.ok(null).set("type", 0);
            }
        });
        s.route("api/Common/homepagemap", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                return Json.ok(Data.list("homepagemap"));
            }
        });
        // 轮播：按 type（默认 1），data [{id,type,img,pic,url}]（ModelBanner.Banner 读 pic）
        s.route("api/Home/banerList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> list = Data.where("banners", "type", req.str("type", "1"));
                for (Rec r : list) r.set("img", Data.abs(req, r.str("img"))).set("pic", r.str("img"));
                return Json.ok(list);
            }
        });
        // 首页热门：热门品牌 {id,name,pic}
        s.route("api/Home/banner2", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> out = new ArrayList<>();
                for (Rec b : Data.where("brands", "hot", 1)) {
                    out.add(new Rec().set("id", b.get("id")).set("name", b.str("name")).set("pic", Data.abs(req, b.str("icon"))));
                }
                return Json.ok(out);
            }
        });
        // 物流线路价格：price_for（列表显示的元）为线路单价 price，即询价（HomeApi getTransportPrice）里一台轿车走大板车的价
        s.route("api/Carinfo/getTransportWays", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> list = Data.list("transport_ways");
                for (Rec r : list) r.set("start_area_name", area(r.str("start_area"))).set("end_area_name", area(r.str("end_area"))).set("price_for", r.get("price"));
                return Json.ok(list);
            }
        });
        // 首页"车源"：已发布的车源，可按 brand_id（逗号分隔）过滤，分页
        s.route("api/CarSource/interestCarSourceList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String brands = req.str("brand_id");
                List<Rec> out = new ArrayList<>();
                for (Rec r : Store.list("carsource")) {
                    if (brands == null || ("," + brands + ",").contains("," + r.str("brand_id") + ",")) out.add(r);
                }
                return Json.ok(req.page(out));
            }
        });
    }

    static boolean match(Req req, Rec r, String key) {
        return req.str(key) == null || r.is(key, req.str(key));
    }

    /** 品牌按首字母分组，字母序 */
    public static List<Rec> letters(Req req, String modelType) {
        Map<String, List<Rec>> groups = new java.util.TreeMap<>();
        for (Rec b : Data.list("brands")) {
            if (modelType != null && !("," + b.str("model_type") + ",").contains("," + modelType + ",")) continue;
            b.set("icon", Data.abs(req, b.str("icon")));
            if (!groups.containsKey(b.str("letter"))) groups.put(b.str("letter"), new ArrayList<Rec>());
            groups.get(b.str("letter")).add(b);
        }
        List<Rec> out = new ArrayList<>();
        for (Map.Entry<String, List<Rec>> e : groups.entrySet()) out.add(new Rec().set("letter", e.getKey()).set("brands", e.getValue()));
        return out;
    }

    /** 买方采购了 src 的车：company_id 为买方店铺（其 uid），点开进该店铺 */
    static void buyNotice(Rec buyer, Rec src) {
        Store.add("buynotice", new Rec().set("company_id", buyer.str("uid"))
                .set("content", TradingApi.company(buyer) + " 采购了 " + src.str("car_name")).set("isdisplay", 0));
    }

    public static String area(String id) {
        for (Rec a : Data.list("areas")) if (a.is("id", id)) return a.str("name");
        return "";
    }

    /** App 与服务器约定的 DES 编码：DES/CBC/PKCS5Padding，密钥即向量，密文 Base64 */
    static String des(String text) {
        try {
            byte[] key = "Tdx#Car8".getBytes(StandardCharsets.UTF_8);
            Cipher c = Cipher.getInstance("DES/CBC/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(key)), new IvParameterSpec(key));
            return Base64.getEncoder().encodeToString(c.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** 版本号逐段比较，a 低于 b 时 true */
    static boolean older(String a, String b) {
        if (a == null || b == null) return false;
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return p < q;
        }
        return false;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
