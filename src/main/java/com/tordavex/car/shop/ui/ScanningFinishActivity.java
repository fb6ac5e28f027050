/*
 * Confirms a login request that arrives as a code_sign extra. initView turns it into code_signed
 * with DES.decrypt. onClick refuses to continue while that value is empty, and ScanLogin posts it.
 * Submit stays disabled while the request is pending and is enabled again on every failure path.
 * Status 1 sets RESULT_OK and closes the screen.
 */
package com.tordavex.car.shop.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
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

public class ScanningFinishActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.submit)
    TextView submit;
    Activity aty;
    SmallDialog smallDialog;
    /**
     * The raw extra as received from the caller.
     */
    String code_sign;
    /**
     * Stays null when the extra is empty or DES.decrypt throws. onClick then blocks the login.
     */
    String code_signed;

    /**
     * Stores code_sign as the extra that initView reads.
     */
    public static void startActivity(Activity activity, String code_sign) {
        Intent intent = new Intent(activity, ScanningFinishActivity.class);
        intent.putExtra("code_sign", code_sign);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_shop_scanlogin;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("扫码登录");
        smallDialog = new SmallDialog(aty);
        code_sign = getIntent().getStringExtra("code_sign");
        // Decryption runs only on a non-empty value. A thrown exception is printed and swallowed,
        // so the screen still opens with code_signed null.
        if (StringUtil.isNotEmpty(code_sign)){
            try {
                code_signed = DES.decrypt(code_sign);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick({R.id.tv_back, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://返回
                finish();
                break;
            case R.id.submit:
                // Without a decrypted value, a toast is shown and no request is sent.
                if (StringUtil.isEmpty(code_signed)){
                    ToastUtils.showToast("请不要扫描来源不明的二维码");
                    return;
                }
                ScanLogin();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    //扫码登录
    public void ScanLogin() {
        HashMap<String, String> map = new HashMap<>();
        // Only the decrypted value goes to the server, never the raw extra.
        map.put("code_sign", code_signed);
        // Disabled to prevent a second post while this one is pending.
        submit.setEnabled(false);
        OkHttpHelper.getInstance().post("https://app.carshop.example/index.php/api/Shop/scanLogin", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Passes on the raw body, or null when it is empty, which sends onResponse into
                // its null branch.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                submit.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject object = new JSONObject(response.toString());
                        // Status 1 returns RESULT_OK, shows the server's msg and finishes. Any
                        // other status shows msg and lets the user try again.
                        if (object.optInt("status") == 1) {
                            setResult(RESULT_OK);
                            ToastUtils.showToast(object.optString("msg"));
                            finish();
                        } else {
                            submit.setEnabled(true);
                            ToastUtils.showToast(object.optString("msg"));
                        }
                    } catch (JSONException e) {
                        // A body that is not valid JSON only re-enables submit, with no toast.
                        e.printStackTrace();
                        submit.setEnabled(true);
                    }
                } else {
                    // An empty response re-enables submit, so the user can retry.
                    submit.setEnabled(true);
                }
            }
        });
    }
}
