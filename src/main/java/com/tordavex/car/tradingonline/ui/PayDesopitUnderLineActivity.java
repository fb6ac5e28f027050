/*
 * Records an offline payment for an order. The screen is started for a result with an order id and
 * a role. initView reads those extras, builds the image grid over the shared uploadImageBeanList,
 * sets the company-row label from the role, and calls getOrderPayInfo to fill the amount due,
 * order number, company and salesperson from the server. Images picked under request code 156 are
 * handed to the adapter for upload and added to the list in the normal status. Submit is accepted
 * only after every entry reaches success status; uploadPay then posts the amount and joined attach
 * ids, and on status 1 returns RESULT_OK and closes.
 */
package com.tordavex.car.tradingonline.ui;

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
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.tradingonline.model.ModelPayInfo;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.adapter.UploadImageAdapter;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.nereo.multi_image_selector.bean.Image;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class PayDesopitUnderLineActivity extends BaseActivity {
    @BindView(R.id.tv_pay_money)//支付金额
            TextView tv_pay_money;
    @BindView(R.id.tv_pay_order_num)//支付单号
            TextView tv_pay_order_num;
    @BindView(R.id.tv_company_name)//公司名称
            TextView tv_company_name;
    @BindView(R.id.tv_company_link)//业务员
            TextView tv_company_link;
    @BindView(R.id.role)//所属公司标题
            TextView txt_role;
    @BindView(R.id.yipay)//已支付金额
            EditText yipay;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;

    /**
     * Opens the screen for a result so the caller learns when a payment was submitted. The role
     * must not be null, since initView calls equals on it: "buy" shows the seller-company label
     * and any other value shows the buyer-company label.
     */
    public static void startActivity(Activity aty, String order_id, int request,String role) {
        Intent intent = new Intent(aty, PayDesopitUnderLineActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("role", role);
        aty.startActivityForResult(intent, request);
    }

    /**
     * The adapter is given the same list instance that the submit checks read.
     */
    UploadImageAdapter adapter;
    String order_id,role;
    Activity aty;
    /**
     * Set only by getOrderPayInfo once a response parses; it stays null until then.
     */
    ModelPayInfo modelPayInfo;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_pay_under_line_desopit;
    }

    private void initView() {
        aty=this;
        order_id = getIntent().getStringExtra("order_id");
        role = getIntent().getStringExtra("role");
        // uploadImageBeanList is declared further down, but field initializers run before
        // onCreate, so the list already exists here.
        adapter = new UploadImageAdapter(this, 4, uploadImageBeanList);
        adapter.setUploadImageType(6);
        gridView.setAdapter(adapter);
        if(role.equals("buy")){
            txt_role.setText("卖方公司");
        }else{
            txt_role.setText("买方公司");
        }
        // The pay info is fetched once per creation; a failed fetch is not retried.
        getOrderPayInfo();
    }

    @OnClick({R.id.tv_back, R.id.tv_submit,R.id.tv_view_hetong})
    public void onClick(View view) {
        // Submit checks run in a fixed order: a non-empty paid amount, then at least one image,
        // then every image uploaded. Each failed check shows a toast and returns without sending.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_view_hetong:
                Intent intent = new Intent(context, BrowerActivity.class);
                BrowerEntity browerEntity = new BrowerEntity();
                // The contract preview opens in BrowerActivity, with order_id appended as the
                // query parameter of the preview URL.
                browerEntity.setUrl("https://api.carplatform.example/index.php/api/Olorder/previewXsCon?order_id=" + order_id);
                intent.putExtra("data", browerEntity);
                context.startActivity(intent);
                break;
            case R.id.tv_submit:
                if (StringUtil.isEmpty(yipay.getText().toString())) {
                    ToastUtils.showToast("请输入已支付金额");
                    return;
                }
                // This size check must come first, because checkImageUpload returns true for an
                // empty list.
                if (uploadImageBeanList.size() == 0) {
                    ToastUtils.showToast("请上传支付凭证");
                    return;
                }
                if (!checkImageUpload()) {
                    ToastUtils.showToastBottom("请等待图片上传完成");
                    return;
                }
                uploadPay();
                break;
        }
    }

    /**
     * Scans every entry and returns false at the first one whose status is not success; an empty
     * list yields true.
     */
    private boolean checkImageUpload() {
        for (ModelUploadImage uploadImageBean : uploadImageBeanList) {
            // status 2 means the image finished uploading
            if (uploadImageBean.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
                return false;
            }
        }

        return true;
    }
    /**
     * Joins attach ids with commas and drops the trailing comma; for example ids 11 and 12 build
     * "11,12," and then "11,12". An empty list gives null instead of an empty string.
     */
    private String getAttachId() {
        String result = "";
        if (uploadImageBeanList != null && uploadImageBeanList.size() != 0) {
            for (ModelUploadImage uploadImageBean : uploadImageBeanList) {
                result += uploadImageBean.getAttachId() + ",";
            }
            if (StringUtil.isNotEmpty(result)) {
                result = result.substring(0, result.length() - 1);
            }
        } else {
            result = null;
        }
        return result;
    }
    /**
     * Loads the order's pay info. A blank body becomes null in parseNetworkResponses, so
     * onResponse returns early, and network errors are ignored, so the labels then keep their
     * layout text.
     */
    public void getOrderPayInfo() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        OkHttpHelper.getInstance().get("https://api.carplatform.example/index.php/api/Onlinerepay/getorderpayinfo", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String responses, int id) throws Exception {
                if (StringUtil.isNotEmpty(responses)) {
                    return responses;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                modelPayInfo = new Gson().fromJson(response.toString(), ModelPayInfo.class);
                // Views are filled only for status 1; any other status leaves them unchanged even
                // though modelPayInfo has been replaced.
                if (modelPayInfo.getStatus() == 1) {
                    tv_pay_money.setText(modelPayInfo.getData().getPay_amount()+ "元");
                    tv_pay_order_num.setText(modelPayInfo.getData().getOrder_number());
                    tv_company_name.setText(modelPayInfo.getData().getCompany_name());
                    tv_company_link.setText("业务员： " + modelPayInfo.getData().getUser_name() + " " + modelPayInfo.getData().getUser_phone());
                }
            }
        });
    }
    /**
     * Sends the trimmed paid amount and the comma-joined attach ids. It is only reached from
     * submit, after the list has been checked to be non-empty and fully uploaded.
     */
    public void uploadPay() {
        HashMap<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        map.put("money", yipay.getText().toString().trim());
        map.put("attachs", getAttachId());
        OkHttpHelper.getInstance().post("https://api.carplatform.example/index.php/api/Onlinerepay/addOnlineRepayInfo", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String responses, int id) throws Exception {
                if (StringUtil.isNotEmpty(responses)) {
                    return responses;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) {
                    return;
                }
                try {
                    JSONObject jobj = new JSONObject(response.toString());
                    int status = jobj.optInt("status");
                    String msg = jobj.optString("msg");
                    // On status 1, RESULT_OK is set before finishing so the opener's
                    // onActivityResult sees success. Other statuses only toast the server's msg
                    // and keep the screen open, and malformed JSON is only logged.
                    if (status == 1) {
                        ToastUtils.showToast(msg);
                        setResult(RESULT_OK);
                        aty.finish();
                    } else {
                        ToastUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * CopyOnWriteArrayList iterates over a snapshot, so an add during a loop in checkImageUpload
     * or getAttachId cannot throw ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<>();

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled, and only request code 156, which delivers the
        // picked images as a serializable list under "select_service_result".
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 156:
                    List<Image> mSelected = (List<Image>) data.getSerializableExtra("select_service_result");
                    if (mSelected != null) {
                        int lenght = mSelected.size();
                        for (int i = 0; i < lenght; i++) {
                            String path = mSelected.get(i).getPath();
                            // The same random UUID goes both to the adapter's upload call and to
                            // the new list entry, which starts in the normal status with an empty
                            // attach id.
                            String uuid = UUID.randomUUID().toString();
                            adapter.uploadImage(path, uuid);
                            uploadImageBeanList.add(new ModelUploadImage(0, UploadImageStatus.uploadstatus_nomarl, null, "", path, uuid));
                        }
                        // The grid is refreshed once, after all picked images have been added.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    }

}
