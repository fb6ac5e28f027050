/*
 * Collects a personal bank card's details, posts them to the wallet's add-account endpoint and
 * returns RESULT_OK to the caller on success. onCreate registers with EventBus, creates the
 * loading dialog and then loads the user's name and id number, from a cache when one exists and
 * always from the network. submit does nothing until that user info has loaded. The bank and area
 * pickers are opened from onClick, and the choices come back as EventBus messages that fill
 * currentBank and currentCity. submit validates the typed fields in a fixed order, and the
 * response parser either shows a failure popup or closes the screen.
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
import com.tordavex.car.authentication.popup.IsHaveCompany;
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
import com.tordavex.car.wallet.model.ModelUserInfo;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 添加个人银行卡
 */
public class AddPersonBankActivity extends BaseActivity{

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_bank_open_name)
    TextView tv_bank_open_name;
    @BindView(R.id.tv_bank_open_area)
    TextView tv_bank_open_area;
    @BindView(R.id.et_bank_number)
    EditText et_bank_number;
    @BindView(R.id.et_bank_zhihang)
    EditText et_bank_zhihang;
    @BindView(R.id.et_bank_phone)
    EditText et_bank_phone;
    @BindView(R.id.tv_user_name)
    EditText tv_user_name;
    @BindView(R.id.tv_user_id)
    EditText tv_user_id;
    /**
     * Loading dialog shown during the user-info and submit requests; it must exist before
     * getUserInfo runs.
     */
    private SmallDialog smallDialog;
    private IsHaveCompany bindfailPopup;
    /**
     * Set only by onMessage(BankItem); it stays null until a bank is chosen, and submit rejects a
     * null value.
     */
    private ModelBank.BankItem currentBank;
    /**
     * Set only by onMessage(ModelPostCity); its province and city names form the opening_city
     * value.
     */
    private ModelPostCity currentCity;
    /**
     * Filled from the cache or the network in getUserInfo. submit takes account_name and idcard
     * from here, not from the tv_user_name and tv_user_id fields.
     */
    private ModelUserInfo.UserInfo userinfo;

    public static void startActivity(Activity activity,int requestCode){
        Intent intent=new Intent(activity,AddPersonBankActivity.class);
        // Started for a result so the caller learns of a successful bind through the RESULT_OK
        // that submit sets.
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_person_bank;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any picker can be opened, so bank and city messages posted while this
        // screen is alive reach it; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        // intiView must run before getUserInfo because getUserInfo may call smallDialog.shows().
        intiView();
        getUserInfo();
    }


    private void intiView() {
        smallDialog=new SmallDialog(this);
        tv_title.setText("添加银行卡");
    }


    @OnClick({R.id.tv_back, R.id.rl_bank_open_name, R.id.rl_bank_open_area,R.id.tv_submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_bank_open_name:
                BankCheckedActivity.startActivity(this);
                break;
            case R.id.rl_bank_open_area:
                AreaActivity.startActivity(this,"选择城市");
                break;
            case R.id.tv_submit:
                submit();
                break;
        }
    }

    //提交
    private void submit() {
        // Without user info there is no name or id to send, so a click before the first load
        // finishes does nothing and shows no message.
        if (userinfo==null)return;
        String bankNumber = et_bank_number.getText().toString().trim();
        if (StringUtil.isEmpty(bankNumber)){
            // Each empty-field check toasts that field's hint text, so the hint doubles as the
            // error message. The first failing check, in the order number, bank, area, branch,
            // phone, stops the submit.
            ToastUtils.showToast(et_bank_number.getHint().toString());
            return;
        }
        if (currentBank==null) {
            ToastUtils.showToast("请选择银行");
            return;
        }
        if (currentCity==null) {
            ToastUtils.showToast("请选择开户地区");
            return;
        }
        String subBranch = et_bank_zhihang.getText().toString().trim();
        if (StringUtil.isEmpty(subBranch)) {
            ToastUtils.showToast(et_bank_zhihang.getHint().toString());
            return;
        }
        String phone = et_bank_phone.getText().toString().trim();
        if (StringUtil.isEmpty(phone)) {
            ToastUtils.showToast(et_bank_phone.getHint().toString());
            return;
        }
        smallDialog.shows();
        HashMap<String, String> param=new HashMap<>();
        param.put("pay_type", "1");
        param.put("account_number", bankNumber);
        param.put("account_type","3");
        param.put("account_name", userinfo.getName());
        param.put("bank",currentBank.getName());
        param.put("card_type","1");
        // For a city whose province name is "P" and city name is "C" this sends "P-C", the same
        // text that onMessage shows in tv_bank_open_area.
        param.put("opening_city", currentCity.getPrivenceName()+"-"+currentCity.getCityName());
        param.put("opening_bank", subBranch);
        param.put("account_phone",phone);
        param.put("idcard", userinfo.getIdcard());
        param.put("bank_id",currentBank.getId());
        // The parser returns null, so onResponse only dismisses the dialog and all result handling
        // happens in parseNetworkResponses.
        OkHttpHelper.getInstance().post("https://app.carwallet.example/index.php/api/Userwallet/addpayaccount", param, new OkCallback() {
            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public Object parseNetworkResponses(String json, int id) throws Exception {
               // An empty body leaves the screen open with no message once the dialog closes.
               if (StringUtil.isNotEmpty(json)){
                   ModelBasic basic = new Gson().fromJson(json, ModelBasic.class);
                   // Any status other than 1 counts as a failure: a popup shows and the screen stays open.
                   // Status 1 toasts the server message, sets RESULT_OK and closes.
                   if (basic.getStatus()!=1) {
                       // The popup is built inside runOnUiThread so it is created on the UI thread
                       // whatever thread runs the parser.
                       runOnUiThread(new Runnable() {
                           @Override
                           public void run() {
                               bindfailPopup = new IsHaveCompany(AddPersonBankActivity.this, "绑定失败", new IsHaveCompany.onConfirmclickListener() {
                                   @Override
                                   public void onConfirmOnclick() {
                                       bindfailPopup.dismiss();
                                   }
                               });
                               bindfailPopup.show();
                           }
                       });
                   }else{
                       ToastUtils.showToastOnUiThread(AddPersonBankActivity.this,basic.getMsg());
                       // RESULT_OK is set before finish so the calling activity receives it in
                       // onActivityResult.
                       setResult(RESULT_OK);
                       finish();
                   }
               }
                return null;
            }
        });

    }

    //获取用户信息
    private void getUserInfo() {
        String uid = Quareto.getMy().getUid();
        // The cache key combines the endpoint with the current user's uid, so each user has a
        // separate cached record.
        final String cacheKey = "https://app.carwallet.example/index.php/api/Userwallet/userinfo"+"?userId="+uid;
        String json_cache = RequestDataCache.getRequestCacheNoTime(cacheKey);
        // A cached response with status 1 fills the name and id fields at once, and the loading
        // dialog appears only when no cache exists. Either way the network request below still
        // runs and refreshes the values.
        if (StringUtil.isNotEmpty(json_cache)){
            ModelUserInfo cacheModel = new Gson().fromJson(json_cache, ModelUserInfo.class);
            if (cacheModel.getStatus() == 1) {
                userinfo = cacheModel.getData();
                initUserInfoView();
            }
        }else {
            smallDialog.shows();
        }
        OkHttpHelper.getInstance().get("https://app.carwallet.example/index.php/api/Userwallet/userinfo", null, new OkCallback() {
            @Override
            public void onResponse(Object response, int id) {
                // dismiss is called even when the dialog was never shown because cached data
                // existed.
                smallDialog.dismiss();
                // A null response, from an empty body or a status other than 1, keeps whatever the
                // cache supplied.
                if (response != null) {
                    userinfo = (ModelUserInfo.UserInfo) response;
                    initUserInfoView();
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public Object parseNetworkResponses(String json, int id) throws Exception {
                if (StringUtil.isNotEmpty(json)) {
                    ModelUserInfo model = new Gson().fromJson(json, ModelUserInfo.class);
                    if (model.getStatus() == 1) {
                        // Only successful responses are cached, so a failing status never replaces
                        // a good cached record.
                        RequestDataCache.addRequestCacheNoTime(cacheKey, json);
                        return model.getData();
                    }
                }
                return null;
            }
        });
    }

    private void initUserInfoView() {
        // Guards against a cache entry or response whose data is null.
        if (userinfo==null) return;
        tv_user_name.setText(userinfo.getName());
        tv_user_id.setText(userinfo.getIdcard());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelBank.BankItem bank) {
        this.currentBank=bank;
        // ThreadMode.MAIN delivers the message on the UI thread, so the label can be set directly,
        // and a later message replaces the earlier choice.
        tv_bank_open_name.setText(currentBank.getName());
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity city) {
        this.currentCity=city;
        tv_bank_open_area.setText(currentCity.getPrivenceName()+"-"+currentCity.getCityName());
    }

}
