/*
 * Two-mode screen for recovering a password. Type 0 lets a signed-out user type a phone number,
 * while type 1 uses the signed-in user's phone, shown masked and locked. sendSmsCode requests an
 * SMS code and, on success, starts a 60-second resend countdown through MyHandler. checkSms then
 * verifies the phone and code and, on success, opens ResetPasswordActivity. Text watchers on both
 * fields swap icons and the next button's look, and onActivityResult closes this page when a
 * returning page reports RESULT_OK.
 */
package com.tordavex.car.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.quareto.sociax.thinksnsbase.utils.DES;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.edit_phone)
    EditText edit_phone;
    @BindView(R.id.phone_icon)
    ImageView phone_icon;
    @BindView(R.id.edit_sms)
    EditText edit_sms;
    @BindView(R.id.sms_icon)
    ImageView sms_icon;
    @BindView(R.id.tv_next)
    TextView tv_next;
    @BindView(R.id.send_sms)
    TextView send_sms;
    /**
     * Progress dialog shown before each request and dismissed once a response is parsed or an
     * error arrives.
     */
    SmallDialog smallDialog;
    Activity aty;

    /**
     * Plain phone of the signed-in user, set only in type 1; type 0 leaves it null and uses the
     * typed number instead.
     */
    String phoneReset;
    /**
     * 0 for forgot-password and 1 for reset, read from the launching Intent. It is -1 when the
     * extra is absent, which matches none of the branches below.
     */
    int type;
    private MyHandler myHandler = new MyHandler();

    /**
     * Entry point for both modes; pass 0 or 1 as type to match the branches in initView,
     * sendSmsCode and checkSms.
     */
    public static void startActivity(Activity from, int type) {
        Intent intent = new Intent(from, ForgetPasswordActivity.class);
        intent.putExtra("type", type);
        from.startActivity(intent);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_forgetpassword;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        smallDialog =  new SmallDialog(aty);
        type = getIntent().getIntExtra("type",-1);
        if (type==0){
            tv_title.setText("忘记密码");
        }else if (type==1){
            // 重置密码才有登录用户；忘记密码时未登录
            phoneReset = Quareto.getMy().getPhone();
            tv_title.setText("重置密码");
            edit_phone.setEnabled(false);
            edit_phone.setText(StringUtil.getPhoneEncrypt(Quareto.getMy().getPhone()));
            edit_phone.setTextColor(Color.LTGRAY);
            phone_icon.setImageResource(R.mipmap.phone_yishuru);
        }

        // The next button turns pink when this field has at least one character and the code field
        // is non-empty after trimming; otherwise it turns gray. Only the look changes, and tv_next
        // stays clickable either way.
        edit_phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length()>0){
                    phone_icon.setImageResource(R.mipmap.phone_yishuru);
                    if (StringUtil.isNotEmpty(edit_sms.getText().toString().trim())){
                        tv_next.setBackgroundResource(R.drawable.btn_roundcorner_pink);
                    }else {
                        tv_next.setBackgroundResource(R.drawable.btn_roundcorner_gray);
                    }
                }else {
                    phone_icon.setImageResource(R.mipmap.phone);
                    tv_next.setBackgroundResource(R.drawable.btn_roundcorner_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Mirrors the phone watcher: the code icon follows this field's emptiness, and the button
        // colour also depends on the trimmed phone field.
        edit_sms.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length()>0){
                    sms_icon.setImageResource(R.mipmap.icon_yanzhengma_yishuru);
                    if (StringUtil.isNotEmpty(edit_phone.getText().toString().trim())){
                        tv_next.setBackgroundResource(R.drawable.btn_roundcorner_pink);
                    }else {
                        tv_next.setBackgroundResource(R.drawable.btn_roundcorner_gray);
                    }
                }else {
                    sms_icon.setImageResource(R.mipmap.icon_yanzhengma);
                    tv_next.setBackgroundResource(R.drawable.btn_roundcorner_gray);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.tv_back, R.id.send_sms, R.id.tv_next})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_back:finish();
                break;
            case R.id.send_sms:
                // Only type 0 checks for an empty phone. In type 1 the field holds the masked
                // number, and sendSmsCode ignores the argument in that mode.
                if (type==0){
                    if (StringUtil.isEmpty(edit_phone.getText().toString().trim())){
                        ToastUtils.showToast("请输入手机号");
                        return;
                    }
                }
                // The typed number is DES-encrypted before it is sent. If encryption throws, the
                // exception is only printed, and no dialog or request starts.
                try {
                    sendSmsCode(DES.encrypt(edit_phone.getText().toString().trim()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.tv_next:
                // Emptiness is checked only in type 0; in type 1 an empty code field still reaches
                // checkSms.
                if (type==0){
                    if (StringUtil.isEmpty(edit_phone.getText().toString().trim())){
                        ToastUtils.showToast("请输入手机号");
                        return;
                    }
                    if (StringUtil.isEmpty(edit_sms.getText().toString().trim())){
                        ToastUtils.showToast("请输入验证码");
                        return;
                    }
                }
                // Unlike in sendSmsCode, the phone passed here is plain text, and in type 1
                // checkSms swaps in phoneReset.
                checkSms(edit_phone.getText().toString().trim(),edit_sms.getText().toString().trim());
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //下一步页面返回成功时关闭当前页面
        if(resultCode == RESULT_OK){
            finish();
        }
    }

    public void sendSmsCode(String phone){
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        // Type 1 encrypts phoneReset here, while type 0 expects the caller to have encrypted phone
        // already. If encryption fails in type 1, the request goes out with no phone parameter.
        if (type==1){
            try {
                params.put("phone", DES.encrypt(phoneReset));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }else if (type==0){
            params.put("phone", phone);
        }
        //请求网络
        OkHttpHelper.getInstance().get("https://app.carplatform.example/index.php/api/Oauth/sendFindpassCode_n", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                // Dismissing here covers every received body. An empty body becomes null, which
                // onResponse treats as nothing to do.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    int status = jsonObject.optInt("status");
                    String info = jsonObject.optString("msg");
                    // Status 1 means the code was sent: msg is shown and the resend button locks
                    // for the countdown. Any other status shows msg and leaves the button enabled
                    // for another try.
                    if(status==1){
                        ToastUtils.showLongToast(info);
                        disableSendVerify();
                    }else {
                        ToastUtils.showLongToast(info);
                        send_sms.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    send_sms.setEnabled(true);
                }
            }
        });
    }

    public void checkSms(String phone,String regcode){
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        // The phone is sent unencrypted here, unlike in sendSmsCode: phoneReset in type 1 or the
        // typed number in type 0, along with the entered code as regcode.
        if (type==1){
            params.put("phone", phoneReset);
        }else if (type==0){
            params.put("phone", phone);
        }
        params.put("regcode", regcode);
        //请求网络
        OkHttpHelper.getInstance().get("https://app.carplatform.example/index.php/api/Oauth/CheckCaptcha", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }

                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    int status = jsonObject.optInt("status");
                    String info = jsonObject.optString("msg");
                    // On status 1, both branches hand the same phone and code to
                    // ResetPasswordActivity with mode 1. This page stays open; it closes only
                    // through onActivityResult or back.
                    if(status==1){
                        ToastUtils.showLongToast(info);
                        if (type==1){
                            ResetPasswordActivity.startActivity(aty,phoneReset,regcode,1);
                        }else if (type==0){
                            ResetPasswordActivity.startActivity(aty,phone,regcode,1);
                        }
                    }else {
                        ToastUtils.showLongToast(info);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Dropping pending messages keeps the countdown from updating send_sms after the views are
        // gone.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Starts the countdown by posting the first message immediately, with 60 as the seconds left.
     */
    private void disableSendVerify() {
        Message msg = myHandler.obtainMessage();
        msg.what = MyHandler.STOP_SEND_VERIFY;
        msg.arg1 = 60;
        myHandler.sendMessage(msg);
    }
    /**
     * Non-static inner class so it can reach send_sms directly. Each message carries the seconds
     * left in arg1 and reposts itself one second later until the count reaches zero.
     */
    class MyHandler extends Handler {

        public static final int STOP_SEND_VERIFY = 0x1111;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == STOP_SEND_VERIFY) {
                int time = msg.arg1;
                // Example: the first message has arg1 60, shows (59S) at once and reposts 59 after
                // 1000 ms. The message holding 1 shows (0S), and the one holding 0 arrives 60
                // seconds after the start and restores the button.
                if (time > 0) {
                    time -= 1;
                    send_sms.setEnabled(false);
                    send_sms.setText("(" + time + "S)重新发送");
                    send_sms.setTextColor(0xff939393);
                    send_sms.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                    Message message = this.obtainMessage();
                    message.what = STOP_SEND_VERIFY;
                    message.arg1 = time;
                    this.sendMessageDelayed(message, 1000);
                } else {
                    // Restores the enabled state, original label, text colour and 14 sp size so
                    // that another code can be requested.
                    send_sms.setEnabled(true);
                    send_sms.setTextColor(0xffffa200);
                    send_sms.setText("发送验证码");
                    send_sms.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
            }
        }
    }
}
