// Part of the stand-in API server (see ApiServer): online trade orders (api/Olorder, api/Onlinerepay, api/Pay),
// shops (api/Shop, Carsource/companyCarSource) and the wallet with its bank accounts (api/Userwallet).
package standin;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 记录: "olorder" 在线交易订单 {buyer_uid, seller_uid, status, 车辆/物流/条款字段, buyer_status 定金状态 0未付 1待审核 2已支付,
 * seller_amount, seller_account_id, vin_attachs, buyer_sign, seller_sign}；"payaccount" 收款/提现账户
 * {uid, category 1个人 2企业, is_default}；"walletbill" 钱包流水 {uid, status 1收入 2支出, amount_show, detail}；"withdraw" 提现
 * {uid, amount, status 0提现中 1已到账}；"linkman" 店铺联系人；"shoplike" 点赞/关注；"report" 举报。
 * 订单状态: 1待接单 → 2信息完善中(卖家接单) → 3待买方确认(卖家完善) → 4待卖方确认(买方提交签章) → 5合同签署中(卖方提交)
 * → 6待支付定金(双方签章) …… 9待确认收款 → 10待收车 → 11已完成；-1买方取消 -2卖方取消/拒单。
 * 钱包余额 = 收入 - 提现；订单完成（买方确认收车）时定金计入卖方钱包。
 */
public class TradingApi implements ApiServer.Part {
    static final String[][] STATUS = {{"1", "待接单"}, {"2", "信息完善中"}, {"3", "待买方确认"}, {"4", "待卖方确认"},
            {"5", "合同签署中"}, {"6", "待支付定金"}, {"9", "待确认收款"}, {"10", "待收车"}, {"11", "已完成"},
            {"-1", "买方已取消"}, {"-2", "卖方已取消"}};
    static final double WITHDRAW_RATE = 0.001, WITHDRAW_MIN_FEE = 2;

    @Override
    public void register(ApiServer s) {
        // ---- 在线交易订单 ----
        s.route("api/Olorder/olprompt", req -> Json.ok(new Rec()
                .set("buy_online", "在线交易：双方签署电子合同，定金由平台担保").set("seller_online", "在线交易：买方已下单，请及时接单")
                .set("buy_advance_online", "在线交易（垫资）：平台承运，车款由平台垫付").set("seller_advance_online", "在线交易（垫资）：平台承运")));
        // 申请时的买卖双方与车辆：order_type 1 车源（row_id 车源 id）、2 寻车报价（row_id 报价 id，卖方为报价人）
        s.route("api/Olorder/getUserInfo", req -> {
            Rec u = req.me();
            Rec src = source(req);
            Rec seller = user(src.str("uid"));
            return Json.ok(new Rec().set("buyer_company_id", u.str("uid")).set("buyer_company_name", company(u))
                    .set("buyer_contact", u.str("uname")).set("buyer_contact_phone", u.str("phone"))
                    .set("seller_company_id", seller.str("uid")).set("seller_company_name", company(seller))
                    .set("seller_contact", seller.str("uname")).set("seller_contact_phone", seller.str("phone"))
                    .set("brand_id", src.str("brand_id")).set("series_id", src.str("series_id")).set("model_id", src.str("model_id"))
                    .set("model_name", src.str("car_name")).set("model_price", src.str("model_price"))
                    .set("model_price_value", src.str("model_price") + "万").set("model_type", seriesType(src))
                    .set("model_type_name", CarApi.typeName(String.valueOf(seriesType(src)))).set("color_appearance", src.str("color_appearance"))
                    .set("color_interior", src.str("color_interior")).set("count_num", src.str("count_num")));
        });
        s.route("api/Olorder/defaultValue", req -> {
            source(req);
            return Json.ok(new Rec().set("car_mileage_limit", "100").set("car_data_post_delay_penalty", "100")
                    .set("penalty_rate", 0.05).set("after_sale_penalty", 1000).set("receive_delay_penalty_rate", "0.1"));
        });
        s.route("api/Olorder/submitOlorder", req -> {
            Rec u = req.me();
            req.need("row_id", "sale_money", "total", "buyer_amount");
            Rec src = source(req);
            if (src.is("uid", u.str("uid"))) throw new ApiError("不能购买自己的车源");
            Rec o = new Rec(req.params).without("oauth_token", "oauth_token_secret");
            o.set("buyer_uid", u.str("uid")).set("seller_uid", src.str("uid")).set("status", 1).set("buyer_status", 0)
                    .set("seller_status", 0).set("loan_type", req.num("loan_type", 0)).set("model_type", String.valueOf(seriesType(src)))
                    .set("brand_name", src.str("brand_name")).set("series_name", src.str("series_name"));
            o.set("contract_amount", String.valueOf(CarApi.parse(req.str("sale_money")) * req.num("total", 1)));
            Store.add("olorder", o);
            if (req.num("order_type", 1) == 2) CarApi.quoteDealt(src);
            StartApi.buyNotice(u, src);
            o.set("order_id", o.str("id")).set("order_number", "OL" + (100000 + o.num("id")));
            return Json.ok("申请成功", new Rec().set("id", o.str("id")).set("ol_number", o.str("order_number")));
        });
        // type 1 我买的 2 我卖的；status_type 状态，search_txt 车型或订单号
        s.route("api/Olorder/onlineorderlist", req -> {
            String uid = req.uid();
            String who = req.num("type", 1) == 2 ? "seller_uid" : "buyer_uid";
            List<Rec> out = new ArrayList<>();
            for (Rec o : Store.where("olorder", who, uid)) {
                if (req.str("status_type") != null && !req.str("status_type").equals("0") && !o.is("status", req.str("status_type"))) continue;
                String q = req.str("search_txt");
                if (q != null && !(o.str("model_name") + o.str("order_number")).contains(q)) continue;
                out.add(row(o));
            }
            return CarApi.list(req, out);
        });
        s.route("api/Olorder/onlinestatuslist", req -> {
            List<Rec> out = new ArrayList<>();
            out.add(new Rec().set("type", "0").set("name", "全部"));
            for (String[] st : STATUS) out.add(new Rec().set("type", st[0]).set("name", st[1]));
            return Json.ok(out);
        });
        s.route("api/Olorder/getonlineOrder", req -> Json.ok(detail(req, mine(req))));
        s.route("api/Olorder/seller_receipt", req -> move(req, "seller_uid", 1, 2, "已接单"));
        s.route("api/Olorder/cancel_order", req -> {
            Rec o = mine(req);
            boolean buyer = req.num("order_type", 1) == 1;
            if (!o.is(buyer ? "buyer_uid" : "seller_uid", req.uid())) throw new ApiError("无权操作该订单");
            if (o.num("status") < 1 || o.num("status") > 4) throw new ApiError("当前状态不能取消订单");
            o.set("status", buyer ? -1 : -2).set("cancel_reason", req.str("cancel_reason", ""));
            return Json.ok("订单已取消", null);
        });
        s.route("api/Olorder/sellercompleteorder", req -> {
            Rec o = mine(req);
            if (!o.is("seller_uid", req.uid()) || o.num("status") != 2) throw new ApiError("当前状态不能完善订单");
            req.need("seller_amount", "seller_account_id", "dept_province_id", "dept_city_id", "dept_addr", "dept_contact", "dept_contact_phone");
            for (String k : new String[]{"seller_amount", "seller_account_id", "dept_province_id", "dept_city_id", "dept_addr",
                    "dept_contact", "dept_contact_phone", "vin_attachs", "seller_remark"}) o.set(k, req.str(k, ""));
            o.set("status", 3);
            return Json.ok("提交成功", null);
        });
        s.route("api/Olorder/buyUpdate", req -> update(req, "buyer_uid", 3));
        s.route("api/Olorder/sellerUpdate", req -> update(req, "seller_uid", 4));
        // 提交签章：买方在 3，卖方在 4
        s.route("api/Olorder/submitsignature", req -> {
            Rec o = mine(req);
            if (o.num("status") == 3 && o.is("buyer_uid", req.uid())) o.set("status", 4);
            else if (o.num("status") == 4 && o.is("seller_uid", req.uid())) o.set("status", 5);
            else throw new ApiError("当前状态不能提交签章");
            return Json.ok("提交成功", null);
        });
        // 合同签章：双方都签后待支付定金
        s.route("api/Olorder/signCon", req -> {
            Rec o = mine(req);
            if (o.num("status") != 5) throw new ApiError("当前状态不能签章");
            o.set(o.is("buyer_uid", req.uid()) ? "buyer_sign" : "seller_sign", 1);
            if (o.num("buyer_sign") == 1 && o.num("seller_sign") == 1) o.set("status", 6);
            return Json.ok("签章成功", null);
        });
        s.route("api/Olorder/remindSigners", req -> {
            Rec o = mine(req);
            if (o.num("status") != 5) throw new ApiError("当前状态无需提醒");
            return Json.ok("已提醒对方签章", null);
        });
        s.route("api/Olorder/confirm_Receivables", req -> move(req, "seller_uid", 9, 10, "已确认收款"));
        s.route("api/Olorder/confirm_getcar", req -> {
            Object r = move(req, "buyer_uid", 10, 11, "已确认收车");
            Rec o = mine(req);
            bill(o.str("seller_uid"), 1, o.str("buyer_amount"), "订单" + o.str("order_number") + "定金");
            return r;
        });
        s.route("api/Olorder/getTransactionSignature", req -> {
            String uid = req.uid();
            List<Rec> out = new ArrayList<>();
            for (Rec o : Store.where("olorder", "status", 5)) {
                if (!o.is("buyer_uid", uid) && !o.is("seller_uid", uid)) continue;
                Rec r = row(o).set("order_type", "1").set("role", o.is("buyer_uid", uid) ? 1 : 2).set("model_type", o.str("model_type"))
                        .set("buyer_company_id", o.num("buyer_uid")).set("seller_company_id", o.num("seller_uid"))
                        .set("status_right", o.num(o.is("buyer_uid", uid) ? "buyer_sign" : "seller_sign") == 1 ? 1 : 0);
                out.add(r);
            }
            return CarApi.list(req, out);
        });
        // 卖方收款账户：钱包里绑定的账户
        s.route("api/Olorder/receiptAccountList", req -> {
            List<Rec> out = new ArrayList<>();
            for (Rec a : Store.where("payaccount", "uid", req.uid())) {
                out.add(new Rec().set("account_id", a.str("id")).set("account_name", a.str("account_name"))
                        .set("account_number", a.str("account_number")).set("opening_bank", a.str("bank") + a.str("opening_bank")));
            }
            if (out.isEmpty()) return Json.fail(0, "暂无收款账户");
            return Json.ok(out);
        });
        // 合同预览（WebView 打开）：有 order_id 时按订单，否则按申请页带来的参数
        String[][] contracts = {{"previewXsCon", "车辆销售合同"}, {"previewCgCon", "车辆采购确认函"}, {"previewXyCon", "在线交易服务协议"}};
        for (final String[] c : contracts) {
            ApiServer.Handler page = req -> {
                Rec o = req.str("order_id") != null ? mine(req) : new Rec(req.params);
                StringBuilder b = new StringBuilder("<table>");
                for (String[] f : new String[][]{{"order_number", "订单号"}, {"model_name", "车型"}, {"total", "数量"}, {"sale_money", "单价"},
                        {"buyer_amount", "定金"}, {"apply_receive_time", "交车时间"}, {"seller_amount", "卖方定金"}}) {
                    if (o.str(f[0]) != null) b.append("<tr><td>").append(f[1]).append("</td><td>").append(Reply.esc(o.str(f[0]))).append("</td></tr>");
                }
                return Reply.html(c[1], b.append("</table>").toString());
            };
            s.route("api/Olorder/" + c[0], page);
            s.route("api/Olorder/" + c[0] + ".html", page);
        }
        // ---- 定金支付 ----
        s.route("api/Onlinerepay/getorderpayinfo", req -> {
            Rec o = mine(req);
            Rec seller = user(o.str("seller_uid"));
            return Json.ok(new Rec().set("pay_amount", o.str("buyer_amount")).set("order_number", o.str("order_number"))
                    .set("company_name", company(seller)).set("user_name", seller.str("uname")).set("user_phone", seller.str("phone")));
        });
        s.route("api/Pay/online_payway", req -> Json.ok(new Rec().set("alipay", new Rec().set("nopass", 50000))
                .set("wxpay", new Rec().set("nopass", 50000)).set("xxpay", new Rec().set("nopass", "0")
                        .set("bank_name", "平台监管账户开户行").set("account_name", "平台监管账户").set("bank_num", "—"))));
        // 线下支付凭证：待平台审核
        s.route("api/Onlinerepay/addOnlineRepayInfo", req -> {
            Rec o = mine(req);
            req.need("money", "attachs");
            if (o.num("status") != 6 || !o.is("buyer_uid", req.uid())) throw new ApiError("当前状态不能支付定金");
            o.set("buyer_status", 1).set("buyer_pay_mode", 3).set("buyer_paid", req.str("money")).set("buyer_attachs", req.str("attachs"));
            return Json.ok("提交成功，等待审核", null);
        });

        // ---- 店铺 ----
        s.route("api/Shop/getShopInfo", req -> {
            Rec u = req.me();
            Rec c = user(req.str("company_id", u.str("uid")));
            List<Rec> banners = new ArrayList<>();
            for (String id : split(c.str("shop_banner"))) banners.add(new Rec().set("banner_id", Integer.parseInt(id)).set("banner_url", Data.abs(req, Uploads.url(id))));
            List<Rec> cars = Store.where("carsource", "company_id", c.str("uid"));
            return Json.ok(new Rec().set("id", c.str("uid")).set("company_name", company(c)).set("shop_address", c.str("shop_address"))
                    .set("shop_brief", c.str("shop_brief")).set("banner_data", banners).set("banner_number", banners.size())
                    .set("default_banner", "static/4A90D9.png").set("source_count", String.valueOf(cars.size()))
                    .set("ordercount", String.valueOf(Store.where("olorder", "seller_uid", c.str("uid")).size())).set("ordercount_car", dealtCars(c))
                    .set("company_authen", c.num("company_status") == 1 ? 1 : 0).set("senior_authen", c.num("vocation") == 1 ? 1 : 0)
                    .set("iden_level", c.is("uid", u.str("uid")) ? 3 : 1).set("pc_upload_url", req.baseUrl + "/index.php/mobile/shop/upload")
                    .set("is_digg", like(u, c, "digg") ? 1 : 0).set("is_follow", like(u, c, "follow") ? 1 : 0));
        });
        s.route("api/Shop/shopDigg", req -> toggle(req, "digg", "点赞"));
        s.route("api/Shop/shopFollow", req -> toggle(req, "follow", "关注"));
        s.route("api/Shop/updateShopInfo", req -> {
            Rec u = req.me();
            req.need("shop_address");
            u.set("shop_address", req.str("shop_address")).set("shop_brief", req.str("shop_brief", ""))
                    .set("shop_banner", req.str("banner_list", ""));
            return Json.ok("保存成功", null);
        });
        s.route("api/Carsource/companyCarSource", req -> {
            Rec c = user(req.str("company_id", req.uid()));
            List<Rec> cars = Store.where("carsource", "company_id", c.str("uid"));
            return Json.ok(new Rec().set("company", new Rec().set("company_name", company(c)).set("company_car_count", String.valueOf(cars.size()))
                    .set("ordercount", String.valueOf(Store.where("olorder", "seller_uid", c.str("uid")).size())).set("ordercount_car", dealtCars(c)))
                    .set("res_data", req.page(cars)));
        });
        s.route("api/Shop/getShopSourceList", req -> {
            List<Rec> out = new ArrayList<>();
            for (Rec r : Store.where("carsource", "company_id", req.str("company_id", req.uid()))) {
                out.add(new Rec().set("car_name", r.str("car_name")).set("car_color", r.str("color_appearance") + "/" + r.str("color_interior"))
                        .set("car_status", r.str("car_type_name")).set("procedures", r.str("process")).set("sale_address", r.str("source_area_name"))
                        .set("sale_money", r.str("offer_price_value")));
            }
            return CarApi.list(req, out);
        });
        // 扫码登录 PC：code_sign 为二维码里解出的登录码
        s.route("api/Shop/scanLogin", req -> {
            req.need("code_sign");
            Store.add("scanlogin", new Rec().set("uid", req.uid()).set("code_sign", req.str("code_sign")));
            return Json.ok("登录成功", null);
        });
        // type 1、2 车源举报（车辆、用户两组），3 店铺举报
        s.route("api/Shop/reportInfoConfig", req -> {
            Rec user = new Rec().set("report_title", "用户信息").set("report_info", Arrays.asList("虚假信息", "欺诈行为", "其他"));
            if (req.num("type", 3) == 3) return Json.ok(Arrays.asList(user));
            Rec car = new Rec().set("report_title", "车辆信息").set("report_info", Arrays.asList("车辆已售", "价格不实", "车况不符"));
            return Json.ok(Arrays.asList(car, user));
        });
        s.route("api/Shop/saveReportInfo", req -> {
            req.need("link_id", "report_text");
            Store.add("report", new Rec().set("uid", req.uid()).set("type", req.str("type")).set("link_id", req.str("link_id"))
                    .set("report_text", req.str("report_text")));
            return Json.ok("举报成功", null);
        });
        s.route("api/Shop/linkmanList", req -> {
            Rec u = req.me();
            String cid = req.str("company_id", u.str("uid"));
            return Json.ok(new Rec().set("is_manager", cid.equals(u.str("uid")) ? 1 : 0)
                    .set("linkman", req.page(Store.where("linkman", "company_id", cid))));
        });
        s.route("api/Shop/addLinkman", req -> {
            Rec u = req.me();
            linkman(req);
            Rec l = Store.add("linkman", new Rec().set("company_id", u.str("uid")).set("link_uname", req.str("link_uname"))
                    .set("link_phone", req.str("link_phone")).set("head_pic", ""));
            l.set("id", l.str("id"));
            return Json.ok("添加成功", null);
        });
        s.route("api/Shop/updateLinkman", req -> {
            Rec l = ownLinkman(req);
            linkman(req);
            l.set("link_uname", req.str("link_uname")).set("link_phone", req.str("link_phone"));
            return Json.ok("修改成功", null);
        });
        s.route("api/Shop/delLinkman", req -> {
            Store.remove("linkman", ownLinkman(req).get("id"));
            return Json.ok("删除成功", null);
        });

        // ---- 钱包 ----
        s.route("api/Userwallet/mywallet", req -> {
            String uid = req.uid();
            double free = balance(uid), blocking = 0;
            for (Rec w : Store.where("withdraw", "uid", uid)) if (w.num("status") == 0) blocking += CarApi.parse(w.str("amount"));
            return Json.ok(new Rec().set("total_assets", money(free + blocking)).set("blocking_show", money(blocking)).set("total_show", money(free)));
        });
        s.route("api/Userwallet/userBill", req -> CarApi.list(req, Store.where("walletbill", "uid", req.uid())));
        s.route("api/Userwallet/withdrawRate", req -> {
            req.me();
            return Json.ok(new Rec().set("money_rate", money(fee(CarApi.parse(req.str("amount", "0"))))));
        });
        s.route("api/Userwallet/withdrawApply", req -> {
            String uid = req.uid();
            req.need("amount", "account_id");
            Rec a = Store.need("payaccount", req.str("account_id"));
            if (!a.is("uid", uid)) throw new ApiError("提现账户不存在");
            double amount = CarApi.parse(req.str("amount"));
            if (amount <= 0) throw new ApiError("请输入提现金额");
            if (amount + fee(amount) > balance(uid) + 1e-9) throw new ApiError("可提现余额不足");
            Store.add("withdraw", new Rec().set("uid", uid).set("account_id", a.str("id")).set("amount", money(amount)).set("status", 0)
                    .set("ctime", CarApi.now()));
            bill(uid, 2, money(amount + fee(amount)), "提现至" + a.str("bank"));
            return Json.ok("提现申请已提交", null);
        });
        s.route("api/Userwallet/withdrawList", req -> {
            List<Rec> wait = new ArrayList<>(), finish = new ArrayList<>();
            for (Rec w : Store.where("withdraw", "uid", req.uid())) (w.num("status") == 0 ? wait : finish).add(w);
            return Json.ok(new Rec().set("wait", wait).set("finish", finish));
        });
        // scope 1 提现可用（个人、企业）；2 全部（另有签章人账户一组）
        s.route("api/Userwallet/accountlist_v2", req -> {
            String uid = req.uid();
            List<Rec> groups = new ArrayList<>();
            String[] titles = {"", "个人账户", "企业账户", "签章人账户"};
            for (int c = 1; c <= (req.num("scope", 1) == 2 ? 3 : 2); c++) {
                List<Rec> list = new ArrayList<>();
                for (Rec a : Store.where("payaccount", "uid", uid)) {
                    if (a.num("category") == c) list.add(account(a).set("is_bind", FinanceApi.bound(a, req.str("captial_id")) ? 1 : 0));
                }
                groups.add(new Rec().set("title", titles[c]).set("category", c).set("list", list));
            }
            return Json.ok(groups);
        });
        s.route("api/Userwallet/setDefaultAccount", req -> {
            Rec a = ownAccount(req);
            for (Rec x : Store.where("payaccount", "uid", a.str("uid"))) x.set("is_default", 0);
            a.set("is_default", 1);
            return Json.ok("设置成功", null);
        });
        s.route("api/Userwallet/unBinding", req -> {
            Rec a = ownAccount(req);
            if (!a.is("category", req.str("category"))) throw new ApiError("账户类型不符");
            Store.remove("payaccount", a.get("id"));
            return Json.ok(a.num("status") == 1 ? "已取消" : "解绑成功", null);
        });
        s.route("api/Userwallet/userinfo", req -> {
            Rec u = req.me();
            if (u.num("person_status") != 1) throw new ApiError("请先完成实名认证");
            return Json.ok(new Rec().set("name", u.str("realname") != null ? u.str("realname") : u.str("uname")).set("idcard", u.str("idcard")));
        });
        // pay_type 1 个人卡 2 企业账户；卡号须为 12–19 位数字，否则 status 2（绑定失败）
        // 还款卡表单（带 captial_id）另须 bindCardApply 发出的验证码，验证后这张卡绑定到该资方
        s.route("api/Userwallet/addpayaccount", req -> {
            String uid = req.uid();
            req.need("pay_type", "account_number", "account_name", "bank", "opening_city", "opening_bank");
            if (!req.str("account_number").matches("\\d{12,19}")) throw new ApiError(2, "绑定失败：卡号格式不正确");
            if (Store.find("payaccount", "account_number", req.str("account_number")) != null) throw new ApiError(2, "绑定失败：该账户已绑定");
            Rec bind = req.str("captial_id") == null ? null : FinanceApi.cardCode(req);
            Rec a = new Rec(req.params).without("oauth_token", "oauth_token_secret", "code", "bind_id");
            a.set("uid", uid).set("category", req.num("pay_type", 1)).set("status", 2)
                    .set("is_default", Store.where("payaccount", "uid", uid).isEmpty() ? 1 : 0);
            Store.add("payaccount", a);
            if (bind != null) bind.set("status", 1).set("bank_card_id", a.str("id"));
            return Json.ok("绑定成功", null);
        });
        // 钱包收款账户（库存融 WareAccountListActivity）：本人的账户
        s.route("api/Userwallet/accountlist", req -> {
            List<Rec> out = new ArrayList<>();
            for (Rec a : Store.where("payaccount", "uid", req.uid())) {
                out.add(new Rec().set("account_name", a.str("account_name")).set("account_number", a.str("account_number"))
                        .set("bank", a.str("bank")).set("pay_type", a.num("category")));
            }
            return Json.ok(out);
        });
        s.route("api/Userwallet/banklist", req -> {
            List<Rec> letters = new ArrayList<>();
            for (Rec b : Data.list("banks")) {
                Rec g = null;
                for (Rec x : letters) if (x.is("initial", b.str("letter"))) g = x;
                if (g == null) letters.add(g = new Rec().set("initial", b.str("letter")).set("list", new ArrayList<Rec>()));
                ((List<Rec>) g.get("list")).add(new Rec().set("id", b.str("id")).set("name", b.str("name")).set("initial", b.str("letter")));
            }
            letters.sort((a, b) -> a.str("initial").compareTo(b.str("initial")));
            return Json.ok(letters);
        });
        s.route("api/Userwallet/idcardtype", req -> Json.ok(Arrays.asList("营业执照", "组织机构代码证", "统一社会信用代码证")));
    }

    // ---- helpers ----

    static Rec user(String uid) {
        Rec u = Store.find("user", "uid", uid);
        if (u == null) throw new ApiError("用户不存在");
        return u;
    }

    /** 店铺成交车辆：作为卖方、双方已签合同（状态 6 起）的订单的车辆台数 */
    static String dealtCars(Rec c) {
        int n = 0;
        for (Rec o : Store.where("olorder", "seller_uid", c.str("uid"))) if (o.num("status") >= 6) n += o.num("total");
        return String.valueOf(n);
    }

    static String company(Rec u) {
        return u.str("company_name") != null ? u.str("company_name") : u.str("uname");
    }

    /** 车源的车型类别（1 中规、2 平行进口），取自其车系 */
    static int seriesType(Rec src) {
        Rec series = CarApi.find("series", src.str("series_id"));
        return series == null ? 1 : series.num("model_type");
    }

    static Rec source(Req req) {
        req.need("row_id");
        if (req.num("order_type", 1) == 2) return CarApi.quoteSource(req.str("row_id"));
        return Store.need("carsource", req.str("row_id"));
    }

    /** 当前用户是买方或卖方的订单 */
    static Rec mine(Req req) {
        req.need("order_id");
        Rec o = Store.need("olorder", req.str("order_id"));
        if (!o.is("buyer_uid", req.uid()) && !o.is("seller_uid", req.uid())) throw new ApiError("无权查看该订单");
        return o;
    }

    static Object move(Req req, String who, int from, int to, String msg) {
        Rec o = mine(req);
        if (!o.is(who, req.uid()) || o.num("status") != from) throw new ApiError("当前状态不能进行此操作");
        o.set("status", to);
        return Json.ok(msg, null);
    }

    /** 买方在待买方确认(3)、卖方在待卖方确认(4) 时修改订单字段 */
    static Object update(Req req, String who, int status) {
        Rec o = mine(req);
        if (!o.is(who, req.uid()) || o.num("status") != status) throw new ApiError("当前状态不能修改订单");
        for (String k : req.params.keySet()) if (!k.startsWith("oauth") && !k.equals("order_id") && req.str(k) != null) o.set(k, req.str(k));
        return Json.ok("修改成功", null);
    }

    /** 定金状态：0 未付，1 线下凭证待审核，2 已支付（支付机构通知后） */
    static String paidName(int buyerStatus) {
        return buyerStatus == 2 ? "已支付" : buyerStatus == 1 ? "待审核" : "未支付";
    }

    /** 物流需求（存 App 发来的数字）：1 卖方包邮，2 买方自提，3 平台承运(垫资)，字样同 App 的弹窗和表单 */
    static String demandName(int demand) {
        return demand == 1 ? "卖方包邮" : demand == 2 ? "买方自提" : demand == 3 ? "平台承运(垫资)" : "";
    }

    static String statusName(int status) {
        for (String[] st : STATUS) if (st[0].equals(String.valueOf(status))) return st[1];
        return "";
    }

    /** 订单列表的一行 */
    static Rec row(Rec o) {
        int st = o.num("status");
        return new Rec().set("order_id", o.str("id")).set("order_number", o.str("order_number")).set("status", st)
                .set("status_name", statusName(st)).set("status_appic", st < 0 ? 4 : st == 11 ? 3 : st == 1 ? 1 : 2)
                .set("model_name", o.str("model_name")).set("model_type_name", CarApi.typeName(o.str("model_type")))
                .set("color_appearance", o.str("color_appearance")).set("color_interior", o.str("color_interior"))
                .set("receive_time", o.str("apply_receive_time")).set("total", o.str("total")).set("contract_amount", o.str("contract_amount"))
                .set("ctime", o.str("ctime")).set("buyer_status", o.num("buyer_status")).set("seller_status", o.num("seller_status"))
                .set("buyer_status_name", paidName(o.num("buyer_status"))).set("seller_status_name", "未支付")
                .set("buyer_amount", o.str("buyer_amount")).set("seller_amount", o.str("seller_amount"))
                .set("dest_city", StartApi.area(o.str("dest_city_id"))).set("loan_type", o.num("loan_type"));
    }

    static Rec detail(Req req, Rec o) {
        Rec b = user(o.str("buyer_uid")), sl = user(o.str("seller_uid"));
        Rec info = new Rec().set("order_number", o.str("order_number")).set("buyer_uid", b.str("uid")).set("buyer_phone", b.str("phone"))
                .set("buyer_company_id", b.str("uid")).set("buyer_company_name", company(b)).set("buyer_contact", o.str("buyer_contact"))
                .set("buyer_contact_phone", o.str("buyer_contact_phone")).set("seller_uid", sl.str("uid")).set("seller_phone", sl.str("phone"))
                .set("seller_company_id", sl.str("uid")).set("seller_company_name", company(sl)).set("seller_contact", o.str("seller_contact"))
                .set("seller_contact_phone", o.str("seller_contact_phone")).set("contract_amount", o.str("contract_amount"))
                .set("status", o.num("status")).set("status_name", statusName(o.num("status"))).set("buyer_ticket_remark", o.str("buyer_ticket_remark"))
                .set("apply_receive_time", o.str("apply_receive_time")).set("ctime", o.str("ctime")).set("loan_type", o.num("loan_type"));
        Rec car = new Rec();
        for (String k : new String[]{"brand_id", "brand_name", "series_id", "series_name", "model_id", "model_name", "model_type", "model_price",
                "color_appearance", "color_interior", "car_config_info", "total", "sale_money", "produce_scope", "car_data",
                "dest_addr", "dept_addr", "dest_contact", "dest_contact_phone", "dept_contact", "dept_contact_phone", "dept_province_id",
                "dept_city_id", "dest_province_id", "dest_city_id", "car_data_post_addr", "car_data_contact", "car_data_contact_phone"}) {
            car.set(k, o.str(k) == null ? "" : o.str(k));
        }
        if (car.str("model_type").isEmpty()) car.set("model_type", "1");
        car.set("model_type_name", CarApi.typeName(car.str("model_type"))).set("buyer_logistics_demand_status", o.num("buyer_logistics_demand"))
                .set("buyer_logistics_demand", demandName(o.num("buyer_logistics_demand")))
                .set("dept_province_name", StartApi.area(o.str("dept_province_id"))).set("dept_city_name", StartApi.area(o.str("dept_city_id")))
                .set("dest_province_name", StartApi.area(o.str("dest_province_id"))).set("dest_city_name", StartApi.area(o.str("dest_city_id")))
                .set("vinattachsarr", images(req, o.str("vin_attachs")));
        Rec dis = new Rec().set("all_amount", o.str("buyer_amount")).set("buyer_amount", o.str("buyer_amount")).set("buyer_status", o.num("buyer_status"))
                .set("buyer_status_name", paidName(o.num("buyer_status"))).set("buyer_pay_mode", o.num("buyer_pay_mode"))
                .set("buyer_pay_mode_name", o.num("buyer_pay_mode") == 3 ? "线下支付" : "").set("buyer_piclist", images(req, o.str("buyer_attachs")))
                .set("seller_amount", o.str("seller_amount")).set("seller_status", o.num("seller_status")).set("seller_status_name", "未支付")
                .set("seller_piclist", new ArrayList<>());
        List<Rec> accounts = new ArrayList<>();
        for (String id : split(o.str("seller_account_id"))) {
            Rec a = Store.get("payaccount", id);
            if (a != null) accounts.add(new Rec().set("account_id", a.str("id")).set("account_name", a.str("account_name"))
                    .set("account_bank_name", a.str("bank") + a.str("opening_bank")).set("account_num", a.str("account_number")));
        }
        Rec add = new Rec().set("order_id", o.str("id"));
        for (String k : new String[]{"car_data_post_delay_penalty", "car_mileage_limit", "penalty_rate", "receive_delay_penalty_rate",
                "receive_delay_penalty", "after_sale_penalty", "buyer_remark", "seller_remark"}) add.set(k, o.str(k) == null ? "" : o.str(k));
        return new Rec().set("order_info", info).set("car_info", car).set("dis_count", dis).set("order_seller_list", accounts)
                .set("order_add", add).set("modify_info", new Rec().set("buyer_modify_field", new ArrayList<>()).set("seller_modify_field", new ArrayList<>()));
    }

    static List<Rec> images(Req req, String ids) {
        List<Rec> out = new ArrayList<>();
        for (String id : split(ids)) out.add(new Rec().set("attach_id", id).set("imgurl", Data.abs(req, Uploads.url(id))));
        return out;
    }

    static List<String> split(String s) {
        List<String> out = new ArrayList<>();
        if (s != null) for (String x : s.split(",")) if (!x.trim().isEmpty()) out.add(x.trim());
        return out;
    }

    static boolean like(Rec u, Rec c, String what) {
        for (Rec l : Store.where("shoplike", "uid", u.str("uid"))) if (l.is("company_id", c.str("uid")) && l.is("what", what)) return true;
        return false;
    }

    /** 点赞/关注：type 1 加，其他取消；不带 company_id 时为自己的店铺（同 getShopInfo） */
    static Object toggle(Req req, String what, String name) {
        Rec u = req.me();
        Rec c = user(req.str("company_id", u.str("uid")));
        boolean on = req.num("type", 1) == 1;
        if (on == like(u, c, what)) throw new ApiError(on ? "已" + name : "未" + name);
        if (on) Store.add("shoplike", new Rec().set("uid", u.str("uid")).set("company_id", c.str("uid")).set("what", what));
        // 店主收到一条店铺消息（appname shop，type shop_digg / shop_follow）
        if (on && !c.is("uid", u.str("uid"))) HomeApi.sendMessage(c.str("uid"), HomeApi.CLASSIFY_SHOP, "店铺消息", name + "通知",
                company(u) + name + "了您的店铺", "shop_" + what, u.str("uid")).set("appname", "shop");
        else for (Rec l : Store.where("shoplike", "uid", u.str("uid"))) if (l.is("company_id", c.str("uid")) && l.is("what", what)) Store.remove("shoplike", l.get("id"));
        return Json.ok(on ? name + "成功" : "已取消" + name, null);
    }

    static void linkman(Req req) {
        req.need("link_uname", "link_phone");
        if (!req.str("link_phone").matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
    }

    static Rec ownLinkman(Req req) {
        req.need("id");
        Rec l = Store.need("linkman", req.str("id"));
        if (!l.is("company_id", req.uid())) throw new ApiError("无权操作该联系人");
        return l;
    }

    static Rec ownAccount(Req req) {
        req.need("account_id");
        Rec a = Store.need("payaccount", req.str("account_id"));
        if (!a.is("uid", req.uid())) throw new ApiError("账户不存在");
        return a;
    }

    static Rec account(Rec a) {
        return new Rec().set("account_id", a.str("id")).set("bank", a.str("bank")).set("account_number", a.str("account_number"))
                .set("account_type_name", a.num("category") == 2 ? "企业账户" : "储蓄卡").set("account_bank_name", a.str("opening_bank"))
                .set("company_name", a.str("account_name")).set("is_default", a.num("is_default")).set("status", a.num("status"))
                .set("status_name", a.num("status") == 1 ? "审核中" : "已绑定");
    }

    static void bill(String uid, int status, String amount, String detail) {
        Store.add("walletbill", new Rec().set("uid", uid).set("status", status).set("amount_show", amount).set("detail", detail)
                .set("transation_time", CarApi.now()));
    }

    static double balance(String uid) {
        double sum = 0;
        for (Rec b : Store.where("walletbill", "uid", uid)) sum += (b.num("status") == 1 ? 1 : -1) * CarApi.parse(b.str("amount_show"));
        return sum;
    }

    static double fee(double amount) {
        return amount <= 0 ? 0 : Math.max(WITHDRAW_MIN_FEE, Math.round(amount * WITHDRAW_RATE * 100) / 100.0);
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }
}
