/*
 * Collects a repayment record for one statement and posts it to one of two server endpoints,
 * picked by the repayment method passed in the launching Intent. onCreate sets the screen up for
 * that method, wires a suggested-account panel and fetches the account to suggest. A submit click
 * runs verfityCompanyName, then submit, which checks the fields and photos and hands a form map to
 * submitDownLinePost or submitOnLinePost. mRePaymentMethod is read again at each of these steps.
 * uploadImageBeanList is shared with the image adapter, and mNearBank decides whether the
 * suggestion panel can appear.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.OptionsPicker;
import com.tordavex.car.home.model.ModelCompanyInfo;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.popup.SelectRepaymentChannelPopup;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.UploadImageAdapter;
import com.tordavex.car.warehouseFinance.model.ModelNearBank;
import com.tordavex.car.warehouseFinance.popup.CommonAccountPupup;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.widget.SmallDialog;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.nordato.pointslife.commonutils.KeyBoardUtil;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.quareto.sociax.thinksnsbase.utils.TimeHelper;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.nereo.multi_image_selector.bean.Image;

import okhttp3.Call;

/**
 * Lets the user enter a repayment record and returns to the caller through setResult. The result
 * code differs by mode: SUBMIT_SUCCESS_CODE when the method is "2", RESULT_OK otherwise.
 */
public class WareRefundAddActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_repay_channel)
    RelativeLayout rl_repay_channel;
    @BindView(R.id.rl_repay_number)
    RelativeLayout rl_repay_number;

    @BindView(R.id.et_refund_count)
    EditText et_refund_count;
    @BindView(R.id.et_refund_money)
    EditText et_refund_money;
    @BindView(R.id.tv_refund_bank)
    EditText tv_refund_bank;
    @BindView(R.id.tv_refund_bankname)
    EditText tv_refund_bankname; // 银行账户
    @BindView(R.id.tv_refund_remark)
    EditText tv_refund_remark;

    @BindView(R.id.tv_refund_time)
    TextView tv_refund_time;
    @BindView(R.id.tv_common_account)
    TextView tv_common_account;
    @BindView(R.id.tv_common_account_name)
    TextView tv_common_account_name;

    @BindView(R.id.gv_refund)
    NoScrollGridView gv_refund;
    @BindView(R.id.ll_userbank_default)
    LinearLayout ll_userbank_default;
    @BindView(R.id.view_account_line)
    View view_account_line;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.tv_repay_method)
    TextView tv_repay_method;

    private UploadImageAdapter imageAdapter;
    /**
     * This one list is handed to UploadImageAdapter, so the adapter and this activity read and
     * change the same entries. Because it is a CopyOnWriteArrayList, the loops in checkImageUpload
     * and getImageAttachId run over a snapshot, and an add made during a loop does not throw
     * ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<>();
    private String statements_id;
    private SmallDialog smallDilaog;
    private CommonAccountPupup commonPopup;
    private SelectRepaymentChannelPopup mPayChannerPopup;
    /**
     * Only the value "2" is tested anywhere in this class; any other non-null value takes the
     * "else" path, which shows the count row and posts to the addRepay endpoint.
     */
    private String mRePaymentMethod;
    // 支付渠道(1 支付宝，2 微信；3 银行)
    private int payChannel = 1;
    /**
     * Public, static and not final; it is the result code set after a successful method-"2"
     * submit, so callers must compare against it rather than RESULT_OK in that mode.
     */
    public static int SUBMIT_SUCCESS_CODE = 1001;
    /**
     * Stays null until getNearBank succeeds. While it is null, the watcher and both listeners keep
     * ll_content hidden.
     */
    private ModelNearBank.NearBank mNearBank;
    /**
     * Both extras are read back in initView under the keys "id" and "repayment_meth". The caller
     * gets the outcome in onActivityResult with the given requestCode.
     */
    public static void startActivity(Activity activity, String statementsId, int requestCode, String mRePaymentMethod) {
        Intent intent = new Intent(activity, WareRefundAddActivity.class);
        intent.putExtra("id", statementsId);
        intent.putExtra("repayment_meth", mRePaymentMethod);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_add_refund;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
        getNearBank();
    }

    private void initView() {
        statements_id = getIntent().getStringExtra("id");
        mRePaymentMethod = getIntent().getStringExtra("repayment_meth");
        // Method "2" shows the channel picker and hides the count row, and submit later validates
        // the channel label in place of the count field.
        if (mRePaymentMethod.equals("2")){
            rl_repay_channel.setVisibility(View.VISIBLE);
            rl_repay_number.setVisibility(View.GONE);
            tv_title.setText("提交还款信息-资方");
        }else {
            rl_repay_channel.setVisibility(View.GONE);
            rl_repay_number.setVisibility(View.VISIBLE);
            tv_title.setText("提交还款信息");
        }
        // The adapter receives the shared list itself, so the entries added in onActivityResult
        // show up once notifyDataSetChanged is called.
        imageAdapter = new UploadImageAdapter(this, 4, uploadImageBeanList);
        imageAdapter.setUploadImageType(6);
        gv_refund.setAdapter(imageAdapter);
        smallDilaog = new SmallDialog(this);
        commonPopup = new CommonAccountPupup(this);
    }
    /**
     * Sets up the suggested-account panel ll_content. It appears only while the account field is
     * empty and mNearBank is loaded. Tapping the suggestion copies it into the fields, and tapping
     * the panel itself just hides it.
     */
    private void initListener() {
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ll_content.setVisibility(View.GONE);
            }
        });
        // mTextWatcher is an instance-field initializer, so it already exists when onCreate calls
        // this method.
        tv_refund_bank.addTextChangedListener(mTextWatcher);
        ll_userbank_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The watcher is detached while the suggestion is copied in, so this programmatic
                // setText does not run afterTextChanged. It is reattached straight after, so later
                // typing is still tracked.
                tv_refund_bank.removeTextChangedListener(mTextWatcher);
                tv_refund_bank.setText(tv_common_account.getText().toString());
                tv_refund_bankname.setText(tv_common_account_name.getText().toString());
                tv_refund_bank.addTextChangedListener(mTextWatcher);
                ll_content.setVisibility(View.GONE);
            }
        });
        tv_refund_bank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // On gaining focus, the panel shows only when the field is empty and a suggestion
                // has loaded; losing focus always hides it.
                if (b){
                    if (StringUtil.isEmpty(tv_refund_bank.getText().toString()) && mNearBank != null){
                        ll_content.setVisibility(View.VISIBLE);
                    }else {
                        ll_content.setVisibility(View.GONE);
                    }
                }else {
                    ll_content.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Handles the clicks bound through ButterKnife. Submit does not post directly: it goes through
     * verfityCompanyName first.
     */
    @OnClick({R.id.tv_back, R.id.tv_submit, R.id.tv_refund_time, R.id.tv_refund_bank, R.id.rl_repay_channel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                exitHint();
                break;
            case R.id.tv_refund_time:
                KeyBoardUtil.hideSoftKeyboard(this, et_refund_count);
                // The picker fills tv_refund_time with formatted text, and submit later reads that
                // text back as the repayment time.
                OptionsPicker.setTimePickViewIndex(this, tv_refund_time, new OptionsPicker.TimePickerViewListener() {
                    @Override
                    public void onSelected(Date date) {
                        // getTime() is in milliseconds and the helper is given seconds; the
                        // integer division truncates, so 1,500 ms becomes 1.
                        tv_refund_time.setText(TimeHelper.getStandardTimeWithYeay(date.getTime() / 1000));
                    }
                });
                break;
            case R.id.tv_submit:
                verfityCompanyName();
                break;
            case R.id.tv_refund_bank:
                if (StringUtil.isEmpty(tv_refund_bank.getText().toString()) && mNearBank != null){
                    ll_content.setVisibility(View.VISIBLE);
                }
                break;
            // 选择支付渠道
            case R.id.rl_repay_channel:
                // A new popup is built on each tap. Each choice sets both the visible label and
                // payChannel (1, 2 or 3), and the popup closes after any click, even one that
                // matches no case.
                mPayChannerPopup = new SelectRepaymentChannelPopup(this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        switch (view.getId()){
                            // 支付宝
                            case R.id.tv_channel_one:
                                tv_repay_method.setText("支付宝");
                                payChannel = 1;
                                break;
                            // 微信
                            case R.id.tv_channel_two:
                                tv_repay_method.setText("微信");
                                payChannel = 2;
                                break;
                            // 银行
                            case R.id.tv_channel_three:
                                tv_repay_method.setText("银行");
                                payChannel = 3;
                                break;
                            default:
                                break;
                        }
                        mPayChannerPopup.dismiss();
                    }
                });
                // The popup is anchored to the submit button and shown at the bottom, centred
                // horizontally.
                mPayChannerPopup.showAtLocation((View) findViewById(R.id.tv_submit), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed (returns true) so the user always goes through the exit confirmation
        // instead of leaving straight away.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitHint();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * 调用系统图库返回
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with request code 156 is handled; results with any other code
        // or status are left to the superclass.
        if (resultCode == RESULT_OK && requestCode == 156) {

            List<Image> images = (List<Image>) data.getSerializableExtra("select_service_result");
            if (images != null) {
                int size = images.size();
                for (int i = 0; i < size; i++) {
                    String imagePath = images.get(i).getPath();

                    // The same random uuid goes to the adapter's upload call and into the new list
                    // entry, so the two share one key.
                    String uuid = UUID.randomUUID().toString();
                    imageAdapter.uploadImage(imagePath, uuid);
                    // Each new entry starts in the normal (not yet successful) upload state, so
                    // checkImageUpload returns false until every entry reaches the success state.
                    uploadImageBeanList.add(new ModelUploadImage(0, UploadImageStatus.uploadstatus_nomarl, null, "", imagePath, uuid));
                }
                // Called once after the loop, so the grid refreshes a single time for the whole
                // batch.
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 验证公司名称
     *
     */
    private void verfityCompanyName() {

       // Final so the anonymous callback can compare it with the company name when the response
       // arrives.
       final String refund_bankname = tv_refund_bankname.getText().toString();
        if (StringUtil.isEmpty(refund_bankname)) {
            ToastUtils.showToastBottom(tv_refund_bankname.getHint().toString());
            return;
        }
        // Fetches the company profile before submitting. In method "2", and whenever the profile
        // comes back null, submit runs with no comparison.
        OkHttpHelper.getInstance().get("https://app.warehouse-finance.example/index.php/api/Authentication/companyComplete", null, new OkCallback<ModelCompanyInfo.CompanyInfo>() {
            @Override
            public ModelCompanyInfo.CompanyInfo parseNetworkResponses(String s, int id) throws Exception {

                // Returns the data only when the body is non-empty and its status is 1. An empty
                // body or any other status gives null, and onResponse then submits without
                // comparing.
                if (StringUtil.isNotEmpty(s)) {

                    ModelCompanyInfo modelCompanyInfo = new Gson().fromJson(s, ModelCompanyInfo.class);
                    if (modelCompanyInfo.getStatus() == 1) {
                        return modelCompanyInfo.getData();
                    }
                }
                return null;
            }

            // On a network error the user is told, and submit is not reached.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToastBottom("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(ModelCompanyInfo.CompanyInfo companyInfo, int id) {
                if (companyInfo == null) {
                    submit();
                } else {
                    if (mRePaymentMethod.equals("2")){
                        submit();
                    }else {
                        String companyName = companyInfo.getCompany_name();
                        // The comparison ignores case, so "abc co" matches "ABC Co". On a mismatch
                        // the user must confirm before submit runs; "取消" just closes the dialog
                        // and nothing is sent.
                        if (!refund_bankname.equalsIgnoreCase(companyName)) {
                            new AlertDialog.Builder(WareRefundAddActivity.this).setMessage("您的还款账号与合同上的账号不一致，请确认").setNegativeButton("取消", null).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    submit();
                                }
                            }).show();
                        } else {
                            submit();
                        }
                    }
                }
            }
        });
    }

    /**
     * 提交还款信息
     */
    private void submit() {
        // In method "2" this variable holds the channel label and is only checked for being empty;
        // it is not added to that mode's form. In the other mode it holds the count text and is
        // posted as amount_num.
        String amountNum = "";
        if (mRePaymentMethod.equals("2")){
            amountNum = tv_repay_method.getText().toString();
            if (StringUtil.isEmpty(amountNum)) {
                ToastUtils.showToastBottom("请选择支付渠道");
                return;
            }
        }else {
            amountNum = et_refund_count.getText().toString();
            if (StringUtil.isEmpty(amountNum)) {
                ToastUtils.showToastBottom(et_refund_count.getHint().toString());
                return;
            }
        }
        String refundTime = tv_refund_time.getText().toString();
        String refundMoney = et_refund_money.getText().toString();
        String refundBank = tv_refund_bank.getText().toString();
        String refundBankName = tv_refund_bankname.getText().toString();
        String refundRemark = tv_refund_remark.getText().toString();
        // The checks run in order and stop at the first empty field, and each toast shows that
        // field's hint text.
        if (StringUtil.isEmpty(refundTime)) {
            ToastUtils.showToastBottom(tv_refund_time.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(refundMoney)) {
            ToastUtils.showToastBottom(et_refund_money.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(refundBank)) {
            ToastUtils.showToastBottom(tv_refund_bank.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(refundBankName)) {
            ToastUtils.showToastBottom(tv_refund_bankname.getHint().toString());
            return;
        }
        // The size check comes before checkImageUpload, because checkImageUpload returns true for
        // an empty list and would let a submit through with no photos.
        if (uploadImageBeanList == null || uploadImageBeanList.size() == 0) {
            ToastUtils.showToastBottom("请上传还款凭证照片");
            return;
        } else {
            if (!checkImageUpload()) {

                ToastUtils.showToastBottom("请等待图片上传完成");
                return;
            }
        }

        // The loading dialog is shown here and closed only in the onError or onResponse callbacks
        // of the chosen post method.
        smallDilaog.shows();
        HashMap<String, String> postMap = new HashMap<>();
        // The two modes send the same values under different keys. Method "2" sends channel,
        // repay_time, account and account_name. The other mode sends amount_num, ctime,
        // bank_number and bank_name. remark is added only when non-empty.
        if (mRePaymentMethod.equals("2")){
            postMap.put("statements_id", statements_id);
            postMap.put("channel", payChannel + "");
            postMap.put("repay_time", refundTime);
            postMap.put("amount", refundMoney);
            postMap.put("account", refundBank);
            postMap.put("account_name", refundBankName);
            if (StringUtil.isNotEmpty(refundRemark)) {
                postMap.put("remark", refundRemark);
            }
            postMap.put("repayment_photo", getImageAttachId());
            // 线下
            submitDownLinePost(postMap);
        }else {

            postMap.put("statements_id", statements_id);
            postMap.put("amount_num", amountNum);
            postMap.put("ctime", refundTime);
            postMap.put("amount", refundMoney);
            postMap.put("bank_number", refundBank);
            postMap.put("bank_name", refundBankName);
            if (StringUtil.isNotEmpty(refundRemark)) {
                postMap.put("remark", refundRemark);
            }
            postMap.put("repayment_photo", getImageAttachId());
            // 线上
            submitOnLinePost(postMap);
        }
    }

    /**
     * 提交资方还款信息
     */
    private void submitDownLinePost(HashMap<String, String> postMap) {
        // Posts the method-"2" form. On status 1 it sets SUBMIT_SUCCESS_CODE and finishes;
        // otherwise the activity stays open so the user can correct and resend.
        OkHttpHelper.getInstance().post("https://app.warehouse-finance.example/index.php/kapi/repay/submitCaptialUnderepay", postMap, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    ModelBasic modelBasic = new Gson().fromJson(s, ModelBasic.class);
                    // The server message is shown whatever the status is, once on each branch.
                    if (modelBasic.getStatus() == 1) {
                        ToastUtils.showToastOnUiThread(WareRefundAddActivity.this, modelBasic.getMsg());

                        Intent intent = new Intent();
                        setResult(SUBMIT_SUCCESS_CODE, intent);
                        finish();
                    }else {
                        ToastUtils.showToastOnUiThread(WareRefundAddActivity.this, modelBasic.getMsg());
                    }
                }
                // null is returned in every case, so onResponse receives nothing and only closes
                // the dialog.
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                smallDilaog.dismiss();
            }

            @Override
            public void onResponse(Object o, int id) {

                smallDilaog.dismiss();
            }
        });
    }

    /**
     * 提交还款信息
     */
    private void submitOnLinePost(HashMap<String, String> postMap) {
        // Posts the other mode's form. On status 1 it sets RESULT_OK and finishes silently, with
        // no toast. On any other status it shows the server message and stays open.
        OkHttpHelper.getInstance().post("https://app.warehouse-finance.example/index.php/kapi/repay/addRepay", postMap, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    ModelBasic modelBasic = new Gson().fromJson(s, ModelBasic.class);
                    if (modelBasic.getStatus() == 1) {

                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    }else {
                        ToastUtils.showToastOnUiThread(WareRefundAddActivity.this, modelBasic.getMsg());
                    }
                }
                // An empty body falls through to null without a toast, so the dialog closes and
                // the user gets no feedback.
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

                // A network failure only closes the dialog and shows no message; the form is kept
                // so the user can submit again.
                smallDilaog.dismiss();
            }

            @Override
            public void onResponse(Object o, int id) {

                smallDilaog.dismiss();
            }
        });
    }

    /**
     * 判断图库图片是否已经上传成功
     *
     * @return true, 成功; false, 失败
     */
    private boolean checkImageUpload() {
        // Returns false at the first entry that is not in the success state. An empty list returns
        // true, which is why submit checks the size first.
        for (ModelUploadImage modelUploadImage : uploadImageBeanList) {
            if (modelUploadImage.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
                return false;
            }
        }
        return true;
    }

    /**
     * 得到已上传图片的id
     *
     * @return id
     */
    private String getImageAttachId() {
        // Joins every attach id with a comma and then strips the trailing comma: ids 12 and 34
        // build "12,34," and return "12,34". An empty list skips the strip and returns "".
        String imageAttachId = "";
        for (ModelUploadImage modelUploadImage : uploadImageBeanList) {
            imageAttachId += modelUploadImage.getAttachId() + ",";
        }

        if (StringUtil.isNotEmpty(imageAttachId)) {
            return imageAttachId.substring(0, imageAttachId.length() - 1);
        } else {
            return imageAttachId;
        }
    }

    /**
     * Loads the account to suggest. Its text fills the panel rows that ll_userbank_default copies
     * from.
     */
    private void getNearBank(){
        OkHttpHelper.getInstance().get("https://app.warehouse-finance.example/index.php/kapi/repay/nearBank",null,new OkCallback<ModelNearBank.NearBank>(){

            @Override
            public ModelNearBank.NearBank parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)){
                    ModelNearBank mModel = new Gson().fromJson(s,ModelNearBank.class);
                    // Only status 1 yields data. Anything else returns null, and onResponse then
                    // leaves mNearBank unset.
                    if (mModel.getStatus() == 1){
                        return mModel.getData();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(ModelNearBank.NearBank response, int id) {
                if (response != null) {
                    mNearBank = response;
                    if (mNearBank != null){
                        tv_common_account.setText(mNearBank.getBank_num());
                        tv_common_account_name.setText(mNearBank.getAccount_name());
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 推出编辑提示弹窗
     */
    private void exitHint() {

        new AlertDialog.Builder(this).setMessage("退出编辑将会提示您当前输入的内容，是否退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        finish();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", null).show();
    }
    /**
     * Keeps ll_content in step with the account field as the user types: the panel shows when the
     * field becomes empty and mNearBank is loaded, and hides once the field has any text.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence s, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A null or empty value counts as empty. Any non-empty text, such as a single digit,
            // hides the panel.
            if (s == null || !StringUtil.isNotEmpty(s.toString())){
                if ( mNearBank != null){
                    ll_content.setVisibility(View.VISIBLE);
                }else {
                    ll_content.setVisibility(View.GONE);
                }
            }else {
                ll_content.setVisibility(View.GONE);
            }
        }
    };
}
