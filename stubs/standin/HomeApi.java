// Part of the stand-in API server (see ApiServer): the home part's calls: the message centre, the buyer's and the
// seller's car orders (records "carorder" that api/Carorder/createCarOrder stores), the freight quote, points records,
// staff roles of a company, leaving a company, applying for administrator, bills repaid for others, the web page's authentication forms, share reports, device info, the finance overview page (Fund/*), the senior authentication info, the batch refresh of one's car sources.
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

    static final int CLASSIFY_ORDER = 1, CLASSIFY_SHOP = 2;
    static final String[] STATUS_TEXT = {"待确认", "待确认", "待付定金", "待发车", "待收车", "已完成", "已取消"};

    /** 给用户发一条消息；appname 店铺消息为 shop，其余为 system（消息列表按它分样式） */
    public static Rec sendMessage(String uid, int classify, String classifyTitle, String title, String body, String type, String urlId) {
        return Store.add("message", new Rec().set("uid", uid).set("classify", classify).set("classify_title", classifyTitle)
                .set("appname", classify == CLASSIFY_SHOP ? "shop" : "system").set("title", title).set("body", body).set("type", type).set("url", "").set("url_id", urlId).set("is_read", 0));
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
        // 某类消息分页：data {count, msg_list}；按 classify，或按 appname（shop 店铺消息等），都不给为全部
        s.route("api/message/messageList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> mine = new ArrayList<>();
                for (Rec m : Store.where("message", "uid", req.uid())) {
                    boolean in = req.str("classify") != null ? m.is("classify", req.str("classify"))
                            : req.str("appname") == null || m.is("appname", req.str("appname"));
                    if (in) mine.add(new Rec(m).set("ctime", time(m)));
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
                    // 订单融物流表单不选车型类别（basec_lass 为 0），按基础系数计
                    Rec cls = car.num("basec_lass") == 0 ? new Rec() : pick("transport_baseclass", car.str("basec_lass"));
                    total += way.num("price") * factor(type) * factor(cls) * Math.max(1, car.num("number"));
                }
                return Json.ok(new Rec().set("price", Math.round(total)).set("price_show", Math.round(total) + "元"));
            }
        });

        // 员工管理：本公司员工分页，data {user:[{id,uname,phone,position,head_url,person_position}]}
        s.route("api/Authentication/manageList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> out = new ArrayList<>();
                for (Rec u : staff(req.me())) {
                    String role = role(u);
                    out.add(new Rec().set("id", u.num("id")).set("uname", u.str("uname")).set("phone", u.str("phone"))
                            .set("position", roleName(role)).set("head_url", u.str("head_url")).set("person_position", role));
                }
                return Json.ok(new Rec().set("user", req.page(out)));
            }
        });
        // 卸任管理员：本人不再是管理员
        s.route("api/Authentication/updateManager", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                manager(req).set("person_position", "0");
                return Json.ok("已卸任管理员", null);
            }
        });
        // 变更签章人：本公司现任签章人卸任，待新签章人申请
        s.route("api/Authentication/updateSigner", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec me = manager(req);
                boolean had = false;
                for (Rec u : staff(me)) {
                    if ("4".equals(role(u))) {
                        u.set("person_position", "0");
                        had = true;
                    }
                }
                if (!had) throw new ApiError("本公司暂无签章人");
                return Json.ok("签章人已变更，请重新申请签章人", null);
            }
        });
        // 可分配的职位
        s.route("api/Authentication/positionList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.me();
                return Json.ok(Data.list("positions"));
            }
        });
        // 给员工分配职位：id 员工，position 职位表里的值
        s.route("api/Authentication/positionUpdate", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("id", "position");
                Rec u = member(manager(req), req.str("id"));
                if (roleName(req.str("position")).isEmpty() || "3".equals(req.str("position")) || "4".equals(req.str("position"))) {
                    throw new ApiError("请选择职位");
                }
                if ("3".equals(role(u)) || "4".equals(role(u))) throw new ApiError("管理员和签章人不能分配职位");
                u.set("person_position", req.str("position"));
                return Json.ok("分配成功", null);
            }
        });
        // 删除员工职位
        s.route("api/Authentication/delPosition", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("id");
                Rec u = member(manager(req), req.str("id"));
                if ("3".equals(role(u)) || "4".equals(role(u))) throw new ApiError("管理员和签章人不能删除职位");
                u.set("person_position", "0");
                return Json.ok("删除成功", null);
            }
        });

        // 退出企业：去掉本人的企业认证记录和所属公司
        s.route("api/authentication/quitCompany", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec me = req.me();
                Rec c = Store.find("company", "uid", me.str("uid"));
                if (c == null && me.str("company_id") == null) throw new ApiError("您还未加入企业");
                if (c != null) Store.remove("company", c.get("id"));
                me.remove("company_id");
                me.remove("person_position");
                me.set("company_status", -1).set("company_name", "");
                return Json.ok("已退出企业", null);
            }
        });

        // 资金页：未认证时的图、额度等级说明
        s.route("api/Fund/unauthBanner", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec b = Data.obj("unauth_banner");
                return Json.ok(b.set("url", Data.abs(req, b.str("url"))));
            }
        });
        s.route("api/Fund/fundExplanation", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> out = Data.list("fund_levels");
                for (Rec r : out) r.set("level_logo", Data.abs(req, r.str("level_logo")));
                return Json.ok(out);
            }
        });
        // 资金页的订单数：订单融 ddb 记为 dorder_*，库存融 krb 记为 korder_*（申请中 = 待签章的订单，
        // 待展期 = 待还款的结算单，展期 = 未取消的展期单）
        s.route("api/Fund/getOrderinfo", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String uid = req.uid();
                Rec out = new Rec();
                for (String kind : new String[]{"ddb", "krb"}) {
                    String pre = kind.equals("ddb") ? "dorder_" : "korder_";
                    int apply = 0, wait = 0, ext = 0;
                    for (Rec o : Store.where(kind, "uid", uid)) if (o.num("status") == 1) apply++;
                    for (Rec b : Store.where("bill", "uid", uid)) {
                        if (!b.is("kind", kind)) continue;
                        if (b.num("type") == 1 && b.num("status") == 1) wait++;
                        if (b.num("type") == 2 && b.num("status") != 4) ext++;
                    }
                    out.set(pre + "apply_count", apply).set(pre + "wait_extension_count", wait).set(pre + "extension_count", ext);
                }
                return Json.ok(out);
            }
        });
        // 待展期列表：本人待还款的结算单
        s.route("api/Fund/postponeList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> out = new ArrayList<>();
                for (Rec b : Store.where("bill", "uid", req.uid())) {
                    if (b.num("type") != 1 || b.num("status") != 1) continue;
                    boolean ddb = b.is("kind", "ddb");
                    out.add(new Rec().set("order_id", b.str("order_id")).set("order_number", b.str("order_number"))
                            .set("order_type", ddb ? 1 : 2).set("order_type_name", ddb ? "订单融" : "库存融")
                            .set("statements_date", b.str("repayment_time")).set("statements_amount", b.str("bill_money")));
                }
                return Json.ok(out);
            }
        });

        // 高级认证信息：法人认证（"corporation" 记录的 faceinfo_name/idcard）为 type 1，代理人认证（本人实名）为 type 2
        s.route("api/Authentication/adminInfo", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec me = req.me();
                Rec c = Store.find("corporation", "uid", me.str("uid"));
                if (c != null) {
                    return Json.ok(new Rec().set("type", 1).set("name", c.str("faceinfo_name")).set("idcard", c.str("faceinfo_idcard")));
                }
                Rec p = Store.find("person_auth", "uid", me.str("uid"));
                if (Store.find("agent", "uid", me.str("uid")) != null && p != null) {
                    return Json.ok(new Rec().set("type", 2).set("name", p.str("uname")).set("idcard", p.str("idcard")));
                }
                throw new ApiError("暂无高级认证信息");
            }
        });

        // 代还结算单：共同还款人（订单的 borrow_uid）为本人、由别人申请的订单的结算单；order_type 1 订单融 2 库存融，
        // status 0 全部，否则按结算单状态（1 待还款 2 还款审核中 3 已结算 4 已取消）
        s.route("kapi/Bill/commonRepaybillList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String uid = req.uid();
                String kind = "1".equals(req.str("order_type")) ? "ddb" : "krb";
                List<Rec> out = new ArrayList<>();
                for (Rec b : Store.list("bill")) {
                    Rec o = b.is("kind", kind) ? Store.get(kind, b.str("order_id")) : null;
                    if (o == null || !o.is("borrow_uid", uid) || o.is("uid", uid)) continue;
                    if (req.num("status", 0) != 0 && b.num("status") != req.num("status", 0)) continue;
                    out.add(b);
                }
                return Json.ok(req.page(out));
            }
        });

        // 申请管理员：授权书附件 id；须已提交企业认证，申请中或已是管理员的不再受理
        s.route("api/Authentication/manager", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec me = req.me();
                req.need("manager_attorney_letter");
                if (Uploads.url(req.str("manager_attorney_letter")).isEmpty()) throw new ApiError("请上传授权书");
                if (Store.find("company", "uid", me.str("uid")) == null) throw new ApiError("请先完成企业认证");
                if (me.num("manager_status") != -1 && me.num("manager_status") != 2) throw new ApiError("管理员申请已提交");
                Store.add("manager_apply", new Rec().set("uid", me.str("uid")).set("company_id", me.str("company_id"))
                        .set("manager_attorney_letter", Uploads.url(req.str("manager_attorney_letter"))));
                me.set("manager_status", 0);
                return Json.ok("提交成功，请等待审核", null);
            }
        });

        // 网页里的实名认证表单（旧版，无人脸核验）：姓名、身份证号和三张照片的附件 id
        s.route("api/Authentication/personAuthentication", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("uname", "idcard", "front_idcard", "reverse_idcard", "business_card");
                if (!req.str("idcard").matches("\\d{17}[\\dXx]")) throw new ApiError("身份证号格式不正确");
                Store.remove("person_auth", AuthApi.idOf("person_auth", u));
                Store.add("person_auth", new Rec().set("uid", u.str("uid")).set("uname", req.str("uname")).set("idcard", req.str("idcard"))
                        .set("front_idcard", Uploads.url(req.str("front_idcard"))).set("reverse_idcard", Uploads.url(req.str("reverse_idcard")))
                        .set("business_card", Uploads.url(req.str("business_card"))));
                u.set("person_status", 0);
                return Json.ok("提交成功，请等待审核", null);
            }
        });
        // 网页里的企业认证表单（旧版）：type 1 三证；不带 type 时有营业执照为多证合一，没有为加入已认证的公司
        s.route("api/Authentication/companyAuthentication", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("company_name", "company_area", "company_type", "incumbency_certification");
                if (u.num("person_status") != 1) throw new ApiError("请先完成实名认证");
                String type = req.str("type", req.str("business_licence") != null ? "2" : "3");
                if ("1".equals(type)) req.need("business_licence", "organization_code_certificate", "tax_registration_certificate");
                if ("3".equals(type) && Store.find("company", "company_name", req.str("company_name")) == null) throw new ApiError("请上传企业营业执照照片");
                Store.remove("company", AuthApi.idOf("company", u));
                Store.add("company", new Rec(req.params).set("type", type).set("uid", u.str("uid")).set("position", "").set("is_manager", 0));
                u.set("company_status", 0).set("company_name", req.str("company_name"));
                AuthApi.crm(u);
                return Json.ok("提交成功，请等待审核", null);
            }
        });

        // 分享成功的上报：from 1 微信 2 朋友圈 3 QQ 4 微博
        s.route("api/User/shareEffect", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("from");
                Store.add("share", new Rec().set("uid", req.me().str("uid")).set("from", req.str("from")).set("share_source", req.str("share_source")));
                return null;
            }
        });
        // 设备信息：网页调用 getPhoneInfo 时（New 为登录时）上报，按用户存一条 "device" 记录
        for (final String path : new String[]{"api/User/getUserDeviceInfo", "api/User/getUserDeviceInfoNew"}) {
            s.route(path, new ApiServer.Handler() {
                @Override
                public Object handle(Req req) {
                    req.need("platform");
                    Rec u = req.me();
                    Store.remove("device", AuthApi.idOf("device", u));
                    Store.add("device", new Rec(req.params).without("oauth_token", "oauth_token_secret").set("uid", u.str("uid")).set("path", path));
                    return null;
                }
            });
        }

        // 批量刷新：本人发布的全部车源（"carsource" 记录）的发布时间改为现在
        s.route("api/Carsource/batchFlush", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> mine = Store.where("carsource", "uid", req.me().str("uid"));
                if (mine.isEmpty()) throw new ApiError("您还没有发布车源");
                for (Rec r : mine) r.set("publish_time", CarApi.now());
                return Json.ok("已刷新" + mine.size() + "条车源", null);
            }
        });

        // 积分记录：本人的 "score" 记录（别的部分在得失积分时存 {uid, score, type 1 得/2 用, remark}）；不带 page 时全部
        s.route("api/User/scoreListdata", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec me = req.me();
                List<Rec> out = new ArrayList<>();
                for (Rec r : Store.where("score", "uid", me.str("uid"))) {
                    out.add(new Rec(r).set("uname", me.str("uname")).set("head_url", me.str("head_url")).set("ctime_for", time(r)));
                }
                return Json.ok(req.str("page") == null ? out : req.page(out));
            }
        });

        // 卖车页的轮播：数据文件里 type 为 maiche 的轮播
        s.route("api/Home/banner_maiche", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> list = Data.where("banners", "type", "maiche");
                for (Rec r : list) r.set("img", Data.abs(req, r.str("img"))).set("pic", r.str("img"));
                return Json.ok(list);
            }
        });
        // "报告申请办卡"提示：有人请本人上传运营商报告（api/Operator/sendMessageApplyReport 存下的 "reportapply" 记录
        // {uid 请的人, to_uid 被请的人}）时 status 1 和提示文字，没有时 status 0
        s.route("api/Operator/alertReportApplyText", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                for (Rec a : Store.where("reportapply", "to_uid", req.uid())) {
                    Rec from = Store.find("user", "uid", a.str("uid"));
                    String name = from == null ? "" : from.str("uname");
                    return Json.ok(new Rec().set("text", name + "请您上传运营商报告，以便办理融资申请"));
                }
                return Json.fail(0, "暂无提示");
            }
        });
    }

    /** 员工角色：person_position 3 管理员（未设时公司创建人即 company_id = uid 的那位），4 签章人，5/6/0 为职位表里的职位 */
    static String role(Rec u) {
        if (u.str("person_position") != null) return u.str("person_position");
        return u.is("uid", u.str("company_id")) ? "3" : "0";
    }

    static String roleName(String role) {
        if ("3".equals(role)) return "管理员";
        if ("4".equals(role)) return "签章人";
        for (Rec p : Data.list("positions")) if (p.is("position", role)) return p.str("name");
        return "";
    }

    /** 本人所在公司的员工；本人不在公司时回复 status 0 */
    static List<Rec> staff(Rec me) {
        if (me.str("company_id") == null) throw new ApiError("请先完成企业认证");
        return Store.where("user", "company_id", me.str("company_id"));
    }

    /** 本人须是公司管理员 */
    static Rec manager(Req req) {
        Rec me = req.me();
        staff(me);
        if (!"3".equals(role(me))) throw new ApiError("只有管理员可以分配人员");
        return me;
    }

    /** 本公司的员工 id（用户记录的 id） */
    static Rec member(Rec me, String id) {
        for (Rec u : staff(me)) if (u.is("id", id)) return u;
        throw new ApiError("该员工不在本公司");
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
        // order_type 2：row_id 为寻车报价 id，车取自报价的寻车，价格为报价
        boolean quote = o.is("order_type", "2");
        Rec src = quote ? CarApi.quoteSource(o.str("row_id")) : Store.get("carsource", o.str("row_id"));
        Rec res = new Rec().set("status", STATUS_TEXT[Math.min(6, o.num("status"))]).set("car_name", o.str("car_name"))
                .set("deposit_price", o.str("deposit_price"));
        Rec u = Store.find("user", "uid", o.str("uid"));
        if (src != null) {
            res.set("model_name", src.str("model_name")).set("color_appearance", src.str("color_appearance"))
                    .set("color_interior", src.str("color_interior")).set("car_type_name", src.str("car_type_name")).set("price", src.str("sale_money"));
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
