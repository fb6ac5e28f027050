// Part of the stand-in API server (see ApiServer): inventory finance (kapi/, 库存融 "krb") and order finance
// (dapi/, 订单融 "ddb"): applications, their cars, settlement and extension bills, repayment records, signatures
// and car pick-up letters, all kept in the Store.
package standin;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 记录: "krb"/"ddb" 订单 {uid, order_number, money(融资额), status 1待签章 2已签章, cars:[{id, model_name, frame_number,
 * status 1可结算 2结算中 3已结算 4提车中}]}；"bill" 结算单 {kind, order_id, type 1结算 2展期, status 1待还款 3已结算（还清即结算）
 * 4已取消, carinfo, bill_money, is_post 1已申请邮寄}；"repay" 还款记录；"entrust" 提车委托函；"follow" 订单跟踪；
 * "transport" 订单融物流运单（提交订单时由物流信息生成，status 1待确认 2待发运 -1已拒绝）。
 * "badcar" 异常车辆、"carphoto" 验车照片（监管方登记）；"deposit" 订单融保证金；"remind" 签章提醒；
 * "capitalrepay" 资方线下还款凭证；"cardbind" 还款卡绑定资方。
 * 金额: 单车融资额 = 订单融资额 / 车数；利息 = 单车融资额 × 日费率 × 天数（至少 1 天）。额度、费率、资方、仓库取自 data.json "finance"。
 */
public class FinanceApi implements ApiServer.Part {

    static final String[] BILL_STATUS = {"", "待还款", "还款审核中", "已结算", "已取消"};

    @Override
    public void register(ApiServer s) {
        for (final String kind : new String[]{"krb", "ddb"}) {
            final String pre = kind.equals("krb") ? "kapi/" : "dapi/";
            // 剩余额度 = 授信额度 - 未结清订单的融资额
            s.route(pre + "Order/creditMoney", req -> Json.ok(new Rec().set("credit", String.valueOf(credit(req.uid())))
                    .set("text", "授信额度" + conf().num("credit_line") + "元，剩余额度可用于申请")
                    .set("caution_money_des", "保证金不低于未付款的10%")));
            s.route(pre + "Order/orderFollowList", req -> {
                Rec o = order(kind, req.str("order_id", req.str("id")));
                return Json.ok(new Rec().set("order_number", o.str("order_number")).set("follow", Store.where("follow", "order", kind + o.str("id"))));
            });
            s.route(pre + "Order/finishSignature", req -> {
                Rec o = order(kind, req.str("order_id", req.str("id")));
                code(req);
                o.set("status", 2).set("status_name", "已签章");
                for (Rec r : Store.where("signature", "order", kind + o.str("id"))) r.set("status", 1);
                follow(kind, o, "合同已签章");
                return Json.ok("签章成功", null);
            });
            // 可结算车辆：订单的车，status 1 可申请
            s.route(pre + "Bill/billCarList", req -> {
                Rec o = order(kind, req.str("order_id"));
                List<String> days = new ArrayList<>();
                for (int i = 1; i <= 7; i++) days.add(day(System.currentTimeMillis() / 1000 + i * 86400L));
                return Json.ok(new Rec().set("order_number", o.str("order_number")).set("car_count", cars(o).size())
                        .set("apply_day", days).set("cardata", cars(o)).set("js_type", jsType(o)).set("borrow_uid", payer(o))
                        .set("user_integral", 0));
            });
            s.route(pre + "Bill/applyBill", req -> {
                req.need("order_id", "repayment_time", "car_info");
                Rec o = order(kind, req.str("order_id"));
                List<Rec> picked = new ArrayList<>();
                for (String id : ids(req.str("car_info"))) {
                    for (Rec c : cars(o)) if (c.is("id", id)) picked.add(c);
                }
                if (picked.isEmpty()) throw new ApiError("请选择结算车辆");
                for (Rec c : picked) if (c.num("status") != 1) throw new ApiError("车辆" + c.str("frame_number") + "不可结算");
                long due = time(req.str("repayment_time"));
                Rec bill = bill(req, kind, o, 1, picked, Math.max(1, (int) Math.ceil((due - o.num("ctime")) / 86400.0)));
                bill.set("repayment_time", req.str("repayment_time")).set("points_money", req.str("points_money", "0"));
                for (Rec c : picked) c.set("status", 2).set("status_name", "结算中");
                follow(kind, o, "申请结算 " + bill.str("bill_number"));
                return Json.ok(new Rec().set("id", bill.str("id")));
            });
            s.route(pre + "Bill/cancelBill", req -> cancel(Store.need("bill", req.str("id"))));
            // 取消展期：App 传的是订单 id
            s.route(pre + "Statements/cancelExtension", req -> {
                Rec o = order(kind, req.str("id"));
                for (Rec b : Store.where("bill", "order_id", o.str("id"))) {
                    if (b.is("kind", kind) && b.num("type") == 2 && b.num("status") == 1) return cancel(b);
                }
                throw new ApiError("没有待取消的展期申请");
            });
            s.route(pre + "Bill/downloadBill", req -> {
                req.need("email", "id");
                Store.add("mail", new Rec().set("email", req.str("email")).set("bill_id", req.str("id")));
                return Json.ok("结算单已发送至" + req.str("email"), null);
            });
            // 展期：未结算车辆按展期天数计费
            s.route(pre + "Statements/showApply", req -> {
                Rec o = order(kind, req.str("id"));
                List<Rec> open = open(o);
                Rec first = open.isEmpty() ? new Rec() : open.get(0);
                int days = conf().num("extension_days");
                return Json.ok(new Rec().set("id", o.num("id")).set("order_number", o.str("order_number"))
                        .set("time", day(o.num("ctime"))).set("money", o.str("money")).set("storehouse", o.str("warehouse_name"))
                        .set("car_info", new Rec().set("model_name", first.str("model_name")).set("total", open.size())
                                .set("color_appearance", first.str("color_appearance")).set("color_interior", first.str("color_interior")))
                        .set("ext_start_time", day(System.currentTimeMillis() / 1000)).set("day", String.valueOf(days))
                        .set("rate", java.math.BigDecimal.valueOf(rate()).stripTrailingZeros().toPlainString()).set("car_total", open.size())
                        .set("loan_amount", money(unit(o) * open.size())).set("gold_money", money(unit(o) * open.size() * rate() * days))
                        .set("is_self", o.is("uid", req.uid()) ? 1 : 0).set("period", "1")
                        .set("bond_rate", o.num("deposit_persent")).set("bond_money", money(o.num("deposit_money")))
                        .set("transport_price", o.get("freight") == null ? "0" : o.str("freight")).set("transport_company", "")
                        .set("finish_time", ""));
            });
            s.route(pre + "Statements/applyExtension", req -> {
                Rec o = order(kind, req.str("id"));
                List<Rec> open = open(o);
                if (open.isEmpty()) throw new ApiError("没有可展期的车辆");
                for (Rec b : Store.where("bill", "order_id", o.str("id"))) {
                    if (b.is("kind", kind) && b.num("type") == 2 && b.num("status") == 1) throw new ApiError("展期申请已提交，请勿重复申请");
                }
                Rec bill = bill(req, kind, o, 2, open, conf().num("extension_days"));
                follow(kind, o, "申请展期 " + bill.str("bill_number"));
                return Json.ok("展期申请已提交", new Rec().set("id", bill.str("id")));
            });
        }
        pickUp(s);
        mail(s);
        transport(s);
        orderCare(s);
        capitalPay(s);
        olContract(s);
        // 网页订单列表（WebViewFragment 打开），按 status、user_id 和搜索词过滤
        s.route("mobile/bankfinancial/bankfinanciallist", req -> page(req, "krb", "库存融订单"));
        s.route("mobile/ordertreasure/ordertreasurelist", req -> page(req, "ddb", "订单融订单"));
        s.route("kapi/Order/submitKrbOrder", req -> {
            req.need("money", "car_info", "storehouse_id", "captial_id");
            long money = (long) Double.parseDouble(req.str("money"));
            if (money > credit(req.uid())) throw new ApiError("申请金额超出剩余额度");
            Rec house = find("warehouses", "warehouse_id", req.str("storehouse_id"));
            Rec o = create(req, "krb", money, req.str("car_info"));
            o.set("storehouse_id", req.str("storehouse_id")).set("warehouse_name", house.str("warehouse_name"))
                    .set("captial_id", req.str("captial_id")).set("borrow_uid", req.str("borrow_uid")).set("bank_card", req.str("bank_card"))
                    .set("real_right", photos(req, req.str("real_right")));
            return Json.ok("库存融已申请", new Rec().set("id", o.str("id")));
        });
        s.route("dapi/Order/submitDdbOrder", req -> {
            req.need("company_name", "car_info", "contract_money", "captial_id");
            double contract = Double.parseDouble(req.str("contract_money"));
            double financed = contract - Double.parseDouble(req.str("pay_money", "0")) - Double.parseDouble(req.str("deposit_money", "0"));
            if (financed <= 0) throw new ApiError("无需融资");
            if (financed > credit(req.uid())) throw new ApiError("融资金额超出剩余额度");
            Rec o = create(req, "ddb", (long) financed, req.str("car_info"));
            o.set("company_name", req.str("company_name")).set("contract_money", req.str("contract_money"))
                    .set("pay_money", req.str("pay_money")).set("deposit_money", req.str("deposit_money")).set("captial_id", req.str("captial_id"))
                    .set("borrow_uid", req.str("borrow_uid")).set("source_type", req.str("source_type")).set("ol_order_id", req.str("ol_order_id"))
                    .set("deposit_persent", req.str("deposit_persent")).set("freight", req.str("freight"))
                    .set("order_title", req.str("order_dec"))
                    .set("procurement_info", new Rec().set("info", photos(req, req.str("contract"))))
                    .set("paycredence_info", new Rec().set("info", photos(req, req.str("pay_attach"))))
                    .set("procedures_info", new Rec().set("info", photos(req, req.str("process"))));
            if (req.str("place_sta") != null) {
                Rec t = Store.add("transport", new Rec().set("uid", o.str("uid")).set("order_id", o.num("id")).set("status", 1).set("status_name", "待确认")
                        .set("departure", areaName(req.str("place_sta"))).set("destination", areaName(req.str("place_end")))
                        .set("carname", o.str("car_name")).set("carnum", o.num("car_num")).set("transport_price", req.str("freight", "0"))
                        .set("send_time", req.str("send_time")).set("link_man", req.str("link_man")).set("link_phone", req.str("link_phone"))
                        .set("address", req.str("address")).set("remark", req.str("transport_remark")).set("ctime", day(System.currentTimeMillis() / 1000)));
                t.set("order_transport_id", t.num("id")).set("yd_number", "YD" + o.str("order_number"));
            }
            // 车辆运到物流终点所在城市的监管仓
            for (Rec w : list("warehouses")) {
                if (w.is("area_id", req.str("place_end"))) o.set("storehouse_id", w.str("warehouse_id")).set("warehouse_name", w.str("warehouse_name"));
            }
            return Json.ok("订单融已申请", new Rec().set("id", o.str("id")));
        });
        s.route("kapi/Order/krbOrderDetail", req -> Json.ok(detail(order("krb", req.str("order_id", req.str("id"))))));
        s.route("dapi/Order/ddbOrderDetail", req -> Json.ok(detail(order("ddb", req.str("order_id", req.str("id"))))));
        // 状态筛选与申请人（同公司提交过订单的人）
        s.route("kapi/Order/statusKrbMap", req -> statusMap(req, "krb"));
        s.route("dapi/Order/statusDdbMap", req -> statusMap(req, "ddb"));
        s.route("api/User/isCommonRepayment", req -> {
            for (Rec o : Store.where("krb", "borrow_uid", req.uid())) if (!o.is("uid", req.uid())) return Json.ok(null);
            return Json.fail(0, "无代还款订单");
        });
        s.route("kapi/Common/captialList", req -> Json.ok(conf().get("captials")));
        s.route("kapi/order/houseAreaList", req -> Json.ok(conf().get("house_areas")));
        s.route("kapi/order/warehouseList", req -> {
            List<Rec> out = new ArrayList<>();
            for (Rec w : list("warehouses")) if (req.str("area_id") == null || w.is("area_id", req.str("area_id"))) out.add(w);
            return Json.ok(req.page(out));
        });
        // 共同还款人：本人及同公司的用户
        s.route("api/Authentication/getPublicBorrower", req -> {
            Rec me = req.me();
            List<Rec> out = new ArrayList<>();
            for (Rec u : Store.list("user")) {
                if (u == me || (me.str("company_name") != null && u.is("company_name", me.str("company_name")))) {
                    out.add(new Rec().set("uid", u.str("uid")).set("uname", u.str("uname")).set("phone", u.str("phone"))
                            .set("identity", u == me ? "本人" : "同公司"));
                }
            }
            return Json.ok(out);
        });
        // 结算单 / 展期结算单列表：本公司的；type 1 结算 2 展期；bill_type 1 只要未结清；apply_uid 按申请人
        s.route("kapi/Bill/billList", req -> {
            String kind = "1".equals(req.str("order_type")) ? "ddb" : "krb";
            List<Rec> out = new ArrayList<>();
            for (Rec b : Store.list("bill")) {
                if (!b.is("kind", kind) || !sameCompany(req.me(), b.str("uid"))) continue;
                if (!b.is("type", req.str("type", "1"))) continue;
                if (req.str("apply_uid") != null && !b.is("uid", req.str("apply_uid"))) continue;
                if ("1".equals(req.str("bill_type")) && b.num("status") > 2) continue;
                out.add(b);
            }
            return Json.ok(req.page(out));
        });
        s.route("kapi/Bill/billDetail", req -> Json.ok(Store.need("bill", req.str("id"))));
        s.route("kapi/Bill/billRepaymentList", req -> {
            String kind = "1".equals(req.str("order_type")) ? "ddb" : "krb";
            Rec o = order(kind, req.str("order_id"));
            List<Rec> out = new ArrayList<>();
            double unpaid = 0;
            for (Rec b : Store.where("bill", "order_id", o.str("id"))) {
                if (!b.is("kind", kind)) continue;
                out.add(b);
                if (b.num("status") <= 2) unpaid += Double.parseDouble(b.str("bill_money"));
            }
            return Json.ok(new Rec().set("order_number", o.str("order_number")).set("remain_money", money(unpaid))
                    .set("remain_carnum", String.valueOf(open(o).size())).set("state_info", req.page(out)));
        });
        // 本公司的申请人
        s.route("kapi/Bill/getBillUsers", req -> {
            List<Rec> out = new ArrayList<>();
            for (Rec b : Store.list("bill")) {
                if (!b.is("type", req.str("state_type", "1")) || !sameCompany(req.me(), b.str("uid"))) continue;
                Rec row = null;
                for (Rec r : out) if (r.is("user_id", b.str("uid"))) row = r;
                if (row == null) out.add(row = new Rec().set("user_id", b.str("uid")).set("name", b.str("apply_uname"))
                        .set("phone", b.str("phone")).set("count", 0));
                row.set("count", row.num("count") + 1);
            }
            return Json.ok(out);
        });
        // 还款记录：提交后结算单进入审核
        s.route("kapi/repay/repayList", req -> Json.ok(req.page(Store.where("repay", "bill_id", req.str("statements_id")))));
        s.route("kapi/repay/addRepay", req -> {
            req.need("statements_id", "amount", "ctime", "bank_number", "bank_name");
            Rec b = Store.need("bill", req.str("statements_id"));
            if (b.num("status") != 1) throw new ApiError("结算单当前不可还款");
            List<String> urls = new ArrayList<>();
            for (Rec p : photos(req, req.str("repayment_photo"))) urls.add(p.str("imgurl"));
            Rec r = Store.add("repay", new Rec().set("bill_id", b.str("id")).set("payment_amount", req.str("amount"))
                    .set("payment_num", req.str("amount_num", "1")).set("bank_num", req.str("bank_number"))
                    .set("account_name", req.str("bank_name")).set("payment_date", req.str("ctime")).set("pay_url", urls));
            r.set("payment_id", r.str("id"));
            return Json.ok("添加成功", null);
        });
        s.route("kapi/repay/delRepay", req -> {
            if (!Store.remove("repay", req.str("payment_id"))) throw new ApiError("记录不存在");
            return Json.ok("删除成功", null);
        });
        s.route("kapi/repay/referRepay", req -> {
            req.need("payment_id");
            Rec b = Store.need("bill", Store.need("repay", ids(req.str("payment_id")).get(0)).str("bill_id"));
            double paid = 0;
            for (Rec r : Store.where("repay", "bill_id", b.str("id"))) paid += Double.parseDouble(r.str("payment_amount"));
            if (paid <= 0) throw new ApiError("请先添加还款信息");
            if (paid + 0.005 < Double.parseDouble(b.str("bill_money"))) throw new ApiError("还款金额不足，还需" + money(Double.parseDouble(b.str("bill_money")) - paid) + "元");
            // 替身即时审核：还清即结算，车辆可提
            b.set("status", 3).set("status_name", BILL_STATUS[3]);
            if (b.num("type") == 1) {
                @SuppressWarnings("unchecked") List<Rec> info = (List<Rec>) b.get("carinfo");
                Rec o = Store.get(b.str("kind"), b.str("order_id"));
                for (Rec i : info) for (Rec c : cars(o)) if (c.is("id", i.str("id"))) c.set("status", 3).set("status_name", "已结算");
            }
            return Json.ok("提交成功", null);
        });
        // 最近一次还款的账户：本人或同公司用户的结算单上的还款记录
        s.route("kapi/repay/nearBank", req -> {
            Rec me = req.me(), last = null;
            for (Rec r : Store.list("repay")) {
                Rec b = Store.get("bill", r.str("bill_id"));
                Rec u = b == null ? null : Store.find("user", "uid", b.str("uid"));
                if (u == me || (u != null && me.str("company_name") != null && u.is("company_name", me.str("company_name")))) last = r;
            }
            return last == null ? Json.fail(0, "暂无数据") : Json.ok(new Rec().set("bank_num", last.str("bank_num"))
                    .set("account_name", last.str("account_name")));
        });
        s.route("kapi/Orderesign/sendCodeSms", req -> {
            Accounts.sendCode("esign", req.str("phone", req.me().str("phone")));
            return Json.ok("验证码已发送", null);
        });
        // 我的合同签章：type 1 订单 2 提车委托函
        s.route("kapi/Ordercar/mySignature", req -> {
            List<Rec> out = new ArrayList<>();
            for (Rec r : Store.where("signature", "uid", req.uid())) {
                if (!r.is("type", req.str("type", "1"))) continue;
                if (r.num("type") == 1) {
                    // 订单行：日期、金额、车型、仓库、状态、车数取自订单；没有监管仓的订单仓库为空
                    Rec o = order(r.num("order_type") == 1 ? "ddb" : "krb", r.str("order_id"));
                    r = new Rec(r).set("ctime", day(o.num("ctime"))).set("money", o.str("money")).set("model_name", o.str("car_name"))
                            .set("warehouse_name", o.str("warehouse_name") == null ? "" : o.str("warehouse_name")).set("status_name", o.str("status_name")).set("car_num", o.num("car_num"));
                }
                out.add(r);
            }
            return Json.ok(req.page(out));
        });
    }

    // ---- 订单与车辆 ----

    static Rec create(Req req, String kind, long money, String carJson) {
        Rec me = req.me();
        Rec o = Store.add(kind, new Rec().set("uid", me.str("uid")).set("apply_uname", me.str("uname")).set("money", String.valueOf(money))
                .set("status", 1).set("status_name", "待签章"));
        o.set("order_id", o.str("id")).set("order_number", kind.toUpperCase(Locale.ROOT) + new SimpleDateFormat("yyyyMMdd", Locale.ROOT).format(new Date()) + o.str("id"));
        List<Rec> cars = new ArrayList<>();
        Object parsed = Json.toPlain(Json.parse(carJson));
        if (!(parsed instanceof List) || ((List<?>) parsed).isEmpty()) throw new ApiError("请选择车辆信息");
        for (Object x : (List<?>) parsed) {
            Rec m = (Rec) x;
            int total = Math.max(1, m.num("total"));
            for (int i = 0; i < total; i++) {
                cars.add(new Rec().set("id", cars.size() + 1).set("model_name", m.str("model_name")).set("color_appearance", m.str("color_appearance"))
                        .set("color_interior", m.str("color_interior")).set("frame_number", String.format("VIN%s%04d", o.str("order_number"), cars.size() + 1))
                        .set("status", 1).set("status_name", "可结算").set("price", m.str("unit_car_price")));
            }
        }
        o.set("cars", cars).set("car_num", cars.size()).set("car_name", cars.get(0).str("model_name"))
                .set("color_appearance", cars.get(0).str("color_appearance")).set("color_interior", cars.get(0).str("color_interior"));
        Store.add("signature", new Rec().set("uid", me.str("uid")).set("type", 1).set("status", 0).set("order", kind + o.str("id"))
                .set("order_id", o.str("id")).set("order_number", o.str("order_number")).set("order_type", kind.equals("ddb") ? 1 : 2));
        follow(kind, o, "提交申请");
        return o;
    }

    static Rec order(String kind, String id) {
        if (id == null) throw new ApiError("缺少参数 order_id");
        return Store.need(kind, id);
    }

    @SuppressWarnings("unchecked")
    static List<Rec> cars(Rec o) {
        return (List<Rec>) o.get("cars");
    }

    /** 还未结算、也不在结算中的车 */
    static List<Rec> open(Rec o) {
        List<Rec> out = new ArrayList<>();
        for (Rec c : cars(o)) if (c.num("status") == 1) out.add(c);
        return out;
    }

    static double unit(Rec o) {
        return Double.parseDouble(o.str("money")) / cars(o).size();
    }

    static Rec detail(Rec o) {
        List<Rec> carinfo = new ArrayList<>();
        carinfo.add(new Rec().set("car_name", o.str("car_name")).set("car_num", o.str("car_num"))
                .set("color_appearance", o.str("color_appearance")).set("color_interior", o.str("color_interior")));
        List<Rec> deposits = Store.where("deposit", "order_id", o.str("id"));
        return new Rec(o).set("carinfo", carinfo).set("ddb_number", o.str("order_number"))
                .set("deposit_info", new Rec().set("status_name", deposits.isEmpty() ? "未上传" : "已上传").set("des_info", deposits));
    }

    static long credit(String uid) {
        long used = 0;
        for (String kind : new String[]{"krb", "ddb"}) {
            for (Rec o : Store.where(kind, "uid", uid)) if (!open(o).isEmpty() || hasOpenBill(o)) used += Long.parseLong(o.str("money"));
        }
        return conf().num("credit_line") - used;
    }

    static boolean hasOpenBill(Rec o) {
        for (Rec c : cars(o)) if (c.num("status") == 2) return true;
        return false;
    }

    static void follow(String kind, Rec o, String text) {
        Store.add("follow", new Rec().set("order", kind + o.str("id")).set("status_text", text)
                .set("ctime", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date())));
    }

    // ---- 结算单 ----

    static Rec bill(Req req, String kind, Rec o, int type, List<Rec> cars, int days) {
        double unit = unit(o), total = 0;
        List<Rec> info = new ArrayList<>();
        for (Rec c : cars) {
            double interest = unit * rate() * days;
            double sum = type == 1 ? unit + interest : interest;
            total += sum;
            info.add(new Rec().set("id", c.num("id")).set("name", c.str("model_name")).set("color_appearance", c.str("color_appearance"))
                    .set("color_interior", c.str("color_interior")).set("frame_number", c.str("frame_number"))
                    .set("money", money(unit)).set("day", String.valueOf(days)).set("bill_rate", java.math.BigDecimal.valueOf(rate()).stripTrailingZeros().toPlainString())
                    .set("service_price", money(interest)).set("total", money(sum)).set("overdue_days", "0"));
        }
        Rec me = req.me();
        // js_type 2：本金还资方（captial_money，captial_money_status 0 待还），其余（利息）还平台
        double principal = jsType(o) == 2 && type == 1 ? unit * cars.size() : 0;
        Rec capital = new Rec();
        for (Rec c : list("captials")) if (c.is("captial_id", o.str("captial_id"))) capital = c;
        Rec b = Store.add("bill", new Rec().set("kind", kind).set("type", type).set("uid", me.str("uid")).set("apply_uname", me.str("uname"))
                .set("phone", me.str("phone")).set("order_id", o.str("id")).set("order_number", o.str("order_number"))
                .set("status", 1).set("status_name", BILL_STATUS[1]).set("js_type", jsType(o)).set("borrow_uid", payer(o))
                .set("statements_type", 1).set("captial_money_status", principal > 0 ? 0 : 1).set("carinfo", info).set("car_num", String.valueOf(cars.size()))
                .set("car_name", cars.get(0).str("model_name")).set("freme_number", cars.get(0).str("frame_number"))
                .set("bill_money", money(total)).set("cmt_bill_money", money(total - principal)).set("cmt_money", money(total - principal))
                .set("captial_id", o.str("captial_id")).set("captial_money", money(principal)).set("captial_account", capital.str("name"))
                .set("captial_account_name", capital.str("account_name")).set("captial_account_nun", capital.str("account_num"))
                .set("state_amount", money(total)).set("state_dis_amount", money(0)).set("account_name", capital.str("account_name"))
                .set("account_bank", capital.str("account_bank")).set("account_num", capital.str("account_num"))
                .set("transport_price", o.get("freight") == null ? "0" : o.str("freight")).set("transport_name", ""));
        b.set("bill_number", (type == 1 ? "JS" : "ZQ") + o.str("order_number") + "-" + b.str("id"));
        return b;
    }

    /** 结算类型：申请时指定了共同还款人（borrow_uid）的订单由其向资方还本金（2），否则一次还平台（1） */
    static int jsType(Rec o) {
        return o.str("borrow_uid") == null || o.str("borrow_uid").isEmpty() ? 1 : 2;
    }

    /** 结算单的还款人：共同还款人，没有时为申请人 */
    static String payer(Rec o) {
        return jsType(o) == 2 ? o.str("borrow_uid") : o.str("uid");
    }

    /** 钱包账户 a 已绑定到资方 captialId（"cardbind" status 1，按卡 id 或卡号） */
    static boolean bound(Rec a, String captialId) {
        for (Rec b : Store.where("cardbind", "uid", a.str("uid"))) {
            if (b.num("status") != 1 || (captialId != null && !b.is("captial_id", captialId))) continue;
            if (b.is("bank_card_id", a.str("id")) || b.is("account_number", a.str("account_number"))) return true;
        }
        return false;
    }

    static List<Rec> bills(Req req, String kind) {
        List<Rec> out = new ArrayList<>();
        for (Rec b : Store.list("bill")) if (b.is("kind", kind) && b.is("uid", req.uid())) out.add(b);
        return out;
    }

    /** 取消待还款的结算单，车辆回到可结算 */
    static Object cancel(Rec b) {
        if (b.num("status") != 1) throw new ApiError("当前状态不可取消");
        b.set("status", 4).set("status_name", BILL_STATUS[4]);
        if (b.num("type") == 1) {
            Rec o = Store.get(b.str("kind"), b.str("order_id"));
            @SuppressWarnings("unchecked") List<Rec> info = (List<Rec>) b.get("carinfo");
            for (Rec i : info) for (Rec c : cars(o)) if (c.is("id", i.str("id"))) c.set("status", 1).set("status_name", "可结算");
        }
        return Json.ok("取消成功", null);
    }

    /** uid 是本人或同公司的用户 */
    static boolean sameCompany(Rec me, String uid) {
        if (me.is("uid", uid)) return true;
        Rec u = Store.find("user", "uid", uid);
        return u != null && me.str("company_name") != null && u.is("company_name", me.str("company_name"));
    }

    static Object statusMap(Req req, String kind) {
        List<Rec> status = new ArrayList<>();
        String[] names = {"全部", "待签章", "已签章"};
        for (int i = 0; i < names.length; i++) status.add(new Rec().set("type", String.valueOf(i)).set("name", names[i]).set("selected", 0));
        List<Rec> people = new ArrayList<>();
        people.add(new Rec().set("user_id", "").set("name", "全部").set("selected", 0));
        List<String> seen = new ArrayList<>();
        for (Rec o : Store.list(kind)) {
            if (!seen.contains(o.str("uid")) && sameCompany(req.me(), o.str("uid"))) {
                seen.add(o.str("uid"));
                people.add(new Rec().set("user_id", o.str("uid")).set("name", o.str("apply_uname")).set("selected", 0));
            }
        }
        return Json.ok(status).set("ret_data", people);
    }

    static Reply page(Req req, String kind, String title) {
        StringBuilder sb = new StringBuilder();
        Rec me = req.me();
        for (Rec o : Store.list(kind)) {
            if (!sameCompany(me, o.str("uid"))) continue;
            if (req.str("status") != null && !"0".equals(req.str("status")) && !o.is("status", req.str("status"))) continue;
            if (req.str("user_id") != null && !o.is("uid", req.str("user_id"))) continue;
            String text = o.str("order_number") + " " + o.str("car_name") + " " + o.str("company_name");
            for (Rec c : cars(o)) text += " " + c.str("frame_number");
            boolean hit = true;
            // 搜索页把关键词编码两次，这里再解一次
            for (String k : new String[]{"freme_number", "car_name", "supplier"}) if (req.str(k) != null && !text.contains(decode(req.str(k)))) hit = false;
            if (!hit) continue;
            sb.append("<p>").append(Reply.esc(o.str("order_number") + " " + o.str("car_name") + " " + o.str("money") + "元 " + o.str("status_name"))).append("</p>");
        }
        return Reply.html(title, sb.length() == 0 ? "<p>暂无订单</p>" : sb.toString());
    }

    // ---- 工具 ----

    static String decode(String s) {
        try {
            return java.net.URLDecoder.decode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    static Rec conf() {
        return Data.obj("finance");
    }

    static double rate() {
        return Double.parseDouble(String.valueOf(conf().get("day_rate")));
    }

    static List<Rec> list(String key) {
        List<Rec> out = new ArrayList<>();
        for (Object x : (List<?>) conf().get(key)) out.add(new Rec((Rec) x));
        return out;
    }

    static Rec find(String key, String field, String value) {
        for (Rec r : list(key)) if (r.is(field, value)) return r;
        throw new ApiError("记录不存在");
    }

    /** car_info: [{"id":..}] 或 "1,2" */
    static List<String> ids(String s) {
        List<String> out = new ArrayList<>();
        if (s.trim().startsWith("[")) {
            for (Object x : (List<?>) Json.toPlain(Json.parse(s))) out.add(x instanceof Rec ? ((Rec) x).str("id") : String.valueOf(x));
        } else {
            for (String p : s.split(",")) if (!p.trim().isEmpty()) out.add(p.trim());
        }
        return out;
    }

    /** 附件 id（逗号分隔）转成 [{attach_id, imgurl, img_url}]，地址由上传记录给出 */
    static List<Rec> photos(Req req, String attachIds) {
        List<Rec> out = new ArrayList<>();
        if (attachIds == null) return out;
        for (String id : attachIds.split(",")) {
            if (id.trim().isEmpty()) continue;
            String url = Uploads.url(id);
            out.add(new Rec().set("attach_id", id.trim()).set("imgurl", url).set("img_url", url));
        }
        return out;
    }

    static long time(String day) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(day).getTime() / 1000;
        } catch (Exception e) {
            throw new ApiError("还款日期格式不正确");
        }
    }

    static String day(long seconds) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(new Date(seconds * 1000));
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static void code(Req req) {
        String phone = req.str("phone", req.me().str("phone"));
        if (!Accounts.checkCode("esign", phone, req.str("code"))) throw new ApiError("验证码错误");
        Accounts.useCode("esign", phone);
    }

    // ---- 提车 ----

    /** 已结算、还没委托提车的车，附上订单的仓库 */
    static List<Rec> pickable(Req req, String kind) {
        List<Rec> out = new ArrayList<>();
        for (Rec o : Store.where(kind, "uid", req.uid())) {
            for (Rec c : cars(o)) {
                if (c.num("status") == 3 && o.str("storehouse_id") != null) {
                    out.add(new Rec(c).set("order_car_id", kind + "-" + o.str("id") + "-" + c.str("id")).set("vin", c.str("frame_number"))
                            .set("warehouse_id", o.str("storehouse_id")).set("warehouse_name", o.str("warehouse_name")));
                }
            }
        }
        return out;
    }

    static void pickUp(ApiServer s) {
        s.route("kapi/ordercar/applyCarNum", req -> {
            List<Rec> out = new ArrayList<>();
            for (Rec c : pickable(req, "1".equals(req.str("order_type")) ? "ddb" : "krb")) {
                Rec row = null;
                for (Rec r : out) if (r.is("warehouse_id", c.str("warehouse_id"))) row = r;
                if (row == null) {
                    Rec w = find("warehouses", "warehouse_id", c.str("warehouse_id"));
                    out.add(row = new Rec().set("warehouse_id", w.str("warehouse_id")).set("warehouse_name", w.str("warehouse_name"))
                            .set("warehouse_address", w.str("warehouse_address")).set("num", 0));
                }
                row.set("num", row.num("num") + 1);
            }
            return Json.ok(out);
        });
        s.route("kapi/ordercar/applyCarList", req -> {
            List<Rec> cars = new ArrayList<>();
            for (String kind : new String[]{"krb", "ddb"}) {
                for (Rec c : pickable(req, kind)) if (c.is("warehouse_id", req.str("warehouse_id"))) cars.add(c);
            }
            Rec w = find("warehouses", "warehouse_id", req.str("warehouse_id"));
            return Json.ok(new Rec().set("num", String.valueOf(cars.size())).set("warehouse_name", w.str("warehouse_name")).set("car_info", req.page(cars)));
        });
        s.route("kapi/ordercar/createEntrustment", req -> {
            req.need("car_id", "uname", "phone", "idcard");
            List<Rec> cars = new ArrayList<>();
            List<String> keys = ids(req.str("car_id"));
            for (String id : keys) {
                String[] k = id.split("-");
                if (k.length != 3) throw new ApiError("车辆不存在");
                for (Rec c : cars(order(k[0], k[1]))) if (c.is("id", k[2]) && c.num("status") == 3) cars.add(c);
            }
            if (cars.isEmpty()) throw new ApiError("请选择提车车辆");
            Rec e = Store.add("entrust", new Rec().set("uid", req.uid()).set("name", req.str("uname")).set("tel", req.str("phone"))
                    .set("id_card", req.str("idcard")).set("status", 1).set("is_sign", "0").set("is_sign_name", "未签章"));
            // 仓库取车辆所在订单的监管仓，列表显示日期
            String[] first = keys.get(0).split("-");
            e.set("warehouse_name", order(first[0], first[1]).str("warehouse_name")).set("ctime", day(e.num("ctime")));
            List<Rec> info = new ArrayList<>();
            for (Rec c : cars) {
                c.set("status", 4).set("status_name", "提车中");
                info.add(new Rec().set("car_name", c.str("model_name")).set("color_appearance", c.str("color_appearance")).set("vin_number", c.str("frame_number")));
            }
            // order_type 1 订单融（App 的订单融页面传），car_keys 取消时放回车辆
            e.set("order_type", req.str("order_type")).set("car_keys", keys).set("number", "WT" + e.str("id"));
            e.set("proc_id", e.str("id")).set("crv_id", e.str("id")).set("proc_number", "WT" + e.str("id")).set("car_info", info)
                    .set("car_count", String.valueOf(info.size())).set("num", String.valueOf(info.size())).set("car_name", info.get(0).str("car_name"))
                    .set("vin_number", info.get(0).str("vin_number")).set("idcard", req.str("idcard")).set("phone", req.str("phone"))
                    .set("color_appearance", cars.get(0).str("color_appearance") + "/" + cars.get(0).str("color_interior"));
            // 我的合同签章车辆页：order_type 1 订单融 2 库存融（按车辆所在订单）
            Store.add("signature", new Rec().set("uid", req.uid()).set("type", 2).set("status", 0).set("order", "entrust" + e.str("id"))
                    .set("proc_id", e.num("id")).set("order_type", first[0].equals("ddb") ? 1 : 2).set("signature", e.str("proc_number"))
                    .set("ctime", e.str("ctime")).set("car_name", e.str("car_name")).set("color_appearance", cars.get(0).str("color_appearance"))
                    .set("color_interior", cars.get(0).str("color_interior")).set("vin", e.str("vin_number")).set("car_num", info.size()));
            return Json.ok(new Rec().set("crv_id", e.str("id")));
        });
        // 公司签章人：signer 为签章人 uid（0 无），is_sign 1 表示本人就是签章人
        s.route("api/Authentication/applyInfo", req -> {
            Rec me = req.me(), signer = signer(me);
            return Json.ok(new Rec().set("signer", signer == null ? 0 : signer.num("uid")).set("is_sign", signer == me ? 1 : 0)
                    .set("singer_phone", signer == null ? "" : signer.str("phone")));
        });
        s.route("kapi/ordercar/entrustmentList", req -> {
            List<Rec> out = new ArrayList<>();
            for (Rec e : Store.where("entrust", "uid", req.uid())) {
                if (e.is("status", req.str("type", "1")) && (req.str("order_type") == null || e.is("order_type", req.str("order_type")))) out.add(e);
            }
            return Json.ok(req.page(out));
        });
        s.route("kapi/ordercar/entrustmentDetail", req -> Json.ok(Store.need("entrust", req.str("proc_id"))));
        s.route("kapi/ordercar/delEntrustment", req -> {
            Rec e = Store.need("entrust", req.str("proc_id"));
            if (e.num("status") != 1) throw new ApiError("已委托，不可取消");
            Store.remove("entrust", e.str("id"));
            // 车辆回到可提车
            @SuppressWarnings("unchecked") List<String> keys = (List<String>) e.get("car_keys");
            for (String id : keys) {
                String[] k = id.split("-");
                for (Rec c : cars(order(k[0], k[1]))) if (c.is("id", k[2]) && c.num("status") == 4) c.set("status", 3).set("status_name", "已结算");
            }
            return Json.ok("取消成功", null);
        });
        s.route("kapi/ordercar/electronicSignature", req -> {
            Rec e = Store.need("entrust", req.str("proc_id"));
            code(req);
            e.set("status", 2).set("is_sign", "1").set("is_sign_name", "已签章");
            for (Rec r : Store.where("signature", "order", "entrust" + e.str("id"))) r.set("status", 1);
            return Json.ok("签章成功", null);
        });
        s.route("kapi/Common/downloadSignInfo", req -> {
            req.need("email");
            Store.add("mail", new Rec().set("email", req.str("email")).set("sign_type", req.str("sign_type")));
            return Json.ok("已发送至" + req.str("email"), null);
        });
    }

    // ---- 手续钥匙邮寄 ----

    /** 已结算的结算单：type 1 未申请邮寄，type 2 已申请；order_type 1 订单融 */
    static void mail(ApiServer s) {
        s.route("kapi/ordercar/formalitiesList", req -> {
            List<Rec> out = new ArrayList<>();
            for (Rec b : bills(req, "1".equals(req.str("order_type")) ? "ddb" : "krb")) {
                if (b.num("type") != 1 || b.num("status") != 3 || b.num("is_post") != ("2".equals(req.str("type")) ? 1 : 0)) continue;
                @SuppressWarnings("unchecked") List<Rec> info = (List<Rec>) b.get("carinfo");
                out.add(new Rec().set("statements_id", b.str("id")).set("statements_number", b.str("bill_number"))
                        .set("car_name", b.str("car_name")).set("num", b.str("car_num")).set("vin_number", b.str("freme_number"))
                        .set("color_appearance", info.get(0).str("color_appearance")).set("is_post", b.num("is_post"))
                        .set("is_post_name", b.num("is_post") == 1 ? "已申请邮寄" : "待申请邮寄"));
            }
            return Json.ok(req.page(out));
        });
        s.route("kapi/ordercar/applyFormalties", req -> {
            req.need("uname", "phone", "address", "settlement_id");
            List<Rec> picked = new ArrayList<>();
            for (String id : ids(req.str("settlement_id"))) {
                Rec b = Store.need("bill", id);
                if (!b.is("uid", req.uid()) || b.num("status") != 3 || b.num("is_post") == 1) throw new ApiError("结算单" + b.str("bill_number") + "不可申请邮寄");
                picked.add(b);
            }
            if (picked.isEmpty()) throw new ApiError("请选择结算单");
            for (Rec b : picked) b.set("is_post", 1).set("mail_name", req.str("uname")).set("mail_phone", req.str("phone")).set("mail_address", req.str("address"));
            return Json.ok("申请成功", null);
        });
        s.route("kapi/ordercar/mailDetail", req -> {
            Rec b = Store.need("bill", req.str("id"));
            List<Rec> cars = new ArrayList<>();
            @SuppressWarnings("unchecked") List<Rec> info = (List<Rec>) b.get("carinfo");
            for (Rec c : info) cars.add(new Rec().set("car_name", c.str("name")).set("color_appearance", c.str("color_appearance")).set("vin_number", c.str("frame_number")));
            return Json.ok(new Rec().set("settlement_id", b.str("id")).set("settlement_number", b.str("bill_number")).set("car_info", cars)
                    .set("name", b.str("mail_name")).set("phone", b.str("mail_phone")).set("address", b.str("mail_address"))
                    .set("mail_company", "").set("mail_number", ""));
        });
    }

    // ---- 线上交易单转订单融：采购合同图片 ----

    static void olContract(ApiServer s) {
        // 双方签署后的销售合同转成图片附件（每单一个），回复附件 id 与合同所属的买方 uid
        s.route("api/Olorder/conPdf2Img", req -> {
            Rec o = TradingApi.mine(req);
            if (o.num("buyer_sign") != 1 || o.num("seller_sign") != 1) throw new ApiError("合同尚未签署完成");
            Rec a = null;
            for (Rec x : Store.where("attach", "ol_order_id", o.str("id"))) a = x;
            if (a == null) {
                a = Store.add("attach", new Rec().set("type", "contract").set("name", o.str("order_number") + "合同.png")
                        .set("ol_order_id", o.str("id")).set("uid", o.str("buyer_uid")));
                a.set("url", req.baseUrl + "/index.php/api/Common/imageInfo?attach_id=" + a.str("id") + "&uid=" + a.str("uid") + "&type=2");
            }
            return Json.ok(new Rec().set("con_attach_id", a.str("id")).set("uid", a.str("uid")));
        });
        // 附件图片：上传的文件，或合同转成的图片（纸色占位）；uid 须是附件所属用户
        s.route("api/Common/imageInfo", req -> {
            Rec a = Store.get("attach", req.str("attach_id"));
            if (a == null || !a.is("uid", req.str("uid"))) return Reply.status(404, Json.fail(0, "图片不存在"));
            return a.str("file") != null ? Uploads.serve(a.str("file")) : Data.art("FAFAF5.png");
        });
    }

    // ---- 订单融运单 ----

    static void transport(ApiServer s) {
        // type 1 进行中（待确认、待发运），type 2 已结束（已拒绝）
        s.route("dapi/Transport/transportList", req -> {
            List<Rec> out = new ArrayList<>();
            for (Rec t : Store.where("transport", "uid", req.uid())) if ((t.num("status") > 0) == !"2".equals(req.str("type"))) out.add(t);
            return Json.ok(req.page(out));
        });
        s.route("dapi/Transport/orderTransportInfo", req -> {
            Rec t = Store.find("transport", "order_id", Integer.valueOf(order("ddb", req.str("order_id")).str("id")));
            if (t == null) throw new ApiError("该订单没有运单");
            Rec o = Store.get("ddb", req.str("order_id"));
            return Json.ok(new Rec().set("waybill_id", t.num("id")).set("waybill_number", t.str("yd_number")).set("status", t.num("status"))
                    .set("start_place", t.str("departure")).set("end_place", t.str("destination")).set("transport", "陆运")
                    .set("order_time", t.str("ctime")).set("order_number", o.str("order_number")).set("freight", t.str("transport_price"))
                    .set("insurance", "0").set("tax", "0").set("total_money", t.str("transport_price"))
                    .set("transport_time", t.str("send_time")).set("transport_man", t.str("link_man")).set("transport_phone", t.str("link_phone"))
                    .set("transport_place", t.str("address")).set("remark", t.str("remark")).set("carinfo", cars(o)));
        });
        s.route("dapi/Transport/passTransportInfo", req -> {
            Rec t = Store.need("transport", req.str("transport_id"));
            if (t.num("status") != 1) throw new ApiError("运单当前不可确认");
            t.set("status", 2).set("status_name", "待发运");
            return Json.ok("已接受运单报价", null);
        });
        // 拒绝运单，订单随之关闭
        s.route("dapi/Transport/cancelTransportInfo", req -> {
            Rec t = Store.need("transport", req.str("transport_id"));
            if (t.num("status") != 1) throw new ApiError("运单当前不可拒绝");
            t.set("status", -1).set("status_name", "已拒绝");
            Store.need("ddb", t.str("order_id")).set("status", -1).set("status_name", "已关闭");
            return Json.ok("已拒绝运单", null);
        });
    }

    // ---- 订单融：异常车辆、补充资料、保证金、签章人提醒、验车照片 ----

    /**
     * 公司签章人：签章认证通过（sign_status 1）的同公司用户中，认证时本人即签章人（"signer" 记录 singer_iden 1）的那位，
     * 否则最早的那位；没有公司时只看本人；没有时 null
     */
    static Rec signer(Rec me) {
        if (me.str("company_name") == null) return me.num("sign_status") == 1 ? me : null;
        Rec first = null;
        List<Rec> users = Store.list("user");
        java.util.Collections.reverse(users);
        for (Rec u : users) {
            if (u.num("sign_status") != 1 || !u.is("company_name", me.str("company_name"))) continue;
            Rec sg = Store.find("signer", "uid", u.str("uid"));
            if (sg != null && sg.num("singer_iden") == 1) return u;
            if (first == null) first = u;
        }
        return first;
    }

    static void orderCare(ApiServer s) {
        // 异常车辆由监管方验车时登记（记录 "badcar" {order_id, car_id, ed, pd, badcar:[{attach_url, remark}], status 0待处理 1已确认 2已拒绝}）
        s.route("dapi/Order/badCarList", req -> {
            Rec o = order("ddb", req.str("order_id"));
            List<Rec> rows = new ArrayList<>();
            for (Rec b : Store.where("badcar", "order_id", o.str("id"))) {
                for (Rec c : cars(o)) {
                    if (!c.is("id", b.str("car_id"))) continue;
                    rows.add(new Rec().set("id", b.num("id")).set("model_name", c.str("model_name")).set("color_appearance", c.str("color_appearance"))
                            .set("color_interior", c.str("color_interior")).set("frame_number", c.str("frame_number"))
                            .set("ed", b.str("ed")).set("pd", b.str("pd")).set("badcar", b.get("badcar"))
                            .set("status", new String[]{"待处理", "已确认异常", "已拒绝异常"}[b.num("status")]));
                }
            }
            return Json.ok(new Rec().set("order_number", o.str("order_number")).set("cardata", req.page(rows)));
        });
        // deal_type 1 确认异常，2 拒绝异常（订单须重新完善资料）
        s.route("dapi/Order/dealBadCar", req -> {
            req.need("order_car_id", "deal_type");
            Rec b = Store.need("badcar", req.str("order_car_id"));
            Rec o = order("ddb", b.str("order_id"));
            if (!o.is("uid", req.uid())) throw new ApiError("无权处理该车辆");
            if (b.num("status") != 0) throw new ApiError("该车辆异常已处理");
            boolean confirm = "1".equals(req.str("deal_type"));
            b.set("status", confirm ? 1 : 2);
            follow("ddb", o, (confirm ? "确认" : "拒绝") + "车辆异常");
            return Json.ok(confirm ? "已确认异常" : "已拒绝异常，请重新完善资料", null);
        });
        // 完善资料：替换合同、已付款、手续照片与保证金
        s.route("dapi/Order/perfectInfomation", req -> {
            req.need("id", "deposit_num", "pay_deposit_money");
            Rec o = order("ddb", req.str("id"));
            if (!o.is("uid", req.uid())) throw new ApiError("无权修改该订单");
            o.set("procurement_info", new Rec().set("info", photos(req, req.str("contract"))))
                    .set("paycredence_info", new Rec().set("info", photos(req, req.str("pay_attach"))))
                    .set("procedures_info", new Rec().set("info", photos(req, req.str("process"))));
            List<Rec> old = Store.where("deposit", "order_id", o.str("id"));
            deposit(req, o, old.isEmpty() ? null : old.get(old.size() - 1));
            follow("ddb", o, "完善资料");
            return Json.ok("资料已提交", null);
        });
        // 本人最近一次交的保证金
        s.route("dapi/Order/getzjBindMoneyInfo", req -> {
            Rec o = order("ddb", req.str("order_id"));
            for (Rec d : Store.where("deposit", "order_id", o.str("id"))) if (d.is("uid", req.uid())) return Json.ok(d);
            return Json.fail(0, "暂无保证金记录");
        });
        s.route("dapi/Order/zjBandMoney", req -> {
            req.need("order_id", "deposit_num", "deposit_time", "pay_deposit_money", "account_num", "account_name", "deposit_attach");
            Rec o = order("ddb", req.str("order_id"));
            deposit(req, o, null);
            follow("ddb", o, "追加保证金" + req.str("pay_deposit_money") + "元");
            return Json.ok("保证金已提交，等待审核", null);
        });
        // 签章人：order_id（order_type 1 订单融，2 库存融）或 proc_id（提车委托函）
        s.route("kapi/common/connectSinger", req -> {
            Rec signer = signer(req.me());
            if (signer == null) throw new ApiError("贵公司暂无签章人");
            Rec d = new Rec().set("name", signer.str("uname")).set("real_phone", signer.str("phone")).set("head_url", signer.str("head_url"))
                    .set("phone", signer.str("phone").replaceAll("(\\d{3})\\d{4}(\\d+)", "$1****$2"));
            if (req.str("proc_id") != null) d.set("proc_number", Store.need("entrust", req.str("proc_id")).str("proc_number"));
            else d.set("order_number", order("1".equals(req.str("order_type")) ? "ddb" : "krb", req.str("order_id")).str("order_number"));
            return Json.ok(d);
        });
        // 提醒签章人：type 1 订单，2 提车委托函（order_id 为委托函 id）
        s.route("kapi/common/singerPhone", req -> {
            req.need("order_id", "phone");
            Rec signer = signer(req.me());
            if (signer == null || !signer.is("phone", req.str("phone"))) throw new ApiError("签章人手机号不正确");
            boolean letter = "2".equals(req.str("type"));
            Rec r = letter ? Store.need("entrust", req.str("order_id")) : order("1".equals(req.str("order_type")) ? "ddb" : "krb", req.str("order_id"));
            if (letter ? r.is("is_sign", "1") : r.num("status") == 2) throw new ApiError("已签章，无需提醒");
            Store.add("remind", new Rec().set("phone", req.str("phone")).set("uid", req.uid())
                    .set("text", "请签署" + (letter ? "提车委托函" + r.str("proc_number") : "订单" + r.str("order_number"))));
            return Json.ok("已提醒签章人", null);
        });
        // 验车/盘点照片由监管方上传（记录 "carphoto" {car_id, order_type, attach_url}）
        s.route("kapi/Order/lookCarPictrue", req -> {
            req.need("car_id");
            List<Rec> out = new ArrayList<>();
            for (Rec p : Store.where("carphoto", "car_id", req.str("car_id"))) if (p.is("order_type", req.str("order_type", "1"))) out.add(p);
            return Json.ok(out);
        });
    }

    // ---- 库存融：资方部分还款（js_type 2 的结算单）、金融服务 ----

    static void capitalPay(ApiServer s) {
        s.route("api/Home/finance_serve", req -> {
            Rec serve = new Rec((Rec) conf().get("serve"));
            for (String k : new String[]{"s1", "s2"}) {
                List<Rec> out = new ArrayList<>();
                for (Object x : (List<?>) serve.get(k)) out.add(new Rec((Rec) x).set("logo", Data.abs(req, ((Rec) x).str("logo"))));
                serve.set(k, out);
            }
            return Json.ok(serve.set("credit", String.valueOf(credit(req.uid()))));
        });
        // 资方线上还款：用本人绑定的卡生成付款链接
        s.route("kapi/Bill/getRepayMoneyUrl", req -> {
            req.need("statements_id", "card_id");
            Rec b = capitalBill(req);
            Rec card = Store.get("payaccount", req.str("card_id"));
            if (card == null || !card.is("uid", req.uid())) throw new ApiError("请选择还款银行卡");
            return Json.ok(new Rec().set("url", req.baseUrl + "/index.php/mobile/repay/repaymoney?statements_id=" + b.str("id") + "&card_id=" + card.str("id")));
        });
        s.route("mobile/repay/repaymoney", req -> {
            Rec b = Store.need("bill", req.str("statements_id"));
            Rec card = Store.need("payaccount", req.str("card_id"));
            return Reply.html("资方还款", "<p>" + Reply.esc(b.str("bill_number") + " 应还资方 " + b.str("captial_money") + "元，付款卡 "
                    + card.str("account_number")) + "</p>");
        });
        // 资方线下还款凭证：status 1 表示有审核中的（App 据此显示"待资方审批"），审核中不可再交
        s.route("kapi/repay/checkCaptialUnderepay", req -> {
            for (Rec r : Store.where("capitalrepay", "bill_id", req.str("statements_id"))) if (r.num("status") == 0) return Json.ok("资方还款审核中", null);
            return Json.fail(0, "无审核中的资方还款");
        });
        s.route("kapi/repay/submitCaptialUnderepay", req -> {
            req.need("statements_id", "amount", "account", "account_name", "repay_time");
            Rec b = capitalBill(req);
            for (Rec r : Store.where("capitalrepay", "bill_id", b.str("id"))) if (r.num("status") == 0) throw new ApiError("资方还款审核中");
            Store.add("capitalrepay", new Rec().set("bill_id", b.str("id")).set("uid", req.uid()).set("status", 0).set("channel", req.str("channel"))
                    .set("amount", req.str("amount")).set("account", req.str("account")).set("account_name", req.str("account_name"))
                    .set("repay_time", req.str("repay_time")).set("photos", photos(req, req.str("repayment_photo"))));
            return Json.ok("提交成功，等待审核", null);
        });
        // 还款卡绑定到资方：新卡（account_number）或已有的卡（bank_card_id），短信验证后生效（"cardbind" status 1）
        s.route("api/Userwallet/bindCardApply", req -> {
            req.need("captial_id", "account_phone");
            if (req.str("bank_card_id") == null) req.need("account_number", "account_name");
            Accounts.sendCode("bindcard", req.str("account_phone"));
            Rec b = Store.add("cardbind", new Rec().set("uid", req.uid()).set("captial_id", req.str("captial_id")).set("status", 0)
                    .set("bank_card_id", req.str("bank_card_id")).set("account_number", req.str("account_number")).set("phone", req.str("account_phone")));
            return Json.ok("验证码已发送", new Rec().set("bind_id", b.str("id")));
        });
        s.route("api/Userwallet/bindCardCode", req -> {
            cardCode(req).set("status", 1);
            return Json.ok("绑定成功", null);
        });
        // 电子签约前（gotoKSign / gotoDSign type 1、签章列表）：status 1 表示本人待签章订单的共同还款人还没被通知上传运营商报告
        s.route("api/Operator/checkMobileOperatorInfo", req -> {
            List<Rec> due = reportDue(req);
            if (due.isEmpty()) return Json.fail(0, "无需运营商报告");
            return Json.ok(new Rec().set("text", "共同还款人" + names(due) + "的运营商报告尚未上传，请通知Ta上传"));
        });
        // 通知共同还款人上传运营商报告（"reportapply" {uid, to_uid}），之后即可签约
        s.route("api/Operator/sendMessageApplyReport", req -> {
            List<Rec> due = reportDue(req);
            if (due.isEmpty()) throw new ApiError("无需通知");
            for (Rec u : due) Store.add("reportapply", new Rec().set("uid", req.uid()).set("to_uid", u.str("uid")).set("ctime", CarApi.now()));
            return Json.ok("已通知" + names(due) + "上传运营商报告", null);
        });
    }

    /** 本人待签章订单上、未被通知上传运营商报告的共同还款人（非本人） */
    static List<Rec> reportDue(Req req) {
        String uid = req.uid();
        List<Rec> out = new ArrayList<>();
        for (String kind : new String[]{"krb", "ddb"}) {
            for (Rec o : Store.where(kind, "uid", uid)) {
                String b = o.str("borrow_uid");
                if (o.num("status") != 1 || b == null || b.equals(uid) || Store.find("reportapply", "to_uid", b) != null) continue;
                Rec u = TradingApi.user(b);
                if (!out.contains(u)) out.add(u);
            }
        }
        return out;
    }

    static String names(List<Rec> users) {
        List<String> n = new ArrayList<>();
        for (Rec u : users) n.add(u.str("uname"));
        return String.join("、", n);
    }

    /** 还款卡绑定的短信验证（bindCardCode，及新卡的 addpayaccount）：本人的 bind_id、同一手机号、正确的验证码 */
    static Rec cardCode(Req req) {
        req.need("bind_id", "code", "account_phone");
        Rec b = Store.need("cardbind", req.str("bind_id"));
        if (!b.is("uid", req.uid()) || !b.is("phone", req.str("account_phone"))) throw new ApiError("请重新获取验证码");
        if (!Accounts.checkCode("bindcard", req.str("account_phone"), req.str("code"))) throw new ApiError("验证码错误");
        Accounts.useCode("bindcard", req.str("account_phone"));
        return b;
    }

    /** 本人的、资方部分还未还的结算单 */
    static Rec capitalBill(Req req) {
        Rec b = Store.need("bill", req.str("statements_id"));
        if (!b.is("uid", req.uid())) throw new ApiError("记录不存在");
        if (b.num("js_type") != 2 || b.num("captial_money_status") != 0) throw new ApiError("该结算单无需向资方还款");
        return b;
    }

    /** 保证金记录（old 不为空时改它） */
    static Rec deposit(Req req, Rec o, Rec old) {
        Rec d = old != null ? old : Store.add("deposit", new Rec().set("order_id", o.str("id")).set("uid", req.uid()).set("status", 0));
        List<Rec> pics = photos(req, req.str("deposit_attach"));
        return d.set("caution_money_id", d.num("id")).set("pay_num", req.str("deposit_num")).set("pay_date", req.str("deposit_time"))
                .set("pay_amount", req.str("pay_deposit_money")).set("account_num", req.str("account_num")).set("account_name", req.str("account_name"))
                .set("remark", req.str("remark")).set("attach_info", pics).set("info", pics);
    }

    static String areaName(String id) {
        for (Rec a : Data.list("areas")) if (a.is("id", id)) return a.str("name");
        for (Rec a : list("house_areas")) if (a.is("area_id", id)) return a.str("area_name");
        return id;
    }
}
