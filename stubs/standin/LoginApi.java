// Part of the stand-in API server (see ApiServer): sign-up, login, user info and passwords (api/Oauth/..., api/User/...).
package standin;

/** 注册（用发出的短信码）、登录、退出、用户信息及修改、找回/重置密码 */
public class LoginApi implements ApiServer.Part {
    static final String REGISTER = "register", FINDPASS = "findpass";

    @Override
    public void register(ApiServer s) {
        // 注册验证码，phone 为 DES 密文
        s.route("api/Oauth/send_register_code_n", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String phone = Accounts.phone(req.str("phone"));
                if (Accounts.byPhone(phone) != null) throw new ApiError("该手机号已注册");
                Accounts.sendCode(REGISTER, phone);
                return Json.ok("验证码已发送", null);
            }
        });
        s.route("api/Oauth/register", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("phone", "regcode", "password", "repass");
                String phone = Accounts.phone(req.str("phone"));
                if (Accounts.byPhone(phone) != null) throw new ApiError("该手机号已注册");
                if (!Accounts.checkCode(REGISTER, phone, req.str("regcode"))) throw new ApiError("验证码错误");
                if (!req.str("password").equals(req.str("repass"))) throw new ApiError("两次输入的密码不一致");
                Accounts.useCode(REGISTER, phone);
                return Json.ok("注册成功", Accounts.login(Accounts.create(phone, req.str("password"))));
            }
        });
        // 账号为 login（或 phone、uname）：手机号，明文或 DES 密文
        s.route("api/Oauth/doLogin", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String login = req.str("login", req.str("phone", req.str("uname")));
                if (login == null) throw new ApiError("请输入手机号");
                req.need("password");
                Rec u = Accounts.byPhone(Accounts.phone(login));
                if (u == null || !u.is("password", req.str("password"))) throw new ApiError("用户名或密码错误");
                return Json.ok("登录成功", Accounts.login(u));
            }
        });
        s.route("api/Oauth/logout", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Accounts.logout(req.str("oauth_token"));
                return Json.ok("已退出", null);
            }
        });
        s.route("api/User/userShow", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                return Json.ok(show(req.me()));
            }
        });
        // 修改资料：uname、company_name、head_pic（附件 id，可带尾逗号）、province、city（地区 id）
        s.route("api/User/setUserInfo", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                Rec u = req.me();
                req.need("uname");
                u.set("uname", req.str("uname"));
                if (req.str("company_name") != null) u.set("company_name", req.str("company_name"));
                if (req.str("head_pic") != null) {
                    String id = req.str("head_pic").split(",")[0];
                    u.set("head_pic", id).set("head_url", Uploads.url(id));
                }
                if (req.str("province") != null) u.set("province", req.str("province"));
                if (req.str("city") != null) u.set("city", req.str("city"));
                u.set("location", (StartApi.area(u.str("province")) + " " + StartApi.area(u.str("city"))).trim());
                return Json.ok("保存成功", null);
            }
        });
        // 找回密码验证码（GET），phone 为 DES 密文，须已注册
        s.route("api/Oauth/sendFindpassCode_n", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                String phone = Accounts.phone(req.str("phone"));
                if (Accounts.byPhone(phone) == null) throw new ApiError("该手机号未注册");
                Accounts.sendCode(FINDPASS, phone);
                return Json.ok("验证码已发送", null);
            }
        });
        // 核对找回密码验证码（GET，phone 明文），不作废
        s.route("api/Oauth/CheckCaptcha", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("phone", "regcode");
                if (!Accounts.checkCode(FINDPASS, Accounts.phone(req.str("phone")), req.str("regcode"))) throw new ApiError("验证码错误");
                return Json.ok("验证成功", null);
            }
        });
        s.route("api/Oauth/findPass", new ApiServer.Handler() {
            @Override
            public Object handle(Req req) {
                req.need("phone", "regcode", "password", "repass");
                String phone = Accounts.phone(req.str("phone"));
                Rec u = Accounts.byPhone(phone);
                if (u == null) throw new ApiError("该手机号未注册");
                if (!Accounts.checkCode(FINDPASS, phone, req.str("regcode"))) throw new ApiError("验证码错误");
                if (!req.str("password").equals(req.str("repass"))) throw new ApiError("两次输入的密码不一致");
                Accounts.useCode(FINDPASS, phone);
                u.set("password", req.str("password"));
                return Json.ok("密码修改成功", null);
            }
        });
    }

    /** userShow 的 data：账号记录去掉密码 */
    public static Rec show(Rec u) {
        AuthApi.crm(u);
        return u.without("password", "id");
    }
}
