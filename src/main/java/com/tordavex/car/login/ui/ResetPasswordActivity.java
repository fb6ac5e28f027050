/*
 * Sets a new password for an account identified by a phone number and an SMS code, which arrive as
 * intent extras put there by the static startActivity helper. The user types the new password
 * twice. A tap on next checks that both fields are non-empty and equal, then findPassword posts
 * phone, code and both passwords. Status 1 shows the server message and closes the screen with
 * RESULT_OK; any other reply keeps it open for another try.
 */
package com.tordavex.car.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.callback.OnTextChangedCallBack;
import com.tordavex.car.login.widget.CustomPasswordView;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity implements OnTextChangedCallBack {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.pass_view)
    CustomPasswordView passwordView;
    @BindView(R.id.pass_view_next)
    CustomPasswordView passwordViewNext;
    private EditText et_password;
    private EditText et_password_next;
    /**
     * The activity itself, set in onCreate before initView uses it to build the dialog.
     */
    Activity aty;
    SmallDialog smallDialog;
    /**
     * Both are read from the launching intent in initView and are null if the extras were not
     * supplied.
     */
    String phone;
    String sms;

    /**
     * Starts the screen for a result: the caller's onActivityResult receives requestCode and gets
     * RESULT_OK only after a successful reset.
     */
    public static void startActivity(Activity activity, String phone, String sms, int requestCode) {
        Intent intent = new Intent(activity, ResetPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("sms", sms);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        // initView must come first, because the callbacks registered by initListener call
        // TextChaned, which reads the edit fields initView assigns.
        initView();
        initListener();
    }

    private void initView() {
        tv_title.setText("重置密码");
        smallDialog = new SmallDialog(aty);
        et_password = passwordView.getEditView();
        et_password.setHint("请输入6~15位密码");
        passwordView.setDrawableLeftICon(R.mipmap.shape, R.mipmap.shape13_yishuru);
        et_password_next = passwordViewNext.getEditView();
        et_password_next.setHint("请再次输入密码");
        passwordViewNext.setDrawableLeftICon(R.mipmap.shape, R.mipmap.shape13_yishuru);
        phone = getIntent().getStringExtra("phone");
        sms = getIntent().getStringExtra("sms");
    }

    private void initListener() {
        passwordViewNext.setOnTextChangedCallBack(this);
        passwordView.setOnTextChangedCallBack(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_resetpassword;
    }

    @OnClick({R.id.tv_back, R.id.tv_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_next: {
                String password = et_password.getText().toString().trim();
                if (StringUtil.isEmpty(password)) {
                    ToastUtils.showToast("请输入密码");
                    return;
                }
                String password_next = et_password_next.getText().toString().trim();
                if (StringUtil.isEmpty(password_next)) {
                    ToastUtils.showToast("请再次输入密码");
                    return;
                }

                // Both sides are trimmed, so "abc " and "abc" count as equal, and the trimmed
                // values are the ones posted.
                if (!et_password.getText().toString().trim().equals(et_password_next.getText().toString().trim())) {
                    ToastUtils.showToast("输入不一致");
                    return;
                }
                findPassword(phone, sms, et_password.getText().toString().trim(), et_password_next.getText().toString().trim());
            }
            break;
            default:

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //找回/重置密码
    public void findPassword(final String phone, String sms, String pass, String rpass) {
        // Sends phone and code under the same "phone" and "regcode" keys the registration uses.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("regcode", sms);
        params.put("password", pass);
        params.put("repass", rpass);
        OkHttpHelper.getInstance().post("https://app.autodealer.example/index.php/api/Oauth/findPass", params, new OkCallback() {
            // Dismisses the dialog during parsing, so it is gone before onResponse looks at the
            // reply; onError dismisses it too. An empty body becomes null.
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {

                // A null response means an empty body; the screen stays open with no message.
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optInt returns 0 when "status" is absent, so such a reply counts as a
                    // failure and its msg, or an empty string, is shown.
                    int status = jsonObject.optInt("status");
                    String msg = jsonObject.optString("msg");
                    if (status == 1) {
                        ToastUtils.showLongToast(msg);
                        setResult(Activity.RESULT_OK);
                        finish();

                    } else {
                        ToastUtils.showLongToast(msg);
                    }

                } catch (JSONException e) {
                    // For an unparsable reply a failure message is shown and the screen stays open.
                    e.printStackTrace();
                    ToastUtils.showLongToast("重置密码失败，请稍后重试");
                }
            }
        });
    }

    /**
     * Only non-emptiness is checked and only the background changes; the equality check happens
     * when next is tapped.
     */
    @Override
    public void TextChaned() {
        String password = et_password.getText().toString().trim();
        String password_next = et_password_next.getText().toString().trim();
        if (StringUtil.isNotEmpty(password_next) && StringUtil.isNotEmpty(password)) {
            tv_next.setBackgroundResource(R.drawable.btn_roundcorner_pink);
        } else {
            tv_next.setBackgroundResource(R.drawable.btn_roundcorner_gray);
        }
    }
}
