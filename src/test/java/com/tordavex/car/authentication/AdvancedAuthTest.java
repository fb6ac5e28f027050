package com.tordavex.car.authentication;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.popup.PersionFaceFinishPopup;
import com.tordavex.car.authentication.ui.HDAuthenticationOneActivity;
import com.tordavex.car.authentication.ui.HDAuthenticationThreeActivity;
import com.tordavex.car.authentication.ui.HDAuthenticationTwoActivity;
import com.tordavex.car.authentication.ui.HFAuthenticationOneActivity;
import com.tordavex.car.authentication.ui.HFAuthenticationTwoActivity;
import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.authentication.ui.RecorderActivity;
import com.tordavex.car.authentication.ui.SignatoryCertification1Activity;
import com.tordavex.car.authentication.ui.SignatoryCertification2Activity;
import com.tordavex.car.authentication.ui.SignatoryCertificationActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.jurisdiction.JurisdictionManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import cn.tsign.esign.tsignlivenesssdk.TESeal;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.authentication.AuthenticationTest.camera;
import static com.tordavex.car.authentication.AuthenticationTest.offline;
import static com.tordavex.car.authentication.AuthenticationTest.png;
import static com.tordavex.car.authentication.AuthenticationTest.refusal;
import static com.tordavex.car.authentication.AuthenticationTest.shown;
import static com.tordavex.car.authentication.AuthenticationTest.uploaded;
import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.signIn;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Advanced authentication (legal person F, agent D) and the signatory, each from the overview through the tsign face step */
@RunWith(RobolectricTestRunner.class)
public class AdvancedAuthTest {

    @org.junit.After
    public void tearDown() {
        System.clearProperty(TESeal.RESULT_PROPERTY);
    }

    @org.junit.Before
    public void setUp() throws Exception {
        // FileProvider keeps the first test's data folder in a static cache; each test has its own folder
        java.lang.reflect.Field cache = android.support.v4.content.FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((java.util.Map<?, ?>) cache.get(null)).clear();
    }

    /** A dealer with real-name and company authentication done, whose face check goes through tsign */
    static Rec dealer(String phone) throws Exception {
        standin.ApiServer.start();
        standin.ApiServer.reset();
        Rec u = signIn(phone, 1, 1).set("face_type", 1).set("company_name", "丙汽车贸易有限公司")
                .set("realname", "孙七").set("idcard", "110101198003031234");
        Store.add("company", new Rec().set("uid", u.str("uid")).set("company_name", "丙汽车贸易有限公司"));
        System.setProperty(TESeal.RESULT_PROPERTY, new JSONObject().put("idNo", "110101198003031234").put("name", "孙七")
                .put("serviceId", "ts-" + phone).put("filePath", png().getAbsolutePath()).put("backIdCardPath", png().getAbsolutePath()).toString());
        return u;
    }

    /** The overview, after it has read the user back from the server; taps the row and picks F (1) or D (2) */
    static InfoAuthenticationActivity overview(int row, int item) throws Exception {
        InfoAuthenticationActivity info = Robolectric.buildActivity(InfoAuthenticationActivity.class).setup().get();
        waitFor(() -> Quareto.getMy().getVocation() == -1 && Quareto.getMy().getFace_type() == 1 && Quareto.getUserInfo() != null);
        click(info, row);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(item).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.start_authentication).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return info;
    }

    /** Step one: the tsign face check, then the 3 s "get your papers ready" popup opens the next step */
    static <T extends Activity> T faceStep(Activity one) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JurisdictionManager.getJurisdictionManagerInst().getFacePar());
        click(one, R.id.click);
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof PersionFaceFinishPopup);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        return next(one);
    }

    @Test
    public void legalPersonAuthentication() throws Exception {
        Rec u = dealer("13900006666");
        InfoAuthenticationActivity info = overview(R.id.high_authentication, R.id.item_popupwindows_1);
        HFAuthenticationOneActivity one = next(info);
        HFAuthenticationTwoActivity two = faceStep(one);
        waitFor(() -> "丙汽车贸易有限公司".equals(((TextView) two.findViewById(R.id.company_name)).getText().toString()));
        click(two, R.id.c_authentication_submit);
        assertEquals("请上传营业执照", ShadowToast.getTextOfLatestToast());
        shoot(two, R.id.ima_yingye);
        waitFor(() -> uploaded(3));
        // 多证合一（默认）不要组织机构代码证、税务登记证；两个勾没勾时，管理员委托书和签章人确认函、视频都不显示
        assertFalse(shown(two, R.id.rl_zuzhi_df, R.id.rl_shui_df, R.id.rl_mshouquan_df, R.id.tv_download,
                R.id.rl_shouquan_df, R.id.rl_shouquan_v_df, R.id.rl_download));
        click(two, R.id.sign);
        assertTrue(shown(two, R.id.rl_shouquan_df) && shown(two, R.id.rl_shouquan_v_df));
        click(two, R.id.sign);
        assertFalse(shown(two, R.id.rl_shouquan_df, R.id.rl_shouquan_v_df));
        // 同时申请管理员：委托书一栏出现，且必须上传
        click(two, R.id.manage);
        assertTrue(shown(two, R.id.rl_mshouquan_df));
        click(two, R.id.c_authentication_submit);
        assertEquals("请上传管理员授权委托书", ShadowToast.getTextOfLatestToast());
        shoot(two, R.id.ima_shouquan);
        waitFor(() -> uploaded(4));
        // 重拍委托书时网络断了：不能拿旧照片的 id 提交
        offline(() -> { shoot(two, R.id.ima_shouquan); return two; });
        assertEquals("请上传管理员授权委托书", refusal(two, R.id.c_authentication_submit));
        shoot(two, R.id.ima_shouquan);
        waitFor(() -> uploaded(5));
        click(two, R.id.c_authentication_submit);
        waitFor(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        Rec c = Store.find("corporation", "uid", u.str("uid"));
        assertEquals("孙七", c.str("faceinfo_name"));
        assertEquals(0, u.num("vocation"));

        // 后台通过管理员后，概览页的管理员一行打开管理员信息
        u.set("manager_status", 1);
        InfoAuthenticationActivity again = Robolectric.buildActivity(InfoAuthenticationActivity.class).setup().get();
        waitFor(() -> Quareto.getMy().getManager_status() == 1);
        click(again, R.id.manage_authentication);
        Activity manager = next(again);
        waitFor(() -> "13900006666".equals(((TextView) manager.findViewById(R.id.card)).getText().toString()));
    }

    /** A rejected manager application (manager_status 2) can be made again from the overview */
    @Test
    public void rejectedManagerAppliesAgain() throws Exception {
        dealer("13900008888").set("manager_status", 2);
        InfoAuthenticationActivity info = Robolectric.buildActivity(InfoAuthenticationActivity.class).setup().get();
        waitFor(() -> Quareto.getMy().getManager_status() == 2);
        click(info, R.id.manage_authentication);
        Intent apply = shadowOf(info).getNextStartedActivity();
        assertEquals("com.tordavex.car.home.ui.ApplyManager", apply == null ? null : apply.getComponent().getClassName());
    }

    @Test
    public void signatoryAuthentication() throws Exception {
        Rec u = dealer("13900008888");
        InfoAuthenticationActivity info = overview(R.id.signature_authentication, R.id.item_popupwindows_1);
        SignatoryCertificationActivity one = next(info);
        SignatoryCertification1Activity letter = faceStep(one);
        click(letter, R.id.tv_submit);
        assertEquals("请上传授权确认函", ShadowToast.getTextOfLatestToast());
        shoot(letter, R.id.ima_confirmation_letter);
        waitFor(() -> uploaded(3));
        click(letter, R.id.tv_submit);
        assertEquals("请上传授权签字视频", ShadowToast.getTextOfLatestToast());
        // 录像：点一下开始，相机写出视频，再点一下结束
        click(letter, R.id.ima_confirmation_video);
        RecorderActivity rec = next(letter);
        click(rec, R.id.tv_record);
        java.lang.reflect.Field f = RecorderActivity.class.getDeclaredField("videoFile");
        f.setAccessible(true);
        Files.write(((java.io.File) f.get(rec)).toPath(), new byte[2048]);
        click(rec, R.id.tv_record);
        waitFor(() -> uploaded(4));
        click(letter, R.id.tv_submit);
        // 网络断了时打开：示例图取不到，等待框也得关上
        offline(() -> Robolectric.buildActivity(SignatoryCertification2Activity.class, shadowOf(letter).peekNextStartedActivity()).setup().get()).finish();
        SignatoryCertification2Activity company = next(letter);
        waitFor(() -> "丙汽车贸易有限公司".equals(((TextView) company.findViewById(R.id.company_name)).getText().toString()));
        assertFalse(shown(company, R.id.rl_zuzhi_df, R.id.rl_shui_df));
        shoot(company, R.id.ima_yingye);
        waitFor(() -> uploaded(5));
        offline(() -> { shoot(company, R.id.ima_yingye); return company; });
        assertEquals("请上传营业执照", refusal(company, R.id.c_authentication_submit));
        shoot(company, R.id.ima_yingye);
        waitFor(() -> uploaded(6));
        click(company, R.id.c_authentication_submit);
        waitFor(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, u.num("sign_status"));

        // 审核通过后，签章人一行打开签章人信息
        u.set("sign_status", 1);
        InfoAuthenticationActivity again = Robolectric.buildActivity(InfoAuthenticationActivity.class).setup().get();
        waitFor(() -> Quareto.getMy().getSign_status() == 1);
        click(again, R.id.signature_authentication);
        Activity signer = next(again);
        waitFor(() -> "孙七".equals(((TextView) signer.findViewById(R.id.name)).getText().toString()));
    }

    @Test
    public void agentAuthentication() throws Exception {
        Rec u = dealer("13900007777");
        InfoAuthenticationActivity info = overview(R.id.high_authentication, R.id.item_popupwindows_2);
        HDAuthenticationOneActivity one = next(info);
        HDAuthenticationTwoActivity two = faceStep(one);
        waitFor(() -> "丙汽车贸易有限公司".equals(((TextView) two.findViewById(R.id.company_name)).getText().toString()));
        click(two, R.id.c_authentication_submit);
        assertEquals("请上传授权委托书", ShadowToast.getTextOfLatestToast());
        shoot(two, R.id.ima_shouquan);
        waitFor(() -> uploaded(3));
        click(two, R.id.ima_f_front);
        camera(two);
        waitFor(() -> uploaded(4));
        click(two, R.id.ima_f_back);
        camera(two);
        waitFor(() -> uploaded(5));
        offline(() -> { shoot(two, R.id.ima_shouquan); return two; });
        assertEquals("请上传授权委托书", refusal(two, R.id.c_authentication_submit));
        shoot(two, R.id.ima_shouquan);
        waitFor(() -> uploaded(6));
        click(two, R.id.c_authentication_submit);
        // 第三步打开时网络断了：示例图取不到，等待框也得关上
        offline(() -> (Activity) next(two)).finish();
        // 离开后再进：草稿在第三步，"继续"回到第三步
        InfoAuthenticationActivity again = Robolectric.buildActivity(InfoAuthenticationActivity.class).setup().get();
        waitFor(() -> Quareto.getUserInfo() != null);
        click(again, R.id.high_authentication);
        ShadowDialog.getLatestDialog().findViewById(R.id.continue_txt).performClick();
        HDAuthenticationThreeActivity three = next(again);
        waitFor(() -> "丙汽车贸易有限公司".equals(((TextView) three.findViewById(R.id.company_name)).getText().toString()));
        assertFalse(shown(three, R.id.rl_zuzhi_df, R.id.rl_shui_df));
        shoot(three, R.id.ima_yingye);
        waitFor(() -> uploaded(7));
        // 重拍营业执照时网络断了：新照片没传上，不能拿旧照片的 id 提交
        offline(() -> { shoot(three, R.id.ima_yingye); return three; });
        assertEquals("请上传营业执照", refusal(three, R.id.c_authentication_submit));
        shoot(three, R.id.ima_yingye);
        waitFor(() -> uploaded(8));
        click(three, R.id.c_authentication_submit);
        waitFor(() -> "提交成功，请等待审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, u.num("vocation"));
        assertEquals("孙七", Store.find("agent", "uid", u.str("uid")).str("faceinfo_name"));
    }

    /** Taps a photo slot that opens the system camera, and writes the shot where the app asked */
    static void shoot(Activity a, int id) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JurisdictionManager.getJurisdictionManagerInst().getFacePar());
        ResolveInfo cam = new ResolveInfo();
        cam.activityInfo = new android.content.pm.ActivityInfo();
        cam.activityInfo.packageName = "camera";
        cam.activityInfo.name = "camera.Shoot";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), cam);
        click(a, id);
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        Uri out = started.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream o = a.getContentResolver().openOutputStream(out)) {
            Files.copy(png().toPath(), o);
        }
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
