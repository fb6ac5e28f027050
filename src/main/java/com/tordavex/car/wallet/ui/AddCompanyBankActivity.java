/*
 * Form for adding a company bank account, which posts to the addpayaccount endpoint. Bank, region
 * and ID type are chosen in separate picker screens, and each choice comes back as an EventBus
 * event of its own type. That is why the activity registers with the bus in onCreate and
 * unregisters in onDestroy. submit checks the fields in a fixed order and stops at the first one
 * missing. When the server reports status 1, the activity sets RESULT_OK and finishes, which is
 * what AddBankTypeActivity waits for.
 */
package com.tordavex.car.wallet.ui;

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
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.wallet.model.ModelBank;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddCompanyBankActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_bank_number)
    EditText et_bank_number;
    @BindView(R.id.tv_company_name)
    EditText tv_company_name;
    @BindView(R.id.tv_bank_open_name)
    TextView tv_bank_open_name;
    @BindView(R.id.tv_bank_open_area)
    TextView tv_bank_open_area;
    @BindView(R.id.et_bank_zhihang)
    EditText et_bank_zhihang;
    @BindView(R.id.tv_zhengjian)
    TextView tv_zhengjian;
    @BindView(R.id.et_zhengjian_hao)
    EditText et_zhengjian_hao;
    private SmallDialog smallDialog;
    /**
     * Set only by the ModelPostCity event and null until one arrives; submit stops while it is
     * null.
     */
    private ModelPostCity currentCity;
    /**
     * Filled by the String event handler, so any String posted on the default bus while this
     * screen is registered ends up here.
     */
    private String currentIdType;
    /**
     * Supplies both bank and bank_id in the request; set only by the BankItem event.
     */
    private ModelBank.BankItem currentBank;

    public static void startActivity(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, AddCompanyBankActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registering before any picker starts makes sure the events they post reach the onMessage
        // handlers.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        smallDialog = new SmallDialog(this);
        tv_title.setText("添加对公银行卡");
    }

    @OnClick({R.id.tv_back, R.id.rl_bank_open_name, R.id.rl_bank_open_area, R.id.rl_zhengjian, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_submit:
                submit();
                break;
            case R.id.rl_bank_open_area:
                AreaActivity.startActivity(this, "选择城市");
                break;
            case R.id.rl_zhengjian:
                IDTypeCheckedActivity.startActivity(this);
                break;
            case R.id.rl_bank_open_name:
                BankCheckedActivity.startActivity(this);
                break;
        }
    }

    /**
     * Checks run in form order: name, bank, card number, region, branch, ID type and ID number.
     * The first failure shows a toast and returns. For text fields the toast is the field's hint,
     * so a hint change also changes the message.
     */
    private void submit() {
        String bank_owner = tv_company_name.getText().toString().trim();
        if (StringUtil.isEmpty(bank_owner)) {
            ToastUtils.showToast(tv_company_name.getHint().toString());
            return;
        }
        if (null == currentBank) {
            ToastUtils.showToast("请选择银行");
            return;
        }
        String bank_cardnumber = et_bank_number.getText().toString().trim();
        if (StringUtil.isEmpty(bank_cardnumber)) {
            ToastUtils.showToast(et_bank_number.getHint().toString());
            return;
        }
        if (null == currentCity) {
            ToastUtils.showToast("请选择开户地区");
            return;
        }
        String bank_zhihang = et_bank_zhihang.getText().toString().trim();
        if (StringUtil.isEmpty(bank_zhihang)) {
            ToastUtils.showToast(et_bank_zhihang.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(currentIdType)) {
            ToastUtils.showToast("请选择证件类型");
            return;
        }
        String idcard_number = et_zhengjian_hao.getText().toString().trim();
        if (StringUtil.isEmpty(idcard_number)) {
            ToastUtils.showToast(et_zhengjian_hao.getHint().toString());
            return;
        }
        // The dialog stays up until onError or onResponse closes it.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("pay_type", "2");
        params.put("account_number", bank_cardnumber);
        params.put("account_type", "3");
        params.put("account_name", bank_owner);
        params.put("bank", currentBank.getName());
        params.put("bank_id", currentBank.getId());
        params.put("card_type", "1");
        // Built the same way as the region label, for example province "A" and city "B" give
        // "A-B".
        params.put("opening_city", currentCity.getPrivenceName() + "-" + currentCity.getCityName());
        params.put("opening_bank", bank_zhihang);
        params.put("idcard", idcard_number);
        params.put("idcard_name", currentIdType);
        OkHttpHelper.getInstance().post("https://api.carwallet.example/index.php/api/Userwallet/addpayaccount", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelBasic model = new Gson().fromJson(response, ModelBasic.class);
                    ToastUtils.showToastOnUiThread(AddCompanyBankActivity.this, model.getMsg());
                    if (model.getStatus() == 1) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }
                // Always returns null, so onResponse gets nothing to use and only closes the
                // dialog.
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
            }
        });
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, so each handler can update its TextView
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity modelPostCity) {
        currentCity = modelPostCity;
        tv_bank_open_area.setText(modelPostCity.getPrivenceName() + "-" + modelPostCity.getCityName());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(String type) {
        tv_zhengjian.setText(type);
        currentIdType = type;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelBank.BankItem bank) {
        currentBank = bank;
        tv_bank_open_name.setText(currentBank.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from holding on to this activity and delivering picker
        // events to it after it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_company_bank;
    }
}
