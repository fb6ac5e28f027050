// Part of the stand-in API server (see ApiServer): authentication (real-name, company, advanced, signatory),
// company bank cards, interested brands (api/Authentication/..., api/Userwallet/banklist, api/Carsource/...).
package standin;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * 认证提交存成记录（"person_auth"、"company"、"corporation"、"agent"、"signer"），对应用户状态置 0（审核中），
 * 审核由后台做（这里没有后台：状态只随提交变化）。人脸核验给出 face_token，实名提交时须带上它。
 */
public class AuthApi implements ApiServer.Part {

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
        // 企业认证：type 1 在职证明，2 三证合一，3 三证
        s.route("api/Authentication/companyAuthenticationNew", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("company_name", "company_area", "company_type", "type", "incumbency_certification");
                if (u.num("person_status") != 1) throw new ApiError("请先完成实名认证");
                int type = req.num("type", 0);
                if (type >= 2) req.need("business_licence");
                if (type == 3) req.need("organization_code_certificate", "tax_registration_certificate");
                Store.remove("company", idOf("company", u));
                Store.add("company", new Rec(req.params).set("uid", u.str("uid")).set("position", "")
                        .set("is_manager", 0));
                u.set("company_status", 0).set("company_name", req.str("company_name"));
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
        // 银行列表，按首字母分组
        s.route("api/Userwallet/banklist", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Map<String, List<Rec>> groups = new LinkedHashMap<>();
                for (Rec b : Data.list("banks")) {
                    String l = b.str("letter");
                    if (!groups.containsKey(l)) groups.put(l, new ArrayList<Rec>());
                    groups.get(l).add(new Rec().set("id", b.str("id")).set("name", b.str("name")));
                }
                List<Rec> out = new ArrayList<>();
                for (Map.Entry<String, List<Rec>> e : groups.entrySet()) out.add(new Rec().set("initial", e.getKey()).set("list", e.getValue()));
                return Json.ok(out);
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
    }

    /** 一次核验的流水号，记下姓名和身份证号 */
    static String token(Req req, String kind, String name, String idcard) {
        String t = UUID.randomUUID().toString().replace("-", "");
        Store.add("face_token", new Rec().set("token", t).set("uid", req.me().str("uid")).set("uname", name).set("idcard", idcard));
        return t;
    }

    /** 流水号须是本人核验得来的 */
    static void face(Req req, String token) {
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
}
