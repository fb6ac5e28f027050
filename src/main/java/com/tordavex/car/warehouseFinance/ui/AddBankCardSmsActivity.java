/*
 * Lets the user bind a bank card to the company named by Quareto.getMy(). The user types an
 * account name, card number and branch name, picks a bank in BankBrandActivity and an area through
 * AreaActivity, then asks for an SMS code and submits everything to the addBankCard endpoint. The
 * bank choice comes back through onActivityResult and the area through an EventBus ModelPostCity
 * event. Each fills an id (mBankId, mArea_id) that submit validation requires. Sending the code
 * starts a 60-second countdown made of MyHandler messages, and a successful submit returns
 * RESULT_OK to the caller.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.BankBrandActivity;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.RequestUploadImage;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBankCardSmsActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.acount_name)
    EditText acount_name;//账户名
    @BindView(R.id.bank_num)
    EditText bank_num;//银行卡号
    @BindView(R.id.open_bank)
    TextView open_bank;//开户行
    @BindView(R.id.bank_area)
    TextView bank_area;//开户地区
    @BindView(R.id.zhi_name)
    EditText zhi_name;//支行名称
    @BindView(R.id.phone)
    EditText phone;//接收短信手机号
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;// 短信验证码
    @BindView(R.id.company_name)
    TextView company_name;
    @BindView(R.id.signature_send)
    TextView mSignatureSend;
    /**
     * Loading dialog created in initView, so it is null until onCreate has run; the network
     * callbacks dismiss it when a reply arrives.
     */
    SmallDialog smallDialog;
    Activity aty;
    /**
     * Created together with the activity, so it posts to the looper of the thread that builds the
     * activity; onDestroy clears its pending countdown messages.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * City id from the last ModelPostCity event; submit stops with a toast while it is empty.
     */
    String mArea_id;
    /**
     * Starts the screen for a result, so the caller's onActivityResult gets RESULT_OK with this
     * requestCode once a card is bound.
     */
    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddBankCardSmsActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_bankcard_sms;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        // Registered here and unregistered in onDestroy, so onMessage only receives area events
        // while the activity exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        tv_title.setText("绑定银行卡");
        smallDialog = new SmallDialog(aty);
        company_name.setText("银行卡将绑定到" + Quareto.getMy().getCompany_name() + ",您申请的资金将会打入绑定的银行卡");
    }

    @OnClick({R.id.tv_back, R.id.submit, R.id.open_bank, R.id.bank_area, R.id.signature_send})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // Checks run in order and stop at the first empty field, with one toast each. The
            // phone and SMS code are not checked here, and addBankCard sends whatever they hold.
            case R.id.submit:
                if (StringUtil.isEmpty(acount_name.getText().toString().trim())) {
                    ToastUtils.showToast("请输入账户名");
                } else if (StringUtil.isEmpty(bank_num.getText().toString().trim())) {
                    ToastUtils.showToast("请输入银行卡号");
                } else if (StringUtil.isEmpty(mBankId)) {
                    ToastUtils.showToast("请选择开户行");
                } else if (StringUtil.isEmpty(mArea_id)) {
                    ToastUtils.showToast("请选择开户地区");
                } else if (StringUtil.isEmpty(zhi_name.getText().toString().trim())) {
                    ToastUtils.showToast("请输入支行名称");
                } else {
                    addBankCard();
                }
                break;
            case R.id.open_bank:
                // The choice comes back through onActivityResult as "id" and "name" extras.
                BankBrandActivity.startActivity(aty, 1, "ok");
                break;
            case R.id.signature_send:
                //发送验证码
                getRegisterCode();
                break;
            case R.id.bank_area:
                // onMessage fills mArea_id when a ModelPostCity event arrives on the default bus.
                AreaActivity.startActivity(aty, "开户地区");
                break;
            default:
                break;
        }
    }

    /**
     * Id of the chosen bank from onActivityResult; it stays null until a bank is picked, which
     * blocks submit.
     */
    String mBankId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An OK result for any request code is read as a bank choice. Its "id" extra becomes
        // mBankId and its "name" is shown in open_bank.
        if (resultCode == RESULT_OK) {
            mBankId = data.getStringExtra("id");
            open_bank.setText(data.getStringExtra("name"));
        }
    }


    public void uploadImage(String service_id, String path) { // 上传图片
        RequestUploadImage requestUploadImage = new RequestUploadImage(service_id, path, "3", new RequestUploadImage.uploadImageCallBack() {
            @Override
            public void onSuccess(String url) {

            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void onProgress(int progress) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending countdown messages are dropped first, so no delayed message touches
        // mSignatureSend after the activity is gone.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers this on the main thread, so bank_area can be updated directly; the
     * text is the province name, a space, then the city name.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity city) {
        mArea_id = city.getCityId();
        bank_area.setText(city.getPrivenceName() + " " + city.getCityName());
    }

    /**
     * Builds the form body from the trimmed fields plus the two picked ids. "mobile" is only added
     * when the phone field is not blank, while "code" is always sent, even when empty.
     */
    public void addBankCard() {
        Map<String, String> params = new HashMap<>();
        params.put("account_name", acount_name.getText().toString().trim());
        params.put("account_num", bank_num.getText().toString().trim());
        params.put("account_bank_id", mBankId);
        params.put("account_area_id", mArea_id);
        params.put("account_bank_name", zhi_name.getText().toString().trim());
        params.put("code", yanzhengma.getText().toString().trim());
        if (StringUtil.isNotEmpty(phone.getText().toString().trim())) {
            params.put("mobile", phone.getText().toString().trim());
        }
        // Disabled so a second submit can't start while this request is pending. It is re-enabled
        // once the request fails or its reply is handled.
        submit.setEnabled(false);
        OkHttpHelper.getInstance().post("https://api.example/index.php/api/Authentication/addBankCard", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                // Returns the raw body, or null for an empty one; a null makes onResponse
                // re-enable submit and return.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                submit.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int i) {
                if (response == null) {
                    submit.setEnabled(true);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optInt gives 0 when "status" is missing or not a number, and that is handled
                    // like any other failure: submit is re-enabled and no message is shown.
                    int st = jsonObject.optInt("status");
                    if (st == 1) {
                        submit.setEnabled(true);
                        // RESULT_OK reaches the caller that started this screen through
                        // startActivity with its request code.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        submit.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    submit.setEnabled(true);
                }
            }

        });
    }

    /**
     * 获取短信验证码
     */
    public void getRegisterCode() {
        // The send button stays disabled from here until the request fails, the reply is not a
        // success, or the countdown ends.
        smallDialog.shows();
        mSignatureSend.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().post("https://api.example/index.php/api/Userwallet/bindCardCode", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) return s;
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                mSignatureSend.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int i) {
                if (response == null) {
                    mSignatureSend.setEnabled(true);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    int status = jsonObject.optInt("status");
                    // The server's msg is shown as a long toast for both success and failure.
                    String msg = jsonObject.optString("msg");
                    if (status == 1) {
                        ToastUtils.showLongToast(msg);
                        // On success the button is not re-enabled here, because disableSendVerify
                        // keeps it disabled for the countdown.
                        disableSendVerify();
                    } else {
                        ToastUtils.showLongToast(msg);
                        mSignatureSend.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSignatureSend.setEnabled(true);
                }
            }
        });
    }

    /**
     * Queues the first countdown message with 60 in arg1; it is handled without delay, and
     * MyHandler then reposts one message per second.
     */
    private void disableSendVerify() {
        Message message = myHandler.obtainMessage();
        message.what = MyHandler.STOP_SEND_VERIFY;
        message.arg1 = 60;
        myHandler.sendMessage(message);
    }

    class MyHandler extends Handler {
        /**
         * The only message code this handler acts on; any other code passes through the switch
         * with no effect.
         */
        public static final int STOP_SEND_VERIFY = 4368;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case STOP_SEND_VERIFY:
                    // Worked count: arg1 60 shows "(59S)" at once and posts 59 a second later.
                    // This repeats down to arg1 1, which shows "(0S)", and the message with 0
                    // arrives about 60 seconds after the first and restores the button.
                    int seconds = msg.arg1;
                    if (seconds > 0) {
                        seconds--;
                        // Every tick applies the disabled look again (gray background, gray text,
                        // 12sp), so the first tick turns the idle button into the countdown style.
                        mSignatureSend.setEnabled(false);
                        mSignatureSend.setBackgroundResource(R.drawable.btn_roundcorner_gray);
                        mSignatureSend.setText("(" + seconds + "S)重新发送");
                        mSignatureSend.setTextColor(0xFF939393);
                        mSignatureSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                        Message message = obtainMessage();
                        message.what = STOP_SEND_VERIFY;
                        message.arg1 = seconds;
                        this.sendMessageDelayed(message, 1000);
                    } else {
                        // Back to the idle state: enabled, original background, orange text at
                        // 14sp and the send label.
                        mSignatureSend.setEnabled(true);
                        mSignatureSend.setBackgroundResource(R.drawable.edit_bg);
                        mSignatureSend.setTextColor(0xFFFFA200);
                        mSignatureSend.setText("发送验证码");
                        mSignatureSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    }
                    break;
            }
        }
    }
}
