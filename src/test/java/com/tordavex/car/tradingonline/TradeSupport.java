package com.tordavex.car.tradingonline;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.google.gson.Gson;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.home.model.ModelUser;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.concurrent.Callable;

import standin.Accounts;
import standin.ApiServer;
import standin.Json;
import standin.LoginApi;
import standin.Rec;
import standin.Store;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Shared steps of the trading, shop and wallet tests: accounts on the stand-in server and waiting for replies.
 * What a test leaves open (screens, EventBus, ButterKnife's debounce, the signed-in user) is closed after every test
 * by base.TestQuareto, the Application that robolectric.properties names.
 */
public class TradeSupport {

    /** A fresh server state. */
    public static void server() throws Exception {
        ApiServer.start();
        ApiServer.reset();
    }

    /** An account that passed real-name, company and signer certification (what the auth screens leave behind). */
    public static Rec certifiedUser(String phone, String name) {
        Rec u = Accounts.create(phone, "123456");
        u.set("uname", name).set("company_name", name + "车行").set("realname", name).set("idcard", "110101199001011234")
                .set("person_status", 1).set("company_status", 1).set("manager_status", 1).set("sign_status", 1)
                .set("vocation", 1).set("is_sign", 1).set("is_financial", 1);
        return u;
    }

    /** Signs u in on the app side, as logout (BaseActivity drops UriHelper's tokens) and LoginActivity leave it. */
    public static void loginAs(Rec u) {
        com.quareto.sociax.thinksnsbase.okhttp.UriHelper.tokens = null;
        Rec session = Accounts.login(u);
        ModelUser my = new Gson().fromJson(Json.write(LoginApi.show(u)), ModelUser.class);
        my.setOauth_token(session.str("oauth_token"));
        my.setOauth_token_secret(session.str("oauth_token_secret"));
        Quareto.setMy(my);
    }

    /** Posts to the stand-in as u would (another party's app), answers the reply's data, fails on a status other than 1. */
    public static Rec call(Rec u, String path, String... keyValues) {
        try {
            StringBuilder form = new StringBuilder("oauth_token=" + Accounts.login(u).str("oauth_token"));
            for (int i = 0; i + 1 < keyValues.length; i += 2) {
                form.append('&').append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(ApiServer.baseUrl() + "/index.php/" + path).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.toString().getBytes(StandardCharsets.UTF_8));
            Scanner in = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A");
            Rec reply = (Rec) Json.toPlain(Json.parse(in.next()));
            if (reply.num("status") != 1) fail(path + ": " + reply);
            return reply.get("data") instanceof Rec ? (Rec) reply.get("data") : reply;
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** seller's car source of that name, published by its own call. */
    public static String publish(Rec seller, String car) {
        return call(seller, "api/Carsource/publishCarSource", "brand_id", "1", "series_id", "11", "model_id", "111", "car_name", car,
                "color_appearance", "白色", "color_interior", "黑色", "valid_time_type", "1", "source_area_id", "1", "model_price", "30.18",
                "count_num", "5", "is_custom", "0", "is_deposit", "0").str("id");
    }

    /** buyer's online trade order for a new source of seller's. */
    public static String order(Rec seller, Rec buyer, String car) {
        return call(buyer, "api/Olorder/submitOlorder", "row_id", publish(seller, car), "order_type", "1", "sale_money", "290000", "total", "1",
                "buyer_amount", "10000", "model_name", car, "dest_city_id", "101", "buyer_logistics_demand", "1").str("id");
    }

    /** An order taken by both parties' own calls to: 3 completed by the seller, 5 submitted by both, 6 signed by both.
     *  The receipt account is bound once (the first seller's); a later order reuses it. */
    public static String orderAt(Rec seller, Rec buyer, int status) {
        String id = order(seller, buyer, "奥迪A4L 2019款");
        if (Store.list("payaccount").isEmpty()) call(seller, "api/Userwallet/addpayaccount", "pay_type", "1", "account_number", "6222000011112222",
                "account_name", "张三", "bank", "中国银行", "opening_city", "北京-北京", "opening_bank", "中关村支行");
        call(seller, "api/Olorder/seller_receipt", "order_id", id);
        call(seller, "api/Olorder/sellercompleteorder", "order_id", id, "seller_amount", "10000", "seller_account_id",
                Store.list("payaccount").get(0).str("id"), "dept_province_id", "1", "dept_city_id", "101", "dept_addr", "丰台区",
                "dept_contact", "张三", "dept_contact_phone", "13800000001");
        for (String step : status >= 6 ? new String[]{"submitsignature", "signCon"} : status >= 5 ? new String[]{"submitsignature"} : new String[0]) {
            call(buyer, "api/Olorder/" + step, "order_id", id);
            call(seller, "api/Olorder/" + step, "order_id", id);
        }
        return id;
    }

    /** Idles the main looper until the condition holds (HTTP replies come back through it), at most 20 s. */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 20000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
            fail("timed out; last toast: " + ShadowToast.getTextOfLatestToast());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen shows a toast with this text. */
    public static void waitToast(final String text) {
        waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Builds and shows the activity that from asked to start. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) fail("expected " + type.getSimpleName() + " but got " + intent);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Hands the result that the finished activity set back to the activity that started it for a result. */
    public static void returnTo(Activity caller, Activity finished) {
        Intent started = finished.getIntent();
        shadowOf(caller).receiveResult(started, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The showing dialog that holds a view with this id (the loading dialog may be newer). */
    public static android.app.Dialog dialogWith(int id) {
        android.app.Dialog found = null;
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id) != null) found = d;
        }
        if (found == null) fail("no dialog with that view");
        return found;
    }

    /** Picks the first province and its first city on AreaActivity and CityActivity. */
    public static void pickCity(Activity from) {
        Activity area = next(from, com.tordavex.car.car.ui.AreaActivity.class);
        final android.widget.ListView provinces = area.findViewById(com.tordavex.car.R.id.listview);
        waitFor(() -> provinces.getAdapter().getCount() > 0);
        provinces.performItemClick(null, 0, 0);
        Activity city = next(area, com.tordavex.car.car.ui.CityActivity.class);
        ((android.widget.ListView) city.findViewById(com.tordavex.car.R.id.listview)).performItemClick(null, 0, 0);
        waitFor(() -> true);
    }

    /** Picks the first bank on BankCheckedActivity (opened by from). */
    public static void pickBank(Activity from) {
        Activity banks = next(from, com.tordavex.car.wallet.ui.BankCheckedActivity.class);
        final android.widget.ListView list = banks.findViewById(com.tordavex.car.R.id.bank_listview);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
    }

    /** Rows of a list without its header and footer views. */
    public static int rows(android.widget.ListView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount();
    }

    /** MainActivity as the launcher leaves it, its Mine tab open and the menu item with this name tapped. */
    public static Activity fromMine(String item) {
        Activity main = Robolectric.buildActivity(com.tordavex.car.home.ui.MainActivity.class).setup().get();
        waitFor(() -> true);
        main.findViewById(com.tordavex.car.R.id.fl_bottom_mine).performClick();
        waitFor(() -> {
            for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) main).getSupportFragmentManager().getFragments()) {
                View v = f instanceof com.tordavex.car.home.fragment.MineFragment ? f.getView() : null;
                if (v == null) continue;
                v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
                v.layout(0, 0, 1080, 4000);
                return tap(v, item);
            }
            return false;
        });
        return main;
    }

    /** A web page (BrowerActivity on url, as lists open one) whose script has called the JS bridge's method with json. */
    public static com.tordavex.car.home.ui.BrowerActivity fromPage(String url, String method, String json) {
        com.tordavex.car.home.model.BrowerEntity e = new com.tordavex.car.home.model.BrowerEntity();
        e.setUrl(url);
        com.tordavex.car.home.ui.BrowerActivity page = Robolectric.buildActivity(com.tordavex.car.home.ui.BrowerActivity.class,
                new Intent().putExtra("data", e)).setup().get();
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (!(f instanceof com.tordavex.car.base.WebViewFragment)) continue;
            Object bridge = shadowOf(((com.tordavex.car.base.WebViewFragment) f).webview).getJavascriptInterface("bridge");
            try {
                bridge.getClass().getMethod(method, String.class).invoke(bridge, json);
            } catch (ReflectiveOperationException x) {
                throw new AssertionError(x);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /** Taps the clickable view that holds a text view showing text. */
    private static boolean tap(View v, String text) {
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().equals(text)) {
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null) {
                if (p.hasOnClickListeners()) return p.performClick();
            }
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) if (tap(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    public static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
