package com.tordavex.car.pager;

import android.app.Activity;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tordavex.car.R;
import com.quareto.sociax.thinksnsbase.okhttp.UriHelper;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.home.ui.SettingActivity;
import com.tordavex.car.login.ui.ForgetPasswordActivity;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.login.ui.RegistActivity;
import com.tordavex.car.login.ui.ResetPasswordActivity;
import com.tordavex.car.login.widget.ClearAutoCompleteTextView;
import com.tordavex.car.login.widget.CustomPasswordView;
import com.tordavex.car.tradingonline.TradeSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import standin.Accounts;
import standin.ApiServer;

import static com.tordavex.car.carsource.CarFlow.next;
import static com.tordavex.car.carsource.CarFlow.settle;
import static com.tordavex.car.carsource.CarFlow.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Register with the SMS code, log in (right and wrong password), set a new password by SMS, and reset it from the settings */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    static final String PHONE = "13800001111";

    @Before
    public void setUp() throws Exception {
        ApiServer.start();
        ApiServer.reset();
    }

    @Test
    public void registerWithCodeThenLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_regist).performClick();
        RegistActivity reg = next(login);
        type(reg, R.id.clearview_account, PHONE);
        reg.findViewById(R.id.tv_send_verfity).performClick();
        waitFor(() -> ((TextView) reg.findViewById(R.id.tv_send_verfity)).getText().toString().contains("重新发送"));
        type(reg, R.id.clearview_versify, Accounts.lastCode(PHONE));
        ((CustomPasswordView) reg.findViewById(R.id.pass_view)).getEditView().setText("abc123");
        ((CustomPasswordView) reg.findViewById(R.id.pass_view1)).getEditView().setText("abc123");
        reg.findViewById(R.id.tv_regist).performClick();
        assertEquals("请同意注册条款", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idle(); // 按钮防连点，下一次点击前放开
        ((CheckBox) reg.findViewById(R.id.checkbox)).setChecked(true);
        reg.findViewById(R.id.tv_regist).performClick();
        waitFor(reg::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(reg).getResultCode());
        assertEquals(PHONE, Quareto.getMy().getPhone());

        // 退出后用密码登录：错的被拒，对的成功
        Quareto.setMy(null);
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(again, "wrong1");
        waitFor(() -> "用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(Quareto.getApplication().HasLoginUser());
        logIn(again, "abc123");
        waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals(PHONE, Quareto.getMy().getPhone());
    }

    @Test
    public void forgottenPasswordBySms() throws Exception {
        Accounts.create(PHONE, "old111");
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_forget).performClick();
        ForgetPasswordActivity forget = next(login);
        forget.<android.widget.EditText>findViewById(R.id.edit_phone).setText(PHONE);
        forget.findViewById(R.id.send_sms).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        forget.<android.widget.EditText>findViewById(R.id.edit_sms).setText("000000".equals(Accounts.lastCode(PHONE)) ? "111111" : "000000");
        forget.findViewById(R.id.tv_next).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        forget.<android.widget.EditText>findViewById(R.id.edit_sms).setText(Accounts.lastCode(PHONE));
        forget.findViewById(R.id.tv_next).performClick();
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        ResetPasswordActivity reset = next(forget);
        ((CustomPasswordView) reset.findViewById(R.id.pass_view)).getEditView().setText("new222");
        ((CustomPasswordView) reset.findViewById(R.id.pass_view_next)).getEditView().setText("new222");
        reset.findViewById(R.id.tv_next).performClick();
        waitFor(reset::isFinishing);
        assertTrue(Accounts.byPhone(PHONE).is("password", "new222"));
    }

    @Test
    public void resetPasswordFromSettings() throws Exception {
        TradeSupport.loginAs(Accounts.create(PHONE, "old111"));
        SettingActivity settings = TradeSupport.next(TradeSupport.fromMine("设置中心"), SettingActivity.class);
        settings.findViewById(R.id.tv_reset_password).performClick();
        ForgetPasswordActivity forget = next(settings);
        assertEquals("重置密码", ((TextView) forget.findViewById(R.id.tv_title)).getText().toString());
        // 手机号是登录用户的，只填验证码
        forget.findViewById(R.id.send_sms).performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        forget.<android.widget.EditText>findViewById(R.id.edit_sms).setText(Accounts.lastCode(PHONE));
        forget.findViewById(R.id.tv_next).performClick();
        waitFor(() -> shadowOf(forget).peekNextStartedActivity() != null);
        ResetPasswordActivity reset = next(forget);
        ((CustomPasswordView) reset.findViewById(R.id.pass_view)).getEditView().setText("new333");
        ((CustomPasswordView) reset.findViewById(R.id.pass_view_next)).getEditView().setText("new333");
        reset.findViewById(R.id.tv_next).performClick();
        waitFor(reset::isFinishing);
        TradeSupport.returnTo(forget, reset);
        assertTrue(forget.isFinishing());

        // 退出后用新密码登录
        UriHelper.tokens = null;
        Quareto.setMy(null);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        logIn(login, "new333");
        waitFor(login::isFinishing);
        assertEquals(PHONE, Quareto.getMy().getPhone());
    }

    static void type(Activity a, int id, String text) {
        ((ClearAutoCompleteTextView) a.findViewById(id)).getAutoCompleteTextView().setText(text);
    }

    static void logIn(LoginActivity a, String password) throws Exception {
        type(a, R.id.clearview_account, PHONE);
        ((CustomPasswordView) a.findViewById(R.id.pass_view)).getEditView().setText(password);
        a.findViewById(R.id.tv_login).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
