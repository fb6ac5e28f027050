package com.tordavex.car.authentication;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.popup.PersionFaceFinishPopup;
import com.tordavex.car.authentication.ui.CAuthenticationActivity;
import com.tordavex.car.authentication.ui.PAuthenticationOneActivity;
import com.tordavex.car.authentication.ui.PAuthenticationTwoActivity;
import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.authentication.ui.OfflineFaceLivenessActivity;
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import cn.tsign.esign.tsignlivenesssdk.TESeal;
import com.baidu.ocr.sdk.OCR;
import com.baidu.ocr.ui.camera.CameraActivity;
import me.nereo.multi_image_selector.bean.Image;
import standin.Accounts;
import standin.ApiServer;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.confirmPicker;
import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.signIn;
import static com.tordavex.car.carsource.CarFlow.tapRow;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/** Real-name and company authentication from the overview, each submitted for review */
@RunWith(RobolectricTestRunner.class)
public class AuthenticationTest {

    /** face_type 1 goes through the tsign liveness (its stand-in answers with the scan the user made) */
    @Test
    public void submitRealNameAuthentication() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        signIn("13900004444", -1, -1).set("face_type", 1);
        System.setProperty(TESeal.RESULT_PROPERTY, new JSONObject().put("idNo", "110101199001011234").put("name", "王五")
                .put("serviceId", "ts-001").put("filePath", png().getAbsolutePath()).put("backIdCardPath", png().getAbsolutePath()).toString());
        try {
            InfoAuthenticationActivity info = Robolectric.buildActivity(InfoAuthenticationActivity.class).setup().get();
            click(info, R.id.persion_authentication);
            ShadowDialog.getLatestDialog().findViewById(R.id.start_authentication).performClick();
            PAuthenticationOneActivity one = next(info);
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JurisdictionManager.getJurisdictionManagerInst().getFacePar());
            click(one, R.id.click);
            // 身份证两面上传后弹出“准备好名片资料”，3 秒后进入第二步
            waitFor(() -> ShadowDialog.getLatestDialog() instanceof PersionFaceFinishPopup);
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            PAuthenticationTwoActivity two = next(one);
            assertEquals("王五", ((TextView) two.findViewById(R.id.people_name)).getText().toString());
            click(two, R.id.p_authentication_submit);
            assertEquals("请上传名片照片", ShadowToast.getTextOfLatestToast());
            pick(two, R.id.ima_mingpian);
            waitFor(() -> uploaded(3));
            // 重选名片时网络断了：不能拿旧照片的 id 提交
            offline(() -> { pick(two, R.id.ima_mingpian); return two; });
            assertEquals("请上传名片照片", refusal(two, R.id.p_authentication_submit));
            pick(two, R.id.ima_mingpian);
            waitFor(() -> uploaded(4));
            click(two, R.id.p_authentication_submit);
            waitFor(two::isFinishing);
            assertEquals(Activity.RESULT_OK, shadowOf(two).getResultCode());
        } finally {
            System.clearProperty(TESeal.RESULT_PROPERTY);
        }
        Rec u = Accounts.byPhone("13900004444");
        assertEquals(0, u.num("person_status"));
        Rec p = Store.find("person_auth", "uid", u.str("uid"));
        assertEquals("110101199001011234", p.str("idcard"));
        assertEquals("ts-001", p.str("service_id"));
    }

    /** face_type 0: the ID card is read by OCR, then the Baidu face check, whose licence the stand-in refuses */
    @Test
    public void baiduFaceRefusedStaysOnStepOne() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        signIn("13900005555", -1, -1);
        System.setProperty(OCR.NAME_PROPERTY, "赵六");
        System.setProperty(OCR.ID_NUMBER_PROPERTY, "110101199202021234");
        try {
            PAuthenticationOneActivity one = Robolectric.buildActivity(PAuthenticationOneActivity.class).setup().get();
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JurisdictionManager.getJurisdictionManagerInst().getFacePar());
            click(one, R.id.click);
            camera(one);
            // OCR 读出正面后才拍反面
            waitFor(() -> shadowOf(one).peekNextStartedActivityForResult() != null);
            camera(one);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            Intent face = shadowOf(one).getNextStartedActivityForResult().intent;
            OfflineFaceLivenessActivity live = Robolectric.buildActivity(OfflineFaceLivenessActivity.class, face).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(Activity.RESULT_CANCELED, shadowOf(live).getResultCode());
            shadowOf(one).receiveResult(face, shadowOf(live).getResultCode(), shadowOf(live).getResultIntent());
            waitFor(() -> Store.list("face_error").size() == 1);
            assertEquals("Error_License", Store.list("face_error").get(0).str("status"));
            // 停在第一步：没有进入下一环节的弹窗
            assertFalse(one.isFinishing() || ShadowDialog.getLatestDialog() instanceof PersionFaceFinishPopup);
            assertEquals(-1, Accounts.byPhone("13900005555").num("person_status"));
        } finally {
            System.clearProperty(OCR.NAME_PROPERTY);
            System.clearProperty(OCR.ID_NUMBER_PROPERTY);
        }
    }

    /** The OCR camera screen hands back the photo of the card side it was asked for */
    static void camera(Activity a) throws Exception {
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        Files.copy(png().toPath(), new File(started.getStringExtra(CameraActivity.KEY_OUTPUT_FILE_PATH)).toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(a).receiveResult(started, Activity.RESULT_OK,
                new Intent().putExtra(CameraActivity.KEY_CONTENT_TYPE, started.getStringExtra(CameraActivity.KEY_CONTENT_TYPE)));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void submitCompanyAuthentication() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        signIn("13900003333", 1, -1);
        InfoAuthenticationActivity info = Robolectric.buildActivity(InfoAuthenticationActivity.class).setup().get();
        click(info, R.id.company_authentication);
        CAuthenticationActivity c = next(info);
        click(c, R.id.c_authentication_submit);
        assertEquals("请输入公司名称", ShadowToast.getTextOfLatestToast());

        ((EditText) c.findViewById(R.id.company_name)).setText("乙汽车贸易有限公司");
        click(c, R.id.tv_city);
        Activity area = next(c);
        tapRow(area, R.id.listview, "北京");
        tapRow(next(area), R.id.listview, "北京市");
        waitFor(() -> ((TextView) c.findViewById(R.id.tv_city)).getText().toString().contains("北京市"));
        click(c, R.id.tv_company_type);
        confirmPicker();

        // 多证合一（默认）：营业执照和在职证明；组织机构代码证、税务登记证不显示；缺在职证明时被拦下
        assertFalse(shown(c, R.id.rl_zuzhi_df, R.id.ima_zuzhi, R.id.rl_shui_df, R.id.ima_shui));
        pick(c, R.id.ima_yingye);
        waitFor(() -> uploaded(1));
        click(c, R.id.c_authentication_submit);
        assertEquals("请上传在职证明", ShadowToast.getTextOfLatestToast());
        pick(c, R.id.ima_job);
        waitFor(() -> uploaded(2));
        // 重选在职证明时网络断了：不能拿旧照片的 id 提交
        offline(() -> { pick(c, R.id.ima_job); return c; });
        assertEquals("请上传在职证明", refusal(c, R.id.c_authentication_submit));
        pick(c, R.id.ima_job);
        waitFor(() -> uploaded(3));
        click(c, R.id.c_authentication_submit);
        waitFor(c::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(c).getResultCode());

        Rec u = Accounts.byPhone("13900003333");
        assertEquals(0, u.num("company_status"));
        Rec company = Store.find("company", "uid", u.str("uid"));
        assertEquals("乙汽车贸易有限公司", company.str("company_name"));
        assertEquals("2", company.str("type"));
        assertEquals(3, Store.where("attach", "uid", u.str("uid")).size());
    }

    /** Any of the views is on screen: it and every group that holds it are visible */
    static boolean shown(Activity a, int... ids) {
        for (int id : ids) if (a.findViewById(id).isShown()) return true;
        return false;
    }

    /** n files are stored and the app has read the reply (its wait dialog is closed) */
    static boolean uploaded(int n) {
        return Store.list("attach").size() == n && !ShadowDialog.getLatestDialog().isShowing();
    }

    /** Taps a photo slot and hands back one picked image, as the image picker does */
    static void pick(Activity a, int id) throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JurisdictionManager.getJurisdictionManagerInst().getCameraPars());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(JurisdictionManager.getJurisdictionManagerInst().getFacePar());
        click(a, id);
        Intent started = shadowOf(a).getNextStartedActivityForResult().intent;
        Image img = new Image();
        img.setPath(png().getAbsolutePath());
        ArrayList<Image> list = new ArrayList<>();
        list.add(img);
        shadowOf(a).receiveResult(started, Activity.RESULT_OK, new Intent().putExtra("select_service_result", list));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the steps while the server can't be reached, until the screen has closed its wait dialog */
    static <T> T offline(java.util.concurrent.Callable<T> steps) throws Exception {
        String server = System.getProperty(standin.ApiServer.PROPERTY);
        System.setProperty(standin.ApiServer.PROPERTY, "http://127.0.0.1:1");
        try {
            T t = steps.call();
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            return t;
        } finally {
            System.setProperty(standin.ApiServer.PROPERTY, server);
        }
    }

    /** Taps submit; the toast it shows at once, or null */
    static String refusal(Activity a, int submit) {
        ShadowToast.reset();
        click(a, submit);
        return ShadowToast.getTextOfLatestToast();
    }

    /** A photo the user took */
    static File png() throws Exception {
        File f = File.createTempFile("pick", ".png");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", f);
        return f;
    }
}
