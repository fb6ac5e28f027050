package standin;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonObject;
import com.tordavex.car.http.ApiServerInterceptor;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** 替身服务器的规则：验证码、密码、分页；请求按 App 写的主机发出，由 car.api.server 改到替身 */
public class ApiServerTest {
    private static final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new ApiServerInterceptor()).build();

    @BeforeClass
    public static void up() throws Exception {
        ApiServer.start();
    }

    @AfterClass
    public static void down() {
        ApiServer.stop();
        System.clearProperty(ApiServer.PROPERTY);
    }

    private static JsonObject call(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        for (int i = 0; i < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        Request r = new Request.Builder().url("https://app.example/index.php/" + path).post(form.build()).build();
        return Json.parse(client.newCall(r).execute().body().string()).getAsJsonObject();
    }

    @Test
    public void registerNeedsSentCodeAndLoginNeedsPassword() throws Exception {
        assertEquals(1, call("api/Oauth/send_register_code_n", "phone", "13900000002").get("status").getAsInt());
        String code = Accounts.lastCode("13900000002");
        String wrong = code.equals("000000") ? "111111" : "000000";
        assertEquals("验证码错误", call("api/Oauth/register", "phone", "13900000002", "regcode", wrong, "password", "pw1234", "repass", "pw1234").get("msg").getAsString());
        assertEquals(1, call("api/Oauth/register", "phone", "13900000002", "regcode", code, "password", "pw1234", "repass", "pw1234").get("status").getAsInt());
        assertEquals("用户名或密码错误", call("api/Oauth/doLogin", "login", "13900000002", "password", "nope").get("msg").getAsString());
        String token = call("api/Oauth/doLogin", "login", "13900000002", "password", "pw1234").getAsJsonObject("data").get("oauth_token").getAsString();
        assertEquals("13900000002", call("api/User/userShow", "oauth_token", token).getAsJsonObject("data").get("phone").getAsString());
        assertEquals(403, call("api/User/userShow").get("status").getAsInt());
    }

    @Test
    public void listsArePagedByPageAndCount() throws Exception {
        for (int i = 1; i <= 12; i++) Store.add("carsource", new Rec().set("brand_id", i % 2 + 1).set("car_name", "车" + i));
        assertEquals(6, call("api/CarSource/interestCarSourceList", "brand_id", "1", "count", "10").getAsJsonArray("data").size());
        assertEquals(2, call("api/CarSource/interestCarSourceList", "page", "2").getAsJsonArray("data").size());
    }
}
