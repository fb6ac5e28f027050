/*
 * Collects a repayment record (count, time, amount, account number, holder name, remark and proof
 * photos) and posts it with the statement id passed in by the caller. On create it also fetches
 * the common repayment account; once that is loaded, a panel offering it shows while the account
 * field is empty, and tapping the panel fills both account fields. Submit first fetches company
 * info and compares the company name with the entered holder name, asking for confirmation on a
 * mismatch. It then validates every field and upload before posting. A successful post sets
 * RESULT_OK and closes the screen.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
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

public class DRefundAddActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.et_refund_count)
    EditText et_refund_count;
    @BindView(R.id.tv_refund_time)
    TextView tv_refund_time;
    @BindView(R.id.et_refund_money)
    EditText et_refund_money;
    @BindView(R.id.tv_refund_bank)
    EditText tv_refund_bank;
    @BindView(R.id.tv_refund_bankname)
    EditText tv_refund_bankname;
    @BindView(R.id.tv_refund_remark)
    EditText tv_refund_remark;
    @BindView(R.id.gv_refund)
    NoScrollGridView gv_refund;
    //默认账户
    @BindView(R.id.tv_common_account)
    TextView tv_common_account;
    @BindView(R.id.tv_common_account_name)
    TextView tv_common_account_name;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ll_userbank_default)
    LinearLayout ll_userbank_default;
    @BindView(R.id.view_account_line)
    View view_account_line;              //底部黑线

    private UploadImageAdapter imageAdapter;

    private String statements_id;
    private CommonAccountPupup commonPopup;
    private SmallDialog smallDilaog;

    /**
     * The id is sent as statements_id; the caller sees RESULT_OK only after the server accepts the
     * record.
     */
    public static void startActivity(Activity context, String id, int requestCode) {
        Intent intent = new Intent(context, DRefundAddActivity.class);
        intent.putExtra("id", id);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * The adapter uses this same instance as its data; copy-on-write lets checkImageUpload and
     * getImageAttachId iterate a snapshot even if an entry is appended meanwhile.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<>();

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_add_refund;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initListener needs the views set up by initView. getNearBank fills mNearBank
        // asynchronously, and until it does, the listeners keep the panel hidden.
        initView();
        initListener();
        getNearBank();
    }

    private void initView() {
        statements_id = getIntent().getStringExtra("id");
        tv_title.setText("提交还款信息");
        imageAdapter = new UploadImageAdapter(this, 4, uploadImageBeanList);
        imageAdapter.setUploadImageType(6);
        gv_refund.setAdapter(imageAdapter);

        //进度条
        smallDilaog = new SmallDialog(this);
        commonPopup = new CommonAccountPupup(this);
    }

    private void initListener() {
        //关闭
        ll_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ll_content.setVisibility(View.GONE);
            }
        });
        tv_refund_bank.addTextChangedListener(mTextWatcher);
        ll_userbank_default.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watcher is detached while both fields are filled in code so the fill does
                // not trigger afterTextChanged; the panel is then hidden explicitly.
                tv_refund_bank.removeTextChangedListener(mTextWatcher);

                tv_refund_bank.setText(tv_common_account.getText().toString());
                tv_refund_bankname.setText(tv_common_account_name.getText().toString());

                tv_refund_bank.addTextChangedListener(mTextWatcher);

                ll_content.setVisibility(View.GONE);
            }
        });

        //焦点获取变化
        tv_refund_bank.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Gaining focus shows the panel only if the field is empty and a common account
                // has loaded; losing focus always hides it.
                if (hasFocus) {
                    if (StringUtil.isEmpty(tv_refund_bank.getText().toString()) && mNearBank != null) {
                        ll_content.setVisibility(View.VISIBLE);
                    } else {
                        ll_content.setVisibility(View.GONE);
                    }
                } else {
                    ll_content.setVisibility(View.GONE);
                }
            }
        });
    }

    @OnClick({R.id.tv_back, R.id.tv_submit, R.id.tv_refund_bank,R.id.tv_refund_time,R.id.et_refund_count})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                exitHint();
                break;
            case R.id.tv_refund_bank:
                // Tapping a field that already has focus fires no focus change, so the click shows
                // the panel under the same conditions.
                if (StringUtil.isEmpty(tv_refund_bank.getText().toString()) && mNearBank != null) {
                    ll_content.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.tv_submit:
                //验证还款账户是否为合同上的
                verfityCompanyName();
                break;
            case R.id.tv_refund_time:
                // The keyboard opened for the count field is hidden before the time picker
                // appears.
                KeyBoardUtil.hideSoftKeyboard(DRefundAddActivity.this,et_refund_count);
                OptionsPicker.setTimePickViewIndex(DRefundAddActivity.this, tv_refund_time, new OptionsPicker.TimePickerViewListener() {
                    @Override
                    public void onSelected(Date date) {
                        // Date.getTime is in milliseconds and the helper takes seconds, so
                        // 1,500,000,000,000 ms becomes 1,500,000,000.
                        tv_refund_time.setText(TimeHelper.getStandardTimeWithYeay(date.getTime() / 1000));
                    }
                });
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the screen closes only after exitHint's
        // confirmation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitHint();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 156) {
                List<Image> mSelectPath = (List<Image>) data.getSerializableExtra("select_service_result");
                if (mSelectPath != null) {
                    int len = mSelectPath.size();
                    for (int i = 0; i < len; i++) {
                        String localUrl = mSelectPath.get(i).getPath();
                        //开始上传
                        String tokenId = UUID.randomUUID().toString();                //生成String型中的不重复的UUID
                        // Each new entry starts unsuccessful and shares its tokenId with the
                        // upload call, so submit waits in checkImageUpload until that entry is
                        // marked successful.
                        imageAdapter.uploadImage(localUrl, tokenId);
                        ModelUploadImage saveImage = new ModelUploadImage(0, UploadImageStatus.uploadstatus_nomarl, null, "", localUrl, tokenId);
                        uploadImageBeanList.add(saveImage);
                    }
                    imageAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    /**
     * An empty holder name stops here and shows the field's hint. Otherwise the company info
     * decides: a name matching regardless of case submits at once, a different one asks the user
     * first, and a null result (empty body or status other than 1) submits with no check. A
     * network error only shows a toast, and nothing is submitted.
     */
    private void verfityCompanyName() {
        final String refund_bankname = tv_refund_bankname.getText().toString();
        if (StringUtil.isEmpty(refund_bankname)) {
            ToastUtils.showToastBottom(tv_refund_bankname.getHint().toString());
            return;
        }
        OkHttpHelper.getInstance().get("https://app.example/index.php/api/Authentication/companyComplete", null, new OkCallback<ModelCompanyInfo.CompanyInfo>() {
            @Override
            public ModelCompanyInfo.CompanyInfo parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    Gson gson = new Gson();
                    ModelCompanyInfo basic = gson.fromJson(result, ModelCompanyInfo.class);
                    if (basic.getStatus() == 1) {
                        return basic.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToastBottom("网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(ModelCompanyInfo.CompanyInfo response, int id) {
                if (response != null) {
                    String company_name = response.getCompany_name();
                    if (refund_bankname.equalsIgnoreCase(company_name)) {
                        submit();
                    } else {
                        new AlertDialog.Builder(DRefundAddActivity.this).setMessage("您的还款账号与合同上的账号不一致，请确认").setNegativeButton("取消", null).setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                submit();
                            }
                        }).show();
                    }
                } else {
                    submit();
                }
            }
        });
    }

    /**
     * Checks run in form order and stop at the first empty field, showing that field's hint as the
     * message. The images must be present and all uploaded before the progress dialog appears and
     * the post is sent.
     */
    private void submit() {
        String count = et_refund_count.getText().toString();
        String time = tv_refund_time.getText().toString();
        String money = et_refund_money.getText().toString();
        String bank = tv_refund_bank.getText().toString();
        String bankname = tv_refund_bankname.getText().toString();
        String remark = tv_refund_remark.getText().toString();
        if (StringUtil.isEmpty(count)) {
            ToastUtils.showToastBottom(et_refund_count.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(time)) {
            ToastUtils.showToastBottom(tv_refund_time.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(money)) {
            ToastUtils.showToastBottom(et_refund_money.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(bank)) {
            ToastUtils.showToastBottom(tv_refund_bank.getHint().toString());
            return;
        }
        if (StringUtil.isEmpty(bankname)) {
            ToastUtils.showToastBottom(tv_refund_bankname.getHint().toString());
            return;
        }
        if (uploadImageBeanList == null || uploadImageBeanList.size() == 0) {
            ToastUtils.showToastBottom("请上传还款凭证照片");
            return;
        }
        if (!checkImageUpload()) {
            ToastUtils.showToastBottom("请等待图片上传完成");
            return;
        }
        smallDilaog.shows();
        //数据提交服务器
        HashMap<String, String> parmas = new HashMap<>();
        parmas.put("statements_id", statements_id);
        parmas.put("amount_num", count);
        parmas.put("ctime", time);
        parmas.put("amount", money);
        parmas.put("bank_number", bank);
        parmas.put("bank_name", bankname);
        // When the remark is empty, its key is left out rather than sent blank.
        if (StringUtil.isNotEmpty(remark))
            parmas.put("remark", remark);
        parmas.put("repayment_photo", getImageAttachId());
        OkHttpHelper.getInstance().post("https://app.example/index.php/kapi/repay/addRepay", parmas, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    Gson gson = new Gson();
                    ModelBasic basic = gson.fromJson(result, ModelBasic.class);
                    if (basic.getStatus() == 1) {
                        Intent intent = new Intent();
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        ToastUtils.showToastOnUiThread(DRefundAddActivity.this, basic.getMsg());
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The progress dialog is dismissed on both outcomes, so the form stays usable
                // after a failure.
                smallDilaog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDilaog.dismiss();
            }
        });
    }

    //判断图片是否都上传完成
    private boolean checkImageUpload() {
        // An empty list returns true, which is why submit checks the size first.
        for (ModelUploadImage bean : uploadImageBeanList) {
            if (bean.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
                return false;
            }
        }
        return true;
    }

    //拼接图片附件id，逗号分隔
    private String getImageAttachId() {
        // Joins the attach ids with commas and drops the trailing one. For example, ids 12 and 34
        // build "12,34," and then "12,34"; an empty list stays "".
        String ids = "";
        for (ModelUploadImage bean : uploadImageBeanList) {
            ids = ids + bean.getAttachId() + ",";
        }
        if (StringUtil.isNotEmpty(ids)) {
            ids = ids.substring(0, ids.length() - 1);
        }
        return ids;
    }

    //获取常用还款账户
    private void getNearBank() {
        OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/repay/nearBank", null, new OkCallback<ModelNearBank.NearBank>() {
            @Override
            public ModelNearBank.NearBank parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    Gson gson = new Gson();
                    ModelNearBank data = gson.fromJson(result, ModelNearBank.class);
                    if (data.getStatus() == 1) {
                        return data.getData();
                    }
                }
                return null;
            }

            // A failed request leaves mNearBank null, so the panel is never offered.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ModelNearBank.NearBank response, int id) {
                if (response != null) {
                    mNearBank = response;
                    if (mNearBank != null) {
                        tv_common_account.setText(mNearBank.getBank_num());
                        tv_common_account_name.setText(mNearBank.getAccount_name());
                    }
                }
            }
        });
    }

    private ModelNearBank.NearBank mNearBank;

    /**
     * The panel shows whenever the account field becomes empty and a common account has loaded;
     * typing any text hides it.
     */
    private TextWatcher mTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && StringUtil.isNotEmpty(s.toString())) {
                ll_content.setVisibility(View.GONE);
            } else if (mNearBank != null) {
                ll_content.setVisibility(View.VISIBLE);
            } else {
                ll_content.setVisibility(View.GONE);
            }
        }
    };

    /**
     * Both the back view and the back key lead here, and only the positive button finishes the
     * activity.
     */
    private void exitHint() {
        new AlertDialog.Builder(DRefundAddActivity.this).setMessage("退出编辑将会提示您当前输入的内容，是否退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
                dialog.dismiss();
            }
        }).setNegativeButton("取消", null).show();
    }
}
