/*
 * Lets a user fill in and publish a car listing in one of four ways: from scratch, from a local
 * draft, from listing JSON passed in, or from listing data fetched by id. The form state lives in
 * fields. The option pickers, the EventBus handlers fed by the model, colour, area and deposit
 * screens, and the price widget callback all update those fields. initCarSourceData fills the
 * fields from a detail JSON, and savePriveData writes them back in the same JSON shape to a draft
 * cache kept per user. Each photo is compressed on a background task and uploaded on its own, and
 * publishCar refuses to send the form until every photo entry holds an attach id.
 */
package com.tordavex.car.carsource.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.StaticInApp;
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
import com.tordavex.car.carsource.model.ModelSourceColor;
import com.tordavex.car.carsource.model.ModelSourceDetail;
import com.tordavex.car.carsource.model.ModelSourceTag;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.function.OptionsPicker;
import com.tordavex.car.home.ui.MultiImageSelectorActivity;
import com.tordavex.car.home.ui.ServicePhotoActivity;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.AmountView;
import com.tordavex.car.widget.LimitCharEditTextView;
import com.tordavex.car.widget.SmallDialog;
import com.nordato.pointslife.commonutils.FileUtils;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.nordato.pointslife.commonutils.ImageUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 发布车源
 */
public class PublishCarSourceActivity extends BaseActivity implements OnOptionPriceCallBack, AmountView.OnAmountChangeListener{
    /**
     * Label of the optional-fields toggle; the ll_show click swaps its text and the arrow icon
     * next to it.
     */
    @BindView(R.id.tv_show_label)
    TextView tv_show_label;

    @BindView(R.id.iv_show_label)
    ImageView iv_show_label;

    /**
     * Section of optional fields that the ll_show click shows and hides.
     */
    @BindView(R.id.ll_show_content)
    LinearLayout ll_show_content;

    /**
     * Row of photo thumbnails; addImageView clears it and rebuilds it from uploadImageBeanList.
     */
    @BindView(R.id.ll_content_image)
    LinearLayout ll_content_image;

    @BindView(R.id.tv_car_module)
    TextView tv_car_module;

    @BindView(R.id.tv_car_ui)
    TextView tv_car_ui;

    /**
     * Shows the chosen car type; savePriveData saves the type id only while this text is
     * non-empty.
     */
    @BindView(R.id.tv_car_qiche)
    TextView tv_car_qiche;

    @BindView(R.id.tv_car_address)
    TextView tv_car_address;

    @BindView(R.id.tv_car_place)
    TextView tv_car_place;

    @BindView(R.id.tv_car_latest_time)
    TextView tv_car_latest_time;

    @BindView(R.id.tv_car_shuju)
    TextView tv_car_shuju;

    @BindView(R.id.tv_car_shouxu)
    TextView tv_car_shouxu;

    @BindView(R.id.tv_car_shengchan)
    TextView tv_car_shengchan;

    /**
     * Shows the deposit as a number followed by the yuan sign; set on load, by getPriceSope and by
     * the deposit event.
     */
    @BindView(R.id.tv_car_dingjin)
    TextView tv_car_dingjin;

    @BindView(R.id.limit_text_input)
    LimitCharEditTextView limit_text_input;

    /**
     * Price entry widget; it reports the price type, the value and a scope string through
     * onOptionPrice.
     */
    @BindView(R.id.option_price)
    OptionPriceLinearlayout option_price;

    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindView(R.id.amount_view)
    AmountView amount_view;

    /**
     * Chosen brand, series, model and colours. Null means no model is chosen yet, which blocks the
     * colour screen and publishing and makes exitHint close without asking.
     */
    private ModelPostCar mPostCarInfo;

    /**
     * Model instance built while loading listing data; getModelColor later writes the catalogue
     * colours into it.
     */
    private ModelModeCar.ModeCar modelCar;

    /**
     * Progress dialog shown around the tag load, the publish request and each image upload.
     */
    private SmallDialog smallDialog;

    /**
     * Pick-up or sales area from AreaActivity; when set, publishCar also sends currentPickUpType.
     */
    private ModelPostCity mPostCity;

    /**
     * Source area of the car; publishCar refuses to run while it is null.
     */
    private ModelPostCity mPostCitySource;

    /**
     * Picker labels in server order, filled by initPublishTag; a pick's 1-based position becomes
     * the id sent for that field.
     */
    private ArrayList<String> opoCarType = new ArrayList<>();

    private ArrayList<String> opoCarTime = new ArrayList<>();

    private ArrayList<String> opoProcess = new ArrayList<>();

    private ArrayList<String> opoBill = new ArrayList<>();

    private ArrayList<String> opoCreate = new ArrayList<>();

    /**
     * Option lists from the server, also passed on to AreaActivity when an area is chosen.
     */
    private ModelSourceTag.SourceTag mPublishTags;

    /**
     * Deposit chosen or loaded; whenever it is non-null, publishCar sends is_deposit as "1"
     * together with its price.
     */
    private ModelDeposit.Deposit mDeposit;

    /**
     * True when the model name was typed rather than taken from the catalogue; the flag changes
     * which car fields are sent and saved.
     */
    private boolean isDirectPrice = false;

    private String currentBillType;

    private String currentCreateTimeType;

    private String currentCarTimeID;

    private String currentCarTypeID;

    /**
     * Photos in thumbnail order. An entry with status 1 has an attach id from the server; any
     * other status means its upload is still pending.
     */
    private ArrayList<ModelUploadImage> uploadImageBeanList;

    /**
     * Opens a blank form; initPostData may still load the user's saved draft into it.
     */
    public static void startActivity(Activity context) {
        Intent intent = new Intent(context, PublishCarSourceActivity.class);
        context.startActivity(intent);
    }

    /**
     * Opens the form with listing JSON in the "params" extra and a listing id in the "id" extra. A
     * non-empty id takes priority, and the listing is then fetched from the server.
     */
    public static void startActivity(Activity context, String cache, String id) {
        Intent intent = new Intent(context, PublishCarSourceActivity.class);
        intent.putExtra("params" , cache);
        intent.putExtra("id" , id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so the onMessage handlers receive results
        // from the screens this activity opens.
        EventBus.getDefault().register(this);
        intiView();
    }

    /**
     * Prepares the widgets and the image list before initPostData, because loading data writes
     * into both.
     */
    private void intiView(){
        smallDialog = new SmallDialog(this);
        scrollView.smoothScrollTo(0,0);
        option_price.setOptionPriceCallBack(this);
        option_price.setCarPriceLabel("销售价：");
        option_price.setCarPriceColor(R.color.color_ff7200);
        // Type 1 matches the default of currentPriceType, so the widget and the field start in
        // agreement.
        option_price.setCurrentType(1);

        limit_text_input.setInputMax(1000);
        limit_text_input.setInputHide("请填写车辆以及本次交易中需要的额外说明信息");

        amount_view.setOnAmountChangeListener(this);

        // Created before initPostData, since initCarSourceData appends the loaded pictures to this
        // list.
        uploadImageBeanList = new ArrayList<>();

        initPostData();
    }

    /**
     * Picks the data source in priority order: listing id, then the "params" JSON, then the saved
     * draft, then an empty form. The option tags are loaded in every case.
     */
    private void initPostData(){
        try {
            String cache = "";
            // Draft key is the fixed prefix plus the current user's uid; savePriveData, publishCar
            // and exitHint use the same key.
            cache = RequestDataCache.getRequestCacheNoTime("publishcarsource_"+Quareto.getMy().getUid());
            String params = getIntent().getStringExtra("params");
            String id = getIntent().getStringExtra("id");
            if (StringUtil.isNotEmpty(id)) {
                getCarSourceDetail(id);
                // A fetched listing keeps the model row clickable so the model can be changed.
                findViewById(R.id.rl_source_car_module).setClickable(true);
            } else if (StringUtil.isNotEmpty(params)) {
                initCarSourceData(params, false);
                // Data passed in as params locks the model row, so the car model cannot be changed
                // in this case.
                findViewById(R.id.rl_source_car_module).setClickable(false);
            } else if (StringUtil.isNotEmpty(cache)) {
                // The true flag marks draft data, which keeps the stored deposit as a yuan amount
                // instead of dividing it.
                initCarSourceData(cache, true);
                findViewById(R.id.rl_source_car_module).setClickable(true);
            } else {
                findViewById(R.id.rl_source_car_module).setClickable(true);
                // With no data to load, only the add-photo tile is shown.
                addImageView();
            }

            getCarTagsData();
        }catch (Exception e){
            // Any exception while reading the sources deletes the draft, so a draft that cannot be
            // parsed does not fail again on the next visit.
            RequestDataCache.deleteRequestCache("publishcarsource_"+Quareto.getMy().getUid());
        }
    }

    /**
     * Listing id taken from the loaded detail; publishCar sends it as "id" only when the activity
     * was started with the "params" extra.
     */
    private String currentSourceId;

    /**
     * Fetches one listing by id and passes the raw JSON to initCarSourceData as non-draft data, so
     * the deposit is divided by 100. Errors are ignored and leave the form empty.
     */
    private void getCarSourceDetail(String id) {
        HashMap<String , String> params = new HashMap<>();
        params.put("id" , id);
        OkHttpHelper.getInstance().get("https://app.example/index.php/api/CarSource/sourceDetail" , params , new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                return result;
            }
            @Override
            public void onError(Call call, Exception e, int id) {

            }
            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    initCarSourceData((String) response, false);
                }
            }
        });
    }

    /**
     * Parses a detail JSON from the server, the params extra or the draft, and fills every form
     * field and its hidden id. Nothing is filled unless status is 1. Loaded pictures are appended
     * to the list and the thumbnails are rebuilt at the end.
     */
    private void initCarSourceData(String response, boolean draft) {
        ModelSourceDetail modelSourceDetail = new Gson().fromJson(response , ModelSourceDetail.class);
        if (modelSourceDetail.getStatus() == 1) {
            ModelSourceDetail.SourceDetail sourceDetail = modelSourceDetail.getData();
            String model_id = sourceDetail.getModel_id();
            if (StringUtil.isNotEmpty(model_id)) {
                // The colour request runs asynchronously and reads the modelCar field when its
                // response arrives, by which time the new instance below has been assigned.
                getModelColor(model_id);
            }
            currentSourceId = sourceDetail.getId();
            // Builds a new car object rather than reusing one, so the loaded data fully replaces
            // any earlier selection.
            mPostCarInfo = new ModelPostCar();
            modelCar = new ModelModeCar.ModeCar();
            mPostCarInfo.setCarInfo(modelCar);
            modelCar.setBrand_id(sourceDetail.getBrand_id());
            modelCar.setSeries_id(sourceDetail.getSeries_id());
            modelCar.setModel_id(sourceDetail.getModel_id());
            modelCar.setModel_name(sourceDetail.getCar_name());
            modelCar.setBasic_model_price(sourceDetail.getRes_data().getModel_price());
            mPostCarInfo.setModuleName(sourceDetail.getBrand_name());
            mPostCarInfo.setSeriesName(sourceDetail.getSeries_name());
            mPostCarInfo.setInterior(sourceDetail.getColor_interior());
            mPostCarInfo.setAppearance(sourceDetail.getColor_appearance());

            // A deposit object is always created here, so publishCar sends is_deposit for loaded
            // data even when no deposit price was stored.
            mDeposit = new ModelDeposit.Deposit();
            try{
                if (StringUtil.isNotEmpty(sourceDetail.getDeposit_price())) {
                    String s = sourceDetail.getDeposit_price();
                    // A server deposit is divided by 100 with integer division, for example
                    // "150099" gives "1500" and "1500元"; a draft keeps it as entered. A
                    // non-numeric value falls back to "0".
                    int price = Integer.valueOf(s);
                    if (!draft) {
                        price = price / 100;
                    }
                    mDeposit.setPrice(price +"");
                    tv_car_dingjin.setText(price +"元");
                }
            }catch (Exception e){
                mDeposit.setPrice("0");
                tv_car_dingjin.setText("0元");
            }


            // The pick-up type is restored only together with an area id, matching how
            // savePriveData stores them.
            if (StringUtil.isNotEmpty(sourceDetail.getPick_up_area_id())) {
                mPostCity = new ModelPostCity();
                mPostCity.setPrivenceId(sourceDetail.getPick_up_area_id());
                mPostCity.setPrivenceName(sourceDetail.getPick_up_area_name());
                currentPickUpType = sourceDetail.getPick_up_type();
            }
            if (StringUtil.isNotEmpty(sourceDetail.getSource_area_id())) {
                mPostCitySource = new ModelPostCity();
                mPostCitySource.setPrivenceId(sourceDetail.getSource_area_id());
                mPostCitySource.setPrivenceName(sourceDetail.getSource_area_name());
            }

            tv_car_module.setText(sourceDetail.getCar_name());
            // The colour text is shown only when an appearance colour exists, so a missing colour
            // leaves the row blank.
            if (StringUtil.isNotEmpty(mPostCarInfo.getAppearance())) {
                tv_car_ui.setText(mPostCarInfo.getAppearance()+" / "+mPostCarInfo.getInterior());
            }

            tv_car_qiche.setText(sourceDetail.getRes_data().getCar_type_name());
            // The visible name and its id are restored as a pair; savePriveData later saves the id
            // only when the name text is non-empty.
            currentCarTypeID = sourceDetail.getCar_type();

            tv_car_latest_time.setText(sourceDetail.getRes_data().getValid_time_name());
            currentCarTimeID = sourceDetail.getValid_time_type();

            // is_custom 1 marks a typed model name. Publishing and saving then use the model row's
            // text instead of the catalogue model. Direct mode clears the price field and reports
            // it empty, so it is set before the price is read.
            if (sourceDetail.getIs_custom() == 1) {
                isDirectPrice = true;
                option_price.setIsDirectPrice(true);
            }else {
                isDirectPrice = false;
            }
            option_price.setCurrentCarPrice(mPostCarInfo.getCarInfo().getBasic_model_price());
            // An empty price type keeps the current default of 1; a value that is not a number
            // throws here.
            if (StringUtil.isNotEmpty(sourceDetail.getOffer_price_type())) {
                currentPriceType = Integer.valueOf(sourceDetail.getOffer_price_type());
            }
            currentPriceValue = sourceDetail.getOffer_price_value();
            // Passes the restored type and value to the widget so that its inputs show them.
            option_price.setOptionPriceValue(currentPriceType , currentPriceValue);

            currentBillType = sourceDetail.getBill_source_type();
            tv_car_shuju.setText(sourceDetail.getBill_source());

            currentCreateTimeType = sourceDetail.getCar_create_type();
            tv_car_shengchan.setText(sourceDetail.getCar_create_date());

            if (mPostCity != null) {
                tv_car_address.setText(mPostCity.getPrivenceName());
            }
            if (mPostCitySource != null) {
                tv_car_place.setText(mPostCitySource.getPrivenceName());
            }

            // Also kept in mProcess because publishCar sends that field, not the text view.
            mProcess = sourceDetail.getProcess();
            tv_car_shouxu.setText(mProcess);

            limit_text_input.setInputText(sourceDetail.getRemark());

            ArrayList<ModelSourceDetail.DealPicture> attachScr = sourceDetail.getRes_data().getDeal_picture();
            if (attachScr != null) {
                for (ModelSourceDetail.DealPicture attach : attachScr) {
                    ModelUploadImage modelUploadImage = new ModelUploadImage();
                    modelUploadImage.setAttachId(attach.getId());
                    modelUploadImage.setImageUrl(attach.getUrl());
                    // Status 1 marks pictures that already have server attach ids, so publishCar
                    // accepts them without uploading again.
                    modelUploadImage.setStatus(1);
                    uploadImageBeanList.add(modelUploadImage);
                }
            }
            String count_num = sourceDetail.getCount_num();
            if (StringUtil.isNotEmpty(count_num)) {
                // Restores the quantity shown in the amount widget; currentCarCount changes only
                // through onAmountChange.
                amount_view.setAmountCount(count_num);
            }
            addImageView();
        }

    }

    /**
     * Writes the form to the user's draft cache as a detail JSON with status 1, the same shape
     * initCarSourceData reads back with draft true. A deposit of 1500 is saved as "1500" and
     * reloads as 1500, because draft data skips the division by 100. Nothing is saved when no
     * model has been chosen.
     */
    private void savePriveData(){
        if (mPostCarInfo == null) {
            return;
        }
        ModelSourceDetail modelSourceDetail = new ModelSourceDetail();
        ModelSourceDetail.SourceDetail sourceDetail = new ModelSourceDetail.SourceDetail();
        ModelSourceDetail.ResData res_data = new ModelSourceDetail.ResData();
        sourceDetail.setBrand_id(mPostCarInfo.getCarInfo().getBrand_id());
        sourceDetail.setSeries_id(mPostCarInfo.getCarInfo().getSeries_id());
        sourceDetail.setModel_id(mPostCarInfo.getCarInfo().getModel_id());
        // A typed model name comes from the model row's text; a catalogue model uses the catalogue
        // name.
        if (isDirectPrice) {
            sourceDetail.setCar_name(tv_car_module.getText().toString());
        }else {
            sourceDetail.setCar_name(mPostCarInfo.getCarInfo().getModel_name());
        }
        sourceDetail.setColor_interior(mPostCarInfo.getInterior());
        sourceDetail.setColor_appearance(mPostCarInfo.getAppearance());
        sourceDetail.setBrand_name(mPostCarInfo.getModuleName());
        sourceDetail.setSeries_name(mPostCarInfo.getSeriesName());
        // Stored as text, for example 2 becomes "2", and reloaded through the amount widget.
        sourceDetail.setCount_num(currentCarCount+"");
        res_data.setModel_price(mPostCarInfo.getCarInfo().getBasic_model_price());
        if (mPostCitySource != null) {
            sourceDetail.setSource_area_id(mPostCitySource.getPrivenceId());
            sourceDetail.setSource_area_name(mPostCitySource.getPrivenceName());
        }
        if (mDeposit != null) {
            sourceDetail.setDeposit_price(mDeposit.getPrice());
        }
        if (mPostCity != null) {
            sourceDetail.setPick_up_area_id(mPostCity.getPrivenceId());
            sourceDetail.setPick_up_area_name(mPostCity.getPrivenceName());
            // Saved only with an area, matching the restore in initCarSourceData.
            sourceDetail.setPick_up_type(currentPickUpType);
        }
        // Each picked field is saved only when its text view is non-empty, and its hidden id is
        // saved alongside it so both reload as a pair.
        String car_type = tv_car_qiche.getText().toString();
        if (StringUtil.isNotEmpty(car_type)) {
            res_data.setCar_type_name(car_type);
            sourceDetail.setCar_type(currentCarTypeID);
        }
        String car_effective_period = tv_car_latest_time.getText().toString();
        if (StringUtil.isNotEmpty(car_effective_period)) {
            res_data.setValid_time_name(car_effective_period);
            sourceDetail.setValid_time_type(currentCarTimeID);
        }
        sourceDetail.setOffer_price_type(currentPriceType+"");
        if (StringUtil.isNotEmpty(currentPriceValue)) {
            sourceDetail.setOffer_price_value(currentPriceValue);
        }
        String car_vin_datum = tv_car_shuju.getText().toString();
        if (StringUtil.isNotEmpty(car_vin_datum)) {
            sourceDetail.setBill_source(car_vin_datum);
            sourceDetail.setBill_source_type(currentBillType);
        }
        String car_production_date = tv_car_shengchan.getText().toString();
        if (StringUtil.isNotEmpty(car_production_date)) {
            sourceDetail.setCar_create_date(car_production_date);
            sourceDetail.setCar_create_type(currentCreateTimeType);
        }
        String car_handling_procedures = tv_car_shouxu.getText().toString();
        if (StringUtil.isNotEmpty(car_handling_procedures)) {
            sourceDetail.setProcess(car_handling_procedures);
        }
        String car_extra_info = limit_text_input.getInputText().toString();
        if (StringUtil.isNotEmpty(car_extra_info)) {
            sourceDetail.setRemark(car_extra_info);
        }
        if (isDirectPrice) {
            sourceDetail.setIs_custom(1);
        }else {
            sourceDetail.setIs_custom(0);
        }
        // Saves every picture's url and attach id, whatever its upload status; reloading marks
        // them all as uploaded.
        if (uploadImageBeanList != null && uploadImageBeanList.size()>0) {
            ArrayList<ModelSourceDetail.DealPicture> attach = new ArrayList<>();
            for (ModelUploadImage img:uploadImageBeanList) {
                ModelSourceDetail.DealPicture deal = new ModelSourceDetail.DealPicture();
                deal.setId(img.getAttachId());
                deal.setUrl(img.getImageUrl());
                attach.add(deal);
            }
            res_data.setDeal_picture(attach);
        }

        sourceDetail.setRes_data(res_data);
        modelSourceDetail.setStatus(1);
        modelSourceDetail.setData(sourceDetail);
        String priveData = new Gson().toJson(modelSourceDetail);
        RequestDataCache.addRequestCacheNoTime("publishcarsource_"+Quareto.getMy().getUid(), priveData);
    }

    private int currentPriceType = 1;

    private String currentPickUpType;

    private String currentPriceValue;

    private String currentAttachIds = "";

    private int currentCarCount = 1;

    /**
     * Handles every clickable row of the form; the pickers do nothing until initPublishTag has
     * filled their lists.
     */
    @OnClick(value = {R.id.tv_back, R.id.ll_show, R.id.rl_source_car_address, R.id.rl_source_car_appear, R.id.rl_source_car_module, R.id.rl_source_car_qiche
    , R.id.rl_source_car_shengchan, R.id.rl_locating_car_youxiao, R.id.tv_publish_car, R.id.rl_source_car_shouxu, R.id.rl_source_car_shuju, R.id.rl_locating_car_place, R.id.rl_locating_car_dingjin})
    public void onClick(View v){
        switch (v.getId()){
            case R.id.tv_back:
                exitHint();
                break;
            case R.id.ll_show:
                // Toggles the optional section and switches the label text and the arrow icon to
                // match.
                if (ll_show_content.getVisibility() == View.GONE) {
                    ll_show_content.setVisibility(View.VISIBLE);
                    tv_show_label.setText("选填项(点击收起)");
                    iv_show_label.setImageResource(R.mipmap.icon_shouqi);
                }else {
                    ll_show_content.setVisibility(View.GONE);
                    tv_show_label.setText("选填项(点击展开)");
                    iv_show_label.setImageResource(R.mipmap.icon_zhankai);
                }
                break;
            case R.id.rl_source_car_address://选择地区
                // The last argument differs from the source-area call; the chosen area comes back
                // through onMessage(ModelPostCity).
                AreaActivity.startActivity(this, "选择销售区域" , mPublishTags,1,0);
                break;
            case R.id.rl_source_car_appear://选择外观颜色
                // The colour screen needs the chosen model, so a toast asks for the model first.
                if (mPostCarInfo == null) {
                    ToastUtils.showToastBottom("请先选择车型");
                    return;
                }
                CarAppearanceActivity.startActivity(PublishCarSourceActivity.this, mPostCarInfo);
                break;
            case R.id.rl_source_car_module://查找车型
                // The chosen model comes back through onMessage(ModelPostCar).
                CarRulesActivity.startActivity(PublishCarSourceActivity.this,1);
                break;
            case R.id.rl_source_car_qiche://选择车辆类型
                // Returns silently while the tag request has not filled this list.
                if (opoCarType == null || opoCarType.size() == 0) {
                    return;
                }
                OptionsPicker.setOptionPickerViewIndex(this, opoCarType, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int index, String value) {
                        tv_car_qiche.setText(value.trim());
                        // Ids are 1-based positions: choosing the third entry, index 2, stores
                        // "3".
                        currentCarTypeID = (index+1)+"";
                    }
                });
                break;
            case R.id.rl_source_car_shouxu://选择手续
                if (opoProcess == null || opoProcess.size() == 0) {
                    return;
                }
                OptionsPicker.setOptionPickerViewIndex(this, opoProcess, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int index, String value) {
                        tv_car_shouxu.setText(value.trim());
                        // mProcess holds the label itself, because the process field sends text
                        // rather than an id.
                        mProcess = value.trim();
                    }
                });
                break;
            case R.id.rl_source_car_shuju://选择单据来源
                if (opoBill == null || opoBill.size() == 0) {
                    return;
                }
                OptionsPicker.setOptionPickerViewIndex(this, opoBill, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int index, String value) {
                        tv_car_shuju.setText(value.trim());
                        // Same 1-based mapping: index 0 stores "1".
                        currentBillType = (index+1)+"";
                    }
                });
                break;
            case R.id.rl_source_car_shengchan://车辆生产时间
                if (opoCreate == null || opoCreate.size() == 0) {
                    return;
                }
                OptionsPicker.setOptionPickerViewIndex(this, opoCreate, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int index, String value) {
                        tv_car_shengchan.setText(value.trim());
                        currentCreateTimeType = (index+1)+"";
                    }
                });
                break;
            case R.id.rl_locating_car_youxiao:
                if (opoCarTime == null || opoCarTime.size() == 0) {
                    return;
                }
                OptionsPicker.setOptionPickerViewIndex(this, opoCarTime, null, new OptionsPicker.PickerSelectListener() {
                    @Override
                    public void onSelected(int index, String value) {
                        tv_car_latest_time.setText(value.trim());
                        currentCarTimeID = (index+1)+"";
                    }
                });
                break;
            case R.id.tv_publish_car://发布车源
                publishCar();
                break;
            case R.id.rl_locating_car_place://车源地
                // The source area also comes back through onMessage(ModelPostCity), in the branch
                // for a sender other than AreaActivity.
                AreaActivity.startActivity(this, "车源地" , mPublishTags, 1, 1);
                break;
            case R.id.rl_locating_car_dingjin://定金
                // A deposit can be entered only after a price, because currentPriceValue is set by
                // onOptionPrice.
                if (StringUtil.isEmpty(currentPriceValue)) {
                    ToastUtils.showToastBottom("请先输入报价");
                    return;
                }
                DepositInputActivity.startActivity(PublishCarSourceActivity.this , mDeposit);
                break;
        }
    }

    /**
     * Checks the required fields, collects the attach ids of the photos, and posts the form. On
     * success it deletes the draft, closes the form and opens the success screen, and the server's
     * message is shown as a toast.
     */
    private void publishCar() {

        if (mPostCarInfo == null) {
            ToastUtils.showToastBottom("请选择车型");
            return;
        }
        if (StringUtil.isEmpty(mPostCarInfo.getAppearance())){
            ToastUtils.showToastBottom("请选择外观内饰颜色");
            return;
        }
        if (StringUtil.isEmpty(mPostCarInfo.getAppearance())){
            ToastUtils.showToastBottom("请选择外观内饰颜色");
            return;
        }
        // The validity period is required; the id is set by its picker or by the loaded data.
        if (StringUtil.isEmpty(currentCarTimeID)) {
            ToastUtils.showToastBottom("请选择车源有效期");
            return;
        }
        if (mPostCitySource == null) {
            ToastUtils.showToastBottom("请选择车源地");
            return;
        }

        // Reset on each attempt. With ids "12" and "15" the loop builds "12,15," and the trim
        // below leaves "12,15". One pending photo stops the publish with a toast.
        currentAttachIds = "";
        for (ModelUploadImage image : uploadImageBeanList) {
            if (image.getStatus() != 1) {
                ToastUtils.showToastBottom("请等待图片上传完成");
                return;
            }else {
                currentAttachIds += image.getAttachId()+",";
            }
        }

        // An empty photo list leaves the string empty and skips the trim.
        if (StringUtil.isNotEmpty(currentAttachIds)) {
            currentAttachIds = currentAttachIds.substring(0,currentAttachIds.length()-1);
        }

        // Dismissed in both onError and onResponse.
        smallDialog.shows();
        String remark = limit_text_input.getInputText();
        HashMap<String , String> params = new HashMap<>();
        // The listing id is added only for data passed through the params extra.
        if (StringUtil.isNotEmpty(getIntent().getStringExtra("params"))) {
            params.put("id" , currentSourceId);
        }
        params.put("brand_id" , mPostCarInfo.getCarInfo().getBrand_id());
        params.put("brand_name" , mPostCarInfo.getModuleName());
        params.put("series_id" , mPostCarInfo.getCarInfo().getSeries_id());
        params.put("series_name" , mPostCarInfo.getSeriesName());
        // A typed model sends the typed name and is_custom 1 without model_id or model_price; a
        // catalogue model sends both of them.
        if (isDirectPrice) {
            params.put("car_name" , tv_car_module.getText().toString());
            params.put("is_custom" , 1+"");
        }else {
            params.put("model_id" , mPostCarInfo.getCarInfo().getModel_id());
            params.put("car_name" , mPostCarInfo.getCarInfo().getModel_name());
            params.put("is_custom" , 0+"");
            params.put("model_price" , mPostCarInfo.getCarInfo().getBasic_model_price());
        }
        params.put("color_appearance" , mPostCarInfo.getAppearance());
        params.put("color_interior" , mPostCarInfo.getInterior());
        params.put("car_type" , currentCarTypeID);
        params.put("valid_time_type" , currentCarTimeID);
        params.put("offer_price_type" , currentPriceType+"");
        params.put("offer_price_value" , currentPriceValue);
        params.put("source_area_id" , mPostCitySource.getPrivenceId());
        params.put("source_area_name" , mPostCitySource.getPrivenceName());
        // The deposit flag follows whether mDeposit exists, not whether its price is non-zero.
        if (mDeposit != null) {
            params.put("is_deposit" , "1");
            params.put("deposit_price" , mDeposit.getPrice());
        }
        // Pick-up fields are sent only when a pick-up area was chosen.
        if (mPostCity != null) {
            params.put("pick_up_type" , currentPickUpType);
            params.put("pick_up_area_id" , mPostCity.getPrivenceId());
        }
        params.put("process" , mProcess);
        params.put("remark" , remark);
        params.put("attach" , currentAttachIds);
        params.put("count_num" , currentCarCount+"");
        params.put("car_create_type" , currentCreateTimeType);
        params.put("bill_source_type" , currentBillType);

        OkHttpHelper.getInstance().post("https://app.example/index.php/api/Carsource/publishCarSource", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelBasic modelBasic = new Gson().fromJson(result , ModelBasic.class);
                    // Status 1 means the listing was accepted: the draft is deleted, this screen
                    // finishes and the success screen opens.
                    if (modelBasic.getStatus() == 1) {
                        RequestDataCache.deleteRequestCache("publishcarsource_"+Quareto.getMy().getUid());
                        finish();
                        PublishSourceSuccessActivity.startActivity(PublishCarSourceActivity.this);
                    }
                    // Shown for any parsed reply, so a rejection still tells the user the server's
                    // reason.
                    ToastUtils.showToastBottom(modelBasic.getMsg());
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
            }
        });
    }

    /**
     * Fetches the deposit rules for a price scope. If a deposit already exists, the server object
     * is kept but the user's price is copied into it. Otherwise the server's default deposit
     * becomes the price and is shown. Errors are ignored.
     */
    private void getPriceSope(String price) {
        HashMap<String , String> params = new HashMap<>();
        params.put("price" , price);
        OkHttpHelper.getInstance().get("https://app.example/index.php/api/Carinfo/getPriceSope" , params , new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelDeposit modelDeposit = new Gson().fromJson(result, ModelDeposit.class);
                    if (modelDeposit.getStatus() == 1) {
                        return modelDeposit.getData();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    ModelDeposit.Deposit deposit = (ModelDeposit.Deposit) response;
                    // Keeps the amount the user entered while taking the new rules from the
                    // server.
                    if (mDeposit != null) {
                        deposit.setPrice(mDeposit.getPrice());
                        mDeposit = deposit;
                    }else {
                        mDeposit = deposit;
                        // With no earlier deposit, for example a d_price of 2000, the row shows
                        // "2000" with the yuan sign and the price is stored as "2000".
                        tv_car_dingjin.setText(mDeposit.getD_price()+"元");
                        mDeposit.setPrice(mDeposit.getD_price()+"");
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }

    /**
     * Loads the option lists from the server. A status other than 1, or an empty reply, leaves the
     * pickers empty, and those rows then ignore clicks.
     */
    private void getCarTagsData(){
        smallDialog.shows();
        OkHttpHelper.getInstance().get("https://app.example/index.php/api/CarSource/showPublishValue", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelSourceTag modelSourceTag = new Gson().fromJson(result , ModelSourceTag.class);
                    if (modelSourceTag.getStatus() == 1) {
                        return modelSourceTag.getData();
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
                    mPublishTags = (ModelSourceTag.SourceTag) response;
                    initPublishTag();
                }
            }
        });
    }

    /**
     * Fills modelCar's appearance and interior colour lists for a model id; the parse step does
     * all the work and onResponse has nothing left to do.
     */
    private void getModelColor(String id) {
        HashMap<String , String> params = new HashMap<>();
        params.put("id" , id);
        OkHttpHelper.getInstance().get("https://app.example/index.php/api/Carinfo/getModelColor" , params , new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    ModelSourceColor modelSourceColor = new Gson().fromJson(result, ModelSourceColor.class);
                    modelCar.setColor_appearance(modelSourceColor.getData().getColor_appearance());
                    modelCar.setColor_interior(modelSourceColor.getData().getColor_interior());
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {

            }
        });
    }

    /**
     * Process label that publishCar sends; set by the process picker or by the loaded data.
     */
    private String mProcess;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 156 belongs to the image selector; every returned path becomes a new entry whose
        // status is not set here, so it counts as pending until uploadImage sets status 1.
        if (resultCode == RESULT_OK && requestCode == 156) {
            ArrayList<String> listP = data.getStringArrayListExtra("select_result");
            for (int i=0; i<listP.size(); i++) {
                ModelUploadImage modelUploadImage = new ModelUploadImage();
                modelUploadImage.setImageUrl(listP.get(i));
                // The task finishes later on the main thread, so the entry added on the next line
                // is already in the list when the task looks for it by path.
                new UploadImageAsyncTask(listP.get(i)).execute();
                uploadImageBeanList.add(modelUploadImage);
            }
            addImageView();
        }
    }

    /**
     * Rebuilds the thumbnail row. An empty list shows only the add tile. Fewer than 1000 photos
     * show the thumbnails and then the add tile. At 1000 or more the add tile is left out,
     * matching the selector's limit.
     */
    private void addImageView() {
        ll_content_image.removeAllViews();
        if (uploadImageBeanList == null || uploadImageBeanList.size() == 0) {
            ll_content_image.addView(addEmptyImageView());
        }else if (uploadImageBeanList.size() < 1000){
            for (int i=0; i<uploadImageBeanList.size(); i++) {
                ll_content_image.addView(addExitImageView(i));
            }
            ll_content_image.addView(addEmptyImageView());
        }else {
            for (int i=0; i<uploadImageBeanList.size(); i++) {
                ll_content_image.addView(addExitImageView(i));
            }
        }
    }

    /**
     * Builds the add-photo tile. It opens the image selector with the current urls as the default
     * selection and handles the result in onActivityResult with code 156.
     */
    private View addEmptyImageView(){
        View viewEmpty = View.inflate(this, R.layout.adapter_publish_source_image_item, null);
        ImageView iv_image = viewEmpty.findViewById(R.id.item_grida_image);
        ImageView iv_delete = viewEmpty.findViewById(R.id.iv_delete);
        iv_delete.setVisibility(View.GONE);
        iv_image.setImageResource(R.mipmap.icon_tianjiazhaopian);
        iv_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> picList = new ArrayList<String>();
                for (int i = 0; i < uploadImageBeanList.size(); i++) {
                    picList.add(uploadImageBeanList.get(i).getImageUrl());
                }
                Intent intent = new Intent(BaseActivity.context, MultiImageSelectorActivity.class);
                intent.putExtra("max_select_count", 1000);
                intent.putExtra("show_camera", true);
                intent.putExtra("is_audit", true);
                intent.putExtra("select_count_mode", 1);
                intent.putStringArrayListExtra("default_list", picList);
                startActivityForResult(intent, 156);
            }
        });
        return viewEmpty;
    }

    /**
     * Builds one thumbnail with a delete button; the button's tags hold the tile view and the list
     * entry, so deleting needs no index.
     */
    private View addExitImageView(int index) {
        View viewExist = View.inflate(this, R.layout.adapter_publish_source_image_item, null);
        ImageView iv_image = viewExist.findViewById(R.id.item_grida_image);
        ImageView iv_delete = viewExist.findViewById(R.id.iv_delete);
        try {
            GlideUtils.createGlideImpl(uploadImageBeanList.get(index).getImageUrl(), this).into(iv_image);
        }catch (Exception e){
            e.printStackTrace();
        }
        viewExist.setTag(index);
        iv_delete.setTag(R.string.ids_image_tag_view, viewExist);
        iv_delete.setTag(R.string.ids_image_tag_list, uploadImageBeanList.get(index));
        viewExist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position comes from the tile's current place in the row, not from the stored
                // index, so it stays right after earlier tiles have been deleted without a
                // rebuild.
                int temp = ll_content_image.indexOfChild(v);
                final ArrayList<String> picPathList = new ArrayList<String>();
                for (int i = 0; i < uploadImageBeanList.size(); i++) {
                    picPathList.add(uploadImageBeanList.get(i).getImageUrl());
                }
                Intent intent = new Intent(context, ServicePhotoActivity.class);
                intent.putExtra("position", temp);
                intent.putExtra("imgPathList", picPathList);
                // Request code 0 matches nothing in onActivityResult, so returning from the viewer
                // changes nothing.
                startActivityForResult(intent, 0);
            }
        });
        iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes both the tile and the entry by reference; the other tiles stay as they
                // are and keep working, because they look up their position when clicked.
                View views = (View) v.getTag(R.string.ids_image_tag_view);
                ModelUploadImage obj = (ModelUploadImage) v.getTag(R.string.ids_image_tag_list);
                ll_content_image.removeView(views);
                uploadImageBeanList.remove(obj);
            }
        });
        return viewExist;
    }

    /**
     * Posts one compressed image with type "4". The reply's "data" value becomes the attach id.
     * Every list entry whose url equals the request's path is then marked uploaded.
     */
    private void uploadImage(String path , File file) {
        smallDialog.shows();
        HashMap<String , String> param = new HashMap<>();
        param.put("type" , "4");
        OkHttpHelper.getInstance().postImage("https://app.example/index.php/api/Avatar/upload", param, path, file, new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // Reads the whole body as JSON; a reply without "data" returns null, which leaves
                // the image pending so publishCar keeps blocking.
                String data = response.body().string();
                JSONObject jsonObject = new JSONObject(data);
                if (jsonObject.has("data")) {
                        String attachId = jsonObject.getString("data");
                        // The request tag is used as the original path; it is matched against
                        // imageUrl, not against the compressed file's path.
                        String path = (String) response.request().tag();
                        return new String[]{path, attachId};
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
                    String[] result = (String[]) response;
                    for (ModelUploadImage image : uploadImageBeanList) {
                        if (image.getImageUrl().equals(result[0])) {
                            image.setAttachId(result[1]);
                            image.setStatus(1);
                        }
                    }
                }
            }
        });
    }

    /**
     * Appends each server option's label to its picker list, in server order. A null group leaves
     * its picker empty.
     */
    private void initPublishTag() {
        ArrayList<ModelSourceTag.CarType> carTypes = mPublishTags.getCar_type();
        if (carTypes != null) {
            for (ModelSourceTag.CarType carType : carTypes) {
                opoCarType.add(carType.getVal());
            }
        }

        ArrayList<ModelSourceTag.ValidTime> carTime = mPublishTags.getValid_time();
        if (carTime != null) {
            for (ModelSourceTag.ValidTime carTyp : carTime) {
                opoCarTime.add(carTyp.getName());
            }
        }

        String[] process = mPublishTags.getProcess();
        if (process != null) {
            for (String pres : process) {
                opoProcess.add(pres);
            }
        }

        ArrayList<ModelSourceTag.BillSourceType> bill = mPublishTags.getBill_source_type();
        if (bill != null) {
            for (ModelSourceTag.BillSourceType bil : bill) {
                opoBill.add(bil.getVal());
            }
        }

        ArrayList<ModelSourceTag.CarCreateType> create = mPublishTags.getCar_create_type();
        if (create != null) {
            for (ModelSourceTag.CarCreateType cre : create) {
                opoCreate.add(cre.getVal());
            }
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Receives the car model chosen on the model screens, or the colours chosen on the colour
     * screens, and updates the matching rows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar model){
        String form = model.getFrom();
        if ("CarModeActivity".equals(form) || "CarModeInputActivity".equals(form) || "CarModelSearchActivity".equals(form)) {
            mPostCarInfo = model;
            String inputMode = mPostCarInfo.getInputMode();
            // A typed model shows the series name and the typed text and turns on direct price; a
            // catalogue model shows its name and passes its base price to the price widget.
            if (StringUtil.isNotEmpty(inputMode)) {
                tv_car_module.setText(mPostCarInfo.getSeriesName() +" "+ inputMode);
                isDirectPrice = true;
                option_price.setIsDirectPrice(true);
            }else {
                isDirectPrice = false;
                tv_car_module.setText(mPostCarInfo.getCarInfo().getModel_name());
                option_price.setCurrentCarPrice(mPostCarInfo.getCarInfo().getBasic_model_price());
                option_price.setIsDirectPrice(false);
            }
            // Choosing a model resets the car type to the first option, id "1", once the options
            // are loaded.
            if (opoCarType.size() > 0) {
                tv_car_qiche.setText(opoCarType.get(0));
                currentCarTypeID = "1";
            }
        }else if ("CarInteriorActivity".equals(form) || "CarInteriorInputActivity".equals(form)) {
            // Replaces the whole car object with the one returned by the colour screen.
            mPostCarInfo = model;
            tv_car_ui.setText(mPostCarInfo.getAppearance() +" / "+ mPostCarInfo.getInterior());
        }
    }
    /**
     * Receives an area. One from AreaActivity is the pick-up area, and its pick-up type is "1"
     * when it has a domain id, otherwise "2". An area from any other sender is the source area.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity model){
        if (model.getFrom().equals("AreaActivity")) {
            if (StringUtil.isNotEmpty(model.getDomain_id())) {
                currentPickUpType = "1";
            }else {
                currentPickUpType = "2";
            }
            mPostCity = model;
            tv_car_address.setText(mPostCity.getPrivenceName());
        }else {
            mPostCitySource = model;
            tv_car_place.setText(mPostCitySource.getPrivenceName());
        }
    }

    /**
     * Replaces the deposit with the one entered on the deposit screen and shows its price with the
     * yuan sign.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelDeposit.Deposit deposit) {
        mDeposit = deposit;
        tv_car_dingjin.setText(mDeposit.getPrice()+"元");
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_issue_car;
    }

    /**
     * Called by the price widget. The type and value are kept for publishing, and a non-empty
     * scope triggers the deposit rule request.
     */
    @Override
    public void onOptionPrice(int currentType, String priceValue , String label , String scope) {
        currentPriceType = currentType;
        currentPriceValue = priceValue;
        if (StringUtil.isNotEmpty(scope)) {
            getPriceSope(scope);
        }
    }

    /**
     * Quantity from the amount widget, sent as count_num and saved in the draft.
     */
    @Override
    public void onAmountChange(View view, int amount) {
        currentCarCount = amount;
    }

    /**
     * 异步上传图片
     */
    class UploadImageAsyncTask extends AsyncTask<Void,Void,File>{

        /**
         * Original path of the selected image; used both as the compression source and to find the
         * list entry again.
         */
        String filePath = null;

        public UploadImageAsyncTask(String filePath){
            this.filePath = filePath;
        }

        @Override
        protected File doInBackground(Void... voids) {
            File file = null;
            try {
                // Compresses into the app's file folder under the original file name, with 1000 as
                // the size limit argument; an IOException leaves the file null.
                file = ImageUtils.compressImageFileByLimitSize(filePath, 1000, StaticInApp.FILEPATH, FileUtils.getFileName(filePath));
            }catch (IOException io){
                io.printStackTrace();
            }

            return file;
        }

        @Override
        protected void onPostExecute(File file) {
            super.onPostExecute(file);
            // On failure, removes the first pending entry with this path, rebuilds the thumbnails
            // and shows a toast; entries that are already uploaded are kept.
            if (file == null) {
                for (ModelUploadImage image : uploadImageBeanList) {
                    if (image.getStatus() != 1 && image.getImageUrl().equals(filePath)) {
                        uploadImageBeanList.remove(image);
                        break;
                    }
                }
                addImageView();
                ToastUtils.showToastBottom("图片处理失败");
                return;
            }
            // Uploads the compressed file but passes the original path, so the response can be
            // matched to the entry's imageUrl.
            uploadImage(filePath, file);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed and runs the same exit prompt as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitHint();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * With no model chosen, the screen closes at once. Data passed in as params gets a
     * discard-confirm dialog. Any other case offers to save the form as a draft or to discard it.
     */
    private void exitHint(){

        String params = getIntent().getStringExtra("params");

        if (mPostCarInfo == null) {
            finish();
        }else {
            if (StringUtil.isNotEmpty(params)) {
                new AlertDialog.Builder(PublishCarSourceActivity.this).setMessage("退出编辑将会丢失您当前输入的内容，是否退出？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                finish();
                                dialogInterface.dismiss();
                            }
                        }).setNegativeButton("取消", null).show();
            }else {
                new AlertDialog.Builder(PublishCarSourceActivity.this).setMessage("是否保存您当前的信息，若点击保存则填写内容保存至本地信息中在下次进入时可继续填写")
                        .setPositiveButton("保存本地", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                savePriveData();
                                finish();
                                dialogInterface.dismiss();
                            }
                        }).setNegativeButton("直接返回", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // Leaving without saving also deletes any earlier draft, so the next visit
                        // starts empty.
                        RequestDataCache.deleteRequestCache("publishcarsource_"+Quareto.getMy().getUid());
                        finish();
                        dialogInterface.dismiss();
                    }
                }).show();
            }
        }
    }
}
