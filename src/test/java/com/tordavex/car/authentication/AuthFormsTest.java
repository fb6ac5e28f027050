package com.tordavex.car.authentication;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.home.ui.AdvancedAutherActivity;
import com.tordavex.car.home.ui.SignatureAddActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.ApiServer;
import standin.Rec;
import standin.Store;

import static com.tordavex.car.authentication.AuthenticationTest.pick;
import static com.tordavex.car.authentication.AuthenticationTest.shown;
import static com.tordavex.car.authentication.AuthenticationTest.uploaded;
import static com.tordavex.car.carsource.CarFlow.click;
import static com.tordavex.car.carsource.CarFlow.signIn;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Advanced authentication by hand-held ID card (legal person, agent) and adding a signer: screens nothing starts, started directly */
@RunWith(RobolectricTestRunner.class)
public class AuthFormsTest {
    private Rec u;

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        ApiServer.reset();
        u = signIn("13900001212", 1, 1).set("company_name", "丁汽车贸易有限公司");
        Store.add("company", new Rec().set("uid", u.str("uid")).set("company_name", "丁汽车贸易有限公司"));
    }

    @Test
    public void legalPersonAuthentication() throws Exception {
        AdvancedAutherActivity a = advanced(1, "钱八");
        assertEquals("高级认证-法人认证", ((TextView) a.findViewById(R.id.tv_title)).getText().toString());
        // 法人不交授权委托书，那一栏不显示
        assertFalse(shown(a, R.id.rl_mingpian_z));
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        overviewShows(R.id.high_authentication, "认证中");
    }

    @Test
    public void agentNeedsTheLetterOfAttorney() throws Exception {
        AdvancedAutherActivity a = advanced(0, "周九");
        click(a, R.id.tv_submit);
        assertEquals("请上传授权委托书", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(a, R.id.rl_mingpian_z));
        pick(a, R.id.rl_mingpian_z);
        waitFor(() -> uploaded(3));
        click(a, R.id.tv_submit);
        waitFor(a::isFinishing);
        assertEquals("周九", Store.find("agent", "uid", u.str("uid")).str("agent_name"));
        overviewShows(R.id.high_authentication, "认证中");
    }

    @Test
    public void signerWithTheCodeSentToTheSignerPhone() throws Exception {
        String phone = "13700003434";
        SignatureAddActivity s = Robolectric.buildActivity(SignatureAddActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SignatureAddActivity.class).putExtra("company_name", "丁汽车贸易有限公司")).setup().get();
        ((EditText) s.findViewById(R.id.et_username)).setText("吴十");
        ((EditText) s.findViewById(R.id.et_usercardid)).setText("110101198505051234");
        ((EditText) s.findViewById(R.id.et_userphone)).setText(phone);
        click(s, R.id.send_sms);
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        pick(s, R.id.rl_card_f);
        waitFor(() -> uploaded(1));
        pick(s, R.id.rl_card_z);
        waitFor(() -> uploaded(2));
        pick(s, R.id.rl_mingpian_z);
        waitFor(() -> uploaded(3));
        // 错的验证码被拒，页面留着
        ((EditText) s.findViewById(R.id.et_userphone_sms)).setText("000000".equals(Accounts.lastCode(phone)) ? "111111" : "000000");
        click(s, R.id.tv_submit);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(s.isFinishing());
        ((EditText) s.findViewById(R.id.et_userphone_sms)).setText(Accounts.lastCode(phone));
        click(s, R.id.tv_submit);
        waitFor(s::isFinishing);
        assertEquals("提交成功，请等待审核", ShadowToast.getTextOfLatestToast());
        // 国徽面（先传的）是反面，头像面是正面；附件新的在前
        Rec signer = Store.find("signer", "uid", u.str("uid"));
        assertEquals(Store.list("attach").get(2).str("id"), signer.str("faceinfo_reverse"));
        assertEquals(Store.list("attach").get(1).str("id"), signer.str("faceinfo_front"));
        overviewShows(R.id.signature_authentication, "认证中");
    }

    /** The form of status (1 legal person, other agent) with name, ID number and both hand-held card photos */
    private AdvancedAutherActivity advanced(int status, String name) throws Exception {
        AdvancedAutherActivity a = Robolectric.buildActivity(AdvancedAutherActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AdvancedAutherActivity.class).putExtra("status", status)).setup().get();
        ((EditText) a.findViewById(R.id.et_username)).setText(name);
        ((EditText) a.findViewById(R.id.et_usercardid)).setText("110101198003031234");
        pick(a, R.id.rl_card_f);
        waitFor(() -> uploaded(1));
        pick(a, R.id.rl_card_z);
        waitFor(() -> uploaded(2));
        return a;
    }

    /** The authentication overview, once it has read the account back, shows text on the row */
    private static void overviewShows(int row, String text) throws Exception {
        Activity info = Robolectric.buildActivity(InfoAuthenticationActivity.class).setup().get();
        waitFor(() -> text.equals(((TextView) info.findViewById(row)).getText().toString()));
    }
}
