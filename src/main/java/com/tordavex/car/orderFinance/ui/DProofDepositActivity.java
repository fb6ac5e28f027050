/*
 * Edits deposit-voucher details and their photos in one of two modes. Started with "params", it
 * fills the form from a JSON ModelProofDeposit and, on submit, returns the edited model as JSON in
 * the "deposit" extra. Started with type 1 and an order id, it loads the saved record from the
 * server, posts the edited record back, and finishes with RESULT_OK when the status is 1. Photos
 * picked elsewhere arrive through onActivityResult, are handed to UploadImageAdapter for upload,
 * and are tracked in uploadImageBeanList. Every entry in that list must reach the success status
 * before submit goes on.
 */
package com.tordavex.car.orderFinance.ui;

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
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.OptionsPicker;
import com.tordavex.car.home.model.ModelAddBandMoney;
import com.tordavex.car.orderFinance.model.ModelProofDeposit;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.UploadImageAdapter;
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

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 保证金凭证-修改
 */
public class DProofDepositActivity extends BaseActivity {


    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;

    @BindView(R.id.tv_deposit_time)
    TextView tv_deposit_time;
    @BindView(R.id.et_deposit_count)
    EditText et_deposit_count;
    @BindView(R.id.et_deposit_money)
    EditText et_deposit_money;
    @BindView(R.id.et_deposit_bank)
    EditText et_deposit_bank;
    @BindView(R.id.et_deposit_bankname)
    EditText et_deposit_bankname;
    @BindView(R.id.et_deposit_remark)
    EditText et_deposit_remark;


    /**
     * Replaced when the server load succeeds; onActivityResult always uploads through whichever
     * adapter is current.
     */
    private UploadImageAdapter imageAdapter;
    /**
     * The same list instance is given to every adapter, so entries added here show in the grid
     * after a refresh; copy-on-write iteration works on a snapshot, so loops over it do not fail
     * while entries are added.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<>();

    SmallDialog smallDialog;

    /**
     * 为1时从服务器读取并提交保证金信息
     */
    int type = 0;
    /**
     * Only supplied by the type-based starter; both server requests send it as order_id.
     */
    String orderId;
    /**
     * Latest server response from getZjBandMoney, replaced on each load.
     */
    ModelAddBandMoney model;


    /**
     * Local mode: no type extra is sent, so type becomes -1 and submit returns the model to the
     * caller instead of posting it.
     */
    public static void startActivity(Activity aty, String params, int requestCode) {
        Intent i = new Intent(aty, DProofDepositActivity.class);
        i.putExtra("params", params);
        aty.startActivityForResult(i, requestCode);
    }

    /**
     * Server mode when type is 1; any other value acts like local mode with an empty form.
     */
    public static void startActivity(Activity aty, int type, String orderId, int requestCode) {
        Intent i = new Intent(aty, DProofDepositActivity.class);
        i.putExtra("orderId", orderId);
        i.putExtra("type", type);
        aty.startActivityForResult(i, requestCode);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_proof_deposit;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        tv_title.setText("上传保证金凭证照片");
        smallDialog = new SmallDialog(this);
        String params = getIntent().getStringExtra("params");
        orderId = getIntent().getStringExtra("orderId");
        // A missing extra gives -1, so only an explicit 1 turns on the server load and the server
        // submit.
        type = getIntent().getIntExtra("type", -1);



        if (StringUtil.isNotEmpty(params)) {
            ModelProofDeposit model = new Gson().fromJson(params, ModelProofDeposit.class);
            // A null parse result leaves the form and the photo list empty.
            if (model != null) {
                uploadImageBeanList.addAll(model.getDeposit_attach());
                et_deposit_count.setText(model.getDeposit_num());
                tv_deposit_time.setText(model.getDeposit_time());
                et_deposit_money.setText(model.getDeposit_money());
                et_deposit_bank.setText(model.getDeposit_bank());
                et_deposit_bankname.setText(model.getDeposit_bankname());
                et_deposit_remark.setText(model.getDeposit_remark());
            }
        }

        // The adapter shares uploadImageBeanList, so prefilled attachments show as soon as the
        // grid is set.
        imageAdapter = new UploadImageAdapter(this, 4, uploadImageBeanList);
        imageAdapter.setUploadImageType(6);
        gridView.setAdapter(imageAdapter);
        // The load is asynchronous; its handler appends the server attachments to the list and
        // installs a fresh adapter.
        if (type == 1) {
            getZjBandMoney();
        }

    }

    @OnClick({R.id.tv_back, R.id.tv_deposit_time, R.id.tv_submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_deposit_time:
                // The soft keyboard is closed before the date picker opens over the form.
                KeyBoardUtil.hideSoftKeyboard(this, et_deposit_count);
                OptionsPicker.setTimePickViewIndex1(this, tv_deposit_time, new OptionsPicker.TimePickerViewListener() {
                    @Override
                    public void onSelected(Date date) {
                        // The picker returns a Date in milliseconds, and TimeHelper is given
                        // seconds, e.g. 1,700,000,000,000 ms becomes 1,700,000,000.
                        tv_deposit_time.setText(TimeHelper.getStandardTimeWithYeay(date.getTime() / 1000));
                    }
                });
                break;
            case R.id.tv_submit:

                String count = et_deposit_count.getText().toString();
                String time = tv_deposit_time.getText().toString();
                String money = et_deposit_money.getText().toString();
                String bank = et_deposit_bank.getText().toString();
                String bankname = et_deposit_bankname.getText().toString();
                String remark = et_deposit_remark.getText().toString();
                // Fields are checked in screen order and the check stops at the first empty one,
                // showing that field's hint as the message; remark is optional and not checked.
                if (StringUtil.isEmpty(count)) {
                    ToastUtils.showToastBottom(et_deposit_count.getHint().toString());
                    return;
                }
                if (StringUtil.isEmpty(time)) {
                    ToastUtils.showToastBottom(tv_deposit_time.getHint().toString());
                    return;
                }
                if (StringUtil.isEmpty(money)) {
                    ToastUtils.showToastBottom(et_deposit_money.getHint().toString());
                    return;
                }
                if (StringUtil.isEmpty(bank)) {
                    ToastUtils.showToastBottom(et_deposit_bank.getHint().toString());
                    return;
                }
                if (StringUtil.isEmpty(bankname)) {
                    ToastUtils.showToastBottom(et_deposit_bankname.getHint().toString());
                    return;
                }

                //验证上传凭证照片
                if (uploadImageBeanList == null || uploadImageBeanList.size() == 0) {
                    ToastUtils.showToastBottom("请上传保证金凭证照片");
                    return;
                }

                //如果图片还没有上传成功，不允许提交表单
                if (!checkImageUpload()) {
                    ToastUtils.showToastBottom("请等待图片上传完成");
                    return;
                }


                // The model holds the live photo list itself, so the JSON or the attach ids
                // reflect the entries as they are at submit time.
                ModelProofDeposit model = new ModelProofDeposit();
                model.setDeposit_num(count);
                model.setDeposit_money(money);
                model.setDeposit_time(time);
                model.setDeposit_bank(bank);
                model.setDeposit_bankname(bankname);
                model.setDeposit_remark(remark);
                model.setDeposit_attach(uploadImageBeanList);


                // Type 1 posts to the server and waits for its reply before closing; any other
                // type hands the JSON back and closes at once.
                if (type == 1) {
                    zjBandMoney(model);
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("deposit", new Gson().toJson(model));
                    setResult(RESULT_OK, intent);
                    finish();
                }
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results return early, so data is only read after RESULT_OK.
        if (resultCode != RESULT_OK) {
            return;
        }
        // Only results for request code 156 are handled; all others are ignored.
        if (requestCode == 156) {
            //添加图片
            List<Image> imgList = (List<Image>) data
                    .getSerializableExtra("select_service_result");
            if (imgList != null) {
                int imgCount = imgList.size();
                for (int i = 0; i < imgCount; i++) {
                    String imgPath = imgList.get(i).getPath();
                    // A new random UUID goes both to uploadImage and to the list entry, tying each
                    // upload to its entry.
                    String uuid = UUID.randomUUID().toString();
                    imageAdapter.uploadImage(imgPath, uuid);
                    // New entries start in the normal status with no attach id, so
                    // checkImageUpload blocks submit until their status becomes success.
                    ModelUploadImage bean = new ModelUploadImage(0, UploadImageStatus.uploadstatus_nomarl, null, "", imgPath, uuid);
                    uploadImageBeanList.add(bean);
                }
                // The grid is refreshed once after all picked images are added, not once per
                // image.
                imageAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns false at the first entry not marked success; an empty list returns true, which is
     * why submit rejects an empty list first.
     */
    private boolean checkImageUpload() {
        for (ModelUploadImage bean : uploadImageBeanList) {
            if (bean.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
                return false;
            }
        }
        return true;
    }

    /**
     * 添加保证金信息
     */
    public void zjBandMoney(ModelProofDeposit model) {
        smallDialog.shows();
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("order_id", orderId);
        mapParams.put("deposit_num", model.getDeposit_num());
        mapParams.put("deposit_time", model.getDeposit_time());
        mapParams.put("pay_deposit_money", model.getDeposit_money());
        mapParams.put("account_num", model.getDeposit_bank());
        mapParams.put("account_name", model.getDeposit_bankname());
        mapParams.put("remark", model.getDeposit_remark());
        // The attach ids are sent joined by commas, in list order.
        mapParams.put("deposit_attach", getImageAttachId(model.getDeposit_attach()));
        // Submit stays disabled while the request runs, to stop duplicate posts. It is turned back
        // on after a network error, an empty body, a body that is not JSON, or a status other than 1.
        tv_submit.setEnabled(false);
        OkHttpHelper.getInstance().post("https://app.dealer-service.example/index.php/dapi/Order/zjBandMoney", mapParams, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // The busy dialog is closed for any body, empty or not; onError closes it when the
                // request fails.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                tv_submit.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // Only status 1 counts as success: the server's msg is shown, RESULT_OK is
                        // set with no data, and the activity closes.
                        if (jsonObject.optInt("status") == 1) {
                            ToastUtils.showToast(jsonObject.optString("msg"));
                            setResult(RESULT_OK);
                            finish();
                        } else {
                            tv_submit.setEnabled(true);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                        tv_submit.setEnabled(true);
                    }
                } else {
                    tv_submit.setEnabled(true);
                }
            }
        });
    }

    /**
     * 查询自己的保证金信息
     */
    public void getZjBandMoney() {
        smallDialog.shows();
        HashMap<String, String> mapParams = new HashMap<>();
        mapParams.put("order_id", orderId);
        OkHttpHelper.getInstance().post("https://app.dealer-service.example/index.php/dapi/Order/getzjBindMoneyInfo", mapParams, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                // An empty body ends silently and leaves the form as it was.
                if (response == null) return;
                model = new Gson().fromJson(response.toString(), ModelAddBandMoney.class);
                // On status 1, the server attachments are appended as already-uploaded entries
                // with their attach ids and URLs, so they pass checkImageUpload without a new
                // upload.
                if (model.getStatus() == 1) {
                    if (model.getData().getAttach_info() != null && model.getData().getAttach_info().size() > 0) {
                        for (int i = 0; i < model.getData().getAttach_info().size(); i++) {
                            ModelUploadImage bean = new ModelUploadImage();
                            bean.setAttachId(model.getData().getAttach_info().get(i).getAttach_id());
                            bean.setUploadStatus(UploadImageStatus.uploadstatus_success);
                            bean.setImageUrl(model.getData().getAttach_info().get(i).getImgurl());
                            String uuid = UUID.randomUUID().toString();
                            // Loaded images get a fresh UUID, just like picked ones.
                            bean.setUUID(uuid);
                            uploadImageBeanList.add(bean);
                        }
                    }
                    // Server fields fill the form: pay_num goes to count, pay_date to time,
                    // pay_amount to money, and the account number and name to bank and bank name.
                    et_deposit_count.setText(model.getData().getPay_num());
                    tv_deposit_time.setText(model.getData().getPay_date());
                    et_deposit_money.setText(model.getData().getPay_amount());
                    et_deposit_bank.setText(model.getData().getAccount_num());
                    et_deposit_bankname.setText(model.getData().getAccount_name());
                    et_deposit_remark.setText(model.getData().getRemark());
                    // A new adapter over the same list is set so the appended entries show; later
                    // picks upload through this adapter.
                    imageAdapter = new UploadImageAdapter(DProofDepositActivity.this, 4, uploadImageBeanList);
                    imageAdapter.setUploadImageType(6);
                    gridView.setAdapter(imageAdapter);
                }
            }
        });
    }


    /**
     * 拼接图片附件id，以逗号分隔
     */
    private String getImageAttachId(CopyOnWriteArrayList<ModelUploadImage> imageList) {
        // Each id is added with a trailing comma, and the last comma is cut afterwards; ids 12, 15
        // and 20 give "12,15,20", and an empty list gives an empty string.
        String attachId = "";
        for (ModelUploadImage bean : imageList) {
            attachId += bean.getAttachId() + ",";
        }
        if (StringUtil.isNotEmpty(attachId)) {
            attachId = attachId.substring(0, attachId.length() - 1);
        }
        return attachId;
    }
}
