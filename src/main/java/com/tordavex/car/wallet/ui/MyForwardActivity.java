/*
 * Lets the user withdraw wallet balance to a bank account. The caller passes the withdrawable
 * amount, which is shown on screen and, cut to its integer part, becomes the cap of the amount
 * field's input filter. On open the account list is fetched and a default account is preselected.
 * Each edit of the amount posts it to the rate endpoint and shows the returned fee. Picking
 * another account goes through ChooseBankCardActivity and comes back in onActivityResult. Submit
 * needs a chosen account and a non-blank amount, posts the withdrawal, and on status 1 returns
 * RESULT_OK and closes.
 */
package com.tordavex.car.wallet.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelLauncher;
import com.tordavex.car.unit.InputFilterMinMaxPresent;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.wallet.model.ModelBankList;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//提现
public class MyForwardActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_bank)
    RelativeLayout rl_bank;
    @BindView(R.id.bank)
    TextView bank;
    @BindView(R.id.take_money)
    TextView take_money;
    @BindView(R.id.edit_take_money)
    EditText edit_take_money;
    @BindView(R.id.shouxu)
    TextView shouxu;
    @BindView(R.id.phone)
    TextView phone;
    /**
     * Withdrawable balance from the intent; after initView it holds only the part before the
     * decimal point.
     */
    String canTake;
    /**
     * Account the withdrawal goes to; set either by the default found in getBankList or by a card
     * returned to onActivityResult, and required before submit sends anything.
     */
    ModelBankList.BankType.BankInfo model;
    /**
     * Stays 0 until a card comes back from the chooser, then becomes 1; only then is the current
     * account id passed to the chooser.
     */
    int isFirst;
    Activity aty;
    SmallDialog smallDialog;
    /**
     * Last fee text returned by the rate endpoint.
     */
    String money;

    /**
     * Starts the screen for a result, so the caller learns of a successful withdrawal through
     * RESULT_OK; canTake is the balance text that is shown and used as the input cap.
     */
    public static void startActivity(Activity activity, String canTake, int code) {
        Intent intent = new Intent(activity, MyForwardActivity.class);
        intent.putExtra("canTake", canTake);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_take_money;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("提现");
        smallDialog = new SmallDialog(aty);
        edit_take_money.addTextChangedListener(mTakeMoneyTextWatcher);
        canTake = getIntent().getStringExtra("canTake");
        //判断余额是否为空
        if (StringUtil.isNotEmpty(canTake)) {
            take_money.setText(canTake);
        }
        //设置客户服务电话
        if (ModelLauncher.instance != null) {
            phone.setText("注： 提现金额会在3至7个工作日内到达指定账户，如有疑问请致电客服电话：" + ModelLauncher.instance.getCustom_server_tel());
        }
        // Keeps only the integer part before it is passed as the upper bound to
        // InputFilterMinMaxPresent, e.g. "123.45" becomes "123", giving a range of "0" to "123".
        if (canTake.contains(".")) {
            canTake = canTake.substring(0, canTake.indexOf("."));
        }
        edit_take_money.setFilters(new InputFilter[]{new InputFilterMinMaxPresent("0", canTake)});
        //从服务器获取银行卡列表
        getBankList();
    }

    @OnClick({R.id.tv_back, R.id.rl_bank, R.id.submit, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_right:
                //提现记录
                PresentRecordActivity.startActivity(aty, 1);
                break;
            case R.id.rl_bank:
                //选择提现银行卡
                if (isFirst == 0) {
                    // With no card picked yet, an empty account id is sent; a default set by
                    // getBankList alone still leaves isFirst at 0 and takes this branch.
                    ChooseBankCardActivity.startActivity(aty, 1, isFirst, "");
                } else {
                    // Passes the account id of the card picked earlier.
                    ChooseBankCardActivity.startActivity(aty, 1, isFirst, model.getAccount_id());
                }
                break;
            case R.id.submit:
                // Checks run in order: an account object, its id, then a non-blank amount; the
                // first failure shows a toast and no request is sent.
                if (model == null) {
                    ToastUtils.showToast("请选择提现账户");
                    return;
                }
                if (StringUtil.isEmpty(model.getAccount_id())) {
                    ToastUtils.showToast("请选择提现账户");
                    return;
                }
                if (StringUtil.isEmpty(edit_take_money.getText().toString().trim())) {
                    ToastUtils.showToast("请输入提现金额");
                    return;
                }
                PutForward();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result with RESULT_OK is read as a card pick, whatever the request code; the chosen
        // account arrives as the serializable extra "modelbank".
        if (resultCode == RESULT_OK) {
            model = (ModelBankList.BankType.BankInfo) data.getSerializableExtra("modelbank");
            isFirst = 1;
            bank.setTextColor(0xff323232);
            bank.setTextSize(16);
            // Shows the bank name plus the last four digits of the account number, e.g. account
            // 6222001234567890 displays as <bank>(7890).
            bank.setText(model.getBank() + "(" + model.getAccount_number().substring(model.getAccount_number().length() - 4, model.getAccount_number().length()) + ")");
        }
    }

    /**
     * 从服务器获取银行卡列表
     */
    private void getBankList() {
        HashMap<String, String> params = new HashMap<>();
        params.put("scope", "1");//范围
        // The loading dialog stays up until onError or onResponse dismisses it.
        smallDialog.shows();
        OkHttpHelper.getInstance().get("https://app.carwallet.example/index.php/api/Userwallet/accountlist_v2", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int code) throws Exception {
                // Returns the data list only when the body is non-empty and status is 1; otherwise
                // null, which onResponse ignores apart from closing the dialog.
                if (StringUtil.isNotEmpty(result)) {
                    ModelBankList modelBankList = new Gson().fromJson(result, ModelBankList.class);
                    if (modelBankList.getStatus() == 1) {
                        return modelBankList.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int code) {
                smallDialog.dismiss();
                if (response != null) {
                    ArrayList<ModelBankList.BankType> dataList = (ArrayList<ModelBankList.BankType>) response;
                    // With two groups, a default account in the second group wins and the first
                    // group is searched only when the second has none; with one group, its default
                    // is used. The loops do not stop at a match, so if several accounts are
                    // flagged default, the last one is kept.
                    if (dataList.size() == 2) {
                        if (dataList.get(1).getList() != null && dataList.get(1).getList().size() > 0) {
                            for (ModelBankList.BankType.BankInfo modelInfo : dataList.get(1).getList()) {
                                if (modelInfo.getIs_default() == 1) {
                                    model = modelInfo;
                                    bank.setTextColor(0xff323232);
                                    bank.setTextSize(16);
                                    bank.setText(model.getBank() + "(" + model.getAccount_number().substring(model.getAccount_number().length() - 4, model.getAccount_number().length()) + ")");
                                }
                            }
                        }
                        // isHaveDefault returns false for a null list, so a missing second list
                        // also falls back to the first group.
                        if (!isHaveDefault(dataList.get(1).getList())) {
                            if (dataList.get(0).getList() != null && dataList.get(0).getList().size() > 0) {
                                for (ModelBankList.BankType.BankInfo modelInfo : dataList.get(0).getList()) {
                                    if (modelInfo.getIs_default() == 1) {
                                        model = modelInfo;
                                        bank.setTextColor(0xff323232);
                                        bank.setTextSize(16);
                                        bank.setText(model.getBank() + "(" + model.getAccount_number().substring(model.getAccount_number().length() - 4, model.getAccount_number().length()) + ")");
                                    }
                                }
                            }
                        }
                    } else if (dataList.size() == 1) {
                        if (dataList.get(0).getList() != null && dataList.get(0).getList().size() > 0) {
                            for (ModelBankList.BankType.BankInfo modelInfo : dataList.get(0).getList()) {
                                if (modelInfo.getIs_default() == 1) {
                                    model = modelInfo;
                                    bank.setTextColor(0xff323232);
                                    bank.setTextSize(16);
                                    bank.setText(model.getBank() + "(" + model.getAccount_number().substring(model.getAccount_number().length() - 4, model.getAccount_number().length()) + ")");
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Posts the typed amount to the rate endpoint; when status is 1, it stores data.money_rate and
     * shows it as the fee. Other statuses, bad JSON and network errors leave the fee text as it
     * was.
     */
    public void getTxMoney(String s) {
        HashMap<String, String> params = new HashMap<>();
        params.put("amount", s);
        OkHttpHelper.getInstance().post("https://app.carwallet.example/index.php/api/Userwallet/withdrawRate", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int code) throws Exception {
                // Also dismisses the shared loading dialog once a body arrives.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(final Object response, int code) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        if (jsonObject.optInt("status") == 1) {
                            JSONObject object = jsonObject.optJSONObject("data");
                            money = object.optString("money_rate");
                            shouxu.setText(object.optString("money_rate"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int code) {
            }
        });
    }

    /**
     * Sends the trimmed amount and the chosen account id. Status 1 shows the server message, sets
     * RESULT_OK and closes; any other status only shows the message, and a network error shows a
     * generic retry toast.
     */
    public void PutForward() {
        HashMap<String, String> params = new HashMap<>();
        // The amount is sent as the trimmed text typed, with no number parsing here.
        params.put("amount", edit_take_money.getText().toString().trim());
        params.put("account_id", model.getAccount_id());
        OkHttpHelper.getInstance().post("https://app.carwallet.example/index.php/api/Userwallet/withdrawApply", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int code) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onResponse(final Object response, int code) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        if (jsonObject.optInt("status") == 1) {
                            ToastUtils.showToast(jsonObject.optString("msg"));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            ToastUtils.showToast(jsonObject.optString("msg"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int code) {
                ToastUtils.showToast("提现失败，请稍后重试");
            }
        });
    }

    /**
     * True as soon as any account in the list is flagged default; a null or empty list gives
     * false.
     */
    public boolean isHaveDefault(ArrayList<ModelBankList.BankType.BankInfo> list) {
        if (list == null)
            return false;
        for (ModelBankList.BankType.BankInfo modelInfo : list) {
            if (modelInfo.getIs_default() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Holds the text seen in the last onTextChanged, which afterTextChanged reads.
     */
    CharSequence takeMoneyTemp;
    /**
     * Each change to the field, including each keystroke, sends one rate request with the trimmed
     * text, which may be empty.
     */
    TextWatcher mTakeMoneyTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            takeMoneyTemp = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            getTxMoney(takeMoneyTemp.toString().trim());
        }
    };

}
