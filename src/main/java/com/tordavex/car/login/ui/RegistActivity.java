/*
 * Runs the sign-up screen: it requests an SMS code for a phone number, posts a registration, then
 * loads and saves the new user's profile. A tap on the send button posts the DES-encrypted phone.
 * A status of 1 starts a 60-step countdown in MyHandler, which re-posts itself each second and
 * restores the button at zero. A tap on register checks the four inputs and the agreement checkbox
 * and posts them. It then stores the returned uid and tokens with Quareto.setMy and calls
 * getUserInfo, which fetches the profile, merges the tokens in, saves the user locally, registers
 * a push alias and closes with RESULT_OK.
 */
package com.tordavex.car.login.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.db.UserSqlHelper;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.login.callback.OnTextChangedCallBack;
import com.tordavex.car.login.model.ModelLogin;
import com.tordavex.car.login.widget.ClearAutoCompleteTextView;
import com.tordavex.car.login.widget.CustomPasswordView;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.quareto.sociax.thinksnsbase.utils.DES;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Any edit in the four input views comes back through TextChaned, which recolours the register
 * button.
 */
public class RegistActivity extends BaseActivity implements OnTextChangedCallBack {

    @BindView(R.id.tv_regist)
    TextView tv_regist;
    /**
     * Progress dialog shared by the code request, the registration and the profile fetch; it is
     * created once in initView.
     */
    private SmallDialog smallDialog;
    @BindView(R.id.clearview_account)
    ClearAutoCompleteTextView clearview_account;
    @BindView(R.id.tv_send_verfity)
    TextView tv_send_verfity;
    @BindView(R.id.clearview_versify)
    ClearAutoCompleteTextView clearview_versify;
    @BindView(R.id.pass_view)
    CustomPasswordView pass_view;
    @BindView(R.id.pass_view1)
    CustomPasswordView pass_view1;
    @BindView(R.id.checkbox)
    CheckBox checkbox;
    /**
     * Inner text fields taken from the two compound views in initView; regist, sendCode and
     * TextChaned read them, so none of those may run before initView.
     */
    private AutoCompleteTextView tv_phone;
    private AutoCompleteTextView tv_versify;
    /**
     * Built by the field initializer while the activity is created on the main thread, so its
     * messages are handled on the UI thread, where they may touch tv_send_verfity.
     */
    private MyHandler myHandler = new MyHandler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must follow super.onCreate: initView dereferences the @BindView fields, which stay null
        // until the view binding has run.
        initView();
    }

    private void initView() {
        smallDialog = new SmallDialog(this);
        tv_phone = clearview_account.getAutoCompleteTextView();
        tv_versify = clearview_versify.getAutoCompleteTextView();
        clearview_versify.setDrawableLeftICon(R.mipmap.icon_yanzhengma, R.mipmap.icon_yanzhengma_yishuru);
        clearview_versify.setAutoCompletehintText("请输入验证码");
        pass_view.setTextHint("请输入6~15位密码");
        pass_view1.setTextHint("请再次输入密码");

        // With this activity as the callback on all four views, an edit in any of them
        // re-evaluates the register button.
        clearview_account.setOnTextChangedCallBack(this);
        clearview_versify.setOnTextChangedCallBack(this);
        pass_view.setOnTextChangedCallBack(this);
        pass_view1.setOnTextChangedCallBack(this);
    }

    @Override
    protected void onDestroy() {
        // A null token matches every pending message, so a running countdown stops instead of
        // updating views of a finished activity.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_regist;
    }

    /**
     * One handler serves four views; each click reaches it through the debouncing listener set up
     * in the binding class.
     */
    @OnClick({R.id.tv_back, R.id.tv_send_verfity, R.id.tv_regist, R.id.tv_argument})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_send_verfity:
                sendCode();
                break;
            case R.id.tv_regist:
                regist();
                break;
            case R.id.tv_argument:
                Intent intent = new Intent(this, BrowerActivity.class);
                BrowerEntity browerEntity = new BrowerEntity();
                // The relative page path travels to BrowerActivity inside a BrowerEntity under the
                // "data" extra.
                browerEntity.setUrl("agreement/registeragreement");
                intent.putExtra("data", browerEntity);
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Each empty field or an unchecked agreement box shows a toast and returns before any request
     * is made. Only when all checks pass is the dialog shown and the four values posted as plain
     * form fields.
     */
    private void regist() {
        final String phone = tv_phone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToastBottom("请输入手机号");
            return;
        }
        final String regcode = tv_versify.getText().toString().trim();
        if (StringUtil.isEmpty(regcode)) {
            ToastUtils.showToastBottom("请输入验证码");
            return;
        }
        final String password = pass_view.getEditView().getText().toString().trim();
        if (StringUtil.isEmpty(password)) {
            ToastUtils.showToastBottom("请输入密码");
            return;
        }
        final String repass = pass_view1.getEditView().getText().toString().trim();
        if (StringUtil.isEmpty(repass)) {
            ToastUtils.showToastBottom("请再次输入密码");
            return;
        }

        if (!checkbox.isChecked()) {
            ToastUtils.showToastBottom("请同意注册条款");
            return;
        }

        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("regcode", regcode);
        params.put("password", password);
        params.put("repass", repass);
        OkHttpHelper.getInstance().post("https://app.autodealer.example/index.php/api/Oauth/register", params, new OkCallback() {

            // Returns ModelLogin.Data only when the reply is non-empty and its status is 1. Any
            // other status shows the server's msg through showToastOnUiThread and returns null, as
            // does an empty reply, so onResponse treats both as failure.
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    Gson gson = new Gson();
                    ModelLogin login = gson.fromJson(result, ModelLogin.class);
                    if (login.getStatus() == 1) {
                        return login.getData();
                    } else {
                        ToastUtils.showToastOnUiThread(RegistActivity.this, login.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                // On success the dialog stays up, because getUserInfo takes over and dismisses it
                // when the profile request ends.
                if (response != null) {
                    ModelLogin.Data data = (ModelLogin.Data) response;
                    ModelUser user = new ModelUser();
                    user.setUid(data.getUid());
                    user.setOauth_token(data.getOauth_token());
                    user.setOauth_token_secret(data.getOauth_token_secret());
                    // The tokens must be stored before getUserInfo(), which copies them from
                    // Quareto.getMy() into the fetched profile.
                    Quareto.setMy(user);
                    // The same token pair is also handed to GlideUtils.setOauth.
                    GlideUtils.setOauth(data.getOauth_token(), data.getOauth_token_secret());
                    getUserInfo();
                } else {
                    smallDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends a GET with no parameters once the new tokens are stored. For status 1 the "data"
     * string is parsed with Gson, the tokens of the user stored by regist are copied onto it, and
     * it replaces that user and is saved with addUser(user, true). All of this happens in the
     * parse step, before onResponse runs.
     */
    private void getUserInfo() {
        OkHttpHelper.getInstance().get("https://app.autodealer.example/index.php/api/User/userShow", null, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    JSONObject object = new JSONObject(result);
                    if (object.has("status")) {
                        int status = object.getInt("status");
                        if (status == 1) {
                            String data = object.getString("data");
                            Gson gson = new Gson();
                            ModelUser user = gson.fromJson(data, ModelUser.class);
                            ModelUser myUser = Quareto.getMy();
                            user.setOauth_token(myUser.getOauth_token());
                            user.setOauth_token_secret(myUser.getOauth_token_secret());
                            Quareto.setMy(user);
                            UserSqlHelper.getInstance(RegistActivity.this).addUser(user, true);
                            return user;
                        }
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();

            }

            @Override
            public void onResponse(Object response, int id) {
                // Null here means an empty reply, no "status" key, or a status other than 1.
                if (response == null) {
                    smallDialog.dismiss();
                    return;
                }
                PushAgent mPushAgent = PushAgent.getInstance(RegistActivity.this);
                // The alias is the uid as a string with alias type "uid"; the result passed to the
                // callback is ignored.
                mPushAgent.addAlias(Quareto.getMy().getUid() + "", "uid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {

                    }
                });
                // RESULT_OK tells the launching screen that registration and the profile load both
                // finished.
                setResult(RESULT_OK);
                finish();

                smallDialog.dismiss();
            }
        });
    }

    /**
     * Only the phone is required here. The button is disabled before the request so repeated taps
     * cannot send again. It is re-enabled on error, on a status other than 1 and on an unparsable
     * reply, while success hands it to the countdown.
     */
    private void sendCode() {
        final String phone = tv_phone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToastBottom("请输入手机号");
            return;
        }
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        try {
            // The phone is sent DES-encrypted here, while regist sends it as typed.
            params.put("phone", DES.encrypt(phone));
        } catch (Exception e) {
            e.printStackTrace();
        }

        tv_send_verfity.setEnabled(false);
        OkHttpHelper.getInstance().post("https://app.autodealer.example/index.php/api/Oauth/send_register_code_n", params, new OkCallback() {


            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {

                // The raw body is passed through unchanged, and onResponse parses it.
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                tv_send_verfity.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                // Dismissed before any branch, so each outcome below already has the dialog
                // closed.
                smallDialog.dismiss();
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    if (jsonObject.has("status") && jsonObject.getInt("status") == 1) {

                        disableSendVerify();
                    } else {
                        ToastUtils.showToast(jsonObject.optString("msg"));
                        tv_send_verfity.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    tv_send_verfity.setEnabled(true);
                }
            }
        });


    }

    /**
     * Seeds the countdown with arg1 = 60.
     */
    private void disableSendVerify() {
        Message msg = myHandler.obtainMessage();
        msg.what = MyHandler.STOP_SEND_VERIFY;
        msg.arg1 = 60;
        myHandler.sendMessage(msg);
    }

    // Counts the resend button down once per second until it can be used again
    class MyHandler extends Handler {

        /**
         * Message tag for the countdown; handleMessage ignores any other what value.
         */
        public static final int STOP_SEND_VERIFY = 0x1110;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == STOP_SEND_VERIFY) {
                int num = msg.arg1;
                // Each step shows the decremented value and schedules the next step with it one
                // second later. A seed of 60 shows 59, 58, … down to 0, and the message carrying 0
                // lands in the else branch, about 60 seconds after the code was sent.
                if (num > 0) {
                    num--;
                    tv_send_verfity.setEnabled(false);
                    tv_send_verfity.setText("(" + num + "S)重新发送");
                    // Grey text while counting down; the colour set in the else branch marks the
                    // button as usable again.
                    tv_send_verfity.setTextColor(0xff939393);
                    Message msg1 = this.obtainMessage();
                    msg1.what = MyHandler.STOP_SEND_VERIFY;
                    msg1.arg1 = num;
                    this.sendMessageDelayed(msg1, 1000);
                } else {
                    tv_send_verfity.setEnabled(true);
                    tv_send_verfity.setTextColor(0xffFF7206);
                    tv_send_verfity.setText("发送验证码");
                }

            }
        }
    }

    /**
     * Checks only that all four trimmed fields are non-empty and changes only the background,
     * never the enabled state. regist repeats these checks and adds the checkbox.
     */
    @Override
    public void TextChaned() {
        String phone = tv_phone.getText().toString().trim();
        String regcode = tv_versify.getText().toString().trim();
        String password = pass_view.getEditView().getText().toString().trim();
        String repass = pass_view1.getEditView().getText().toString().trim();
        if (StringUtil.isNotEmpty(phone) && StringUtil.isNotEmpty(regcode) && StringUtil.isNotEmpty(password) && StringUtil.isNotEmpty(repass)) {
            tv_regist.setBackgroundResource(R.drawable.btn_roundcorner_pink);
        } else {
            tv_regist.setBackgroundResource(R.drawable.btn_roundcorner_gray);
        }
    }

}
