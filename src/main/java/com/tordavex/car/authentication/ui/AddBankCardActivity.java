/*
 * Collects bank account details for binding a card to the current user's company and posts them to
 * the server. The bank is picked in BankBrandActivity and comes back through onActivityResult as
 * mBankId plus a display name. The area comes back as a ModelPostCity EventBus event that sets
 * mArea_id; registration is done in onCreate and undone in onDestroy. Submit validates the
 * required fields, then addBankCard sends them while the submit view is disabled. On status 1 a
 * confirmation popup is shown, and only its confirm button closes the screen with RESULT_OK.
 */
package com.tordavex.car.authentication.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.RequestUploadImage;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.widget.SmallDialog;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AddBankCardActivity extends BaseActivity{
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.acount_name)
    EditText acount_name;//账户名称
    @BindView(R.id.bank_num)
    EditText bank_num;//银行卡号
    @BindView(R.id.open_bank)
    TextView open_bank;//开户行
    @BindView(R.id.bank_area)
    TextView bank_area;//开户地区
    @BindView(R.id.zhi_name)
    EditText zhi_name;//支行名称
    @BindView(R.id.phone)
    EditText phone;//预约手机号
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.company_name)
    TextView company_name;

    SmallDialog smallDialog;
    /**
     * Set to this in onCreate before initView runs, because initView needs it to build the dialog
     * and the popup.
     */
    Activity aty;
    /**
     * Bank id returned by BankBrandActivity; while it is null or empty, submit stops at the bank
     * check.
     */
    String mBankId;
    /**
     * City id from the last ModelPostCity event; while it is null or empty, submit stops at the
     * area check.
     */
    String mArea_id;

    /**
     * Built once in initView and reused. Showing it is the only path from a successful submit to
     * finishing with RESULT_OK.
     */
    private ApplySuccessPopup popup;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_add_bankcard;
    }

    /**
     * No extras are attached. The caller gets RESULT_OK only after a successful submit has been
     * confirmed in the popup.
     */
    public static void startActivity(Activity activity, int req) {
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        activity.startActivityForResult(intent, req);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        // Must be registered before the user opens AreaActivity, so that the ModelPostCity event
        // it posts reaches onMessage.
        EventBus.getDefault().register(this);
        initView();
    }
    //初始化视图
    private void initView(){
        tv_title.setText("绑定银行卡");
        smallDialog = new SmallDialog(aty);
        // The text is built once, from the current user's company name at creation time.
        company_name.setText("银行卡将绑定到"+Quareto.getMy().getCompany_name() +",您申请的资金将会打入绑定的银行卡");
        popup = new ApplySuccessPopup(aty,"绑定银行卡申请已提交","您的银行卡信息已提交至后台审核\n"+"" +
                "银行卡信息提交后会有1个工作日进行审核\n"+"" +
                "银行卡审核后将绑定到公司，公司内所有通过高级认证的员工可以看到",0xFF323232);
        // Outside touches and the back key are both blocked, so the popup can only be left through
        // its confirm button, which sets the result and finishes.
        popup.setCanceledOnTouchOutside(false);
        popup.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //屏蔽返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Returning true consumes the back key; every other key is left to the
                    // dialog's default handling.
                    return true;
                } else {
                    return false;
                }
            }
        });
        popup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                // RESULT_OK carries no data; it only tells the caller that the card request was
                // accepted.
                setResult(RESULT_OK);
                aty.finish();
            }
        });
    }
    @OnClick({R.id.tv_back, R.id.submit, R.id.open_bank,R.id.bank_area})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bank_area:
                // AreaActivity does not answer through onActivityResult; its choice arrives as a
                // ModelPostCity event handled by onMessage.
                AreaActivity.startActivity(aty,"开户地区");
                break;
            case R.id.open_bank:
                // Started for a result with request code 1. This overload makes BankBrandActivity
                // add scope=1 to its bank list request.
                BankBrandActivity.startActivity(aty,1,"ok");
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.submit:
                // Checks run in on-screen order and stop at the first gap with a single toast.
                // Text fields are trimmed, so whitespace-only input counts as empty. The phone
                // field is optional and is not checked.
                if(StringUtil.isEmpty(acount_name.getText().toString().trim())){
                    ToastUtils.showToast("请输入账户名");
                    return;
                }
                if(StringUtil.isEmpty(bank_num.getText().toString().trim())){
                    ToastUtils.showToast("请输入银行卡号");
                    return;
                }
                if(StringUtil.isEmpty(mBankId)){
                    ToastUtils.showToast("请选择开户行");
                    return;
                }
                if(StringUtil.isEmpty(mArea_id)){
                    ToastUtils.showToast("请选择开户地区");
                    return;
                }
                if(StringUtil.isEmpty(zhi_name.getText().toString().trim())){
                    ToastUtils.showToast("请输入支行名称");
                    return;
                }
                addBankCard();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK result is taken as a bank pick, whatever the requestCode; in this screen
        // only BankBrandActivity is started for a result, and it always sets the id and name
        // extras.
        if (resultCode == RESULT_OK) {
            mBankId = data.getStringExtra("id");
            open_bank.setText(data.getStringExtra("name"));
        }
    }

    public void uploadImage(String imgPath,String name){
        new RequestUploadImage(imgPath, name, "3", new RequestUploadImage.uploadImageCallBack() {
            @Override
            public void onProgress(int p) {

            }
            @Override
            public void onFailure(String msg) {
            }
            @Override
            public void onSuccess(String result) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)  //在ui线程执行
    public void onMessage(ModelPostCity event) {
        // Only the city id is stored for the request; the province and city names are joined with
        // a space for display only.
        mArea_id = event.getCityId();
        bank_area.setText(event.getPrivenceName() +" "+ event.getCityName());


    }

    /**
     * Sends the trimmed inputs and the two picked ids. The mobile key is added only when the phone
     * field is non-empty, so otherwise it is absent from the form.
     */
    public void addBankCard(){
        String url = "https://app.example/index.php/api/Authentication/addBankCard";
        HashMap<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("account_name", acount_name.getText().toString().trim());
        stringHashMap.put("account_num", bank_num.getText().toString().trim());
        stringHashMap.put("account_bank_id", mBankId);
        stringHashMap.put("account_area_id", mArea_id);
        stringHashMap.put("account_bank_name", zhi_name.getText().toString().trim());
        if(StringUtil.isNotEmpty(phone.getText().toString().trim())){
            stringHashMap.put("mobile", phone.getText().toString().trim());
        }
        // Disabled before posting so a second tap cannot send the same card twice. onError, an
        // empty body (null response), both status branches and unparsable JSON re-enable it.
        submit.setEnabled(false);
        OkHttpHelper.getInstance().post(url, stringHashMap, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String dataJson, int id) throws Exception {
                // A blank body turns into null here, and onResponse treats null as a failed
                // request.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(dataJson)){
                    return dataJson;
                }
                return null;
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                submit.setEnabled(true);
            }
            @Override
            public void onResponse(Object response, int id) {
                if (response==null){
                    submit.setEnabled(true);
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // Status 1 means the request was accepted. Any other value, including a
                    // missing status (optInt then gives 0), shows the server's msg and lets the
                    // user try again.
                    if(jsonObject.optInt("status")==1){
                        ToastUtils.showToast(jsonObject.optString("msg"));
                        submit.setEnabled(true);
                        // The popup is skipped when the activity is already finishing, because
                        // showing a dialog on a finishing activity can throw.
                        if (isFinishing()) return;
                        popup.show();
                    }else{
                        ToastUtils.showToast(jsonObject.optString("msg"));
                        submit.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    submit.setEnabled(true);
                }
            }
        });
    }

}
