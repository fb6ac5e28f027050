// Part of the stand-in API server (see ApiServer): authentication (real-name, company, advanced, signatory),
// company bank cards, interested brands (api/Authentication/..., api/Carsource/...); the bank list is TradingApi's.
package standin;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 认证提交存成记录（"person_auth"、"company"、"corporation"、"agent"、"signer"），对应用户状态置 0（审核中），
 * 审核由后台做（这里没有后台：状态只随提交变化）。人脸核验给出 face_token，实名提交时须带上它。
 */
public class AuthApi implements ApiServer.Part {
    static final String SIGNER = "signer";

    @Override
    public void register(ApiServer s) {
        // 百度活体照片+姓名身份证号核验：回复顶层 face_token
        s.route("api/Authentication/person_verify", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.me();
                req.need("uname", "idcard");
                if (!req.str("idcard").matches("\\d{17}[\\dXx]")) throw new ApiError("身份证号格式不正确");
                if (req.files.isEmpty()) throw new ApiError("请上传人脸照片");
                return Json.ok("核验通过", null).set("face_token", token(req, "face", req.str("uname"), req.str("idcard")));
            }
        });
        // 人脸比对：与本人实名认证的资料比对，回复其姓名、身份证号和证件照片
        s.route("api/Authentication/face_match", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                if (req.files.isEmpty()) throw new ApiError("请上传人脸照片");
                Rec p = Store.find("person_auth", "uid", u.str("uid"));
                if (p == null) throw new ApiError("请先完成实名认证");
                return Json.ok(new Rec().set("face_token", token(req, "face", p.str("uname"), p.str("idcard")))
                        .set("uname", p.str("uname")).set("idcard", p.str("idcard"))
                        .set("front_idcard", p.str("front_idcard")).set("reverse_idcard", p.str("reverse_idcard")));
            }
        });
        s.route("api/Authentication/baiduFaceErrorRecord", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Store.add("face_error", new Rec().set("uid", req.me().str("uid")).set("status", req.str("status"))
                        .set("message", req.str("message")).set("type", req.str("type")));
                return null;
            }
        });
        // 示例图：type 1 个人，2 企业，3 代理人，4 法人/签章人
        s.route("api/Authentication/getSamplePic", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String[] keys = {"front_idcard", "reverse_idcard", "video_url", "confirmation", "job", "business_card",
                        "business_licence", "tax_registration_certificate", "organization_code_certificate",
                        "example_confirmation", "signer_confirmation", "video_image"};
                Rec d = new Rec();
                for (String k : keys) d.set(k, Data.abs(req, "static/B0B0B0.png"));
                return Json.ok(d);
            }
        });
        s.route("api/Authentication/personAuthenticationNew", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("uname", "idcard", "service_id");
                if (!req.str("idcard").matches("\\d{17}[\\dXx]")) throw new ApiError("身份证号格式不正确");
                if (req.str("front_idcard") == null || req.str("reverse_idcard") == null) throw new ApiError("请上传身份证照片");
                if (req.str("business_card") == null) throw new ApiError("请上传名片");
                Store.remove("person_auth", idOf("person_auth", u));
                Store.add("person_auth", new Rec().set("uid", u.str("uid")).set("uname", req.str("uname"))
                        .set("idcard", req.str("idcard")).set("business_card", req.str("business_card"))
                        .set("service_id", req.str("service_id")).set("front_idcard", req.str("front_idcard"))
                        .set("reverse_idcard", req.str("reverse_idcard")).set("face_type", req.str("face_type")));
                u.set("person_status", 0);
                award(u, 20, "完善实名认证资料");
                return Json.ok("提交成功，请等待审核", null);
            }
        });
        s.route("api/Authentication/companyType", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                return Json.ok(Data.list("company_types"));
            }
        });
        // 公司名联想：已提交认证的公司里名字含 name 的
        s.route("api/Search/companyname", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String name = req.str("name", "");
                List<Rec> out = new ArrayList<>();
                for (Rec c : Store.list("company")) {
                    if (c.str("company_name").contains(name)) {
                        out.add(new Rec().set("id", c.str("id")).set("company_name", c.str("company_name"))
                                .set("company_area", c.str("company_area")).set("company_area_name", StartApi.area(c.str("company_area")))
                                .set("company_type", c.str("company_type")).set("company_type_name", typeName(c.str("company_type"))));
                    }
                }
                return Json.ok(out);
            }
        });
        // 企业认证：type 1 三证（营业执照、组织机构代码证、税务登记证），2 多证合一（营业执照），3 加入已认证的公司（只要在职证明）
        s.route("api/Authentication/companyAuthenticationNew", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("company_name", "company_area", "company_type", "type", "incumbency_certification");
                if (u.num("person_status") != 1) throw new ApiError("请先完成实名认证");
                int type = req.num("type", 0);
                if (type <= 2) req.need("business_licence");
                if (type == 1) req.need("organization_code_certificate", "tax_registration_certificate");
                if (type == 3 && Store.find("company", "company_name", req.str("company_name")) == null) throw new ApiError("该公司尚未认证");
                Store.remove("company", idOf("company", u));
                Store.add("company", new Rec(req.params).set("uid", u.str("uid")).set("position", "")
                        .set("is_manager", 0));
                u.set("company_status", 0).set("company_name", req.str("company_name"));
                crm(u);
                award(u, 30, "完善企业认证资料");
                return Json.ok("提交成功，请等待审核", null);
            }
        });
        s.route("api/Authentication/companyComplete", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec c = Store.find("company", "uid", req.me().str("uid"));
                if (c == null) throw new ApiError("暂无企业信息");
                return Json.ok(new Rec().set("company_name", c.str("company_name")).set("position", c.str("position"))
                        .set("company_type", typeName(c.str("company_type"))).set("is_manager", c.num("is_manager"))
                        .set("area", StartApi.area(c.str("company_area"))));
            }
        });
        s.route("api/Authentication/getCompanyInfoByuser", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec c = Store.find("company", "uid", req.me().str("uid"));
                if (c == null) throw new ApiError("请先完成企业认证");
                return Json.ok(new Rec().set("company_name", c.str("company_name")));
            }
        });
        // 模板发到邮箱
        s.route("api/Common/doc_download_apply", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("email", "download_type");
                if (!req.str("email").matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new ApiError("邮箱格式不正确");
                Store.add("doc_mail", new Rec().set("uid", req.me().str("uid")).set("email", req.str("email"))
                        .set("download_type", req.str("download_type")));
                return Json.ok("已发送至" + req.str("email"), null);
            }
        });
        // 高级认证(法人)：可同时申请管理员、签章人
        s.route("api/Authentication/corporationAuthMix", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("face_auth_serviceid", "faceinfo_name", "faceinfo_idcard", "business_licence");
                face(req, req.str("face_auth_serviceid"));
                Store.add("corporation", new Rec(req.params).set("uid", u.str("uid")));
                u.set("vocation", 0);
                if (req.num("manager_apply", 0) == 1) {
                    req.need("manager_attorney_letter");
                    u.set("manager_status", 0);
                }
                if (req.num("singer_apply", 0) == 1) {
                    req.need("singer_attorney_letter", "singer_attorney_video");
                    signer(req, u);
                }
                return Json.ok("提交成功，请等待审核", null);
            }
        });
        s.route("api/Authentication/agentAuth", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("face_token", "agent_attorney_letter", "agent_front_idcard", "agent_reverse_idcard", "business_licence");
                face(req, req.str("face_token"));
                Store.add("agent", new Rec(req.params).set("uid", u.str("uid")));
                u.set("vocation", 0);
                return Json.ok("提交成功，请等待审核", null);
            }
        });
        // 高级认证（home/ui/AdvancedAutherActivity）：法人或代理人本人手持身份证，代理人另有授权委托书
        for (final String role : new String[]{"corporation", "agent"}) {
            s.route("api/Authentication/" + role, new ApiServer.Handler() {
                @Override
                public Object handle(Req req) {
                    Rec u = req.me();
                    req.need(role + "_name", role + "_idcard", role + "_front_idcard", role + "_reverse_idcard");
                    if ("agent".equals(role)) req.need("agent_attorney_letter");
                    if (!req.str(role + "_idcard").matches("\\d{17}[\\dXx]")) throw new ApiError("身份证号格式不正确");
                    Store.add(role, new Rec(req.params).set("uid", u.str("uid")).set("faceinfo_name", req.str(role + "_name")));
                    u.set("vocation", 0);
                    return Json.ok("提交成功，请等待审核", null);
                }
            });
        }
        s.route("api/Authentication/applySigner", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("company_name", "singer_iden", "singer_attorney_letter", "singer_attorney_video",
                        "face_auth_serviceid", "faceinfo_name", "faceinfo_idcard");
                face(req, req.str("face_auth_serviceid"));
                signer(req, u);
                return Json.ok("提交成功，请等待审核", null);
            }
        });
        // 添加签章人（home/ui/SignatureAddActivity）：验证码发到签章人手机（phone 明文），提交时核对
        s.route("api/Oauth/sendSingerCode", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.me();
                Accounts.sendCode(SIGNER, Accounts.phone(req.str("phone")));
                return Json.ok("验证码已发送", null);
            }
        });
        s.route("api/Authentication/signer", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("singer_name", "singer_idcard", "singer_phone", "code", "singer_front_idcard", "singer_reverse_idcard",
                        "singer_attorney_letter");
                String phone = Accounts.phone(req.str("singer_phone"));
                if (!Accounts.checkCode(SIGNER, phone, req.str("code"))) throw new ApiError("验证码错误");
                if (!req.str("singer_idcard").matches("\\d{17}[\\dXx]")) throw new ApiError("身份证号格式不正确");
                Accounts.useCode(SIGNER, phone);
                Rec c = Store.find("company", "uid", u.str("uid"));
                Store.add("signer", new Rec(req.params).set("uid", u.str("uid")).set("phone", phone)
                        .set("company_name", c == null ? u.str("company_name") : c.str("company_name"))
                        .set("faceinfo_name", req.str("singer_name")).set("faceinfo_front", req.str("singer_front_idcard"))
                        .set("faceinfo_reverse", req.str("singer_reverse_idcard")).set("singer_iden", phone.equals(u.str("phone")) ? 1 : 2));
                u.set("sign_status", 0);
                return Json.ok("提交成功，请等待审核", null);
            }
        });
        s.route("api/Authentication/getSingerInfo", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec sg = Store.find("signer", "company_name", req.me().str("company_name"));
                if (sg == null) throw new ApiError("暂无签章人");
                return Json.ok(new Rec().set("singer_name", sg.str("faceinfo_name")).set("singer_phone", sg.str("phone"))
                        .set("singer_self", sg.num("singer_iden") == 1 ? 1 : 0)
                        .set("singer_front_idcard", Uploads.url(sg.str("faceinfo_front")))
                        .set("singer_reverse_idcard", Uploads.url(sg.str("faceinfo_reverse")))
                        .set("singer_attorney_letter", Uploads.url(sg.str("singer_attorney_letter"))));
            }
        });
        s.route("api/Authentication/managerInfo", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String company = req.me().str("company_name");
                for (Rec c : Store.list("corporation")) {
                    Rec owner = Store.find("user", "uid", c.str("uid"));
                    if (c.num("manager_apply") == 1 && owner != null && owner.is("company_name", company)) {
                        return Json.ok(new Rec().set("uid", owner.str("uid")).set("uname", owner.str("uname"))
                                .set("phone", owner.str("phone")).set("manager_attorney_letter", Uploads.url(c.str("manager_attorney_letter"))));
                    }
                }
                throw new ApiError("暂无管理员");
            }
        });
        // 企业银行卡
        s.route("api/Authentication/bindBankCardList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> cards = Store.where("bankcard", "uid", req.me().str("uid"));
                List<Rec> page = req.page(cards);
                return page.isEmpty() ? Json.ok(null) : Json.ok(page);
            }
        });
        s.route("api/Authentication/addBankCard", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("account_name", "account_num", "account_bank_id", "account_area_id", "account_bank_name");
                if (!req.str("account_num").matches("\\d{12,19}")) throw new ApiError("银行卡号格式不正确");
                List<Rec> bank = Data.where("banks", "id", req.str("account_bank_id"));
                if (bank.isEmpty()) throw new ApiError("请选择开户行");
                Store.add("bankcard", new Rec().set("uid", u.str("uid")).set("account_name", req.str("account_name"))
                        .set("account_num", req.str("account_num")).set("account_bank", bank.get(0).str("name"))
                        .set("account_bank_id", req.str("account_bank_id")).set("account_area_id", req.str("account_area_id"))
                        .set("account_bank_name", req.str("account_bank_name")).set("mobile", req.str("mobile")));
                return Json.ok("添加成功", null);
            }
        });
        // 感兴趣的品牌：热门与其他
        s.route("api/Carsource/getBrandList", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> hot = new ArrayList<>(), other = new ArrayList<>();
                for (Rec b : Data.list("brands")) {
                    Rec r = new Rec().set("brand_id", b.str("id")).set("brand_name", b.str("name"));
                    (b.num("hot") == 1 ? hot : other).add(r);
                }
                return Json.ok(new Rec().set("hot_brand", hot).set("other_brand", other));
            }
        });
        s.route("api/Carsource/updateUserBrand", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.me().set("brand", req.str("brand_id", ""));
                return Json.ok("保存成功", null);
            }
        });

        // 会员中心：等级由公司积分（"score" 记录之和）落在 data.json member_levels 的哪一档决定
        s.route("api/User/companyPowerData", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.me();
                req.need("company_id");
                int level = level(points("company_id", req.str("company_id")));
                List<Rec> out = new ArrayList<>();
                List<Rec> levels = Data.list("member_levels");
                for (int i = 0; i <= level; i++) {
                    for (Rec p : powers(levels.get(i))) out.add(new Rec().set("logo_url", Data.abs(req, p.str("logo"))).set("power_name", p.str("power_name")));
                }
                return Json.ok(out);
            }
        });
        // 热门特权：全部特权，每页 4 个
        s.route("api/User/crmInsiderPower", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<List<Rec>> pages = new ArrayList<>();
                for (Rec l : Data.list("member_levels")) {
                    for (Rec p : powers(l)) {
                        if (pages.isEmpty() || pages.get(pages.size() - 1).size() == 4) pages.add(new ArrayList<Rec>());
                        pages.get(pages.size() - 1).add(new Rec().set("img_url", Data.abs(req, p.str("logo"))).set("power_name", p.str("power_name")));
                    }
                }
                return Json.ok(pages);
            }
        });
        // 升级任务：按账号的认证、车源和积分给出完成情况
        s.route("api/User/crmUpMassions", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("company_id");
                int points = points("company_id", req.str("company_id"));
                List<Rec> levels = Data.list("member_levels");
                int level = level(points);
                if (level + 1 >= levels.size()) return Json.ok(new Rec().set("next_level", "").set("missions", new ArrayList<Rec>()));
                int cars = Store.where("carsource", "company_id", req.str("company_id")).size();
                int need = levels.get(level).num("val_end");
                List<Rec> missions = new ArrayList<>();
                missions.add(mission("实名认证", u.num("person_status") == 1 ? 1 : 0, 1));
                missions.add(mission("企业认证", u.num("company_status") == 1 ? 1 : 0, 1));
                missions.add(mission("发布车源", Math.min(cars, 3), 3));
                missions.add(mission("积分达到" + need, Math.min(points, need), need));
                return Json.ok(new Rec().set("next_level", levels.get(level + 1).str("level_name")).set("missions", missions));
            }
        });
        s.route("api/User/crmInsiderInfoData", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.me();
                List<Rec> out = new ArrayList<>();
                for (Rec l : Data.list("member_levels")) out.add(new Rec().set("level_name", l.str("level_name")).set("val_end", l.str("val_end")));
                return Json.ok(out);
            }
        });
        // 积分增长：近 6 个月每月得到的积分，num 为月份
        s.route("api/User/scoreChangeLogData", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                Calendar c = Calendar.getInstance();
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.MONTH, -5);
                List<Rec> out = new ArrayList<>();
                for (int i = 0; i < 6; i++) {
                    int y = c.get(Calendar.YEAR), m = c.get(Calendar.MONTH);
                    int val = 0;
                    for (Rec r : scores(u)) {
                        Calendar t = Calendar.getInstance();
                        t.setTimeInMillis(r.num("ctime") * 1000L);
                        if (t.get(Calendar.YEAR) == y && t.get(Calendar.MONTH) == m) val += r.num("type") == 2 ? -r.num("score") : r.num("score");
                    }
                    out.add(new Rec().set("val", val).set("num", String.valueOf(m + 1)));
                    c.add(Calendar.MONTH, 1);
                }
                return Json.ok(out);
            }
        });
        // 积分获取记录：公司（无公司时本人）的 "score" 记录，新的在前
        s.route("api/User/crmInsiderScore", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> list = new ArrayList<>();
                for (Rec r : scores(req.me())) {
                    Rec who = Store.find("user", "uid", r.str("uid"));
                    list.add(new Rec().set("ctime_for", HomeApi.time(r)).set("remark", r.str("remark")).set("score", r.num("score"))
                            .set("type", r.num("type")).set("uname", who == null ? "" : who.str("uname"))
                            .set("head_url", who == null ? "" : who.str("head_url")));
                }
                return Json.ok(new Rec().set("score_list", list));
            }
        });
        // 落地服务商：合作类型来自 data.json coop_types；申请存为 "service_apply"
        s.route("api/Home/servicecompanyinfo", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                List<Rec> out = new ArrayList<>();
                for (Rec t : Data.list("coop_types")) {
                    out.add(new Rec().set("id", t.num("id")).set("name", t.str("name")).set("des", t.str("des")).set("logo_url", Data.abs(req, t.str("logo"))));
                }
                return Json.ok(new Rec().set("coop_type_list", out));
            }
        });
        s.route("api/Home/servicecompanyapply", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("apply_name", "apply_phone", "company_name", "coop_type");
                if (!req.str("apply_phone").matches("1\\d{10}")) throw new ApiError("请填写正确的联系电话");
                if (Data.where("coop_types", "id", req.str("coop_type")).isEmpty()) throw new ApiError("合作类型不存在");
                Rec u = req.user();
                Store.add("service_apply", new Rec().set("uid", u == null ? null : u.str("uid")).set("apply_name", req.str("apply_name"))
                        .set("apply_phone", req.str("apply_phone")).set("company_name", req.str("company_name")).set("coop_type", req.str("coop_type")));
                return Json.ok("申请成功", null);
            }
        });
    }

    /** 一次核验的流水号，记下姓名和身份证号 */
    static String token(Req req, String kind, String name, String idcard) {
        String t = UUID.randomUUID().toString().replace("-", "");
        Store.add("face_token", new Rec().set("token", t).set("uid", req.me().str("uid")).set("uname", name).set("idcard", idcard));
        return t;
    }

    /** 流水号须是本人核验得来的 */
    static void face(Req req, String token) {
        // 天谷e签宝的活体核验在手机上完成，流水号由 e签宝 给出，这里无从核对
        if (req.num("face_type", 0) == 1 && token != null && !token.isEmpty()) return;
        Rec f = Store.find("face_token", "token", token);
        if (f == null || !f.is("uid", req.me().str("uid"))) throw new ApiError("人脸核验已失效，请重新认证");
    }

    static void signer(Req req, Rec u) {
        Rec c = Store.find("company", "uid", u.str("uid"));
        String company = req.str("company_name", c == null ? u.str("company_name") : c.str("company_name"));
        Store.add("signer", new Rec(req.params).set("uid", u.str("uid")).set("phone", u.str("phone")).set("company_name", company));
        u.set("sign_status", 0);
    }

    static Object idOf(String kind, Rec u) {
        Rec r = Store.find(kind, "uid", u.str("uid"));
        return r == null ? null : r.get("id");
    }

    static String typeName(String id) {
        List<Rec> t = Data.where("company_types", "id", id);
        return t.isEmpty() ? "" : t.get(0).str("name");
    }

    /** 积分记录：得分时存 {uid, company_id, score, type 1 得, remark}，并更新 crm_info */
    static void award(Rec u, int score, String remark) {
        Store.add("score", new Rec().set("uid", u.str("uid")).set("company_id", u.str("company_id")).set("score", score)
                .set("type", 1).set("remark", remark));
        crm(u);
    }

    /** field（uid 或 company_id）为 value 的积分合计 */
    static int points(String field, String value) {
        int sum = 0;
        for (Rec r : Store.where("score", field, value)) sum += r.num("type") == 2 ? -r.num("score") : r.num("score");
        return sum;
    }

    /** 公司的积分记录；没有公司时本人的 */
    static List<Rec> scores(Rec u) {
        return u.str("company_id") != null ? Store.where("score", "company_id", u.str("company_id")) : Store.where("score", "uid", u.str("uid"));
    }

    /** 积分所在等级（member_levels 的下标） */
    static int level(int points) {
        List<Rec> levels = Data.list("member_levels");
        for (int i = 0; i < levels.size(); i++) if (points < levels.get(i).num("val_end")) return i;
        return levels.size() - 1;
    }

    @SuppressWarnings("unchecked")
    static List<Rec> powers(Rec level) {
        List<Rec> out = new ArrayList<>();
        for (Object o : (List<Object>) level.get("powers")) out.add(new Rec((Map<String, ?>) o));
        return out;
    }

    static Rec mission(String name, int done, int total) {
        return new Rec().set("name", name).set("finish_mission", done + "/" + total).set("taskStatus", done >= total ? 1 : 0);
    }

    /** userShow 前调用：企业认证通过或已提交的账号有 company_id（= uid），crm_info 由积分和认证算出 */
    public static void crm(Rec u) {
        if (u.str("company_id") == null && (u.num("company_status") == 1 || Store.find("company", "uid", u.str("uid")) != null)) {
            u.set("company_id", u.str("uid"));
        }
        int company = u.str("company_id") == null ? 0 : points("company_id", u.str("company_id"));
        int auth = 0;
        for (String k : new String[]{"person_status", "company_status", "vocation", "sign_status"}) if (u.num(k) == 1) auth++;
        int trade = Store.where("carorder", "uid", u.str("uid")).size() + Store.where("carorder", "seller_uid", u.str("uid")).size();
        int cars = u.str("company_id") == null ? 0 : Store.where("carsource", "company_id", u.str("company_id")).size();
        int credit = Math.min(899, 350 + auth * 50 + trade * 10 + cars * 5 + company / 10);
        // 金融存量：本人未结清的订单融（ddb）、库存融（krb）订单的融资额，同 FinanceApi.credit 计已用额度
        int[] held = new int[2];
        for (int i = 0; i < 2; i++) {
            for (Rec o : Store.where(i == 0 ? "ddb" : "krb", "uid", u.str("uid"))) {
                if (o.get("cars") instanceof List && (!FinanceApi.open(o).isEmpty() || FinanceApi.hasOpenBill(o))) held[i] += o.num("money");
            }
        }
        u.set("crm_info", new Rec().set("level_name", Data.list("member_levels").get(level(company)).str("level_name"))
                .set("identity_val", u.num("company_status") == 1 ? "认证经销商" : "").set("identity", String.valueOf(auth * 25))
                .set("trade", String.valueOf(trade * 10)).set("imfluence", String.valueOf(cars * 10))
                .set("person_connection", String.valueOf(Store.where("linkman", "company_id", u.str("uid")).size() * 10))
                .set("keep_appointment", "0").set("user_integral", String.valueOf(points("uid", u.str("uid"))))
                .set("company_integral", company).set("company_credit", String.valueOf(credit)).set("money_position", held[0] + held[1])
                .set("d_money_position", held[0]).set("k_money_position", held[1]));
    }
}
