/*
 * Runs a screen where the user signs a document electronically with an SMS code, in one of two
 * modes set by the Intent extra type. On create, type 1 loads an entrustment detail by proc_id and
 * type 2 loads an order detail by order_id. Both modes also fetch the signer's phone and signer
 * id, which the submit requests send later. The user requests a code, which starts a countdown on
 * the send button driven by MyHandler, then keeps the agreement ticked and submits. The submit
 * posts to one of two endpoints by type, and on status 1 returns RESULT_OK and finishes; every
 * request shows the shared SmallDialog, and each reply handler treats status 1 as success.
 */
package com.tordavex.car.warehouseFinance.ui;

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
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelCustodyDetail;
import com.tordavex.car.warehouseFinance.model.ModelOrderDetail;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签章
 */

public class WareElectronicsSignature extends BaseActivity{
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.agree)
    ImageView agree;
    @BindView(R.id.signature_car_num)
    TextView mSignatureCarNum;      //车辆数
    @BindView(R.id.signature_car_name)
    TextView mSignatureCarName;     //车名
    @BindView(R.id.signature_car_decorate)
    TextView mSignatureCarDecorate;
    @BindView(R.id.signature_car_cangku)
    TextView mSignatureCarCangku;   //仓库
    @BindView(R.id.signature_see)
    TextView mSignatureSee;         //查看
    @BindView(R.id.signature_send)
    TextView mSignatureSend;        //发送验证码
    @BindView(R.id.qianzhang_num)
    TextView mQianZhangNum;         //签章编号
    @BindView(R.id.signature_person_phone)
    TextView mSignaturePersonPhone;
    @BindView(R.id.yanzhengma)
    EditText mYanzhengMa;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.rl_submit)
    RelativeLayout rlSubmit;
    @BindView(R.id.title_change)
    TextView title_change;
    @BindView(R.id.xieyi)
    TextView xieyi;
    @BindView(R.id.rl1)
    RelativeLayout rl1;

    /**
     * 1 means the agreement is accepted, which is the starting state. Each tap on agree flips it
     * between 1 and 0, and submit is refused while it is 0.
     */
    int agreeContent = 1;
    /**
     * Mode read from the Intent in initView, default -1. Only 1 and 2 load data, choose the web
     * pages and pick the submit endpoint. Any other value leaves the screen with only its title
     * set, and submit then sends nothing.
     */
    int type = 0;
    /**
     * Filled by getOrderDetail's reply and read only inside that reply.
     */
    ModelOrderDetail model;
    String order_id;
    String proc_id;
    /**
     * Signer phone and signer id come from isSignature's reply. They stay null until a status 1
     * reply arrives, and both submit methods send them as they stand when the user submits.
     */
    String userphone;
    String sign_id;
    /**
     * Filled by getEntrustmentDetail's reply.
     */
    ModelCustodyDetail modelCar;
    /**
     * Set to this in onCreate, so the dialog and aty.finish() act on this screen.
     */
    Activity aty;
    String params;
    /**
     * Drives the send-button countdown. It is created with the no-argument Handler constructor
     * while the activity is constructed on the main thread, so its messages run on the main looper
     * and may touch views.
     */
    private MyHandler myHandler = new MyHandler();
    /**
     * One progress dialog shared by every request. Each request shows it, and each callback
     * dismisses it once a body or an error comes back.
     */
    SmallDialog smallDialog;

    /**
     * Opens this screen for a result. The id is put in the Intent as order_id, and for type 1 also as
     * proc_id, and the caller receives RESULT_OK under requestCode after a successful signature.
     */
    public static void startActivity(Activity aty, String order_id, int type, int requestCode) {
        Intent intent = new Intent(aty, WareElectronicsSignature.class);
        intent.putExtra("order_id", order_id);
        if (type == 1) intent.putExtra("proc_id", order_id);
        intent.putExtra("type", type);
        aty.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty= this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Drops pending countdown messages so the handler stops rescheduling itself and touching
        // the button after the screen is gone.
        myHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void initView(){
        tv_title.setText("电子签章");
        // Defaults to -1 when no type extra is set, which falls through both branches below.
        type = getIntent().getIntExtra("type",-1);
        order_id = getIntent().getStringExtra("order_id");
        // proc_id is only present when startActivity was called with type 1, where it holds the
        // same id as order_id.
        proc_id = getIntent().getStringExtra("proc_id");
        // Created before the loads below because every request calls shows on it.
        smallDialog = new SmallDialog(aty);
        if(type==1){
            // Each mode starts two requests at once: the detail fills the car fields, and
            // isSignature fills the signer fields used by submit.
            getEntrustmentDetail();
            isSignature();
            title_change.setText("提车委托函");
        }else if(type==2){
            getOrderDetail();
            isSignature();
            title_change.setText("申请库存融");
            // The number field is made visible only here. For type 1 it still receives the crv_id,
            // but its visibility is left as the layout sets it.
            mQianZhangNum.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.tv_back,R.id.signature_see,R.id.signature_send,R.id.rl_signature,R.id.agree,R.id.rl_submit,R.id.xieyi})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.agree:
                // A tap on 0 shows the agreed icon and sets 1; a tap on 1 swaps the icon and sets
                // 0.
                if(agreeContent==0){
                    agree.setImageResource(R.mipmap.icon_tongyixieyi);
                    agreeContent = 1;
                }else{
                    agree.setImageResource(R.mipmap.jingok2);
                    agreeContent=  0;
                }
                break;
            case R.id.rl_signature:
                // Opens the signing document page in BrowerActivity. Type 2 keys it by order_id
                // with sign_type 21, and type 1 keys it by proc_id with sign_type 23.
                if(type==2){
                    Intent intent = new Intent(this,BrowerActivity.class);
                    BrowerEntity entity = new BrowerEntity();
                    entity.setUrl("https://app.example/index.php/mobile/Document/doc_sign?order_id="+order_id+"&order_type=2&sign_type=21");
                    intent.putExtra("data", entity);
                    startActivity(intent);
                }else if(type == 1){
                    Intent intent = new Intent(this,BrowerActivity.class);
                    BrowerEntity entity = new BrowerEntity();
                    entity.setUrl("https://app.example/index.php/mobile/Document/doc_sign?order_id="+proc_id+"&order_type=2&sign_type=23");
                    intent.putExtra("data", entity);
                    startActivity(intent);
                }
                break;
            case R.id.signature_see:
                // Type 1 shows the custody detail for proc_id in WareCustodyDetailActivity. Type 2
                // opens an order detail page given as a path with no scheme, flagged with
                // qzPerson=1.
                if(type==1){
                    WareCustodyDetailActivity.startActivity(this,proc_id,2);
                }else if(type==2){
                    Intent intent2 = new Intent(this,BrowerActivity.class);
                    BrowerEntity entity2 = new BrowerEntity();
                    entity2.setUrl("bankfinancial/bankfinancialdetail?orderid="+order_id+"&qzPerson=1");
                    intent2.putExtra("data", entity2);
                    startActivity(intent2);
                }
                break;
            case R.id.xieyi:
                // The agreement page is the same for both modes.
                Intent intent = new Intent(this,BrowerActivity.class);
                BrowerEntity entity = new BrowerEntity();
                entity.setUrl("agreement/signatureserveragreement");
                intent.putExtra("data", entity);
                startActivity(intent);
                break;
            case R.id.signature_send:
                getRegisterCode();
                break;
            //签章并提交
            case R.id.rl_submit:
                // Checks run in order: the agreement first, then a non-empty code, then the mode
                // picks the endpoint.
                if(agreeContent==0){
                    ToastUtils.showToast("请先同意协议");
                    return;
                }
                if(mYanzhengMa.getText().toString()==null||mYanzhengMa.getText().toString().length()<=0){
                    ToastUtils.showLongToast("请输入验证码");
                }else{
                   if(type==1){
                       submitSignatureForCar();
                   }else if(type==2){
                       submitSignatureForOrder();
                   }
                }
                break;
        }
    }

    //获取验证码
    public void getRegisterCode() {
        // Disables the send button before posting so repeat taps cannot request a second code. It
        // stays off on status 1, where the countdown takes over, and comes back on for an error,
        // another status or unreadable JSON. The request sends an empty parameter map.
        smallDialog.shows();
        mSignatureSend.setEnabled(false);
        Map<String, String> params = new HashMap<String, String>();
        OkHttpHelper.getInstance().post("https://app.example/index.php/kapi/Orderesign/sendCodeSms"
                , params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // Dismisses the dialog as soon as a body arrives. An empty body yields null, which
                // onResponse skips.
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                mSignatureSend.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        if(status==1){
                            ToastUtils.showLongToast(msg);
                            // Starts the 60-step countdown, which keeps the button disabled until
                            // it ends.
                            disableSendVerify();
                        }else{
                            ToastUtils.showLongToast(msg);
                            mSignatureSend.setEnabled(true);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mSignatureSend.setEnabled(true);
                    }
                }
            }
        });
    }

    public void getEntrustmentDetail()
    {
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        // The entrustment is looked up by proc_id, which only the type 1 start puts in the Intent.
        params.put("proc_id",proc_id);
        OkHttpHelper.getInstance().post("https://app.example/index.php/kapi/ordercar/entrustmentDetail"
                , params, new OkCallback() {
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
                mSignatureSend.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    modelCar = new Gson().fromJson(response.toString(),
                            ModelCustodyDetail.class);
                    // Only the first car_info entry is shown, while the count comes from data.num.
                    // With several cars, the name, colours and VIN describe just the first one.
                    if(modelCar.getStatus()==1){
                        mSignatureCarNum.setText("共"+modelCar.getData().getNum()+"辆");
                        mSignatureCarName.setText(modelCar.getData().getCar_info().get(0).getCar_name());
                        mSignatureCarDecorate.setText("外观内饰："+modelCar.getData().getCar_info().get(0).getColor_appearance());
                        mSignatureCarCangku.setText("车架号："+modelCar.getData().getCar_info().get(0).getVin_number());
                        // For type 1 the number field shows the entrustment's crv_id.
                        mQianZhangNum.setText(modelCar.getData().getCrv_id());
                    }
                }
            }
        });
    }

    //提交订单签章
    public void submitSignatureForOrder()
    {
        // Sends the typed code, the signer phone from isSignature and the order_id.
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        params.put("code",mYanzhengMa.getText().toString());
        params.put("phone",userphone);
        params.put("order_id",order_id);
        // Blocks repeat submits while the request is running. An error, a non-1 status or an
        // unreadable reply turns the button back on.
        rlSubmit.setEnabled(false);
        OkHttpHelper.getInstance().post("https://app.example/index.php/kapi/Order/finishSignature"
                , params, new OkCallback() {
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
                rlSubmit.setEnabled(true);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        if(status==1){
                            ToastUtils.showToast(msg);
                            // The caller sees RESULT_OK under the requestCode it passed to
                            // startActivity.
                            setResult(RESULT_OK);
                            finish();
                        }else{
                            rlSubmit.setEnabled(true);
                            ToastUtils.showToast(msg);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        rlSubmit.setEnabled(true);
                    }
                }
            }
        });
    }

    //提交签章并领车
    public void submitSignatureForCar()
    {
        // Sends the typed code, the signer phone and signer id from isSignature, and the proc_id.
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        params.put("code",mYanzhengMa.getText().toString());
        params.put("phone",userphone);
        params.put("proc_id",proc_id);
        params.put("sign_id",sign_id);
        // Blocks repeat submits while the request is running. An error, a non-1 status or an
        // unreadable reply turns the button back on.
        rlSubmit.setEnabled(false);
        OkHttpHelper.getInstance().post("https://app.example/index.php/kapi/ordercar/electronicSignature"
                , params, new OkCallback() {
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
                rlSubmit.setEnabled(true);
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        if(status==1){
                            ToastUtils.showLongToast(msg);
                            setResult(RESULT_OK);
                            // aty is this screen, so this finishes it just as finish() does in the
                            // order submit.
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
            }
        });
    }

    public void getOrderDetail()
    {
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        // The order detail is fetched by GET, with order_id sent under the key id.
        params.put("id",order_id);
        OkHttpHelper.getInstance().get("https://app.example/index.php/kapi/Order/krbOrderDetail"
                , params, new OkCallback() {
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
                mSignatureSend.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    model = new Gson().fromJson(response.toString(),
                            ModelOrderDetail.class);
                    if(model.getStatus()==1){
                        // Here the count comes from the first carinfo entry's car_num, not a
                        // total. The colour line joins appearance and interior with a slash, so
                        // appearance A and interior B show as A/B after the label.
                        mSignatureCarNum.setText("共"+model.getData().getCarinfo().get(0).getCar_num()+"辆");
                        mSignatureCarName.setText(model.getData().getCarinfo().get(0).getCar_name());
                        mSignatureCarDecorate.setText("外观内饰："+model.getData().getCarinfo().get(0).getColor_appearance()+"/"+model.getData().getCarinfo().get(0).getColor_interior());
                        mSignatureCarCangku.setText("仓库："+model.getData().getWarehouse_name());
                        // For type 2 the number field shows the order number.
                        mQianZhangNum.setText(model.getData().getOrder_number());
                    }
                }
            }
        });
    }

    public void isSignature()
    {
        // Fetches the signer record with no parameters. On status 1 it stores singer_phone and
        // signer, which both submit methods send, and shows the phone in the signer line. Any
        // other status or unreadable JSON leaves the stored values as they were.
        smallDialog.shows();
        Map<String, String> params = new HashMap<String, String>();
        OkHttpHelper.getInstance().get("https://app.example/index.php/api/Authentication/applyInfo"
                , params, new OkCallback() {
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
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        if(status==1){
                            JSONObject data = jsonObject.optJSONObject("data");
                            userphone = data.optString("singer_phone");
                            sign_id = data.optString("signer");
                            mSignaturePersonPhone.setText("签章人："+userphone);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Counts down on the send button at one message per second. Each STOP_SEND_VERIFY carries the
     * seconds left in arg1. The handler either shows one less and posts the next message a second
     * later, or at 0 restores the button.
     */
    class MyHandler extends Handler {
        /**
         * Marks countdown messages; handleMessage ignores any other what value.
         */
        public static final int STOP_SEND_VERIFY = 0x1111;

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == STOP_SEND_VERIFY) {
               // Starting from 60, the first message shows 59S and posts 59. The message carrying
               // 1 shows 0S, and the one carrying 0 resets the button, about 60 seconds in all.
               int i = msg.arg1;
               if(i > 0){
                   i--;
                   // Re-disabled on each tick so the button stays off for the whole count.
                   mSignatureSend.setEnabled(false);
                   mSignatureSend.setBackgroundResource(R.drawable.btn_roundcorner_gray);
                   mSignatureSend.setText("("+i+"S)重新发送");
                   mSignatureSend.setTextColor(0xff939393);
                   mSignatureSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                   // obtainMessage takes a pooled message, and the count is passed on through
                   // arg1.
                   Message msg1 =obtainMessage();
                   msg1.what=STOP_SEND_VERIFY;
                   msg1.arg1 = i;
                   sendMessageDelayed(msg1, 1000);
               }else{
                   // Restores the enabled state, background, colour, text and 14sp size so another
                   // code can be requested.
                   mSignatureSend.setEnabled(true);
                   mSignatureSend.setBackgroundResource(R.drawable.edit_bg);
                   mSignatureSend.setTextColor(0xffffa200);
                   mSignatureSend.setText("发送验证码");
                   mSignatureSend.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
               }
            }
        }
    }

    private void disableSendVerify() {
        // Starts the countdown at 60 with no delay; the handler reschedules itself from there.
        Message msg =myHandler.obtainMessage();
        msg.what=myHandler.STOP_SEND_VERIFY;
        msg.arg1=60;
        myHandler.sendMessage(msg);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_electronics_signature;
    }
}
