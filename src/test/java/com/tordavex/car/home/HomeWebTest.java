package com.tordavex.car.home;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.WebViewFragment;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.home.ui.CompanyAutherActivity;
import com.tordavex.car.home.ui.PersonalAuthenActivity;
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.tordavex.car.login.ui.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;

import javax.imageio.ImageIO;

import me.nereo.multi_image_selector.bean.Image;
import standin.Accounts;
import standin.ApiServer;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.confirmPicker;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.settle;
import static com.tordavex.car.carsource.CarFlow.signIn;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web pages' JS bridge, called as a page calls it: the authentication form, share, device info, pictures */
@RunWith(RobolectricTestRunner.class)
public class HomeWebTest {

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        ApiServer.reset();
    }

    private BrowerActivity page;

    /** Opens a web page as banners and messages do, and calls a bridge method on it */
    private Object bridge(String method, Object... args) throws Exception {
        if (page == null) {
            BrowerEntity e = new BrowerEntity();
            e.setUrl("authentication/index");
            page = Robolectric.buildActivity(BrowerActivity.class, new Intent().putExtra("data", e)).setup().get();
        }
        WebView web = null;
        for (android.support.v4.app.Fragment f : page.getSupportFragmentManager().getFragments()) {
            if (f instanceof WebViewFragment) web = ((WebViewFragment) f).webview;
        }
        Object bridge = shadowOf(web).getJavascriptInterface("bridge");
        Class<?>[] types = new Class<?>[args.length];
        java.util.Arrays.fill(types, String.class);
        Object out = bridge.getClass().getMethod(method, types).invoke(bridge, args);
        shadowOf(Looper.getMainLooper()).idle();
        return out;
    }

    @Test
    public void personalFormFromAPageChecksItsFieldsThenSubmits() throws Exception {
        signIn("13800002121", -1, -1);
        bridge("gotoPersonalauthentication");
        PersonalAuthenActivity form = next(page);
        click(form, R.id.tv_submit);
        assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_username)).setText("赵六");
        ((EditText) form.findViewById(R.id.et_usercardid)).setText("11010119900101123");
        click(form, R.id.tv_submit);
        assertEquals("请上传身份证带国徽页面", ShadowToast.getTextOfLatestToast());

        for (int id : new int[]{R.id.rl_card_f, R.id.rl_card_z, R.id.rl_mingpian_z}) {
            final int n = Store.list("attach").size() + 1;
            pick(form, id);
            waitFor(() -> Store.list("attach").size() == n && !ShadowDialog.getLatestDialog().isShowing());
        }
        // 身份证号少一位：服务器拒绝，页面不关
        click(form, R.id.tv_submit);
        settle();
        assertTrue(!form.isFinishing());
        ((EditText) form.findViewById(R.id.et_usercardid)).setText("110101199001011234");
        click(form, R.id.tv_submit);
        waitFor(form::isFinishing);
        Rec auth = Store.find("person_auth", "uname", "赵六");
        assertEquals("110101199001011234", auth.str("idcard"));
        assertTrue(auth.str("business_card").contains("/files/"));
        assertEquals(0, Accounts.byPhone("13800002121").num("person_status"));
    }

    @Test
    public void companyFormFromAPagePicksCityAndTypeAndNeedsTheLicence() throws Exception {
        signIn("13800002525", 1, -1);
        bridge("gotoCompanyauthentication");
        CompanyAutherActivity form = next(page);
        click(form, R.id.tv_submit);
        assertEquals("请输入企业名称", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.et_companyname)).setText("四海汽车贸易");
        click(form, R.id.tv_city);
        Activity area = next(form);
        tapRow(area, R.id.listview, "北京");
        tapRow(next(area), R.id.listview, "北京市");
        assertEquals("北京", ((TextView) form.findViewById(R.id.tv_city)).getText().toString());

        // 企业类型：类型表到了才能选，选第二项
        waitFor(() -> {
            click(form, R.id.tv_company_type);
            return ShadowDialog.getLatestDialog().isShowing() && wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()) != null;
        });
        wheel(ShadowDialog.getLatestDialog().getWindow().getDecorView()).setValue(1);
        confirmPicker();
        assertEquals("二级经销商", ((TextView) form.findViewById(R.id.tv_company_type)).getText().toString());

        // 多证合一（默认勾上）：组织机构代码证、税务登记证两栏不显示
        assertFalse(form.findViewById(R.id.rl_jigou_p).isShown() || form.findViewById(R.id.rl_shuiwu_p).isShown());
        pick(form, R.id.rl_zaizhi_zhengming);
        waitFor(() -> Store.list("attach").size() == 1 && !ShadowDialog.getLatestDialog().isShowing());
        // 手填的公司名（不是搜索里选的）还要营业执照
        click(form, R.id.tv_submit);
        assertEquals("请上传企业营业执照照片", ShadowToast.getTextOfLatestToast());
        assertTrue(form.findViewById(R.id.rl_zhizhao_p).isShown());
        pick(form, R.id.rl_zhizhao_p);
        waitFor(() -> Store.list("attach").size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        click(form, R.id.tv_submit);
        waitFor(form::isFinishing);
        Rec c = Store.find("company", "company_name", "四海汽车贸易");
        assertEquals("101", c.str("company_area"));
        assertEquals("2", c.str("company_type"));
        assertEquals(0, Accounts.byPhone("13800002525").num("company_status"));
    }

    private static android.widget.NumberPicker wheel(android.view.View v) {
        if (v instanceof android.widget.NumberPicker) return (android.widget.NumberPicker) v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            android.widget.NumberPicker w = wheel(((android.view.ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /** Taps a photo slot and hands back one picked image, as the image picker does */
    private static void pick(Activity a, int id) throws Exception {
        click(a, id);
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        File f = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        Image img = new Image();
        img.setPath(f.getAbsolutePath());
        ArrayList<Image> list = new ArrayList<>();
        list.add(img);
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("select_service_result", list));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareFromAPageNeedsLoginAndTheClient() throws Exception {
        bridge("shareApp");
        assertEquals(LoginActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());

        signIn("13800002222", 1, 1);
        bridge("shareApp");
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 微信
        settle();
        assertEquals("请先安装客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
        bridge("shareApp");
        shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // 微信
        settle();
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pageUploadsTheDeviceInfo() throws Exception {
        signIn("13800002323", 1, 1);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_PHONE_STATE);
        bridge("getPhoneInfo");
        waitFor(() -> Store.list("device").size() == 1);
        Rec d = Store.list("device").get(0);
        assertEquals("Android", d.str("platform"));
        assertEquals(String.valueOf(android.os.Build.VERSION.SDK_INT), d.str("os"));
        // 外网 ip：上报前查到的来访地址
        assertEquals("127.0.0.1", d.str("ip"));
    }

    @Test
    public void bridgeGivesTheLoginShowsPicturesAndClosesWithAResult() throws Exception {
        Rec u = signIn("13800002424", 1, 1);
        assertTrue(((String) bridge("getOauth")).contains("\"uid\":\"" + u.str("uid") + "\""));
        bridge("showPicture", "{\"position\":1,\"pic\":[\"" + ApiServer.baseUrl() + "/static/B0B0B0.png\",\"" + ApiServer.baseUrl() + "/static/3F7FBF.png\"]}");
        Intent photos = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(ServicePhotoActivity.class.getName(), photos.getComponent().getClassName());
        assertEquals(2, photos.getStringArrayListExtra("imgPathList").size());
        assertEquals(1, photos.getIntExtra("position", 0));

        bridge("popWebview", "{\"ok\":1}");
        assertTrue(page.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("{\"ok\":1}", shadowOf(page).getResultIntent().getStringExtra("params"));
    }

    @Test
    public void contractPageMailsThePdfToTheGivenAddress() throws Exception {
        signIn("13800003838", 1, 1);
        BrowerEntity e = new BrowerEntity();
        e.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewXsCon?order_id=12");
        BrowerActivity contract = Robolectric.buildActivity(BrowerActivity.class, new Intent().putExtra("data", e)).setup().get();
        assertEquals("下载合同", ((TextView) contract.findViewById(R.id.txt_report)).getText().toString());
        click(contract, R.id.txt_report);
        final android.widget.PopupWindow mail = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        mail.getContentView().findViewById(R.id.tv_send).performClick();
        assertEquals("请输入邮箱", ShadowToast.getTextOfLatestToast());
        ((EditText) mail.getContentView().findViewById(R.id.et_input)).setText(" buyer@example.com ");
        mail.getContentView().findViewById(R.id.tv_send).performClick();
        waitFor(() -> !mail.isShowing());
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());
        assertEquals("52", Store.find("mail", "email", "buyer@example.com").str("sign_type"));
    }
}
