/*
 * Collects the shipping details for a car order into a ModelLogistics and returns it to the caller
 * as the activity result under "logistics". Those details are the start and destination cities,
 * send time, contact and address. City picks arrive as ModelPostCity events on the main thread,
 * and position, set when a city field is tapped, tells onMessage which field the event fills. Once
 * both route ids are known, getCarPrice sends them with the JSON car list to the server and stores
 * the returned freight in the model. Submit checks the agreement toggle and each required field in
 * a fixed order, and finishes only when all pass.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.OptionsPicker;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.orderFinance.model.ModelCarItem;
import com.tordavex.car.orderFinance.model.ModelLogistics;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.quareto.sociax.thinksnsbase.utils.TimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 物流信息填写
 */
public class DLogisticsInfo extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;//顶部标题
    @BindView(R.id.start_place)
    TextView start_place;//起始地
    @BindView(R.id.xieyi)
    TextView xieyi;//协议
    @BindView(R.id.agree)
    ImageView agree;//协议按钮
    @BindView(R.id.end_place)
    TextView end_place;//目的地
    @BindView(R.id.car_price)
    TextView car_price;//运费
    @BindView(R.id.start_date)
    TextView start_date;//出发时间
    @BindView(R.id.txt_submit)
    TextView txt_submit;
    @BindView(R.id.start_contact)
    EditText start_contact;//发车联系人
    @BindView(R.id.start_phone)
    EditText start_phone;
    @BindView(R.id.start_address)
    TextView start_address;//发车地址
    @BindView(R.id.start_detail_address)
    EditText start_detail_address;//详细地址
    @BindView(R.id.start_beizhu)
    EditText start_beizhu;//备注
    @BindView(R.id.rl_bottom)
    RelativeLayout rl_bottom;//明细

    /**
     * Same object as this, set in onCreate and used as the Context for the dialog and the
     * agreement page intent.
     */
    Activity aty;

    /**
     * Cars parsed from the carInfo extra, one Post entry each in getCarPrice; it stays empty, not
     * null, when the extra is missing.
     */
    private ArrayList<ModelCarItem> carList;

    /**
     * Last city event delivered to onMessage.
     */
    private ModelPostCity mPostCity;

    /**
     * City ids of the two route ends: 0 until picked or restored from the model, and the price is
     * fetched only once both are above 0.
     */
    int startId,endId;
    /**
     * Display text of the picked ends, built as province name, "-", city name.
     */
    String startPlace,endPlace;

    /**
     * Last price string the server returned for the route.
     */
    String price;
    String startAddress;

    /**
     * Form state handed back on submit: picker and price results are written into it at once, the
     * text fields only when submit passes their checks.
     */
    ModelLogistics model;
    SmallDialog smallDialog;
    /**
     * Keeps its last value, so a city event always fills the field that was tapped most recently.
     */
    int position = 0;//点击的按钮 1：起始地 2:目的地 3:发车地址
    int sendId;//发车地址目的地Id

    /**
     * Starts at 1, so the form opens already agreed and the agree icon toggles it off and on.
     */
    int agreeContent = 1;//同意协议的方式，0未同意，1同意


    String order_id;
    int carNum;

    /**
     * Opens the form for a result under requestCode. carInfo is the JSON car list that getCarPrice
     * sends when a price is requested.
     */
    public static void startActivity(Activity activity, ModelLogistics logistics, int requestCode,String carinfo) {
        Intent intent = new Intent(activity, DLogisticsInfo.class);
        intent.putExtra("model", logistics);
        intent.putExtra("carInfo",carinfo);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aty = this;
        // Registered here and unregistered in onDestroy, so city events reach onMessage only while
        // this screen exists.
        EventBus.getDefault().register(this);

        initView();
    }

    private void initView() {
        tv_title.setText("速运达物流");
        smallDialog = new SmallDialog(aty);
        // When the caller passes an existing model, the form is pre-filled from it and the route
        // ids are restored, so a single new city pick can refetch the price straight away.
        ModelLogistics logistics= (ModelLogistics) getIntent().getSerializableExtra("model");
        // Falls back to -1 when the intent carries no carNum extra.
        carNum = getIntent().getIntExtra("carNum", -1);
        model = logistics;
        if (logistics == null) {
            model = new ModelLogistics();
        } else {
            start_place.setText(model.getPlace_sta_name());
            end_place.setText(model.getPlace_end_name());
            car_price.setTextColor(0xFF636363);
            // A freight of "0" is what getCarPrice stores when the server returns no price, so the
            // saved server message is shown instead of an amount; a freight of "1200" shows
            // "1200元".
            if (model.getFreight().equals("0")) {
                car_price.setText(model.getFreight_info());
            } else {
                car_price.setText(model.getFreight() + "元");
            }
            start_date.setText(model.getSend_time());
            start_contact.setText(model.getLink_man());
            start_phone.setText(model.getLink_phone());
            start_address.setText(model.getSend_city_name());
            start_detail_address.setText(model.getAddress());
            start_beizhu.setText(model.getRemark());
            // parseInt throws NumberFormatException if a stored id is empty or not numeric.
            startId=Integer.parseInt(model.getPlace_sta());
            endId=Integer.parseInt(model.getPlace_end());
        }


        String carInfo=getIntent().getStringExtra("carInfo");

        carList = new ArrayList<>();

        // The extra is a JSON array of ModelCarItem; when it is missing or empty, carList stays
        // empty and getCarPrice sends "[]" as carinfo.
        if (StringUtil.isNotEmpty(carInfo)) {
            Gson gson = new Gson();
            ArrayList<ModelCarItem> temps = gson.fromJson(carInfo,new TypeToken<ArrayList<ModelCarItem>>() {}.getType());
            carList.addAll(temps);
        }
    }
    /**
     * City fields set position right after launching the picker; the picked city arrives later as
     * an event, so onMessage already sees the new value.
     */
    @OnClick({R.id.tv_back, R.id.start_place, R.id.end_place, R.id.rl_bottom, R.id.start_date, R.id.txt_submit, R.id.start_address, R.id.agree,R.id.xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.start_place:
                AreaActivity.startActivity(this, "请选择起始地");
                position = 1;
                break;
            case R.id.xieyi:
                // Opens the agreement page in BrowerActivity, passing a path rather than a full
                // address.
                Intent inthot = new Intent(aty, BrowerActivity.class);
                BrowerEntity entity = new BrowerEntity();
                entity.setUrl("agreement/logisticsserveragreement");
                inthot.putExtra("data", entity);
                startActivity(inthot);
                break;
            case R.id.agree:
                // Flips between not agreed (0) and agreed (1), swapping the icon to match.
                if (agreeContent == 0) {
                    agree.setImageResource(R.mipmap.icon_tongyixieyi);
                    agreeContent = 1;
                } else {
                    agree.setImageResource(R.mipmap.jingok2);
                    agreeContent = 0;
                }
                break;
            case R.id.end_place:
                AreaActivity.startActivity(this, "请选择目的地");
                position = 2;
                break;
            case R.id.start_address:
                AreaActivity.startActivity(this, "请选择发车地址");
                position = 3;
                break;
            case R.id.start_date:
                OptionsPicker.setTimePickViewIndex(this, start_date, new OptionsPicker.TimePickerViewListener() {
                    @Override
                    public void onSelected(Date date) {
                        start_date.setTextColor(0xFF636363);
                        // Dividing the milliseconds by 1000 gives the seconds TimeHelper formats;
                        // the same string goes to the label and to the model.
                        start_date.setText(TimeHelper.getStandardTimeWithYeay(date.getTime() / 1000));
                        model.setSend_time(TimeHelper.getStandardTimeWithYeay(date.getTime() / 1000));
                    }
                });
                break;
            case R.id.txt_submit:
                //需先同意协议
                if (agreeContent == 0) {
                    ToastUtils.showToast("请先同意协议");
                    return;
                }

                // The ids, freight and send time come from the pickers and the price call, while
                // the later checks read the edit fields; each failure shows a toast and stops.
                if (StringUtil.isEmpty(model.getPlace_sta())) {
                    ToastUtils.showLongToast("请输入起始地");
                    return;
                }
                if (StringUtil.isEmpty(model.getPlace_end())) {
                    ToastUtils.showLongToast("请输入目的地");
                    return;
                }
                // After a network error onError sets freight to "", so submit stops here; a
                // refusal from the server stores "0", which passes.
                if (StringUtil.isEmpty(model.getFreight())) {
                    ToastUtils.showLongToast("运费为空");
                    return;
                }

                if (StringUtil.isEmpty(model.getSend_time())) {
                    ToastUtils.showLongToast("请选择发运时间");
                    return;
                }

                if (StringUtil.isEmpty(start_contact.getText().toString().trim())) {
                    ToastUtils.showLongToast("请输入发车联系人");
                    return;
                }
                // Each trimmed text value is copied into the model only after its check passes, so
                // a failed submit can still leave earlier fields updated.
                model.setLink_man(start_contact.getText().toString().trim());
                if (StringUtil.isEmpty(start_phone.getText().toString().trim())) {
                    ToastUtils.showLongToast("请输入联系电话");
                    return;
                }
                model.setLink_phone(start_phone.getText().toString().trim());

                if (StringUtil.isEmpty(start_detail_address.getText().toString().trim())) {
                    ToastUtils.showLongToast("请输入详细地址");
                    return;
                }
                model.setAddress(start_detail_address.getText().toString().trim());

                // The remark is optional and may be stored empty.
                model.setRemark(start_beizhu.getText().toString().trim());
                Intent intent = new Intent();
                intent.putExtra("logistics", model);
                // The caller reads the filled model from the result intent under "logistics".
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only delegates to super; city picks come back through onMessage instead.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the views can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity mPostCity) {
        this.mPostCity=mPostCity;
        // A start pick also sets send_city to the same id, so the send city follows the start city
        // until a send-address pick overrides it; send_city_name is not changed here.
        if (position == 1) {
            startId=Integer.parseInt(mPostCity.getCityId());
            model.setPlace_sta(mPostCity.getCityId());
            model.setSend_city(mPostCity.getCityId());
            start_place.setTextColor(0xFF636363);
            start_place.setText(mPostCity.getPrivenceName() + "-" + mPostCity.getCityName());
            startPlace=mPostCity.getPrivenceName() + "-" + mPostCity.getCityName();
            // Fetches the price only if the other end is already set: picking start 12 while endId
            // is 0 waits, then picking end 34 calls getCarPrice(12, 34).
            if (endId > 0) {
                getCarPrice(startId, endId);
            }
            model.setPlace_sta_name(mPostCity.getPrivenceName() + "-" + mPostCity.getCityName());
        } else if (position == 2) {
            endId=Integer.parseInt(mPostCity.getCityId());
            model.setPlace_end(mPostCity.getCityId());
            end_place.setTextColor(0xFF636363);
            end_place.setText(mPostCity.getPrivenceName() + "-" + mPostCity.getCityName());
            endPlace=mPostCity.getPrivenceName() + "-" + mPostCity.getCityName();
            if (startId > 0) {
                getCarPrice(startId, endId);
            }
            model.setPlace_end_name(mPostCity.getPrivenceName() + "-" + mPostCity.getCityName());
        } else if (position == 3) {
            // A send-address pick changes only the send city and its name, leaving the route and
            // the price untouched.
            sendId=Integer.parseInt(mPostCity.getCityId());
            model.setSend_city(mPostCity.getCityId());
            start_address.setTextColor(0xFF636363);
            start_address.setText(mPostCity.getPrivenceName() + "-" + mPostCity.getCityName());
            startAddress=mPostCity.getPrivenceName() + "-" + mPostCity.getCityName();
            model.setSend_city_name(mPostCity.getPrivenceName() + "-" + mPostCity.getCityName());
        }
    }
    /**
     * 获取运费
     */

    public void getCarPrice(int departureId, int destinationId) {
        // The dialog shown here is dismissed in parseNetworkResponses or onError.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<>();
        map.put("departure_id", departureId + "");
        map.put("destination_id", destinationId + "");
        map.put("transport_type", "1");

        // Builds one entry per car with its model id, base price and count, then serializes the
        // list with Gson into the carinfo parameter.
        ArrayList<Post> posts = new ArrayList<>();
        for (int i = 0; i < carList.size(); i++) {
            Post post = new Post();
            post.model_id = carList.get(i).getCar().getCarInfo().getModel_id();
            post.basic_model_price = carList.get(i).getCar().getCarInfo().getBasic_model_price();
            post.number = carList.get(i).getCount();

            posts.add(post);

        }
        map.put("carinfo", new Gson().toJson(posts));

        OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/api/Carinfo/getTransportPrice", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                smallDialog.dismiss();
                // An empty body returns null, so onResponse leaves the shown price and the model
                // unchanged.
                if (!StringUtil.isNotEmpty(result)) return null;
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                // Clears the shown price and the freight, so submit stops at the freight check
                // until a new price arrives.
                car_price.setText("");
                model.setFreight("");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject jobj = new JSONObject(response.toString());
                        // Status 1 carries data.price, shown with a 元 suffix; any other status
                        // shows msg in place of the price, sets freight to "0" and keeps msg as
                        // freight_info so a reopened form can show it again.
                        if (jobj.optInt("status") == 1) {
                            JSONObject data = jobj.optJSONObject("data");
                            price = data.optString("price");
                            car_price.setTextColor(0xFF636363);
                            car_price.setText(price + "元");
                            model.setFreight(price);
                        } else {
                            car_price.setTextColor(0xFF636363);
                            car_price.setText(jobj.optString("msg"));
                            model.setFreight("0");
                            model.setFreight_info( jobj.optString("msg"));
                        }
                    } catch (JSONException e) {
                        // Malformed JSON is only logged, and the previous price and freight stay.
                        e.printStackTrace();
                    }
                }
            }
        });
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_chemaitong_wuliu;
    }
    /**
     * Shape of each element of the carinfo JSON; the field names become the JSON keys.
     */
    public class Post{
        public String basic_model_price;
        public String number;
        public int basec_lass;
        public String model_id;
    }
}
