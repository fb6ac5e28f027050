/*
 * Runs an Android screen where the user confirms an electronic signature either for a car
 * entrustment (type 1, keyed by proc_id) or for an order (type 2, keyed by order_id). On creation
 * it starts two requests: one loads the car or order detail into the labels, and isSignature loads
 * the signer's phone and id into userphone and sign_id. The user asks for an SMS code, which
 * starts a 60-second countdown run by MyHandler on the send button. The user then leaves the
 * agreement ticked and submits the code. The submit sends the code together with the stored signer
 * fields, and on status 1 it sets RESULT_OK and finishes so the caller gets the result under its
 * requestCode.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.orderFinance.model.ModelOrderDetailInfo;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelCustodyDetail;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class DElectronicsSignature extends BaseActivity  {
    Activity aty;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.title_change)
    TextView title_change;
    @BindView(R.id.signature_car_cangku)
    TextView mSignatureCarCangku;
    @BindView(R.id.signature_car_decorate)
    TextView mSignatureCarDecorate;
    @BindView(R.id.signature_person_phone)
    TextView mSignaturePersonPhone;
    @BindView(R.id.signature_send)
    TextView mSignatureSend;
    @BindView(R.id.yanzhengma)
    EditText mYanzhengMa;
    @BindView(R.id.rl1)
    RelativeLayout rl1;
    @BindView(R.id.signature_car_name)
    TextView mSignatureCarName;
    @BindView(R.id.signature_car_num)
    TextView mSignatureCarNum;
    @BindView(R.id.signature_see)
    TextView mSignatureSee;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.qianzhang_num)
    TextView mQianZhangNum;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    /**
     * Order key for type 2; the static helper passes the same id here and in proc_id for type 1.
     */
    String order_id;
    String params;
    /**
     * Runs the send-button countdown; its pending messages are dropped in onDestroy.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * Agreement flag: 1 lets submission go ahead, 0 blocks it with a toast; it starts at 1, so the
     * box begins agreed.
     */
    int agreeContent = 1;
    String proc_id;
    ModelCustodyDetail modelCar;
    ModelOrderDetailInfo model;
    SmallDialog smallDialog;
    /**
     * Signer phone and signer id, null until the isSignature response with status 1 arrives; both
     * submit methods send them as they are at that moment.
     */
    String userphone;
    String sign_id;
    /**
     * Mode from the intent: 1 uses proc_id and the entrustment endpoints, 2 uses order_id and the
     * order endpoints; any other value loads nothing.
     */
    int type = 0;
    /**
     * Opens the screen for a result under requestCode. "order_id" and "type" are put in the intent,
     * and for type 1 the id also goes in as "proc_id".
     */
    public static void startActivity(Activity activity, String orderId,int type,int requestCode) {
        Intent intent = new Intent(activity, DElectronicsSignature.class);
        intent.putExtra("order_id", orderId);
        if (type == 1) intent.putExtra("proc_id", orderId);
        intent.putExtra("type", type);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_order_electronics_signature;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Kept so the dialog and the car-submit callback can refer to the activity from inside
        // anonymous callbacks.
        aty = this;
        initView();
    }
    private void initView() {
        tv_title.setText("电子签章");
        // A missing extra gives -1, so neither branch below runs and the screen stays empty apart
        // from the title.
        type = getIntent().getIntExtra("type",-1);
        order_id = getIntent().getStringExtra("order_id");
        // proc_id is read only from an extra of this name. The helper above sets it for type 1.
        proc_id = getIntent().getStringExtra("proc_id");
        // One dialog is shared by every request; each callback dismisses it when its response is
        // parsed or fails.
        smallDialog = new SmallDialog(aty);
        // The detail request and the signer request run in parallel, and their responses may
        // arrive in either order. Submission needs the signer fields from isSignature, so both
        // branches call it.
        if(type == 1){
            getEntrustmentDetail();
            isSignature();
            title_change.setText("提车委托函");
        }else if(type == 2){
            getOrderDetail();
            isSignature();
            title_change.setText("申请订单融");
            // The number label is shown only for orders; for type 1 it is filled from crv_id but
            // keeps its layout visibility.
            mQianZhangNum.setVisibility(View.VISIBLE);
        }

    }
    /**
     * One handler serves every bound click; cases that depend on type do nothing when type is
     * neither 1 nor 2.
     */
    @OnClick({R.id.signature_send, R.id.rl_submit,R.id.rl_signature,R.id.tv_back,R.id.agree,R.id.xieyi,R.id.signature_see})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.xieyi:
                Intent intent = new Intent(this, BrowerActivity.class);
                BrowerEntity browerEntity = new BrowerEntity();
                browerEntity.setUrl("agreement/signatureserveragreement");
                intent.putExtra("data", browerEntity);
                startActivity(intent);
                break;
            case R.id.signature_see:
                // Type 1 opens the custody detail screen for proc_id in mode 2; type 2 opens a web
                // page for the order with qzPerson=1.
                if(type == 1){
                    DCustodyDetailActivity.startActivity(this,proc_id,2);
                }else if(type == 2){
                    Intent intent1 = new Intent(this, BrowerActivity.class);
                    BrowerEntity brower = new BrowerEntity();
                    brower.setUrl("ordertreasure/ordertreasuredetail?orderid="+order_id+"&qzPerson=1");
                    intent1.putExtra("data", brower);
                    startActivity(intent1);
                }
                break;
            case R.id.agree:
                // Tapping flips the flag and its icon, for example 1 → 0 with the jingok2 icon,
                // then 0 → 1 with icon_tongyixieyi.
                if (agreeContent == 0) {
                    agree.setImageResource(R.mipmap.icon_tongyixieyi);
                    agreeContent = 1;
                } else {
                    agree.setImageResource(R.mipmap.jingok2);
                    agreeContent = 0;
                }
                break;
            case R.id.rl_signature:
                // Both branches open the same document-signing page; only the id and sign_type
                // differ: order_id with 11 for orders, proc_id with 13 for cars.
                if(type == 2){
                    Intent intent1 = new Intent(this, BrowerActivity.class);
                    BrowerEntity brower = new BrowerEntity();
                    brower.setUrl("https://app.service.example/index.php/mobile/Document/doc_sign?order_id="+order_id+"&order_type=1&sign_type=11");
                    intent1.putExtra("data", brower);
                    startActivity(intent1);
                }else if(type == 1){
                    Intent intent1 = new Intent(this, BrowerActivity.class);
                    BrowerEntity brower = new BrowerEntity();
                    brower.setUrl("https://app.service.example/index.php/mobile/Document/doc_sign?order_id="+proc_id+"&order_type=1&sign_type=13");
                    intent1.putExtra("data", brower);
                    startActivity(intent1);
                }
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.signature_send:
                getRegisterCode();
                break;
            case R.id.rl_submit:
                // Checks run in order: first the agreement flag, then a non-empty code; only after
                // both does the submit for the current type run.
                if (agreeContent == 0) {
                    ToastUtils.showToast("请先同意协议");
                    return;
                }
                if(mYanzhengMa.getText().toString()==null||mYanzhengMa.getText().toString().length()<=0){
                    ToastUtils.showLongToast("请输入验证码");
                    return;
                }
                if(type==1){
                    submitSignatureForCar();
                }else if(type==2){
                    submitSignatureForOrder();
                }
                break;
        }
    }

    /**
     * Requests an SMS code with no parameters. The button is disabled at once against repeat taps
     * and is re-enabled on a network error, an empty body, a status other than 1 or bad JSON. On
     * status 1 the countdown keeps it disabled instead.
     */
    public void getRegisterCode() {
        smallDialog.shows();
        mSignatureSend.setEnabled(false);
        Map<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().post("https://app.service.example/index.php/kapi/Orderesign/sendCodeSms", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                // The dialog is dismissed while parsing. An empty body yields null, and onResponse
                // then re-enables the button and returns.
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(s)){
                    return s;
                }
                return null;
            }
            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                mSignatureSend.setEnabled(true);
            }

            @Override
            public void onResponse(Object o, int i) {
                if(o==null){
                    mSignatureSend.setEnabled(true);
                    return;
                }
                try {
                    JSONObject object = new JSONObject(o.toString());
                    // optInt gives 0 when "status" is absent, so such a reply takes the failure
                    // branch and re-enables the button.
                    int state = object.optInt("status");
                    String msg = object.optString("msg");
                    if (state == 1) {
                        ToastUtils.showLongToast(msg);
                        disableSendVerify();

                    } else {
                        ToastUtils.showLongToast(msg);
                        mSignatureSend.setEnabled(true);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mSignatureSend.setEnabled(true);
                }
            }
        });
    }
    /**
     * Loads the entrustment for proc_id and, on status 1, fills the labels with the car count,
     * crv_id and name, colour and VIN. The name, colour and VIN come only from the first car_info
     * entry.
     */
    public void getEntrustmentDetail() {
        smallDialog.shows();
        Map<String, String> params = new HashMap<>();
        params.put("proc_id",proc_id);
        OkHttpHelper.getInstance().post("https://app.service.example/index.php/kapi/ordercar/entrustmentDetail", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(s)){
                    return s;
                }
                return null;
            }
            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                mSignatureSend.setEnabled(true);
            }
            @Override
            public void onResponse(Object o, int i) {
                if(o == null){
                    return;
                }
                // Parses into a field, so the last detail loaded stays reachable after the
                // callback returns.
                modelCar = new Gson().fromJson(o.toString(),ModelCustodyDetail.class);
                if(modelCar.getStatus() == 1){
                    mSignatureCarNum.setText("共"+modelCar.getData().getNum()+"辆");
                    mSignatureCarName.setText(modelCar.getData().getCar_info().get(0).getCar_name());
                    mSignatureCarDecorate.setText("外观内饰："+modelCar.getData().getCar_info().get(0).getColor_appearance());
                    mSignatureCarCangku.setText("车架号："+modelCar.getData().getCar_info().get(0).getVin_number());
                    mQianZhangNum.setText(modelCar.getData().getCrv_id());
                }
            }
        });
    }
    /**
     * Submits the order signature with the typed code, the signer phone and order_id. The submit
     * button stays disabled while the request runs and is re-enabled on a network error, a status
     * other than 1 or bad JSON.
     */
    public void submitSignatureForOrder(){
        smallDialog.shows();
        Map<String,String> params = new HashMap<>();
        params.put("code",mYanzhengMa.getText().toString());
        params.put("phone",userphone);
        params.put("order_id",order_id);
        rlSubmit.setEnabled(false);
        OkHttpHelper.getInstance().post("https://app.service.example/index.php/dapi/Order/finishSignature", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(s)){
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                rlSubmit.setEnabled(true);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object o, int i) {
                if(o==null){
                    return;
                }
                try {
                    JSONObject object = new JSONObject(o.toString());
                    int state = object.optInt("status");
                    String msg = object.optString("msg");
                    if(state == 1){
                        ToastUtils.showLongToast(msg);
                        // Setting RESULT_OK before finish is what tells the caller, through its
                        // requestCode, that the signature went through.
                        setResult(Activity.RESULT_OK);
                        finish();
                    }else{
                        rlSubmit.setEnabled(true);
                        ToastUtils.showToast(msg);
                    }
                } catch (JSONException e) {
                    // A malformed body re-enables the submit button so the user can retry.
                    e.printStackTrace();
                    rlSubmit.setEnabled(true);
                }
            }
        });
    }
    /**
     * Car variant of the submit: it sends proc_id and the signer id sign_id in place of order_id,
     * to a different endpoint. Button handling and the result are the same as in the order submit.
     */
    public void submitSignatureForCar(){
        smallDialog.shows();
        Map<String,String> params = new HashMap<>();
        params.put("code",mYanzhengMa.getText().toString());
        params.put("phone",userphone);
        params.put("proc_id",proc_id);
        params.put("sign_id",sign_id);
        rlSubmit.setEnabled(false);
        OkHttpHelper.getInstance().post("https://app.service.example/index.php/kapi/ordercar/electronicSignature", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(s)){
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                rlSubmit.setEnabled(true);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object o, int i) {
                if(o==null){
                    return;
                }
                try {
                    JSONObject object = new JSONObject(o.toString());
                    int state = object.optInt("status");
                    String msg = object.optString("msg");
                    if(state == 1){
                        ToastUtils.showLongToast(msg);
                        setResult(Activity.RESULT_OK);
                        // Finishes through the stored activity reference, which is this same
                        // activity.
                        aty.finish();
                    }else{
                        rlSubmit.setEnabled(true);
                        ToastUtils.showLongToast(msg);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    rlSubmit.setEnabled(true);
                }
            }
        });
    }
    /**
     * Loads the order with a GET keyed by "id". On status 1 it shows car_num, the name,
     * exterior/interior colours joined by "/", the order title and ddb_number.
     */
    public void getOrderDetail() {
        smallDialog.shows();
        Map<String, String> params = new HashMap<>();
        params.put("id",order_id);
        OkHttpHelper.getInstance().get("https://app.service.example/index.php/dapi/Order/ddbOrderDetail", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(s)){
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                mSignatureSend.setEnabled(true);
            }

            @Override
            public void onResponse(Object o, int i) {
                if(o == null){
                    return;
                }
                model = new Gson().fromJson(o.toString(),ModelOrderDetailInfo.class);
                if(model.getStatus() == 1){
                    mSignatureCarNum.setText("共"+model.getData().getCar_num()+"辆");
                    mSignatureCarName.setText(model.getData().getCar_name());
                    // Both colours go into one label, for example "外观内饰：red/black".
                    mSignatureCarDecorate.setText("外观内饰："+model.getData().getColor_appearance()+"/"+model.getData().getColor_interior());
                    mSignatureCarCangku.setText("订单简称："+model.getData().getOrder_title());
                    mQianZhangNum.setText(model.getData().getDdb_number());
                }

            }
        });
    }
    /**
     * 电子签章签章人
     */
    public void isSignature() {
        // Fetches the signer info with no parameters. On status 1 it stores singer_phone and
        // signer for the later submit and shows the phone; other statuses leave both fields null.
        smallDialog.shows();
        Map<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().get("https://app.service.example/index.php/api/Authentication/applyInfo", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if(StringUtil.isNotEmpty(s)){
                    return s;
                }
                return null;
            }
            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object o, int i) {
                if(o==null){
                    return;
                }
                try {
                    JSONObject object = new JSONObject(o.toString());
                    int state = object.optInt("status");
                    String msg = object.optString("msg");
                    if (state == 1) {
                        JSONObject reader = object.optJSONObject("data");
                        userphone = reader.optString("singer_phone");
                        sign_id = reader.optString("signer");
                        mSignaturePersonPhone.setText("签章人："+userphone);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }

    @Override
    protected void onDestroy() {
        // Removing pending messages stops the countdown from touching the button after the
        // activity is gone.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Built with the no-argument constructor on the main thread, so it uses the main looper and
     * may update views directly. Each message carries the seconds left in arg1.
     */
    class MyHandler extends Handler {

        /**
         * The message code that marks countdown messages; only these are handled.
         */
        public static final int STOP_SEND_VERIFY = 0x1110;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == STOP_SEND_VERIFY) {
                int time = msg.arg1;
                // While time is positive it shows the decremented value and posts itself again
                // after 1000 ms. With 60, the label shows 59 at once, then 58, down to 0S after 59
                // seconds; a message with 0 arrives one second later and restores the button, 60
                // seconds in all.
                if (time > 0) {
                    time--;
                    mSignatureSend.setEnabled(false);
                    mSignatureSend.setBackgroundResource(R.drawable.btn_roundcorner_gray);
                    mSignatureSend.setText("(" + time + "S)重新发送");
                    mSignatureSend.setTextColor(0xFF939393);
                    mSignatureSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);

                    Message hMsg = obtainMessage();
                    hMsg.what = STOP_SEND_VERIFY;
                    hMsg.arg1 = time;
                    sendMessageDelayed(hMsg, 1000);
                } else {
                    mSignatureSend.setEnabled(true);
                    mSignatureSend.setBackgroundResource(R.drawable.edit_bg);
                    mSignatureSend.setTextColor(0xFFFFA200);
                    mSignatureSend.setText("发送验证码");
                    mSignatureSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                }
            }
        }
    }

    /**
     * Starts the countdown at 60 seconds with an immediate send, so the first update appears
     * without delay.
     */
    private void disableSendVerify() {
        Message msg = myHandler.obtainMessage();
        msg.what = MyHandler.STOP_SEND_VERIFY;

        msg.arg1 = 60;
        myHandler.sendMessage(msg);
    }
}
