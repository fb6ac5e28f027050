package com.tordavex.car.login.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.db.UserSqlHelper;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.login.model.ModelLogin;
import com.tordavex.car.login.widget.ClearAutoCompleteTextView;
import com.tordavex.car.login.widget.CustomPasswordView;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Login screen: phone and password go to Oauth/doLogin; on success the user's profile is loaded,
 * stored as the logged-in user and RESULT_OK goes back to the caller. Register and forgotten
 * password are reached from here.
 */
public class LoginActivity extends BaseActivity {

    /**
     * 注册页的请求码
     */
    private static final int REQUEST_REGIST = 100;

    @BindView(R.id.clearview_account)
    ClearAutoCompleteTextView clearview_account;
    @BindView(R.id.pass_view)
    CustomPasswordView pass_view;
    private AutoCompleteTextView tv_phone;
    private SmallDialog smallDialog;

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, LoginActivity.class));
    }

    /**
     * 登录成功后以 RESULT_OK 回到调用页的 onActivityResult(requestCode)
     */
    public static void startActivity(Activity activity, int requestCode) {
        activity.startActivityForResult(new Intent(activity, LoginActivity.class), requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        smallDialog = new SmallDialog(this);
        tv_phone = clearview_account.getAutoCompleteTextView();
        clearview_account.setDrawableLeftICon(R.mipmap.phone, R.mipmap.phone_yishuru);
        clearview_account.setAutoCompletehintText("请输入手机号");
        clearview_account.setPhoneInputType(InputType.TYPE_CLASS_PHONE);
        pass_view.setTextHint("请输入密码");
    }

    @OnClick({R.id.tv_back, R.id.tv_login, R.id.tv_regist, R.id.tv_forget})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_login:
                login();
                break;
            case R.id.tv_regist:
                startActivityForResult(new Intent(this, RegistActivity.class), REQUEST_REGIST);
                break;
            case R.id.tv_forget:
                ForgetPasswordActivity.startActivity(this, 0);
                break;
            default:
                break;
        }
    }

    private void login() {
        final String phone = tv_phone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToastBottom("请输入手机号");
            return;
        }
        final String password = pass_view.getEditView().getText().toString().trim();
        if (StringUtil.isEmpty(password)) {
            ToastUtils.showToastBottom("请输入密码");
            return;
        }
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("phone", phone);
        params.put("password", password);
        OkHttpHelper.getInstance().post("https://app.autodealer.example/index.php/api/Oauth/doLogin", params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelLogin login = new Gson().fromJson(result, ModelLogin.class);
                    if (login.getStatus() == 1 && login.getData() != null) {
                        return login.getData();
                    } else {
                        ToastUtils.showToastOnUiThread(LoginActivity.this, login.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    ModelLogin.Data data = (ModelLogin.Data) response;
                    ModelUser user = new ModelUser();
                    user.setUid(data.getUid());
                    user.setOauth_token(data.getOauth_token());
                    user.setOauth_token_secret(data.getOauth_token_secret());
                    // 先保存授权串，用户信息接口要带上它
                    Quareto.setMy(user);
                    GlideUtils.setOauth(data.getOauth_token(), data.getOauth_token_secret());
                    getUserInfo();
                } else {
                    smallDialog.dismiss();
                }
            }
        });
    }

    /**
     * 取完整的用户信息，保留登录返回的授权串，存为本地登录用户
     */
    private void getUserInfo() {
        OkHttpHelper.getInstance().get("https://app.autodealer.example/index.php/api/User/userShow", null, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    JSONObject object = new JSONObject(result);
                    if (object.optInt("status") == 1) {
                        ModelUser user = new Gson().fromJson(object.getString("data"), ModelUser.class);
                        ModelUser myUser = Quareto.getMy();
                        user.setOauth_token(myUser.getOauth_token());
                        user.setOauth_token_secret(myUser.getOauth_token_secret());
                        Quareto.setMy(user);
                        UserSqlHelper.getInstance(LoginActivity.this).addUser(user, true);
                        return user;
                    } else {
                        ToastUtils.showToastOnUiThread(LoginActivity.this, object.optString("msg"));
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // 没取到用户信息：不算登录成功
                Quareto.setMy(null);
                smallDialog.dismiss();
                ToastUtils.showToast("网络异常，请稍后再试");
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
                if (response == null) {
                    Quareto.setMy(null);
                    return;
                }
                PushAgent.getInstance(LoginActivity.this).addAlias(Quareto.getMy().getUid() + "", "uid", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                    }
                });
                setResult(RESULT_OK);
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 注册成功即已登录
        if (requestCode == REQUEST_REGIST && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }
}
