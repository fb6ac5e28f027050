/*
 * Builds, restores and submits a car-locating request form, then either publishes it to the server
 * or saves it as a per-user local draft. initPostData picks the starting data in a fixed order:
 * edit JSON passed in the intent, a detail fetched by id, the cached draft, or an empty form.
 * Every filled path goes through initCarSourceData, which ends by calling getCarTagsData to load
 * the validity, pick-up time and tag options. Values chosen on other screens come back as EventBus
 * events, and price options come through onOptionPrice; all of them update the fields that
 * savePriveData and publishLocatingCar read. Leaving the screen, by back key or button, always
 * goes through exitHint.
 */
package com.tordavex.car.carlocating.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.callback.OnOptionPriceCallBack;
import com.tordavex.car.car.model.ModelDeposit;
import com.tordavex.car.car.model.ModelModeCar;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.car.ui.CarAppearanceActivity;
import com.tordavex.car.car.ui.CarRulesActivity;
import com.tordavex.car.car.ui.DepositInputActivity;
import com.tordavex.car.car.widget.OptionPriceLinearlayout;
import com.tordavex.car.carlocating.adapter.CarLocatingTagAdapter;
import com.tordavex.car.carlocating.model.ModelLocatingDetail;
import com.tordavex.car.carlocating.model.ModelPusblishCarTags;
import com.tordavex.car.carsource.model.ModelSourceColor;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.OptionsPicker;
import com.tordavex.car.home.popup.IsPersonPopup;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.LimitCharEditTextView;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class:发布寻车
 */

public class PublishCarLocatingActivity extends BaseActivity implements OnOptionPriceCallBack {

    @BindView(R.id.tv_car_module)
    TextView tv_car_module;
    @BindView(R.id.tv_car_price)
    TextView tv_car_price;
    @BindView(R.id.rl_locating_car_price)
    RelativeLayout rl_locating_car_price;
    @BindView(R.id.scrollView)
    ScrollView scrollView;
    @BindView(R.id.tv_car_ui)
    TextView tv_car_ui;
    @BindView(R.id.tv_car_pai_address)
    TextView tv_car_pai_address;
    @BindView(R.id.tv_car_latest_time)
    TextView tv_car_latest_time;
    @BindView(R.id.tv_car_tiche_time)
    TextView tv_car_tiche_time;
    @BindView(R.id.tv_car_dingjin)
    TextView tv_car_dingjin;
    @BindView(R.id.option_price)
    OptionPriceLinearlayout option_price;
    @BindView(R.id.limit_text_input)
    LimitCharEditTextView limit_text_input;
    @BindView(R.id.iv_show_label)
    ImageView iv_show_label;
    @BindView(R.id.tv_show_label)
    TextView tv_show_label;
    @BindView(R.id.ll_show_content)
    LinearLayout ll_show_content;
    @BindView(R.id.gv_locating_tags)
    NoScrollGridView gv_locating_tags;

    /**
     * Holds the tag grid; its selections are read back as one comma-joined id string, both when
     * saving the draft and when publishing.
     */
    private CarLocatingTagAdapter tagAdapter;

    /**
     * Stays null until getCarTagsData succeeds; while it is null, the validity picker does
     * nothing.
     */
    private ModelPusblishCarTags.PublishTags mPublishTags; //基础数据
    private ModelPostCar mPostCarInfo;//车型数据
    /**
     * Created only in initCarSourceData; getModelColor later writes the model's colour lists into
     * this object.
     */
    private ModelModeCar.ModeCar modelCar; //车型数据
    private ModelPostCity mPostCity;//地址数据
    /**
     * Set from restored data, then replaced by the getPriceSope result with the entered price
     * carried over, or replaced by the object from the deposit screen. The deposit row ignores
     * taps while this is null.
     */
    private ModelDeposit.Deposit mDeposit;//定金


    /**
     * Stays null until the tag data loads; while it is null, the pick-up time picker does nothing.
     */
    private ArrayList<ModelPusblishCarTags.PickUpTime> mPickUpTime;
    private ArrayList<ModelPusblishCarTags.Time> mUserforTime;

    /**
     * True when the model name was typed rather than picked. In that case the model name is taken
     * from the tv_car_module label, no model_id is sent, and the price row is hidden.
     */
    private boolean isDirectPrice = false; //是否是直接输入价格 默认是 false

    /**
     * Sent as find_id, but only when the "params" extra marks an edit.
     */
    private String currentSourceId; //当前编辑的id
    /**
     * Picker labels, appended in server order by initPublishTag, so a picker position equals the
     * index in the server list.
     */
    private List<String> optUseTime = new ArrayList<>();
    private List<String> opoPickTime = new ArrayList<>();

    /**
     * -1 means no validity is chosen, and publishing is blocked while it is -1. The picker stores
     * position + 1, so the third entry gives 3.
     */
    private int currentUserTimeID = -1;  //有效期
    /**
     * -1 means no pick-up time is chosen; this value is not checked when publishing.
     */
    private int currentPickTimeID = -1; //提车时间

    //特殊参数
    private int currentPriceType = 1;
    /**
     * Both stay null until onOptionPrice or a restore sets them, and they are put into the publish
     * parameters as they are.
     */
    private String currentPriceLimit = null;
    private String currentDesiredPrice = null;
    /**
     * Ids restored from saved data for initPublishTag to reselect; savePriveData overwrites them
     * from the adapter.
     */
    private String[] tagIds;

    /**
     * A loading dialog, shown by getCarTagsData and publishLocatingCar and dismissed in both their
     * success and error callbacks.
     */
    private SmallDialog smallDialog;


    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_car_locating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pairs with the unregister call in onDestroy. The three onMessage subscribers only
        // receive results from other screens while this activity is registered.
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * 通用方法启动发布寻车
     */
    public static void startActivity(Activity act) {
        // Passes no extras, so initPostData falls through to the cached draft or to an empty form.
        Intent intent = new Intent(act, PublishCarLocatingActivity.class);
        act.startActivity(intent);
    }

    /**
     * 详情跳转到发布寻车页面 带入参数
     */
    public static void startActivity(Activity act, String params, String id) {
        Intent intent = new Intent(act, PublishCarLocatingActivity.class);
        // When both extras are set, "params" wins over "id" in initPostData. It must be JSON in
        // the ModelLocatingDetail shape, and its presence also switches publishing and exitHint
        // into edit behaviour.
        intent.putExtra("id", id);
        intent.putExtra("params", params);
        act.startActivity(intent);
    }

    private void initView() {
        // The dialog must exist before initPostData, because getCarTagsData shows it.
        smallDialog = new SmallDialog(this);
        scrollView.smoothScrollTo(0, 0);
        tagAdapter = new CarLocatingTagAdapter(this);
        gv_locating_tags.setAdapter(tagAdapter);
        // Routes price-option changes made in the widget to onOptionPrice.
        option_price.setOptionPriceCallBack(this);
        initPostData();
    }

    private void initPostData() {

        try {
            String currentID = getIntent().getStringExtra("id");
            String editData = getIntent().getStringExtra("params");
            // The key is suffixed with the user's uid, so each user has their own draft.
            String cacheData = RequestDataCache.getRequestCacheNoTime("publishcarlocating_" + Quareto.getMy().getUid());
            // The order sets priority: edit data, then a detail id, then a local draft;
            // getCarTagsData alone runs only when none of these is present.
            if (StringUtil.isNotEmpty(editData)) { //编辑状态(通过详情编辑过来)
                initCarSourceData(editData);
            } else if (StringUtil.isNotEmpty(currentID)) { //详情启动
                getLocatingDetail(currentID);
            } else if (StringUtil.isNotEmpty(cacheData)) { //正常启动判断是否有缓存数据
                initCarSourceData(cacheData);
            } else { //都没有走正常数据流程
                getCarTagsData();
            }
        } catch (Exception e) {
            // Any exception thrown synchronously here, such as malformed cached JSON, deletes the
            // draft so the next launch does not hit it again. This branch does not call
            // getCarTagsData, so the pickers stay empty.
            RequestDataCache.deleteRequestCache("publishcarlocating_" + Quareto.getMy().getUid());
        }
    }

    /**
     * 获取寻车详情 进行数据填写
     *
     * @param id
     */
    private void getLocatingDetail(String id) {
        String url = "https://app.service.example/index.php/api/Find/carDetail";
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // The raw response string is passed through unparsed, so initCarSourceData does the JSON
        // parsing.
        OkHttpHelper.getInstance().get(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                return result;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    String result = (String) response;
                    initCarSourceData(result);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // If the detail cannot be fetched, the form falls back to the blank flow and only
                // loads the option data.
                getCarTagsData();
            }
        });
    }

    private void initCarSourceData(String cacheData) {
        // Reads the same shape that savePriveData writes with status 1. Any other status leaves
        // the form untouched and skips loading the tags.
        ModelLocatingDetail mode = new Gson().fromJson(cacheData, ModelLocatingDetail.class);
        if (mode.getStatus() == 1) {
            ModelLocatingDetail.LocatingDetail sourceData = mode.getData();
            //获取车型相对应的颜色
            String modelID = sourceData.getModel_id();
            if (StringUtil.isNotEmpty(modelID)) {
                getModelColor(modelID);
            }
            currentSourceId = sourceData.getId();
            // Rebuilds the model object from flat fields, in the same form the model-selection
            // events deliver, so publishing and the colour screen can read it.
            mPostCarInfo = new ModelPostCar();
            modelCar = new ModelModeCar.ModeCar();
            mPostCarInfo.setCarInfo(modelCar);
            modelCar.setBrand_id(sourceData.getBrand_id());
            modelCar.setSeries_id(sourceData.getSeries_id());
            modelCar.setModel_id(sourceData.getModel_id());
            modelCar.setModel_name(sourceData.getModel_name());
            modelCar.setBasic_model_price(sourceData.getModel_price()); //基准价格
            mPostCarInfo.setInterior(sourceData.getColor_interior());
            mPostCarInfo.setAppearance(sourceData.getColor_appearance());
            mPostCarInfo.setModelTye(sourceData.getModel_type());
            // Holds only the amount; getPriceSope then replaces it with the server object and
            // copies this amount onto it.
            mDeposit = new ModelDeposit.Deposit();
            mDeposit.setPrice(sourceData.getDeposit_price());
            getPriceSope(sourceData.getModel_price());
            //地址
            if (StringUtil.isNotEmpty(sourceData.getRegister_area_id())) {
                mPostCity = new ModelPostCity();
                mPostCity.setCityId(sourceData.getRegister_area_id());
                mPostCity.setCityName(sourceData.getRegister_area_name());
                mPostCity.setPrivenceName(sourceData.getRegister_area_nameP());
                mPostCity.setPrivenceId(sourceData.getRegister_province_id());
            }
            //设置点击车型价格
            tv_car_module.setText(sourceData.getModel_name());
            tv_car_price.setText(sourceData.getModel_price());
            //设置外观内饰颜色
            if (StringUtil.isNotEmpty(mPostCarInfo.getAppearance())) {
                // The label reads "appearance / interior", for example "white / black".
                tv_car_ui.setText(mPostCarInfo.getAppearance() + " / " + mPostCarInfo.getInterior());
            }
            //设置上牌地址
            if (StringUtil.isNotEmpty(sourceData.getRegister_area_nameP())) {
                tv_car_pai_address.setText(sourceData.getRegister_area_nameP() + "-" + sourceData.getRegister_area_name());
            } else {
                tv_car_pai_address.setText(sourceData.getRegister_area_name());
            }
            //设置有效期
            tv_car_latest_time.setText(sourceData.getValid_time());
            if (StringUtil.isNotEmpty(sourceData.getValid_time_type())) {
                // Integer.valueOf throws NumberFormatException on a non-numeric type string.
                currentUserTimeID = Integer.valueOf(sourceData.getValid_time_type());
            }
            //提车时间
            tv_car_tiche_time.setText(sourceData.getPick_up_time_limit_name());
            if (StringUtil.isNotEmpty(sourceData.getPick_up_time_limit_type())) {
                currentPickTimeID = Integer.valueOf(sourceData.getPick_up_time_limit_type());
            }
            //设置定金
            if (StringUtil.isNotEmpty(mDeposit.getPrice()) && !"null".equals(mDeposit.getPrice()) && !"0".equals(mDeposit.getPrice()))
                tv_car_dingjin.setText(mDeposit.getPrice() + "元");
            // Before the price: switching to direct mode clears the price field and
            // reports it empty, so it runs before the price is read.
            if (sourceData.getIs_custom() == 1) {
                isDirectPrice = true;
                rl_locating_car_price.setVisibility(View.GONE);
                option_price.setIsDirectPrice(true);
            } else {
                isDirectPrice = false;
            }
            //期望价格
            if (StringUtil.isNotEmpty(sourceData.getOffer_price_type())) {
                currentPriceType = Integer.valueOf(sourceData.getOffer_price_type());
            }
            currentPriceLimit = sourceData.getOffer_price_value();
            currentDesiredPrice = sourceData.getDesired_price();
            // Puts the restored base price, price type and limit back into the price widget.
            option_price.setCurrentCarPrice(mPostCarInfo.getCarInfo().getBasic_model_price());
            option_price.setOptionPriceValue(currentPriceType, currentPriceLimit);
            //特殊要求
            limit_text_input.setInputText(sourceData.getRemark());
            //寻车标签
            tagIds = sourceData.getOther_tag_id();
            // Runs last, after tagIds is set, so initPublishTag can reselect the stored tags.
            getCarTagsData();
        }
    }


    /**
     * 保存数据到本地
     */
    private void savePriveData() {
        // With no model there is nothing to restore, so no draft is written.
        if (mPostCarInfo == null) //若未选择车型
            return;
        ModelLocatingDetail locatingDetail = new ModelLocatingDetail();
        ModelLocatingDetail.LocatingDetail sourceData = new ModelLocatingDetail.LocatingDetail();
        //基础数据
        sourceData.setBrand_id(mPostCarInfo.getCarInfo().getBrand_id());
        sourceData.setSeries_id(mPostCarInfo.getCarInfo().getSeries_id());
        sourceData.setModel_id(mPostCarInfo.getCarInfo().getModel_id());
        if (isDirectPrice) {
            // In direct mode the label holds "series + typed name", and that combined text is
            // saved.
            sourceData.setModel_name(tv_car_module.getText().toString());
        } else {
            sourceData.setModel_name(mPostCarInfo.getCarInfo().getModel_name());
        }
        sourceData.setModel_price(mPostCarInfo.getCarInfo().getBasic_model_price());
        sourceData.setColor_interior(mPostCarInfo.getInterior());
        sourceData.setColor_appearance(mPostCarInfo.getAppearance());
        if (mDeposit != null)
            sourceData.setDeposit_price(mDeposit.getPrice());
        if (mPostCity != null) {
            sourceData.setRegister_area_id(mPostCity.getCityId());
            sourceData.setRegister_area_name(mPostCity.getCityName());
            sourceData.setRegister_area_nameP(mPostCity.getPrivenceName());
            sourceData.setRegister_province_id(mPostCity.getPrivenceId());
        }
        String userTime = tv_car_latest_time.getText().toString();
        // The validity type is saved only together with a non-empty label, so a restore always
        // gets the label and id as a pair.
        if (StringUtil.isNotEmpty(userTime)) {
            sourceData.setValid_time(userTime);
            sourceData.setValid_time_type(currentUserTimeID + "");
        }
        String pickTime = tv_car_tiche_time.getText().toString();
        if (StringUtil.isNotEmpty(pickTime)) {
            sourceData.setPick_up_time_limit_name(pickTime);
            sourceData.setPick_up_time_limit_type(currentPickTimeID + "");
        }
        sourceData.setOffer_price_type(currentPriceType + "");
        if (StringUtil.isNotEmpty(currentPriceLimit))
            sourceData.setOffer_price_value(currentPriceLimit);
        if (StringUtil.isNotEmpty(currentDesiredPrice))
            sourceData.setDesired_price(currentDesiredPrice);
        String remak = limit_text_input.getInputText().toString();
        if (StringUtil.isNotEmpty(remak))
            sourceData.setRemark(remak);
        //其他要求
        tagIds = StringUtil.isNotEmpty(tagAdapter.getSelectTags()) ? tagAdapter.getSelectTags().split(",") : null;
        if (tagIds != null && tagIds.length != 0) {
            sourceData.setOther_tag_id(tagIds);
        }

        if (isDirectPrice) {
            sourceData.setIs_custom(1);
        } else {
            sourceData.setIs_custom(0);
        }
        //保存数据
        locatingDetail.setData(sourceData);
        // Status 1 is required, because initCarSourceData ignores anything else when restoring.
        locatingDetail.setStatus(1);
        String cacheData = new Gson().toJson(locatingDetail);
        RequestDataCache.addRequestCacheNoTime("publishcarlocating_" + Quareto.getMy().getUid(), cacheData);
    }


    @OnClick({R.id.ll_show, R.id.rl_locating_car_module, R.id.rl_locating_car_appear, R.id.rl_locating_car_address,
            R.id.rl_locating_car_youxiao, R.id.rl_locating_car_pick, R.id.rl_locating_car_dingjin, R.id.tv_publish_car,
            R.id.tv_back, R.id.tv_deposit_hint})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back: //返回
                exitHint();
                break;
            case R.id.rl_locating_car_module: //车型价格
                CarRulesActivity.startActivity(this, 2);
                break;
            case R.id.rl_locating_car_appear: //外观内饰
                // Colours and plate area both depend on a chosen model, so they stay locked until
                // one arrives.
                if (mPostCarInfo == null) {
                    ToastUtils.showToastBottom("请先选择车型");
                    return;
                }
                CarAppearanceActivity.startActivity(PublishCarLocatingActivity.this, mPostCarInfo);
                break;
            case R.id.rl_locating_car_address: //上牌地址
                if (mPostCarInfo == null) {
                    ToastUtils.showToastBottom("请先选择车型");
                    return;
                }
                AreaActivity.startActivity(this, "请选择上牌地址");
                break;
            case R.id.rl_locating_car_youxiao: //有效期
                if (mPublishTags == null)
                    return;
                OptionsPicker.setOptionPickerViewIndex(this, optUseTime, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int position, String content) {
                        tv_car_latest_time.setText(content.trim());
                        // Positions start at 0, so picking the second entry stores 2.
                        currentUserTimeID = position + 1;
                    }
                });
                break;
            case R.id.rl_locating_car_pick: //提车时间
                if (mPickUpTime == null)
                    return;
                OptionsPicker.setOptionPickerViewIndex(this, opoPickTime, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int position, String content) {
                        tv_car_tiche_time.setText(content.trim());
                        currentPickTimeID = position + 1;
                    }
                });
                break;
            case R.id.rl_locating_car_dingjin: //定金
                // mDeposit first exists after a restore or after a successful getPriceSope
                // following a model choice.
                if (mDeposit == null)
                    return;
                DepositInputActivity.startActivity(PublishCarLocatingActivity.this, mDeposit);
                break;
            case R.id.tv_publish_car: //发布寻车
                publishLocatingCar();
                break;
            case R.id.ll_show: //详细说明
                // Toggles the optional section and keeps its label and arrow icon in step with it.
                if (ll_show_content.getVisibility() == View.GONE) {
                    ll_show_content.setVisibility(View.VISIBLE);
                    tv_show_label.setText("选填项(点击收起)");
                    iv_show_label.setImageResource(R.mipmap.icon_shouqi);
                } else {
                    ll_show_content.setVisibility(View.GONE);
                    tv_show_label.setText("选填项(点击展开)");
                    iv_show_label.setImageResource(R.mipmap.icon_zhankai);
                }
                break;
            case R.id.tv_deposit_hint:
                //定金弹框说明
                new IsPersonPopup(PublishCarLocatingActivity.this, "什么是定金？",
                        "若您填写定金金额，您的寻车将自动转为定金寻车。\n该定金无需此时支付，仅用于示意供应商在达成交易时将支付的定金金额。", Color.parseColor("#FF5A5A5A")).show(view);
                break;
        }
    }

    /**
     * 检验数据上传数据
     */
    private void publishLocatingCar() {
        // The checks run in order and the first failure shows a toast and stops. Pick-up time,
        // deposit, price and tags are optional.
        if (mPostCarInfo == null) {
            ToastUtils.showToastBottom("请选择车型");
            return;
        }
        if (StringUtil.isEmpty(mPostCarInfo.getAppearance())) {
            ToastUtils.showToastBottom("请选择外观内饰颜色");
            return;
        }
        if (mPostCity == null) {
            ToastUtils.showToastBottom("请选择上牌地区");
            return;
        }
        if (currentUserTimeID == -1) {
            ToastUtils.showToastBottom("请选择有效期");
            return;
        }
        String inputText = limit_text_input.getInputText();
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        String editData = getIntent().getStringExtra("params");
        // Only an edit sends find_id. A form opened by detail id without "params" is posted as a
        // new request.
        if (StringUtil.isNotEmpty(editData))
            params.put("find_id", currentSourceId);
        params.put("brand_id", mPostCarInfo.getCarInfo().getBrand_id());
        params.put("series_id", mPostCarInfo.getCarInfo().getSeries_id());
        // A typed model has no id, so only the label text goes out together with is_custom "1".
        if (isDirectPrice) {
            params.put("model_name", tv_car_module.getText().toString());
            params.put("is_custom", "1");
        } else {
            params.put("model_name", mPostCarInfo.getCarInfo().getModel_name());
            params.put("is_custom", "0");
            params.put("model_id", mPostCarInfo.getCarInfo().getModel_id());
        }
        params.put("color_appearance", mPostCarInfo.getAppearance());
        params.put("color_interior", mPostCarInfo.getInterior());
        params.put("register_area_id", mPostCity.getCityId());
        params.put("valid_time_type", currentUserTimeID + "");
        // The deposit counts only when non-empty and not "0"; otherwise is_deposit is "0" and no
        // amount is sent.
        if (mDeposit != null && !StringUtil.isEmpty(mDeposit.getPrice()) && !"0".equals(mDeposit.getPrice())) {
            params.put("is_deposit", "1");
            params.put("deposit_price", mDeposit.getPrice());
        } else {
            params.put("is_deposit", "0");
        }
        params.put("offer_price_type", currentPriceType + "");
        params.put("offer_price_value", currentPriceLimit);
        params.put("desired_price", currentDesiredPrice);
        params.put("other_tag", tagAdapter.getSelectTags());
        params.put("remark", inputText);
        params.put("model_type", mPostCarInfo.getModelTye());
        params.put("register_province_id", mPostCity.getPrivenceId());
        // The success handling runs inside parseNetworkResponses. On status 1 it opens the success
        // screen, deletes the draft, broadcasts a refresh and finishes; the server message is
        // shown as a toast in every case.
        OkHttpHelper.getInstance().post("https://app.service.example/index.php/api/Find/findCar", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelBasic mode = new Gson().fromJson(result, ModelBasic.class);
                    if (mode.getStatus() == 1) {
                        //跳转到成功界面,并清空数据，刷新寻车首页
                        PublishLocatingSuccessActivity.startActivity(PublishCarLocatingActivity.this);
                        RequestDataCache.deleteRequestCache("publishcarlocating_" + Quareto.getMy().getUid());
                        sendBroadcast(new Intent().setAction("intent_filter_refresh_fragment"));
                        finish();
                    }
                    ToastUtils.showToastBottom(mode.getMsg());
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                // The parser returns null, so this callback only closes the loading dialog.
                smallDialog.dismiss();
            }
        });
    }


    /**
     * 获取有效期、提车时间、寻车标签等基础数据
     */
    private void getCarTagsData() {
        smallDialog.shows();
        String url = "https://app.service.example/index.php/api/Find/areaList";
        // Takes no parameters. The result holds the validity list, the pick-up time list and the
        // tag categories.
        OkHttpHelper.getInstance().get(url, null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelPusblishCarTags carTags = new Gson().fromJson(result, ModelPusblishCarTags.class);
                    if (carTags.getStatus() == 1) {
                        // Only data with status 1 reaches onResponse; otherwise the pickers stay
                        // disabled.
                        return carTags.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                smallDialog.dismiss();
                if (response != null) {
                    // The tag data must be stored before initPublishTag, which reads it.
                    mPublishTags = (ModelPusblishCarTags.PublishTags) response;
                    initPublishTag();
                }
            }
        });
    }

    /**
     * 获取价格区间
     */
    private void getPriceSope(String price) {
        String url = "https://app.service.example/index.php/api/Carinfo/getPriceSope";
        HashMap<String, String> params = new HashMap<>();
        // The price is null for typed models, because onMessage calls this with null.
        params.put("price", price);
        OkHttpHelper.getInstance().get(url, params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelDeposit deposit = new Gson().fromJson(result, ModelDeposit.class);
                    if (deposit.getStatus() == 1) {
                        return deposit.getData();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    ModelDeposit.Deposit deposit = (ModelDeposit.Deposit) response;
                    if (mDeposit != null) {
                        // Keeps the amount the user entered, so refreshing the scope data does not
                        // erase it. For example, 300 stays 300 on the new object.
                        deposit.setPrice(mDeposit.getPrice());
                    }
                    mDeposit = deposit;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    /**
     * 获取颜色等
     *
     * @param id 车型id
     */
    private void getModelColor(String id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("id", id);
        OkHttpHelper.getInstance().get("https://app.service.example/index.php/api/Carinfo/getModelColor", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelSourceColor colorData = new Gson().fromJson(result, ModelSourceColor.class);
                    // The colour lists are written straight into modelCar while parsing;
                    // onResponse has nothing left to do.
                    modelCar.setColor_appearance(colorData.getData().getColor_appearance());
                    modelCar.setColor_interior(colorData.getData().getColor_interior());
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }


    /**
     * 设置tag
     */
    private void initPublishTag() {
        // The labels are appended in server order, matching the position + 1 mapping the pickers
        // use.
        mUserforTime = mPublishTags.getTime();
        //默认选择有效期
        if (null != mUserforTime) {
            for (ModelPusblishCarTags.Time optime : mUserforTime) {
                optUseTime.add(optime.getValue());
                // When no validity is restored, the default entry sets both the label and
                // currentUserTimeID from the server id, so publishing can pass the validity check
                // without opening the picker.
                if (optime.getIs_default() == 1 && currentUserTimeID == -1) {
                    tv_car_latest_time.setText(optime.getValue());
                    currentUserTimeID = Integer.valueOf(optime.getId());
                }
            }
        }
        //默认提车时间
        mPickUpTime = mPublishTags.getPick_up_time();
        if (mPickUpTime != null) {
            // Unlike validity, no default pick-up time is applied.
            for (ModelPusblishCarTags.PickUpTime pick : mPickUpTime) {
                opoPickTime.add(pick.getValue());
            }
        }
        //设置tag
        ArrayList<ModelPusblishCarTags.Category> tags = mPublishTags.getCategory();
        // The categories must be set before the stored tags are reselected, so the selection has
        // tags to match.
        tagAdapter.setLocatingTags(tags);
        //回显已选标签
        if (tagIds != null) {
            ArrayList<String> list = new ArrayList<>();
            // Turns the restored id array into the list the adapter expects.
            for (int i = 0; i < tagIds.length; i++) {
                list.add(tagIds[i]);
            }
            tagAdapter.setSelectTags(list);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops event delivery once the activity is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收车型颜色EventBus
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar postCarInfo) {
        // Events are routed by their sender tag: model screens, colour screens, and anything else,
        // which is ignored.
        String from = postCarInfo.getFrom();
        if ("CarModeActivity".equals(from) || "CarModeInputActivity".equals(from) || "CarModelSearchActivity".equals(from)) {
            mPostCarInfo = postCarInfo;
            String modelName = mPostCarInfo.getInputMode();
            // A non-empty typed name means direct entry. The label becomes "series name", for
            // example "X5 custom", the price row is hidden, and the scope is fetched without a
            // price.
            if (StringUtil.isNotEmpty(modelName)) { //直接输入车型
                tv_car_module.setText(mPostCarInfo.getSeriesName() + " " + modelName);
                rl_locating_car_price.setVisibility(View.GONE);
                isDirectPrice = true;
                getPriceSope(null);
                option_price.setIsDirectPrice(true);
            } else {
                rl_locating_car_price.setVisibility(View.VISIBLE);
                isDirectPrice = false;
                // A picked model shows its name and base price, and passes that price to both the
                // scope request and the price widget.
                tv_car_module.setText(mPostCarInfo.getCarInfo().getModel_name());
                tv_car_price.setText(mPostCarInfo.getCarInfo().getBasic_model_price());
                getPriceSope(mPostCarInfo.getCarInfo().getBasic_model_price());
                option_price.setCurrentCarPrice(mPostCarInfo.getCarInfo().getBasic_model_price());
                option_price.setIsDirectPrice(false);
            }
            return;
        }
        if ("CarInteriorActivity".equals(from) || "CarInteriorInputActivity".equals(from)) {
            // The colour screen's object replaces the model data as a whole, and the label shows
            // "appearance / interior".
            mPostCarInfo = postCarInfo;
            tv_car_ui.setText(mPostCarInfo.getAppearance() + " / " + mPostCarInfo.getInterior());
            return;
        }
    }

    /**
     * 接收上牌地区
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity city) {
        mPostCity = city;
        // The label reads "province-city".
        tv_car_pai_address.setText(mPostCity.getPrivenceName() + "-" + mPostCity.getCityName());
    }

    /**
     * EventBus 定金
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelDeposit.Deposit deposit) {
        // Shows the amount with 元, for example "300元", and uses the screen's object as the current
        // deposit.
        tv_car_dingjin.setText(deposit.getPrice() + "元");
        mDeposit = deposit;
    }

    /**
     * 接收 Optionprice数据callback
     */
    @Override
    public void onOptionPrice(int priceType, String priceValue, String desiredPrice, String desiredPriceTax) {
        // desiredPriceTax is not stored. The other three values feed savePriveData and
        // publishLocatingCar.
        currentPriceType = priceType;
        currentPriceLimit = priceValue;
        currentDesiredPrice = desiredPrice;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitHint();
            // The back key is consumed, so the only ways to leave are the exits offered by
            // exitHint.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回提示
     */
    private void exitHint() {
        String editData = getIntent().getStringExtra("params");
        // With no model chosen it exits straight away and leaves the draft as it was. In edit mode
        // it only confirms discarding, and the draft is not touched. In a new form the user can
        // save the draft or return, and returning deletes the draft.
        if (mPostCarInfo == null) { //未选择车型 退出
            finish();
        } else if (StringUtil.isNotEmpty(editData)) { //编辑界面
            new AlertDialog.Builder(PublishCarLocatingActivity.this).setMessage("退出编辑将会丢失您当前输入的内容，是否退出？").setPositiveButton("确定", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                    dialog.dismiss();
                }
            }).setNegativeButton("取消", null).show();
        } else { //普通界面
            new AlertDialog.Builder(PublishCarLocatingActivity.this).setMessage("是否保存您当前的信息，若点击保存则填写内容保存至本地信息中在下次进入时可继续填写").setPositiveButton("保存本地", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The save runs before finish, while the fields still hold the entered values.
                    savePriveData();
                    finish();
                    dialog.dismiss();
                }
            }).setNegativeButton("直接返回", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    RequestDataCache.deleteRequestCache("publishcarlocating_" + Quareto.getMy().getUid());
                    finish();
                    dialog.dismiss();
                }
            }).show();
        }
    }

}
