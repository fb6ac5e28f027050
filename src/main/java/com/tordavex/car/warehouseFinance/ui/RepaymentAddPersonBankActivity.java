/*
 * A form that either adds a new repayment bank card or binds an existing one, depending on whether
 * the `bank_id` extra is empty. `onCreate` registers for EventBus, fills and locks the form from
 * the passed model in bind mode, then loads the user's profile, because new-card requests send its
 * name and id card number. `getRegisterCode` posts `bindCardApply`, keeps the returned `bind_id`
 * and starts a 60-second countdown on `MyHandler`. Submitting posts `addpayaccount` or
 * `bindCardCode` with that `bind_id` and the typed code, and a status of 1 sets `RESULT_OK` and
 * finishes. The bank and city picks arrive through the two EventBus subscribers.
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
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.wallet.model.ModelBank;
import com.tordavex.car.wallet.model.ModelBankList;
import com.tordavex.car.wallet.model.ModelUserInfo;
import com.tordavex.car.wallet.ui.BankCheckedActivity;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class RepaymentAddPersonBankActivity extends BaseActivity {
    @BindView(R.id.et_bank_zhihang)
    EditText et_bank_zhihang;
    @BindView(R.id.et_bank_number)
    EditText et_bank_number;
    @BindView(R.id.et_bank_phone)
    EditText et_bank_phone;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bank_open_name)
    TextView tv_bank_open_name;
    @BindView(R.id.tv_bank_open_area)
    TextView tv_bank_open_area;
    @BindView(R.id.yanzhengma)
    EditText yanzhengma;
    @BindView(R.id.signature_send)
    TextView signature_send;
    /**
     * Set only by the `BankItem` subscriber. `addNewBank` refuses to submit while it is null.
     */
    private ModelBank.BankItem currentBank;
    /**
     * Set only by the `ModelPostCity` subscriber. `addNewBank` refuses to submit while it is null.
     */
    private ModelPostCity currentCity;
    /**
     * Filled from the cache or the network in `getUserInfo`. It supplies `account_name` and
     * `idcard` for new cards, and while it is null `addNewBank` returns without any message.
     */
    private ModelUserInfo.UserInfo userinfo;
    private SmallDialog smallDialog;
    private String captial_id;
    /**
     * Empty means new-card mode. Non-empty is the account id of an existing card to bind, and it
     * also locks the card fields and pickers.
     */
    private String bank_id;
    /**
     * Null until a code request succeeds. Both submit paths send it along with the typed code.
     */
    private String bind_id;
    /**
     * Created while the activity is being built on the main thread, so its countdown messages
     * update views on that thread.
     */
    private MyHandler myHandler = new MyHandler();

    /**
     * The model is stored as a Serializable extra. It is read back only when `bank_id` is
     * non-empty.
     */
    public static void startActivity(Activity mContext, String captial_id, String bank_id, int requestCode, ModelBankList.BankType.BankInfo model) {
        Intent intent = new Intent(mContext, RepaymentAddPersonBankActivity.class);
        intent.putExtra("captial_id", captial_id);
        intent.putExtra("bank_id", bank_id);
        intent.putExtra("model", model);
        mContext.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_person_bank_repayment;
    }

    /**
     * Used only in bind mode, to pre-fill the form.
     */
    ModelBankList.BankType.BankInfo model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in `onDestroy`. It must be in place before the pickers are
        // opened so their selections are received.
        EventBus.getDefault().register(this);
        // Must run before `getUserInfo`, which may show the `smallDialog` created here.
        intiView();
        getUserInfo();
    }

    private void intiView() {
        smallDialog = new SmallDialog(this);
        captial_id = getIntent().getStringExtra("captial_id");
        bank_id = getIntent().getStringExtra("bank_id");
        model = (ModelBankList.BankType.BankInfo) getIntent().getSerializableExtra("model");

        if (StringUtil.isEmpty(bank_id)) {
            tv_title.setText("添加银行卡");
        } else {
            tv_title.setText("绑定现有银行卡");
            // In bind mode the card number, bank, city and branch come from the model and are
            // greyed out. The phone field stays editable.
            et_bank_number.setText(model.getAccount_number());
            et_bank_number.setEnabled(false);
            et_bank_number.setTextColor(0xFF959595);
            tv_bank_open_name.setText(model.getBank());
            tv_bank_open_name.setTextColor(0xFF959595);
            // Removing the drawables hides the picker indicator. `onClick` also ignores these rows
            // in bind mode.
            tv_bank_open_name.setCompoundDrawables(null, null, null, null);
            tv_bank_open_area.setText(model.getOpening_city());
            tv_bank_open_area.setTextColor(0xFF959595);
            tv_bank_open_area.setCompoundDrawables(null, null, null, null);
            et_bank_zhihang.setText(model.getAccount_bank_name());
            et_bank_zhihang.setEnabled(false);
            et_bank_zhihang.setTextColor(0xFF959595);
            et_bank_phone.setText(model.getAccount_phone());
        }
    }

    @OnClick({R.id.tv_back, R.id.rl_bank_open_area, R.id.rl_bank_open_name, R.id.signature_send, R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.signature_send:
                getRegisterCode();
                break;
            case R.id.tv_submit:// 提交
                // Which request is sent follows the same mode test as in `intiView`.
                if (StringUtil.isEmpty(bank_id)) {
                    addNewBank();
                } else {
                    bindBank();
                }

                break;
            case R.id.rl_bank_open_area:
                // The picker opens only in new-card mode. The chosen value comes back through
                // `onMessage`.
                if (StringUtil.isEmpty(bank_id)) {
                    AreaActivity.startActivity(this, "选择城市");
                }
                break;
            case R.id.rl_bank_open_name:
                if (StringUtil.isEmpty(bank_id)) {
                    BankCheckedActivity.startActivity(RepaymentAddPersonBankActivity.this);
                }
                break;
        }
    }

    /**
     * Checks the phone first, then the code, and shows the field's hint as the error. Binding
     * sends only the existing card's id, the phone, the code and the stored `bind_id`.
     */
    private void bindBank() {
        String account_phone = et_bank_phone.getText().toString().trim();
        if (StringUtil.isEmpty(account_phone)) {
            ToastUtils.showToast(et_bank_phone.getHint().toString());
            return;
        }
        String code = yanzhengma.getText().toString().trim();
        if (StringUtil.isEmpty(code)) {
            ToastUtils.showToast(yanzhengma.getHint().toString());
            return;
        }
        smallDialog.shows();
        String url = "https://api.carfinance.example/index.php/api/Userwallet/bindCardCode";
        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        params.put("bind_id", bind_id);
        params.put("bank_card_id", bank_id);
        params.put("account_phone", account_phone);
        OkHttpHelper.getInstance().post(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    ModelBasic modelBasic = new Gson().fromJson(s, ModelBasic.class);
                    ToastUtils.showToastOnUiThread(RepaymentAddPersonBankActivity.this, modelBasic.getMsg());
                    if (modelBasic.getStatus() == 1) {
                        setResult(RESULT_OK);
                        finish();

                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object o, int i) {
                smallDialog.dismiss();
            }
        });
    }

    /**
     * Checks card number, bank, city, branch, phone and code in that order. The first one missing
     * shows a toast and stops the submit.
     */
    private void addNewBank() {
        if (userinfo == null) return;
        String account_number = et_bank_number.getText().toString().trim();
        if (StringUtil.isEmpty(account_number)) {
            ToastUtils.showToast(et_bank_number.getHint().toString());
            return;
        }
        if (null == currentBank) {
            ToastUtils.showToast("请选择银行");
            return;
        }
        if (null == currentCity) {
            ToastUtils.showToast("请选择开户地区");
            return;
        }
        String opening_bank = et_bank_zhihang.getText().toString().trim();
        if (StringUtil.isEmpty(opening_bank)) {
            ToastUtils.showToast(et_bank_zhihang.getHint().toString());
            return;
        }
        String account_phone = et_bank_phone.getText().toString().trim();
        if (StringUtil.isEmpty(account_phone)) {
            ToastUtils.showToast(et_bank_phone.getHint().toString());
            return;
        }
        String code = yanzhengma.getText().toString().trim();
        if (StringUtil.isEmpty(code)) {
            ToastUtils.showToast(yanzhengma.getHint().toString());
            return;
        }
        smallDialog.shows();
        String url = "https://api.carfinance.example/index.php/api/Userwallet/addpayaccount";
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_type", "1");
        params.put("account_number", account_number);
        params.put("account_type", "3");
        // The account holder's name and id card number come from the loaded profile, not from form
        // fields.
        params.put("account_name", userinfo.getName());
        params.put("bank", currentBank.getName());
        params.put("card_type", "1");
        // Joins province and city with a hyphen, for example "Guangdong" and "Shenzhen" become
        // "Guangdong-Shenzhen". The subscriber shows the same text.
        params.put("opening_city", currentCity.getPrivenceName() + "-" + currentCity.getCityName());
        params.put("opening_bank", opening_bank);
        params.put("account_phone", account_phone);
        params.put("idcard", userinfo.getIdcard());
        params.put("captial_id", captial_id);
        params.put("code", code);
        params.put("bind_id", bind_id);
        params.put("bank_id", currentBank.getId());
        OkHttpHelper.getInstance().post(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    ModelBasic modelBasic = new Gson().fromJson(s, ModelBasic.class);
                    ToastUtils.showToastOnUiThread(RepaymentAddPersonBankActivity.this, modelBasic.getMsg());
                    // On success the result and finish go through the same path as `bindBank`, and
                    // the dialog is closed in `onResponse`.
                    if (modelBasic.getStatus() == 1) {
                        setResult(RESULT_OK);
                        finish();

                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object o, int i) {
                smallDialog.dismiss();
            }
        });
    }


    /**
     * A cached profile with status 1 sets `userinfo` at once and skips the dialog. The request is
     * still sent every time, so a fresh profile replaces the cached one when it arrives.
     */
    private void getUserInfo() {
        final String url = "https://api.carfinance.example/index.php/api/Userwallet/userinfo";
        String cacheKey = url + "?userId=" + Quareto.getMy().getUid();
        String cache = RequestDataCache.getRequestCacheNoTime(cacheKey);
        if (StringUtil.isNotEmpty(cache)) {
            ModelUserInfo userInfo = new Gson().fromJson(cache, ModelUserInfo.class);
            if (userInfo.getStatus() == 1) {
                userinfo = userInfo.getData();
            }
        } else {
            // The dialog is shown only when there is no cache, so a cached profile does not block
            // the form.
            smallDialog.shows();
        }
        OkHttpHelper.getInstance().get(url, null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    ModelUserInfo modelUserInfo = new Gson().fromJson(s, ModelUserInfo.class);
                    if (modelUserInfo.getStatus() == 1) {
                        // Only bodies with status 1 are cached, so a failed load keeps the earlier
                        // copy.
                        RequestDataCache.addRequestCacheNoTime(cacheKey, s);
                        return modelUserInfo.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object o, int i) {
                smallDialog.dismiss();
                if (o != null) {
                    userinfo = (ModelUserInfo.UserInfo) o;
                }
            }

        });

    }


    @Override
    protected void onDestroy() {
        // Dropping pending countdown messages stops the handler from touching `signature_send`
        // after the screen is gone.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * Runs on the main thread because it updates a view. A later pick replaces the earlier one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelBank.BankItem item) {
        currentBank = item;
        tv_bank_open_name.setText(currentBank.getName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity item) {
        currentCity = item;
        tv_bank_open_area.setText(currentCity.getPrivenceName() + "-" + currentCity.getCityName());
    }

    /**
     * 获取验证码
     */
    public void getRegisterCode() {
        // These checks do not trim the input, unlike the submit checks, so text of only spaces
        // passes here.
        String account_number = et_bank_number.getText().toString();
        if (StringUtil.isEmpty(account_number)) {
            ToastUtils.showToastBottom(et_bank_number.getHint().toString());
            return;
        }
        String account_name = tv_bank_open_name.getText().toString();
        if (StringUtil.isEmpty(account_name)) {
            ToastUtils.showToastBottom(tv_bank_open_name.getHint().toString());
            return;
        }
        String account_phone = et_bank_phone.getText().toString();
        if (StringUtil.isEmpty(account_phone)) {
            ToastUtils.showToastBottom(et_bank_phone.getHint().toString());
            return;
        }
        // 新卡申请需要用户信息中的身份证号
        if (StringUtil.isEmpty(bank_id) && userinfo == null) {
            // No message is shown, so the tap does nothing until the profile has loaded.
            return;
        }
        smallDialog.shows();
        // Disabled while the request is pending to stop repeat taps. Every failure path below
        // turns it back on.
        signature_send.setEnabled(false);
        String url = "https://api.carfinance.example/index.php/api/Userwallet/bindCardApply";
        HashMap<String, String> params = new HashMap<>();
        params.put("captial_id", captial_id);
        // New cards send the number, name and id card number. Bind mode sends only the existing
        // card's id.
        if (StringUtil.isEmpty(bank_id)) {
            params.put("account_number", account_number);
            params.put("account_name", account_name);
            params.put("idcard", userinfo.getIdcard());
        } else {
            params.put("bank_card_id", bank_id);
        }
        params.put("account_phone", account_phone);
        OkHttpHelper.getInstance().post(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                signature_send.setEnabled(true);
            }

            @Override
            public void onResponse(Object o, int i) {
                if (o != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        int status = jsonObject.optInt("status");
                        String message = jsonObject.optString("msg");
                        // On status 1 the `bind_id` is kept for the submit and the countdown keeps
                        // the button disabled. On any other status the message is shown and the
                        // button is enabled again.
                        if (status == 1) {
                            // A missing `data` or `bind_id` throws `JSONException`, which is
                            // caught below and enables the button again.
                            JSONObject data = jsonObject.getJSONObject("data");
                            bind_id = data.getString("bind_id");
                            ToastUtils.showLongToast(message);
                            disableSendVerify();
                        } else {
                            ToastUtils.showLongToast(message);
                            signature_send.setEnabled(true);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        signature_send.setEnabled(true);
                    }

                } else {
                    signature_send.setEnabled(true);
                }
            }
        });

    }

    /**
     * Starts the countdown with 60 in `arg1`. Each handled message shows one less and posts the
     * next one a second later, so the label goes from "(59S)" to "(0S)" and is reset on the
     * message that carries 0.
     */
    private void disableSendVerify() {
        Message msg = myHandler.obtainMessage();
        msg.what = MyHandler.STOP_SEND_VERIFY;
        msg.arg1 = 60;
        myHandler.sendMessage(msg);
    }

    /**
     * An inner class so that it can reach the activity's `signature_send` view.
     */
    class MyHandler extends Handler {
        /**
         * The only message kind handled. It both starts and continues the countdown.
         */
        public static final int STOP_SEND_VERIFY = 0x1110;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case STOP_SEND_VERIFY:
                    int time = msg.arg1;
                    // A value above zero is decremented, shown and posted again one second later.
                    // Zero restores the enabled orange "发送验证码" button.
                    if (time > 0) {
                        time--;
                        signature_send.setEnabled(false);
                        signature_send.setBackgroundResource(R.drawable.btn_roundcorner_gray);
                        signature_send.setText("(" + time + "S)重新发送");
                        signature_send.setTextColor(0xFF939393);
                        signature_send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                        Message msg1 = this.obtainMessage();
                        msg1.what = STOP_SEND_VERIFY;
                        msg1.arg1 = time;
                        this.sendMessageDelayed(msg1, 1000);
                    } else {
                        signature_send.setEnabled(true);
                        signature_send.setBackgroundResource(R.drawable.edit_bg);
                        signature_send.setTextColor(0xFFFFA200);
                        signature_send.setText("发送验证码");
                        signature_send.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                    }
                    break;
            }
        }
    }


}
