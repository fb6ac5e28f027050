// Part of the stand-in API server (see ApiServer): accounts ("user" records), sessions and the SMS codes it hands out.
package standin;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

/**
 * 账号即 Store 里的 "user" 记录（uid、phone、uname、password 及 ModelUser 的各状态字段）。登录给出
 * oauth_token/oauth_token_secret，请求带 oauth_token 即认出用户。短信验证码只记在这里（打印到标准输出，
 * 测试用 lastCode 取）。
 */
public class Accounts {
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Map<String, String> sessions = new HashMap<>();
    private static final Map<String, String> codes = new HashMap<>();

    public static synchronized Rec byToken(String token) {
        String uid = token == null ? null : sessions.get(token);
        return uid == null ? null : Store.find("user", "uid", uid);
    }

    public static Rec byPhone(String phone) {
        return Store.find("user", "phone", phone);
    }

    /** 新账号，认证状态都为 -1（未认证） */
    public static Rec create(String phone, String password) {
        Rec u = Store.add("user", new Rec());
        u.set("uid", String.valueOf(u.get("id"))).set("phone", phone).set("uname", phone).set("password", password)
                .set("head_url", "").set("person_status", -1).set("company_status", -1).set("manager_status", -1)
                .set("sign_status", -1).set("vocation", -1).set("is_sign", 0).set("is_financial", 0);
        return u;
    }

    /** 新会话：{uid, oauth_token, oauth_token_secret} */
    public static synchronized Rec login(Rec user) {
        String token = hex(16), secret = hex(16);
        sessions.put(token, user.str("uid"));
        return new Rec().set("uid", user.str("uid")).set("oauth_token", token).set("oauth_token_secret", secret);
    }

    public static synchronized void logout(String token) {
        sessions.remove(token);
    }

    /** 发一个 6 位验证码给 phone（purpose 区分注册、找回密码等） */
    public static synchronized String sendCode(String purpose, String phone) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(purpose + ":" + phone, code);
        codes.put(":" + phone, code);
        System.out.println("standin: SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    public static synchronized boolean checkCode(String purpose, String phone, String code) {
        return code != null && code.equals(codes.get(purpose + ":" + phone));
    }

    public static synchronized void useCode(String purpose, String phone) {
        codes.remove(purpose + ":" + phone);
    }

    /** 最近发给 phone 的验证码（测试用） */
    public static synchronized String lastCode(String phone) {
        return codes.get(":" + phone);
    }

    /** App 发来的手机号：明文，或 DES 加密（com.quareto...utils.DES）的；认不出时回复 status 0 */
    public static String phone(String raw) {
        if (raw == null) throw new ApiError("请输入手机号");
        String p = raw.trim();
        if (!p.matches("\\d+")) {
            try {
                Object plain = Class.forName("com.quareto.sociax.thinksnsbase.utils.DES").getMethod("decrypt", String.class).invoke(null, p);
                p = plain == null ? "" : plain.toString().trim();
            } catch (Exception e) {
                p = "";
            }
        }
        if (!p.matches("1\\d{10}")) throw new ApiError("手机号格式不正确");
        return p;
    }

    static synchronized void clear() {
        sessions.clear();
        codes.clear();
    }

    private static String hex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }
}
