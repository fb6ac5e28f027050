/*
 * Lets the user place an order for one car source. It reads the source detail passed as JSON in
 * the launching intent, fills the price and deposit views, and restores a locally cached draft of
 * earlier choices. Picker options come from an order-config request started in onCreate, so each
 * picker stays closed until that response has filled its list. The plate city arrives as an
 * EventBus ModelPostCity message while the activity is registered. Every choice is mirrored into
 * modelMoney, which back() can store as the draft, and submitOrder() checks the choices, posts
 * them and opens the new order's detail page on success.
 */
package com.tordavex.car.carsource.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.carsource.model.ModelMoney;
import com.tordavex.car.carsource.model.ModelOrderConfig;
import com.tordavex.car.carsource.model.ModelSourceDetail;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.OptionsPicker;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.popup.SaveDataPopup;
import com.tordavex.car.widget.LimitCharEditTextView;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * Screen state lives in the fields below, and the bound views double as state: the car count and
 * its totals are read back from their TextViews rather than held in fields.
 */
public class CarSourceGuaranteeActivity extends BaseActivity {
    @BindView(R.id.tv_car_name)
    TextView tv_car_name;
    @BindView(R.id.tv_car_color)
    TextView tv_car_color;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.et_car_price)
    TextView et_car_price;
    @BindView(R.id.tv_car_date)
    TextView tv_car_date;
    @BindView(R.id.tv_car_city)
    TextView tv_car_city;
    @BindView(R.id.tv_car_pick_time)
    TextView tv_car_pick_time;
    @BindView(R.id.tv_car_piaoz)
    TextView tv_car_piaoz;
    @BindView(R.id.tv_car_piaot)
    TextView tv_car_piaot;
    @BindView(R.id.tv_car_value)
    TextView tv_car_value;
    @BindView(R.id.tv_total_price)
    TextView tv_total_price;
    @BindView(R.id.et_car_dingjin)
    TextView et_car_dingjin;
    @BindView(R.id.tv_car_dingjin_last)
    TextView tv_car_dingjin_last;
    @BindView(R.id.tv_des)
    LimitCharEditTextView tv_des;
    @BindView(R.id.tv_company_jiaoyi)
    TextView tv_company_jiaoyi;
    private SmallDialog smallDialog;
    private ModelPostCity mPostCity;
    /**
     * Chosen picker values. Each is null until the user picks one or a cached draft supplies it.
     */
    private String currentCreateTime,currentPickUpTime,currentPiaoTime;
    /**
     * Invoice type id, set to picker position plus one, so 0 means nothing has been chosen yet;
     * submitOrder rejects 0.
     */
    private int currentPiaoZID;
    /**
     * Picker option lists start empty. initOrderConfig replaces three of them with fixed-size
     * views over the config arrays and appends bill names to opoPiaoZ.
     */
    private List<String> opoCreateTime=new ArrayList<>() ,opoSendCar=new ArrayList<>(),opoPiaoZ=new ArrayList<>(),opoPiaoT=new ArrayList<>();
    SaveDataPopup saveDataPopup;
    /**
     * Mirror of the user's choices that back() serializes as the draft; initView replaces it with
     * the cached draft when one exists.
     */
    ModelMoney modelMoney=new ModelMoney();
    /**
     * Source id, used with the user's uid to build the draft cache key.
     */
    String sourceId;

    /**
     * params must be the JSON of a ModelSourceDetail, because initView parses it with Gson.
     */
    public static void startActivity(Activity activity,String params){
        Intent intent=new Intent(activity,CarSourceGuaranteeActivity.class);
        intent.putExtra("params",params);
        activity.startActivity(intent);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_source_guarantee;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lets onMessage receive the chosen plate city; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        initView();
        // Asynchronous. Until it answers, the option lists are empty and the pickers do not open.
        getOrderConfig();
    }
    private void initView(){
        smallDialog=new SmallDialog(this);
        tv_des.setInputHide("请添加车辆以及本次交易中需要额外说明的信息、比如车辆配置、物流方式、手续情况、期车的交车时间等");
        String params=getIntent().getStringExtra("params");
        ModelSourceDetail modelSourceDetail=new Gson().fromJson(params,ModelSourceDetail.class);
        // Only status 1 fills mSourceDetail. For any other status it stays null, the views keep
        // their layout defaults and submitOrder refuses to continue.
        if (modelSourceDetail.getStatus()==1){
            mSourceDetail=modelSourceDetail.getData();
            sourceId=mSourceDetail.getId();
            // The company row is shown only when the source has a company id greater than zero.
            if (StringUtil.isNotEmpty(mSourceDetail.getCompany_id()) && Integer.valueOf(mSourceDetail.getCompany_id())>0){
                ll_company.setVisibility(View.VISIBLE);
            }else {
                ll_company.setVisibility(View.GONE);
            }
            tv_car_name.setText(mSourceDetail.getCar_name());
            tv_car_color.setText(mSourceDetail.getColor_appearance()+" / "+mSourceDetail.getColor_interior());
            tv_company_name.setText(mSourceDetail.getCompany_type_name());
            // Price, total and deposit start at the single-car values; the plus and minus buttons
            // later rescale them by the count.
            et_car_price.setText(""+mSourceDetail.getRes_data().getSale_money());
            tv_total_price.setText(""+mSourceDetail.getRes_data().getSale_money());
            et_car_dingjin.setText(""+mSourceDetail.getRes_data().getDeposit_price());
            tv_company_jiaoyi.setText("成交量："+mSourceDetail.getRes_data().getOrdercount()+"笔  成交车辆："+ mSourceDetail.getRes_data().getOrdercount_car()+"辆");
            tv_car_dingjin_last.setText(mSourceDetail.getRes_data().getDeposit_price()+"元");
            // The draft key joins "save_money", the source id and the current user's uid, so each
            // user keeps a separate draft for each source.
            String model=RequestDataCache.getRequestCacheNoTime("save_money"+sourceId+ Quareto.getMy().getUid());
            if (StringUtil.isNotEmpty(model)) {
                modelMoney=new Gson().fromJson(model,ModelMoney.class);
                // Each field is restored only when the draft holds it. The car count is not part
                // of the draft.
                if (StringUtil.isNotEmpty(modelMoney.getDate())){
                    currentCreateTime=modelMoney.getDate();
                    tv_car_date.setText(currentCreateTime);
                }
                if (modelMoney.getModelCity()!=null){
                    mPostCity=modelMoney.getModelCity();
                    tv_car_city.setText(mPostCity.getPrivenceName()+" "+mPostCity.getCityName());
                }
                if (StringUtil.isNotEmpty(modelMoney.getTiCar())){
                    currentPickUpTime=modelMoney.getTiCar();
                    tv_car_pick_time.setText(currentPickUpTime);
                }
                if (StringUtil.isNotEmpty(modelMoney.getCurrentPiaoName())){
                    tv_car_piaoz.setText(modelMoney.getCurrentPiaoName());
                    // The id is restored together with the name so submitOrder accepts a restored
                    // invoice type without reopening the picker.
                    currentPiaoZID=modelMoney.getCurrentPiaoZID();
                }
                if (StringUtil.isNotEmpty(modelMoney.getCurrentPiaoTime())){
                    currentPiaoTime=modelMoney.getCurrentPiaoTime();
                    tv_car_piaot.setText(currentPiaoTime);
                }
            }
        }
    }
    @OnClick({R.id.tv_back,R.id.rl_source_car_date,R.id.rl_source_car_shangpai,R.id.rl_source_car_pick_time,R.id.rl_source_car_piaoz,R.id.rl_source_car_piaot,R.id.tv_car_jia,R.id.tv_car_jian,R.id.tv_sure})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.rl_source_car_date:
                // An empty list means the order config has not arrived or had no values, so the
                // tap is ignored.
                if (opoCreateTime==null || opoCreateTime.size()==0){
                    return;
                }
                OptionsPicker.setOptionPickerViewIndex(this, opoCreateTime, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int position, String str) {
                        tv_car_date.setText(str);
                        currentCreateTime=str;
                        modelMoney.setDate(currentCreateTime);
                    }
                });
                break;
            case R.id.rl_source_car_shangpai:
                // Only opens the area screen. The chosen city comes back through onMessage.
                AreaActivity.startActivity(this,"选择上牌城市");
                break;
            case R.id.rl_source_car_pick_time:
                if (opoSendCar==null || opoSendCar.size()==0){
                    return;
                }
                OptionsPicker.setOptionPickerViewIndex(this, opoSendCar, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int position, String str) {
                        tv_car_pick_time.setText(str);
                        currentPickUpTime=str;
                        modelMoney.setTiCar(currentPickUpTime);
                    }
                });
                break;
            case R.id.rl_source_car_piaoz:
                if (opoPiaoZ==null || opoPiaoZ.size()==0){
                    return;
                }
                OptionsPicker.setOptionPickerViewIndex(this, opoPiaoZ, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int position, String str) {
                        tv_car_piaoz.setText(str);
                        // Positions start at 0, so the first bill name gives id 1 and the second
                        // gives id 2; 0 stays reserved for nothing chosen.
                        currentPiaoZID=position+1;
                        modelMoney.setCurrentPiaoZID(currentPiaoZID);
                        modelMoney.setCurrentPiaoName(str);
                    }
                });
                break;
            case R.id.rl_source_car_piaot:
                if (opoPiaoT==null || opoPiaoT.size()==0){
                    return;
                }
                OptionsPicker.setOptionPickerViewIndex(this, opoPiaoT, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int position, String str) {
                        tv_car_piaot.setText(str);
                        currentPiaoTime=str;
                        modelMoney.setCurrentPiaoTime(currentPiaoTime);
                    }
                });
                break;
            case R.id.tv_car_jia:
                // The count is parsed from the displayed text, incremented and written back, and
                // the totals are recomputed from the unit values.
                int currentCount=Integer.valueOf(tv_car_value.getText().toString());
                currentCount ++;
                tv_car_value.setText(""+currentCount);
                // Example: a sale money of 100000 and a new count of 3 show a total of 300000. The
                // deposit views use the same rule.
                tv_total_price.setText(""+StringUtil.formatDoubleNumer(mSourceDetail.getRes_data().getSale_money()*currentCount));
                et_car_dingjin.setText(""+StringUtil.formatDoubleNumer(mSourceDetail.getRes_data().getDeposit_price()*currentCount));
                tv_car_dingjin_last.setText(""+StringUtil.formatDoubleNumer(mSourceDetail.getRes_data().getDeposit_price()*currentCount));
                break;
            case R.id.tv_car_jian:
                currentCount=Integer.valueOf(tv_car_value.getText().toString());
                // The count never goes below 1; at 1 the tap does nothing.
                if (currentCount<=1)
                    return;
                currentCount --;
                tv_car_value.setText(""+currentCount);
                tv_total_price.setText(""+StringUtil.formatDoubleNumer(mSourceDetail.getRes_data().getSale_money()*currentCount));
                et_car_dingjin.setText(""+StringUtil.formatDoubleNumer(mSourceDetail.getRes_data().getDeposit_price()*currentCount));
                tv_car_dingjin_last.setText(""+StringUtil.formatDoubleNumer(mSourceDetail.getRes_data().getDeposit_price()*currentCount));
                break;
            case R.id.tv_sure:
                submitOrder();
                break;
            case R.id.tv_back:
                back();
                break;
        }
    }
    private void submitOrder(){
        // Checks run in a fixed order and stop at the first missing value, showing one toast for
        // it: source detail, plate city, pick-up time, invoice type, then invoice sending time.
        if (mSourceDetail==null){
            ToastUtils.showToastBottom("请填写车辆信息");
            return;
        }
        if (mPostCity==null){
            ToastUtils.showToastBottom("请选择上牌城市");
            return;
        }
        if (StringUtil.isEmpty(currentPickUpTime)){
            ToastUtils.showToastBottom("请选择提车时间");
            return;
        }
        if (currentPiaoZID==0){
            ToastUtils.showToastBottom("请选择发票种类");
            return;
        }
        if (StringUtil.isEmpty(currentPiaoTime)){
            ToastUtils.showToastBottom("请选择票证寄出时间");
            return;
        }
        smallDialog.shows();
        // The count sent is the one currently shown, as left by the plus and minus buttons.
        String count=tv_car_value.getText().toString();
        HashMap<String ,String> params=new HashMap<>();
        // order_type is always "1", and bill_type carries the position-based id chosen in the
        // picker.
        params.put("order_type","1");
        params.put("row_id",mSourceDetail.getId());
        params.put("create_date",currentCreateTime);
        params.put("card_city",mPostCity.getCityId());
        params.put("card_cityname",mPostCity.getCityName());
        params.put("get_cartime",currentPickUpTime);
        params.put("bill_type",""+currentPiaoZID);
        params.put("bill_outtime",currentPiaoTime);
        params.put("count",count);
        OkHttpHelper.getInstance().post("https://app.autotrade.example/index.php/api/Carorder/createCarOrder", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)){
                    JSONObject jsonObject=new JSONObject(response);
                    if (jsonObject.has("status")){
                        // On status 1, the response's data.id identifies the created order.
                        if (jsonObject.getInt("status")==1){
                            // The saved draft is removed so the next visit to this source starts
                            // empty.
                            RequestDataCache.deleteRequestCache("save_money"+sourceId+Quareto.getMy().getUid());
                            String orderId=jsonObject.getJSONObject("data").getString("id");
                            Intent intent=new Intent(CarSourceGuaranteeActivity.this, BrowerActivity.class);
                            BrowerEntity browerEntity=new BrowerEntity();
                            // The detail page is given as a relative path carrying the new order
                            // id, and this screen then closes.
                            browerEntity.setUrl("orderList/orderdetail?orderid="+orderId);
                            intent.putExtra("data",browerEntity);
                            startActivity(intent);
                            finish();
                        }else {
                            // Any other status shows the server's msg text.
                            ToastUtils.showToastBottom(jsonObject.getString("msg"));
                        }
                    }
                }
                // null is returned in every case, so onResponse only closes the progress dialog.
                return null;
            }
            @Override
            public void onError(Call call, Exception e, int id) {
                // The progress dialog is closed on both the error path and the response path.
                smallDialog.dismiss();
            }
            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
            }
        });
    }
    private ModelOrderConfig.OrderConfig mOrderConfig;
    private ModelSourceDetail.SourceDetail mSourceDetail;
    /**
     * Loads the option lists for the four pickers. Only a status 1 response yields data, and a
     * null result is ignored in onResponse.
     */
    private void getOrderConfig(){
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/api/Carorder/orderConfig", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)){
                    ModelOrderConfig modelOrderConfig=new Gson().fromJson(response,ModelOrderConfig.class);
                    if (modelOrderConfig.getStatus()==1){
                        return modelOrderConfig.getData();
                    }
                }
                return null;
            }
            @Override
            public void onError(Call call, Exception e, int id) {
            }
            @Override
            public void onResponse(Object response, int id) {
                if (response!=null){
                    mOrderConfig= (ModelOrderConfig.OrderConfig) response;
                    initOrderConfig();
                }
            }
        });
    }
    /**
     * Runs once per successful config response. Each array is copied only when present, so a
     * missing key leaves that list empty.
     */
    private void initOrderConfig(){
        String[] create_time=mOrderConfig.getCreate_time();
        if (create_time!=null){
            opoCreateTime=Arrays.asList(create_time);
        }
        String[] sendcar=mOrderConfig.getSendcar();
        if (sendcar!=null){
            opoSendCar=Arrays.asList(sendcar);
        }
        ArrayList<ModelOrderConfig.Bill> bill=mOrderConfig.getBill();
        if (bill!=null){
            // Bill names are appended rather than replacing the list, and their order sets the ids
            // given by position plus one.
            for (ModelOrderConfig.Bill b:bill){
                opoPiaoZ.add(b.getName());
            }
        }
        String[] sendbill=mOrderConfig.getSendbill();
        if (sendbill!=null){
            opoPiaoT=Arrays.asList(sendbill);
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        EventBus.getDefault().unregister(this);
    }
    //event回调函数，接收到选择的上牌城市时在主线程更新界面
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity modelPostCity) {
        mPostCity=modelPostCity;
        // The city is kept both as an object and as separate name and id fields; back() checks the
        // city name to decide whether there is unsaved input.
        modelMoney.setModelCity(mPostCity);
        tv_car_city.setText(mPostCity.getPrivenceName()+" "+mPostCity.getCityName());
        modelMoney.setPrivenceName(mPostCity.getPrivenceName());
        modelMoney.setCityId(mPostCity.getCityId());
        modelMoney.setCityName(mPostCity.getCityName());
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key goes through back() so the save prompt can appear; returning true stops the
        // default finish.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK: //返回键
                back();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
    public void back(){
        // The prompt appears only when city, pick-up time, invoice type or invoice time is set. A
        // chosen date alone, or a changed count, closes the screen without asking. A restored
        // draft counts as input, so leaving after restoring one asks again.
        if (StringUtil.isNotEmpty(modelMoney.getCityName())
                || StringUtil.isNotEmpty(modelMoney.getTiCar())
                || StringUtil.isNotEmpty(modelMoney.getCurrentPiaoName())
                || StringUtil.isNotEmpty(modelMoney.getCurrentPiaoTime())){
            saveDataPopup = new SaveDataPopup(CarSourceGuaranteeActivity.this, "是否保存您当前的信息，若点击保存则填写内容保存至本地信息中在下次进入时可继续填写", new SaveDataPopup.onConfirmclickListener() {

                @Override
                public void onConfirmOnclick() {
                    //调用缓存接口--String pathName, String pathCtx
                    RequestDataCache.addRequestCacheNoTime("save_money"+sourceId+Quareto.getMy().getUid(),new Gson().toJson(modelMoney));
                    // The popup is closed before finishing the activity.
                    saveDataPopup.dismiss();
                    finish();
                }

                @Override
                public void onCancleOnclick() {
                    //删除该缓存数据
                    RequestDataCache.deleteRequestCache("save_money"+sourceId+Quareto.getMy().getUid());
                    saveDataPopup.dismiss();
                    finish();
                }
            });
            saveDataPopup.show();
        }else {
            // With nothing entered, the screen closes and any earlier draft is kept.
            finish();
        }
    }
}
