// Part of the stand-in API server (see ApiServer): the home part's calls: the message centre, the buyer's and the
// seller's car orders (records "carorder" that api/Carorder/createCarOrder stores), the freight quote, points records.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息：记录 "message" {uid, classify, classify_title, title, body, type, url, url_id, is_read}，由订单状态变化
 * （本类）或别的部分调用 sendMessage 产生。订单状态：1 待卖家确认，2 待付定金，3 待发车，4 待收车，5 已完成，6 已取消。
 */
public class HomeApi implements ApiServer.Part {

    static final int CLASSIFY_ORDER = 1;
    static final String[] STATUS_TEXT = {"待确认", "待确认", "待付定金", "待发车", "待收车", "已完成", "已取消"};

    /** 给用户发一条消息 */
    public static Rec sendMessage(String uid, int classify, String classifyTitle, String title, String body, String type, String urlId) {
        return Store.add("message", new Rec().set("uid", uid).set("classify", classify).set("classify_title", classifyTitle)
                .set("title", title).set("body", body).set("type", type).set("url", "").set("url_id", urlId).set("is_read", 0));
    }

    static String time(Rec r) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(r.num("ctime") * 1000L));
    }

    @Override
    public void register(ApiServer s) {
        // 消息分类：按本人消息的 classify 分组，每类最新一条和未读数
        s.route("api/message/newMessageClassifyList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Map<Integer, Rec> groups = new LinkedHashMap<>();
                for (Rec m : Store.where("message", "uid", req.uid())) {
                    Rec g = groups.get(m.num("classify"));
                    if (g == null) {
                        g = new Rec().set("classify", m.num("classify")).set("title", m.str("classify_title"))
                                .set("body", m.str("title")).set("icon_url", "").set("timefor", time(m)).set("noread_count", 0);
                        groups.put(m.num("classify"), g);
                    }
                    if (m.num("is_read") == 0) g.set("noread_count", g.num("noread_count") + 1);
                }
                for (Rec g : groups.values()) g.set("noread_count", g.str("noread_count"));
                return Json.ok(new ArrayList<>(groups.values()));
            }
        });
        // 某类消息分页：data {count, msg_list}
        s.route("api/message/messageList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("classify");
                List<Rec> mine = new ArrayList<>();
                for (Rec m : Store.where("message", "uid", req.uid())) {
                    if (m.is("classify", req.str("classify"))) mine.add(new Rec(m).set("ctime", time(m)));
                }
                return Json.ok(new Rec().set("count", mine.size()).set("msg_list", req.page(mine)));
            }
        });
        s.route("api/message/checkMessage", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec m = Store.need("message", req.str("id"));
                if (!m.is("uid", req.uid())) throw new ApiError("记录不存在");
                m.set("is_read", 1);
                return null;
            }
        });
        // 全部已读：给了 type 只标该类
        s.route("api/message/allRead", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                for (Rec m : Store.where("message", "uid", req.uid())) {
                    if (req.str("type") == null || m.is("classify", req.str("type"))) m.set("is_read", 1);
                }
                return null;
            }
        });

        // 订单创建人（本人及同公司用户）及其订单数
        s.route("api/Carorder/getCarOrderUsers", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec me = req.me();
                String side = "seller".equals(req.str("type")) ? "seller_uid" : "uid";
                List<Rec> out = new ArrayList<>();
                for (Rec u : Store.list("user")) {
                    boolean same = u.is("uid", me.str("uid")) || (me.str("company_id") != null && u.is("company_id", me.str("company_id")));
                    if (!same) continue;
                    out.add(new Rec().set("user_id", u.str("uid")).set("name", u.str("uname")).set("phone", u.str("phone"))
                            .set("count", Store.where("carorder", side, u.str("uid")).size()));
                }
                return Json.ok(out);
            }
        });
        // 订单列表：type buyer/seller；status 1 为进行中（未完成未取消），空为全部；uid 0 为本人
        s.route("api/Carorder/orderList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("type");
                String uid = req.str("uid", "0").equals("0") ? req.uid() : req.str("uid");
                req.me();
                String side = "seller".equals(req.str("type")) ? "seller_uid" : "uid";
                List<Rec> out = new ArrayList<>();
                for (Rec o : Store.where("carorder", side, uid)) {
                    if (o.num("status") == 0) o.set("status", 1);
                    boolean going = o.num("status") < 5;
                    if ("1".equals(req.str("status")) && !going) continue;
                    out.add(show(o));
                }
                return Json.ok(req.page(out));
            }
        });
        s.route("api/Carorder/confirmOrder", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec o = order(req, "seller_uid", 1);
                o.set("status", 2);
                sendMessage(o.str("uid"), CLASSIFY_ORDER, "订单消息", "卖家已确认订单", o.str("car_name") + " 请支付定金", "buyer_order", o.str("id"));
                return null;
            }
        });
        s.route("api/Carorder/confirmSend", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec o = order(req, "seller_uid", 3);
                o.set("status", 4);
                sendMessage(o.str("uid"), CLASSIFY_ORDER, "订单消息", "卖家已发车", o.str("car_name") + " 请确认收车", "buyer_order", o.str("id"));
                return null;
            }
        });
        s.route("api/Carorder/confirmFinish", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec o = order(req, "uid", 4);
                o.set("status", 5);
                sendMessage(o.str("seller_uid"), CLASSIFY_ORDER, "订单消息", "买家已确认收车", o.str("car_name") + " 订单已完成", "seller_order", o.str("id"));
                return null;
            }
        });
        // 取消：买家或卖家，在发车前
        s.route("api/Carorder/cancelOrder", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                boolean seller = "seller".equals(req.str("type"));
                Rec o = order(req, seller ? "seller_uid" : "uid", -1);
                if (o.num("status") > 2) throw new ApiError("订单当前状态不能取消");
                o.set("status", 6);
                sendMessage(seller ? o.str("uid") : o.str("seller_uid"), CLASSIFY_ORDER, "订单消息", (seller ? "卖家" : "买家") + "已取消订单",
                        o.str("car_name"), seller ? "buyer_order" : "seller_order", o.str("id"));
                return null;
            }
        });

        // 物流：运输方式、车辆分类、说明文字、询价
        s.route("api/Carinfo/getTransportType", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                return Json.ok(Data.list("transport_types"));
            }
        });
        s.route("api/Carinfo/getTransportBaseclass", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                return Json.ok(Data.list("transport_baseclass"));
            }
        });
        s.route("api/Carinfo/getTransportText", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                return Json.ok(Data.obj("transport_text"));
            }
        });
        // 询价：线路单价 × 运输方式系数 × 车型系数 × 台数，逐车相加
        s.route("api/Carinfo/getTransportPrice", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("departure_id", "destination_id", "transport_type", "carinfo");
                Rec way = null;
                for (Rec w : Data.list("transport_ways")) {
                    if (w.is("start_area", req.str("departure_id")) && w.is("end_area", req.str("destination_id"))) way = w;
                }
                if (way == null) throw new ApiError("该线路暂未开通");
                Rec type = pick("transport_types", req.str("transport_type"));
                double total = 0;
                JsonArray cars = Json.parse(req.str("carinfo")).getAsJsonArray();
                if (cars.size() == 0) throw new ApiError("请添加车辆");
                for (JsonElement e : cars) {
                    Rec car = (Rec) Json.toPlain(e);
                    Rec cls = pick("transport_baseclass", car.str("basec_lass"));
                    total += way.num("price") * factor(type) * factor(cls) * Math.max(1, car.num("number"));
                }
                return Json.ok(new Rec().set("price", Math.round(total)).set("price_show", Math.round(total) + "元"));
            }
        });

        // 积分记录：本人的 "score" 记录（别的部分在得失积分时存 {uid, score, type 1 得/2 用, remark}）
        s.route("api/User/scoreListdata", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec me = req.me();
                List<Rec> out = new ArrayList<>();
                for (Rec r : Store.where("score", "uid", me.str("uid"))) {
                    out.add(new Rec(r).set("uname", me.str("uname")).set("head_url", me.str("head_url")).set("ctime_for", time(r)));
                }
                return Json.ok(req.page(out));
            }
        });
    }

    /** 本人（side 字段）的订单，且状态为 want（-1 不限） */
    static Rec order(Req req, String side, int want) {
        req.need("order_id");
        Rec o = Store.need("carorder", req.str("order_id"));
        if (!o.is(side, req.uid())) throw new ApiError("无权操作该订单");
        if (o.num("status") == 0) o.set("status", 1);
        if (want >= 0 && o.num("status") != want) throw new ApiError("订单当前状态不能进行此操作");
        return o;
    }

    static Rec show(Rec o) {
        Rec src = Store.get("carsource", o.str("row_id"));
        Rec res = new Rec().set("status", STATUS_TEXT[Math.min(6, o.num("status"))]).set("car_name", o.str("car_name"))
                .set("deposit_price", o.str("deposit_price"));
        Rec u = Store.find("user", "uid", o.str("uid"));
        if (src != null) {
            res.set("model_name", src.str("model_name")).set("color_appearance", src.str("color_appearance"))
                    .set("color_interior", src.str("color_interior")).set("car_type_name", src.str("car_type")).set("price", src.str("price"));
        }
        return new Rec().set("id", o.str("id")).set("order_number", "CO" + o.str("id")).set("status", o.num("status"))
                .set("apply_name", u == null ? "" : u.str("uname")).set("count", o.num("count"))
                .set("deposit_price", o.str("deposit_price")).set("order_type", o.str("order_type")).set("res_data", res);
    }

    static Rec pick(String key, String id) {
        for (Rec r : Data.list(key)) if (r.is("id", id)) return r;
        throw new ApiError("参数错误");
    }

    static double factor(Rec r) {
        Object f = r.get("factor");
        return f instanceof Number ? ((Number) f).doubleValue() : 1;
    }
}
