/*
 * Loads one finance order from the server, shows its details, and lets the user attach proofs
 * before submitting them back. initView shows a loading dialog and calls getOrderDetail. A
 * successful reply goes to initViewData, which fills the views and seeds contractList, hasPayList,
 * formalitiesList and mDeposit from attachments the server already holds. Tapping a proof row
 * sends the matching field as JSON to a child screen, and onActivityResult replaces that field
 * with whatever the child returns. sunmitApply turns these fields into comma-joined attachment ids
 * and posts them; a reply with status 1 ends the screen with RESULT_OK.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.orderFinance.model.ModelCarItem;
import com.tordavex.car.orderFinance.model.ModelLogistics;
import com.tordavex.car.orderFinance.model.ModelOrderDetail;
import com.tordavex.car.orderFinance.model.ModelProofDeposit;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.widget.SmallDialog;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

/**
 * 订单融资完善信息
 */
public class DApplyCompleteInfoActivity extends BaseActivity {

    @BindView(R.id.tv_order_number)
    TextView tv_order_number;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_order_status)
    TextView tv_order_status;
    @BindView(R.id.tv_provider)
    TextView tv_provider;
    @BindView(R.id.tv_car_info)
    TextView tv_car_info;
    @BindView(R.id.tv_order_simple)
    EditText tv_order_simple;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_purchase_contract)
    TextView tv_purchase_contract;
    @BindView(R.id.tv_capital)
    TextView tv_capital;
    @BindView(R.id.tv_capital_account_num)
    TextView tv_capital_account_num;
    @BindView(R.id.tv_capital_account_name)
    TextView tv_capital_account_name;
    @BindView(R.id.tv_haspay_proof)
    TextView tv_haspay_proof;
    @BindView(R.id.et_has_pay_money)
    EditText et_has_pay_money;
    @BindView(R.id.tv_deposit_proof)
    TextView tv_deposit_proof;
    @BindView(R.id.et_deposit_money)
    EditText et_deposit_money;
    @BindView(R.id.et_deposit_point)
    EditText et_deposit_point;
    @BindView(R.id.tv_to_money)
    TextView tv_to_money;
    @BindView(R.id.tv_formaties_proof)
    TextView tv_formaties_proof;
    @BindView(R.id.tv_logistics_info)
    TextView tv_logistics_info;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    /**
     * Read from the "order_id" extra in initView and sent as "id" by both the detail request and
     * the submit request.
     */
    private String order_id;
    /**
     * Deposit proof, filled from the first server deposit record or replaced by the deposit
     * screen's result; sunmitApply refuses to post while it is null.
     */
    private ModelProofDeposit mDeposit;
    /**
     * Grows in the car-selection result branch by price times count for each returned car.
     */
    private double totalMoney = 0.0; //货款总额
    private int hasPayMoney = 0; //已付货款
    private int depositMoney = 0 ; //保证金
    private int depositPoint = 0; //保证金点位
    private double toPayMoney = 0; //待还金额
    private SmallDialog smallDialog;
    private ArrayList<ModelCarItem> carList;
    /**
     * These lists stay null until the order detail includes the matching section or a child screen
     * returns one; getImageAttachId turns a null list into an empty id string.
     */
    private CopyOnWriteArrayList<ModelUploadImage> hasPayList;
    private CopyOnWriteArrayList<ModelUploadImage> formalitiesList;
    private CopyOnWriteArrayList<ModelUploadImage> contractList;
    /**
     * Confirming this popup ends the screen the same way as a successful submit: RESULT_OK, then
     * finish.
     */
    private ApplySuccessPopup popup;
    private ModelLogistics logistics;//物流信息
    private String company_id;
    private String company_name;

    /**
     * Starts the screen for a result so the caller's onActivityResult sees RESULT_OK after a
     * successful submit, under the requestCode the caller supplied.
     */
    public static void startActivity(Activity activity, String order_id, int requestCode){
        Intent intent = new Intent(activity, DApplyCompleteInfoActivity.class);
        intent.putExtra("order_id",order_id);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_complete_info_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first because it reads order_id, which the detail request sends as the
        // order id.
        initView();
        initListener();
    }


    private void initListener() {

    }

    private void initView() {
        tv_title.setText("订单详情");
        smallDialog = new SmallDialog(this);
        Intent intent = getIntent();
        order_id = intent.getStringExtra("order_id");
        // Caps the deposit-point field at two characters, so the largest value that can be typed
        // is 99.
        et_deposit_point.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        popup = new ApplySuccessPopup(this);
        popup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                setResult(Activity.RESULT_OK);
                DApplyCompleteInfoActivity.this.finish();
            }
        });
        // The dialog is dismissed in both onError and onResponse of the detail request, so it
        // closes whether or not the order loads.
        smallDialog.shows();
        getOrderDetail();
    }

    /**
     * 点击事件处理
     * @param view
     */

    @OnClick({R.id.tv_back, R.id.tv_provider, R.id.tv_car_info, R.id.tv_purchase_contract,
            R.id.ima_capital, R.id.tv_haspay_proof, R.id.tv_deposit_proof, R.id.tv_formaties_proof,
            R.id.tv_logistics_info, R.id.submit})
    public void onClick(View view) {
        // Each proof row passes its current field through Gson to its child screen, using request
        // codes 3 to 6, which match the branches in onActivityResult; a field that is still null
        // is sent as the JSON text "null".
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_purchase_contract: //采购合同凭证
                DPurchaseContractActivity.startActivity(this,new Gson().toJson(contractList),3);
                break;
            case R.id.ima_capital:
                String text1 = "请您提前联系业务员进行资方信息确认。\n注:这里选择的资方并不一定为最后放款资方,资方会经过审核后确认是否放款。";
                ApplySuccessPopup applySuccessPopup1 = new ApplySuccessPopup(this,
                        "什么是自选资方",text1, 0XFF323232, 3);
                applySuccessPopup1.show();
                break;
            case R.id.tv_logistics_info: //物流信息
                if(carList != null){
                    for(ModelCarItem item : carList){
                        int car_num = Integer.valueOf(item.getCount());
                    }
                }
                break;
            case R.id.tv_haspay_proof: //已付货款页面
                DProofHasPayActivity.startActivity(this,new Gson().toJson(hasPayList),4);
                break;
            case R.id.tv_deposit_proof:
                DProofDepositActivity.startActivity(this,new Gson().toJson(mDeposit),5);
                break;
            case R.id.tv_formaties_proof: //提车手续证明
                DProofFormalitiesActivity.startActivity(this,new Gson().toJson(formalitiesList),6);
                break;

            case R.id.submit:
                sunmitApply();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed child screen returns early, so every field and label keeps its
        // previous value.
        if(resultCode != Activity.RESULT_OK){
            return;
        }
        // Code 1 stores the supplier's id and name in company_id and company_name and shows the
        // name in the provider row.
        if(requestCode == 1){ //供应商选择页面
            company_id = data.getStringExtra("company_id");
            company_name = data.getStringExtra("company_name");
            tv_provider.setText(company_name);
        }else if(requestCode == 2){//车型选择
            String json = data.getStringExtra("json");
            Gson gson = new Gson();
            // The car list comes back as JSON text in the "json" extra and is rebuilt into
            // ModelCarItem objects through a TypeToken.
            carList = gson.fromJson(json,new TypeToken<ArrayList<ModelCarItem>>(){}.getType());
            if(carList != null){
                int carNum = 0 ;
                for(ModelCarItem item : carList){
                    // Count and price arrive as strings, so Integer.valueOf and Double.valueOf
                    // throw if either is not numeric. For example, price "1000.5" with count "2"
                    // adds 2 cars and 2001.0 to the total.
                    carNum += Integer.valueOf(item.getCount());
                    totalMoney += (Double.valueOf(item.getPrice()) * Integer.valueOf(item.getCount()));
                }
                tv_car_info.setText(carNum+"辆");
                tv_total_money.setText(FormatTool.changeMoneyFormat(totalMoney+"")+"元");
            }

        }else if(requestCode == 3){ //采购合同凭证
            String contract_id = data.getStringExtra("contract_id");
            Gson gson = new Gson();
            // The child's returned list replaces the whole field rather than being merged, and the
            // row then reads "已上传" whatever the list holds.
            contractList = gson.fromJson(contract_id,new TypeToken<CopyOnWriteArrayList<ModelUploadImage>>(){}.getType());
            tv_purchase_contract.setText("已上传");
        }else if(requestCode == 4){//已付货款凭证
            String haspay_id = data.getStringExtra("haspay_id");
            Gson gson = new Gson();
            hasPayList = gson.fromJson(haspay_id,new TypeToken<CopyOnWriteArrayList<ModelUploadImage>>(){}.getType());
            tv_haspay_proof.setText("已上传");
        }else if(requestCode == 5){//保证金凭证
            String deposit = data.getStringExtra("deposit");
            Gson gson = new Gson();
            // The deposit screen returns one ModelProofDeposit object as JSON, not a list, so it
            // is decoded straight into that class.
            mDeposit = gson.fromJson(deposit,ModelProofDeposit.class);
            tv_deposit_proof.setText("已上传");
        }else if(requestCode == 6){//提车手续证明
            String formalities_id = data.getStringExtra("formalities_id");
            Gson gson = new Gson();
            formalitiesList = gson.fromJson(formalities_id,new TypeToken<CopyOnWriteArrayList<ModelUploadImage>>(){}.getType());
            tv_formaties_proof.setText("已上传");
        }else if(requestCode == 7){//物流信息
            // Logistics arrives as a Serializable extra rather than JSON, so it is cast directly
            // to ModelLogistics.
            logistics = (ModelLogistics)data.getSerializableExtra("logistics");
            tv_logistics_info.setText("已上传");
        }
    }




    //获取附件id
    private String getImageAttachId(CopyOnWriteArrayList<ModelUploadImage> list){
        // Joins attachment ids with commas and drops the trailing comma, so ids 11 and 12 give
        // "11,12" and an empty or null list gives "".
        String attact_id = "";
        if(list == null){
            return attact_id;
        }
        for(ModelUploadImage maUploadImage : list){
            attact_id += maUploadImage.getAttachId()+",";
        }
        // The check stops substring from running on an empty string, which would throw; an empty
        // list therefore returns "".
        if(StringUtil.isNotEmpty(attact_id)){
            attact_id = attact_id.substring(0,attact_id.length()-1);
        }
        return attact_id;
    }

    //提交完善资料
    private void sunmitApply() {

        // Every deposit field below is read from mDeposit, so without this guard the submit would
        // throw instead of showing a toast.
        if(mDeposit == null){
            ToastUtils.showToast("请先完善资料");
            return;
        }
        HashMap<String,String> map = new HashMap<>();
        map.put("id",order_id);
        // Lists that were never loaded or returned pass through getImageAttachId as null and are
        // sent as empty strings.
        map.put("contract",getImageAttachId(contractList));///采购合同id为附件的字段，传入逗号分隔的字符串
        map.put("pay_attach",getImageAttachId(hasPayList));//已付货款凭证
        map.put("deposit_num",mDeposit.getDeposit_num());//保证金流水号
        map.put("deposit_time",mDeposit.getDeposit_time());//保证金支付时间
        map.put("pay_deposit_money",mDeposit.getDeposit_money());//保证金金额
        map.put("deposit_attach",getImageAttachId(mDeposit.getDeposit_attach()));//保证金凭证id，传入逗号分隔的字符串
        map.put("account_num",mDeposit.getDeposit_bank());//银行卡号
        map.put("account_name",mDeposit.getDeposit_bankname());//银行名称
        map.put("remark",mDeposit.getDeposit_remark());//备注
        map.put("process",getImageAttachId(formalitiesList));//手续附件字段id，传逗号分隔字符串
        // parseNetworkResponses hands back the raw body unchanged; onResponse decodes it as
        // ModelBasic on the main callback.
        OkHttpHelper.getInstance().post("https://app.orderservice.example/index.php/dapi/Order/perfectInfomation", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Only a toast is shown and the screen stays open with its data, so the user can
                // press submit again.
                ToastUtils.showToast("提交失败，请检查网络后重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                if(response == null){
                    return ;
                }
                String data = (String) response;
                if(StringUtil.isNotEmpty(data)){
                    Gson gson = new Gson();
                    ModelBasic basic = gson.fromJson(data, ModelBasic.class);
                    // The server message is shown for every decoded reply; only status 1 sets
                    // RESULT_OK and closes the screen.
                    ToastUtils.showToastBottom(basic.getMsg());
                    if(basic.getStatus() == 1){//提交成功
                        setResult(Activity.RESULT_OK);
                        finish();
                    }
                }

            }
        });


    }

    //获取订单详情
    private void getOrderDetail(){
        HashMap<String,String> hashMap = new HashMap<>();
        hashMap.put("id",order_id);
        OkHttpHelper.getInstance().get("https://app.orderservice.example/index.php/dapi/Order/ddbOrderDetail", hashMap, new OkCallback<ModelOrderDetail.OrderDetail>() {
            @Override
            public ModelOrderDetail.OrderDetail parseNetworkResponses(String result, int id) throws Exception {
                // Returns null for an empty body or any status other than 1, and onResponse then
                // only dismisses the dialog, leaving the fields at their layout defaults.
                if(StringUtil.isNotEmpty(result)){
                    Gson gson = new Gson();
                    ModelOrderDetail orderDetail = gson.fromJson(result, ModelOrderDetail.class);
                    if(orderDetail.getStatus() == 1){
                        return orderDetail.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(ModelOrderDetail.OrderDetail response, int id) {
                smallDialog.dismiss();
                if(response != null){
                    initViewData(response);
                }
            }
        });
    }

    /**
     * Fills the text rows first, then turns each attachment section into ModelUploadImage lists so
     * the child screens open with the server's files.
     */
    private void initViewData(ModelOrderDetail.OrderDetail order) {
        tv_order_number.setText("订单号："+order.getDdb_number());
        tv_order_status.setText(order.getStatus_name());
        tv_provider.setText(order.getCompany_name());
        tv_car_info.setText(order.getCar_name());
        tv_order_simple.setText(order.getOrder_title());
        tv_total_money.setText(order.getContract_money()+"元");
        et_has_pay_money.setText(order.getPay_money());
        et_deposit_money.setText(order.getDeposit_money());
        et_deposit_point.setText(order.getDeposit_rate() );
        tv_to_money.setText(order.getTotal_need());
        tv_logistics_info.setText("¥ "+ FormatTool.changeMoneyFormat(order.getTransport_price()));
        //采购合同信息
        ModelOrderDetail.ProcurementInfo procurement_info = order.getProcurement_info();
        if(procurement_info != null){
            tv_purchase_contract.setText(procurement_info.getStatus_name());
            // The list is created even when the section has no images, so after loading it becomes
            // empty rather than null, and submit sends "" for it.
            contractList = new CopyOnWriteArrayList<>() ;
            ArrayList<ModelOrderDetail.ImageAtt> pur_img = procurement_info.getInfo();
            if(pur_img != null){
                for(ModelOrderDetail.ImageAtt att : pur_img){
                    ModelUploadImage uploadImage = new ModelUploadImage();
                    uploadImage.setAttachId(att.getAttach_id());
                    // Server images are marked as already uploaded, and each gets a new random
                    // UUID as its local identity, because the server supplies only an attach id
                    // and an image URL.
                    uploadImage.setUploadStatus(UploadImageStatus.uploadstatus_success);
                    uploadImage.setImageUrl(att.getImgurl());
                    uploadImage.setUUID(UUID.randomUUID().toString());
                    contractList.add(uploadImage);
                }
            }
        }
        //已付货款凭证
        ModelOrderDetail.ProcurementInfo paycredence_info = order.getPaycredence_info();
        if(paycredence_info != null){
            tv_haspay_proof.setText(paycredence_info.getStatus_name());
            // Same conversion as the contract list, for proof of goods already paid.
            hasPayList = new CopyOnWriteArrayList<>() ;
            ArrayList<ModelOrderDetail.ImageAtt> pay_img = paycredence_info.getInfo();
            if(pay_img != null){
                for(ModelOrderDetail.ImageAtt att : pay_img){
                    ModelUploadImage uploadImage = new ModelUploadImage();
                    uploadImage.setAttachId(att.getAttach_id());
                    uploadImage.setUploadStatus(UploadImageStatus.uploadstatus_success);
                    uploadImage.setImageUrl(att.getImgurl());
                    uploadImage.setUUID(UUID.randomUUID().toString());
                    hasPayList.add(uploadImage);
                }
            }
        }
        //提车手续证明
        ModelOrderDetail.ProcurementInfo procedures_info = order.getProcedures_info();
        if(procedures_info != null){
            tv_formaties_proof.setText(procedures_info.getStatus_name());
            // Same conversion again, for the vehicle-pickup formalities documents.
            formalitiesList = new CopyOnWriteArrayList<>() ;
            ArrayList<ModelOrderDetail.ImageAtt> form_img = procedures_info.getInfo();
            if(form_img != null){
                for(ModelOrderDetail.ImageAtt att : form_img){
                    ModelUploadImage uploadImage = new ModelUploadImage();
                    uploadImage.setAttachId(att.getAttach_id());
                    uploadImage.setUploadStatus(UploadImageStatus.uploadstatus_success);
                    uploadImage.setImageUrl(att.getImgurl());
                    uploadImage.setUUID(UUID.randomUUID().toString());
                    formalitiesList.add(uploadImage);
                }
            }
        }
        //保证金凭证
        ModelOrderDetail.DepositInfo deposit_info = order.getDeposit_info();
        if(deposit_info != null){
            tv_deposit_proof.setText(deposit_info.getStatus_name());
            ArrayList<ModelOrderDetail.PayInfo> des_info = deposit_info.getDes_info();
            // Only the first deposit payment record is used; later records in des_info are
            // ignored.
            if(des_info != null && des_info.size() > 0){
                ModelOrderDetail.PayInfo payInfo = des_info.get(0);
                mDeposit = new ModelProofDeposit();
                mDeposit.setDeposit_num(payInfo.getPay_num());
                mDeposit.setDeposit_time(payInfo.getPay_date());
                mDeposit.setDeposit_money(payInfo.getPay_amount());
                mDeposit.setDeposit_bank(payInfo.getAccount_num());
                mDeposit.setDeposit_bankname(payInfo.getAccount_name());
                mDeposit.setDeposit_remark(payInfo.getRemark());

                CopyOnWriteArrayList<ModelUploadImage> deposit_list = new CopyOnWriteArrayList<>() ;
                ArrayList<ModelOrderDetail.ImageAtt> depo_img = payInfo.getInfo();
                if(depo_img != null){
                    for(ModelOrderDetail.ImageAtt att : depo_img){
                        ModelUploadImage uploadImage = new ModelUploadImage();
                        uploadImage.setAttachId(att.getAttach_id());
                        uploadImage.setUploadStatus(UploadImageStatus.uploadstatus_success);
                        uploadImage.setImageUrl(att.getImgurl());
                        uploadImage.setUUID(UUID.randomUUID().toString());
                        deposit_list.add(uploadImage);
                    }
                }
                // The attachment list is set even when it is empty, so getImageAttachId sends ""
                // rather than throwing on submit.
                mDeposit.setDeposit_attach(deposit_list);
            }
        }
        // This runs after the paid-proof status text is set above, so an empty or exactly "0" paid
        // amount overrides it with "无需上传" and stops taps on the row. A value such as "0.00" does
        // not match this check.
        if(StringUtil.isEmpty(order.getPay_money())||"0".equals(order.getPay_money())){
            tv_haspay_proof.setClickable(false);
            tv_haspay_proof.setText("无需上传");
        }
        // The capital-provider name, account number and account name are shown as sent by the
        // server, with no formatting.
        tv_capital.setText(order.getCaptial_name());
        tv_capital_account_num.setText(order.getCaptial_account_num());
        tv_capital_account_name.setText(order.getCaptial_account_name());
    }

}
