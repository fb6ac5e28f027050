/*
 * Android screen where the signed-in user applies to contract a car and then pays for the order.
 * On start it loads the contract prices and pickup areas, and, when an order id was passed in, the
 * earlier application's data. The car model arrives from other screens as an EventBus ModelPostCar
 * event, and a deposit quote is then fetched. Dates and picked images come back through
 * onActivityResult, and the deposit value can also arrive as an event. These callbacks fill shared
 * fields (car ids, area, start/end, arrive, model, mDeposit, the image list). On submit,
 * applyContract validates the form, posts the application and hands the returned order to CarPay,
 * whose amount needs both arrive and model to be set.
 */
package com.tordavex.car.chartered.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.car.model.ModelDeposit;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.car.ui.CarRulesActivity;
import com.tordavex.car.car.ui.DepositInputActivity;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.chartered.adapter.UploadImageAdapterNine;
import com.tordavex.car.chartered.model.ModelContractPost;
import com.tordavex.car.chartered.model.ModelGetContractInfo;
import com.tordavex.car.chartered.model.ModelRepeatContract;
import com.tordavex.car.chartered.popup.PeopleAreaBottomOptionPupup;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.pay.CarPay;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.widget.SmallDialog;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import me.nereo.multi_image_selector.bean.Image;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Activity that collects the contract application, keeps the selections made elsewhere in fields,
 * and returns RESULT_OK to its caller once payment reports success.
 */
public class ApplyContractActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * The activity itself, kept as the Context for dialogs, popups, screen launches and the
     * payment helper, and finished from the exit dialog.
     */
    Activity aty;
    @BindView(R.id.people_name)
    EditText people_name;
    @BindView(R.id.people_phone)
    EditText people_phone;
    @BindView(R.id.contact_one)
    TextView contact_one;
    @BindView(R.id.time_day)
    TextView time_day;
    @BindView(R.id.car_time)
    RelativeLayout car_time;
    @BindView(R.id.car_type)
    RelativeLayout car_type;
    @BindView(R.id.photo_num)
    TextView photo_num;
    @BindView(R.id.gridView)
    NoScrollGridView gridView;
    @BindView(R.id.txt_pay)
    TextView txt_pay;

    @BindView(R.id.sale_area)
    TextView sale_area;

    @BindView(R.id.sale_date)
    TextView sale_date;
    @BindView(R.id.sale_car)
    TextView sale_car;
    @BindView(R.id.contact_price)
    EditText contact_price;
    @BindView(R.id.sale_price)
    TextView sale_price;

    @BindView(R.id.agree)
    ImageView agree;

    @BindView(R.id.rl_sale_area)
    RelativeLayout rl_sale_area;
    /**
     * Stays null until requestService gets a status 1 response, so tapping the area row before
     * then does nothing.
     */
    PeopleAreaBottomOptionPupup popup;
    /**
     * Display strings from the date picker; when only one day is chosen, end is set equal to start
     * so both are always sent.
     */
    String start, end;
    /**
     * Raw start/end values from the date picker, passed back to ChooseDateActivity so it can
     * reopen with the previous selection.
     */
    String startL, endL;
    @BindView(R.id.time_youhui)
    TextView time_youhui;
    /**
     * Contract info from requestService; its cheap_price (per day) is multiplied by arrive for the
     * shown total and the payment amount.
     */
    ModelGetContractInfo model;
    UploadImageAdapterNine adapterNine;

    @BindView(R.id.sum_price)
    TextView sum_price;
    /**
     * Number of contracted days as a string from the date picker result, parsed as an int for the
     * total and the payment amount.
     */
    String arrive;

    /**
     * 1 means the agreement is accepted (the default) and 0 means it is not; the agree icon
     * toggles it and submit is refused at 0.
     */
    int agreeContent = 1;
    Date startDate, endDate;

    /**
     * Car identity fields set by the ModelPostCar event or by requestRepeat, and sent unchanged in
     * the application.
     */
    String brand_id;
    String brand_name;
    String series_id;
    String series_name;
    String model_id;
    String model_name;
    String pick_up_area_name;
    int pick_up_area_id;

    /**
     * Id of an earlier order from the launching intent; when present, its data is loaded to
     * prefill the form.
     */
    String order_id;
    ModelRepeatContract modelRepeat;

    /**
     * Loading dialog shown around each network request and dismissed in the parse or error
     * callback.
     */
    SmallDialog smallDialog;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_contract;
    }

    /**
     * Starts this screen for a result; the caller gets RESULT_OK only after a successful payment.
     */
    public static void startActivity(Activity from, String order_id, int requestCode) {
        Intent intent = new Intent(from, ApplyContractActivity.class);
        intent.putExtra("order_id", order_id);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.aty = this;
        initView();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initView, so the two onMessage subscribers stop
        // receiving events once the screen is gone.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Prefills name and phone from the current user, sets up the image grid over the shared upload
     * list, subscribes to events and starts the data requests.
     */
    private void initView() {
        this.tv_title.setText("申请承包");
        smallDialog = new SmallDialog(aty);
        // The strike-through flag makes the regular per-day price read as crossed out next to the
        // discounted price.
        contact_one.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        order_id = getIntent().getStringExtra("order_id");
        this.people_name.setText(Quareto.getMy().getUname());
        this.people_phone.setText(Quareto.getMy().getPhone());
        adapterNine = new UploadImageAdapterNine(this, 4, uploadImageBeanList);
        adapterNine.setUploadImageType(4);
        gridView.setAdapter(adapterNine);
        adapterNine.setMonDeleteListener(new UploadImageAdapterNine.onDeleteListener() {
            @Override
            public void onDeleteOnclick(int num) {
                // After a delete the adapter reports the remaining count, shown out of a maximum
                // of 9.
                photo_num.setText("(" + num + "/" + 9 + ")");
            }
        });
        EventBus.getDefault().register(this);
        // Both requests run in parallel and both set name and phone on success, so the later
        // response decides those fields.
        requestService();
        if (StringUtil.isNotEmpty(order_id)) {
            requestRepeat();
        }

    }

    @OnClick({R.id.tv_back, R.id.txt_pay, R.id.car_type, R.id.rl_sale, R.id.rl_sale_area, R.id.car_time, R.id.agree, R.id.xieyi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                exitHint();
                break;
            // Checks run in form order and the first empty field shows its toast and stops, so
            // only one problem is reported per tap.
            case R.id.txt_pay:
                if (StringUtil.isEmpty(people_name.getText().toString().trim())) {
                    ToastUtils.showToast("请输入申请人姓名");
                    return;
                }
                if (StringUtil.isEmpty(people_phone.getText().toString().trim())) {
                    ToastUtils.showToast("请输入申请人联系方式");
                    return;
                }
                if (StringUtil.isEmpty(sale_car.getText().toString().trim())) {
                    ToastUtils.showToast("请选择车型");
                    return;
                }
                if (StringUtil.isEmpty(sale_area.getText().toString().trim())) {
                    ToastUtils.showToast("请选择区域");
                    return;
                }
                if (StringUtil.isEmpty(contact_price.getText().toString().trim())) {
                    ToastUtils.showToast("请填写价格");
                    return;
                }
                if (StringUtil.isEmpty(sale_date.getText().toString().trim())) {
                    ToastUtils.showToast("请选择日期");
                    return;
                }
                // The placeholder text "自动计算" counts as no deposit, just like empty text.
                if (StringUtil.isEmpty(sale_price.getText().toString().trim()) || sale_price.getText().toString().trim().equals("自动计算")) {
                    ToastUtils.showToast("请填写定金");
                    return;
                }
                // Refuses to submit while any image has not reached the success status, so the
                // attach ids sent are complete.
                if (!checkImageUpload()) {
                    ToastUtils.showToastBottom("请等待图片上传完成");
                    return;
                }
                if (agreeContent == 0) {
                    ToastUtils.showToast("请先同意协议");
                    return;
                }
                applyContract();
                break;
            // The date picker receives model_id, so a car model must be chosen first; its result
            // comes back with request code 1.
            case R.id.car_time:
                if (StringUtil.isEmpty(sale_car.getText().toString().trim())) {
                    ToastUtils.showToast("请选择车型");
                    return;
                }
                ChooseDateActivity.startActivity(aty, 1, startL, endL, model_id);
                break;
            case R.id.car_type:
                CarRulesActivity.startActivity(this, 1);
                break;
            case R.id.rl_sale_area:
                if (popup != null) {
                    popup.show(view);
                }
                break;
            case R.id.xieyi:
                Intent intent = new Intent(aty, BrowerActivity.class);
                BrowerEntity entity = new BrowerEntity();
                entity.setUrl("agreement/charteredagreement");
                intent.putExtra("data", entity);
                startActivity(intent);
                break;
            // Toggles both the icon and agreeContent, so the flag and the picture stay in step.
            case R.id.agree:
                if (agreeContent == 0) {
                    agree.setImageResource(R.mipmap.icon_tongyixieyi);
                    agreeContent = 1;
                } else {
                    agree.setImageResource(R.mipmap.jingok2);
                    agreeContent = 0;
                }
                break;
            // mDeposit has a price only after getPriceSope succeeded or a Deposit event arrived;
            // until then the deposit editor is not opened.
            case R.id.rl_sale:
                if (StringUtil.isEmpty(mDeposit.getPrice())) {
                    ToastUtils.showToast("请先选择车型");
                    return;
                }
                DepositInputActivity.startActivity(this, mDeposit);
                break;
        }
    }

    /**
     * Returns true for an empty list and false as soon as any image has a status other than
     * success.
     */
    private boolean checkImageUpload() {
        for (ModelUploadImage i : uploadImageBeanList) {
            if (i.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
                return false;
            }
        }
        return true;
    }

    /**
     * Handles only events from the three car-model screens. With a typed-in model, only the label
     * changes and the stored ids stay as before. With a picked model, the ids and names are copied
     * and a deposit quote is requested with "万" removed from the base price, e.g. "12.5万" sends
     * "12.5"; a price without "万" sends an empty string.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar modelPostCar) {
        String from = modelPostCar.getFrom();
        if ("CarModeActivity".equals(from) || "CarModeInputActivity".equals(from) || "CarModelSearchActivity".equals(from)) {
            String inputMode = modelPostCar.getInputMode();
            if (StringUtil.isNotEmpty(inputMode)) {
                sale_car.setText(modelPostCar.getSeriesName() + " " + inputMode);
            } else {
                sale_car.setText(modelPostCar.getCarInfo().getModel_name());
                brand_id = modelPostCar.getCarInfo().getBrand_id();
                brand_name = modelPostCar.getModuleName();
                model_id = modelPostCar.getCarInfo().getModel_id();
                model_name = modelPostCar.getCarInfo().getModel_name();
                series_id = modelPostCar.getCarInfo().getSeries_id();
                series_name = modelPostCar.getSeriesName();
                if (modelPostCar.getCarInfo().getBasic_model_price().contains("万")) {
                    getPriceSope(modelPostCar.getCarInfo().getBasic_model_price().replace("万", ""));
                } else {
                    getPriceSope("");
                }
            }

        }
    }

    /**
     * The last application that created an order, together with that order's id and type, used to
     * pay again without creating a duplicate order.
     */
    private ModelContractPost lastPost;
    /**
     * Starts empty; it is replaced by the getPriceSope result or by a Deposit event from the
     * deposit editor.
     */
    private ModelDeposit.Deposit mDeposit = new ModelDeposit.Deposit();

    /**
     * Replaces the whole deposit object with the edited one and shows its price followed by 元.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelDeposit.Deposit deposit) {
        this.mDeposit = deposit;
        sale_price.setText(this.mDeposit.getPrice() + "元");
    }

    /**
     * Builds a ModelContractPost from the current form only so it can be compared by its toString
     * text with lastPost. If it matches, the existing order is paid directly. Otherwise the fields
     * are posted as a new application and the returned order is paid.
     */
    public void applyContract() {
        String applyName = people_name.getText().toString().trim();
        String phone = people_phone.getText().toString().trim();
        String price = contact_price.getText().toString().trim();
        final ModelContractPost post = new ModelContractPost();
        post.setApply_name(applyName);
        post.setLink_phone(phone);
        post.setBrand_id(brand_id);
        post.setBrand_name(brand_name);
        post.setSeries_id(series_id);
        post.setSeries_name(series_name);
        post.setModel_name(model_id);
        post.setModel_name(model_name);
        post.setPick_up_area_id(pick_up_area_id);
        post.setPick_up_area_name(pick_up_area_name);
        post.setSale_money(price);
        post.setStart_time(start);
        post.setEnd_time(end);
        post.setDeposit_price(mDeposit.getPrice());
        post.setAttach(getAttachId());

        if (lastPost != null && lastPost.toString().equals(post.toString())) {
            //如果之前有提交过申请，参数一样，直接去支付
            payContractOrder(null, lastPost.getOrder_id(), lastPost.getOrder_type());
            return;
        }

        // The pay button is disabled for the duration of the request so repeated taps cannot send
        // duplicate applications; every response path enables it again.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("apply_name", applyName);
        params.put("link_phone", phone);
        params.put("brand_id", brand_id);
        params.put("brand_name", brand_name);
        params.put("series_id", series_id);
        params.put("series_name", series_name);
        params.put("model_id", model_id);
        params.put("model_name", model_name);
        params.put("pick_up_area_id", pick_up_area_id + "");
        params.put("pick_up_area_name", pick_up_area_name);
        params.put("sale_money", price);
        params.put("start_time", start);
        params.put("end_time", end);
        params.put("deposit_price", mDeposit.getPrice());
        // Attach is sent only when at least one image exists, because getAttachId returns null for
        // an empty list.
        String attachId = getAttachId();
        if (StringUtil.isNotEmpty(attachId)) {
            params.put("attach", attachId);
        }
        txt_pay.setEnabled(false);
        OkHttpHelper.getInstance().post("https://api.carapp.example/index.php/api/Contractcar/applyContract", params, new OkCallback() {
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
                txt_pay.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                // A null result only enables the button again, with no message shown.
                if (response == null) {
                    txt_pay.setEnabled(true);
                    return;
                }

                JSONObject jsonObject = null;
                try {
                    jsonObject = new JSONObject(response.toString());
                    int status = jsonObject.optInt("status");
                    // On status 1, data carries the new order_id and order_type; the post is
                    // passed along so payContractOrder remembers it as lastPost.
                    if (status == 1) {
                        JSONObject data = jsonObject.getJSONObject("data");
                        int order_type = data.optInt("order_type");
                        String order_id = data.optString("order_id");
                        payContractOrder(post, order_id, order_type);
                        txt_pay.setEnabled(true);
                    } else {
                        txt_pay.setEnabled(true);
                        // Any other status shows the server's msg text and leaves the form as it
                        // is for another try.
                        ToastUtils.showToast(jsonObject.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    txt_pay.setEnabled(true);
                }
            }
        });
    }

    /**
     * Joins every image's attach id with commas and strips the trailing one, e.g. ids 11 and 12
     * give "11,12," and then "11,12"; an empty list returns null.
     */
    private String getAttachId() {
        String str = "";
        if (uploadImageBeanList == null || uploadImageBeanList.size() == 0) {
            return null;
        }
        for (ModelUploadImage modelUploadImage : uploadImageBeanList) {
            str += modelUploadImage.getAttachId() + ",";
        }
        if (StringUtil.isNotEmpty(str)) {
            str = str.substring(0, str.length() - 1);
        }
        return str;
    }

    /**
     * A non-null post is stored as lastPost with the order id and type, so an unchanged resubmit
     * goes straight to payment. The amount is arrive days times cheap_price, e.g. 3 days at 80
     * gives "240". Only callback code 1 sets RESULT_OK and closes the screen.
     */
    private void payContractOrder(ModelContractPost post, String order_id, int order_type) {
        if (post != null) {
            lastPost = post;
            lastPost.setOrder_id(order_id);
            lastPost.setOrder_type(order_type);
        }
        CarPay carpay = new CarPay(aty);
        carpay.payCar(Integer.parseInt(arrive) * Integer.parseInt(model.getData().getCheap_price()) + "", order_type, order_id, 1, 1, new CarPay.PayCallBack() {
            @Override
            public void callback(int code, Object data) {
                if (code == 1) {
                    //跳转
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    /**
     * Asks the server for a deposit quote for the given price. The body is parsed with Gson on the
     * parse step and only the data of a status 1 response is kept. Errors are ignored, so
     * sale_price keeps its earlier text.
     */
    private void getPriceSope(String num) {
        HashMap<String, String> params = new HashMap<>();
        params.put("price", num);
        OkHttpHelper.getInstance().get("https://api.carapp.example/index.php/api/Carinfo/getPriceSope", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    Gson gson = new Gson();
                    ModelDeposit bean = gson.fromJson(result, ModelDeposit.class);
                    if (bean.getStatus() == 1) {
                        return bean.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    mDeposit = (ModelDeposit.Deposit) response;
                    // d_price is shown and also copied into price, because the deposit row check,
                    // the deposit editor and the posted deposit_price all read price.
                    sale_price.setText(mDeposit.getD_price() + "元");
                    //赋值给发布界面
                    mDeposit.setPrice(mDeposit.getD_price() + "");
                }
            }
        });
    }

    /**
     * Only RESULT_OK results are handled: request code 1 is the date picker and 156 is the image
     * selector.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:
                    start = data.getStringExtra("start");
                    end = data.getStringExtra("end");
                    // An empty end means a single day, so the label shows only start and end takes
                    // the same value.
                    if (StringUtil.isNotEmpty(end)) {
                        sale_date.setText(start + "~" + end);
                    } else {
                        sale_date.setText(start);
                        end = start;
                    }
                    startL = data.getStringExtra("startDate");
                    endL = data.getStringExtra("endDate");
                    arrive = data.getStringExtra("arrive");
                    time_day.setText("承包天数：" + data.getStringExtra("arrive") + "天");
                    // The total is shown only once contract info has loaded, e.g. arrive "3" and
                    // cheap_price "80" give "共计：240元".
                    if (StringUtil.isNotEmpty(arrive) && model != null && model.getData() != null && StringUtil.isNotEmpty(model.getData().getCheap_price())) {
                        sum_price.setText("共计：" + Integer.parseInt(arrive) * Integer.parseInt(model.getData().getCheap_price()) + "元");
                    }

                    break;
                case 156:
                    // Each chosen image starts uploading in the adapter and gets a list entry with
                    // the same random cancel id. The entry starts in the normal status, so submit
                    // stays blocked until it becomes success.
                    List<Image> images = (List<Image>) data.getSerializableExtra("select_service_result");
                    if (images != null) {
                        int count = images.size();
                        for (int i = 0; i < count; i++) {
                            String localPath = images.get(i).getPath();
                            final String cancelID = UUID.randomUUID().toString();
                            adapterNine.uploadImage(localPath, cancelID);
                            uploadImageBeanList.add(new ModelUploadImage(0, UploadImageStatus.uploadstatus_nomarl, null, "", localPath, cancelID));
                        }
                        adapterNine.notifyDataSetChanged();
                    }
                    // Counter shows the number of images against the limit of 9.
                    photo_num.setText("(" + uploadImageBeanList.size() + "/" + 9 + ")");
                    break;
            }
        }

    }

    /**
     * Shared with the grid adapter. A CopyOnWriteArrayList lets the loops in checkImageUpload and
     * getAttachId iterate over a snapshot while entries are added or changed.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<>();

    ArrayList<ModelGetContractInfo.ContractInfo.Domain> list = new ArrayList<>();
    /**
     * 请求服务
     */
    public void requestService() {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        OkHttpHelper.getInstance().get("https://api.carapp.example/index.php/api/Contractcar/getContractInfo", params, new OkCallback() {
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
                if (response == null) {
                    return;
                }
                Gson gson = new Gson();
                model = gson.fromJson(response.toString(), ModelGetContractInfo.class);
                if (model.getStatus() == 1) {
                    people_name.setText(model.getData().getUname());
                    people_phone.setText(model.getData().getPhone());
                    contact_one.setText("承包单价：" + model.getData().getPrice() + "元/天");
                    time_youhui.setText("限时优惠：" + model.getData().getCheap_price() + "元/天");
                    popup = new PeopleAreaBottomOptionPupup(aty, model.getData().getDomain(), "选择区域");
                    popup.setOnConfirmclickListener(new PeopleAreaBottomOptionPupup.onConfirmclickListener() {
                        @Override
                        public void onSaleOnclick(String area, int id) {
                            pick_up_area_name = area;
                            pick_up_area_id = id;
                            sale_area.setText(pick_up_area_name);
                        }
                    });
                }
            }
        });
    }

    /**
     * 请求当承包信息
     */
    public void requestRepeat() {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", order_id);
        OkHttpHelper.getInstance().get("https://api.carapp.example/index.php/api/Contractcar/repeatContract", params, new OkCallback() {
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
                if (response == null) {
                    return;
                }
                Gson gson = new Gson();
                modelRepeat = gson.fromJson(response.toString(), ModelRepeatContract.class);
                if (modelRepeat.getStatus() == 1) {
                    people_name.setText(modelRepeat.getData().getApply_name());
                    people_phone.setText(modelRepeat.getData().getLink_phone());
                    sale_car.setText(modelRepeat.getData().getSeries_name() + " " + modelRepeat.getData().getModel_name());
                    brand_id = modelRepeat.getData().getBrand_id();
                    brand_name = modelRepeat.getData().getBrand_name();
                    series_id = modelRepeat.getData().getSeries_id();
                    series_name = modelRepeat.getData().getSeries_name();
                    model_id = modelRepeat.getData().getModel_id();
                    model_name = modelRepeat.getData().getModel_name();
                    sale_area.setText(modelRepeat.getData().getArea());
                    // The area id is parsed only when it is non-empty; otherwise pick_up_area_id
                    // keeps its current value.
                    if (StringUtil.isNotEmpty(modelRepeat.getData().getArea_id())) {
                        pick_up_area_id = Integer.parseInt(modelRepeat.getData().getArea_id());
                    }
                    pick_up_area_name = modelRepeat.getData().getArea();
                    contact_price.setText(modelRepeat.getData().getSale_money());
                    if (modelRepeat.getData().getAttach_info() != null && modelRepeat.getData().getAttach_info().size() > 0) {
                        for (int i = 0; i < modelRepeat.getData().getAttach_info().size(); i++) {
                            ModelUploadImage image = new ModelUploadImage();
                            image.setUploadStatus(UploadImageStatus.uploadstatus_success);
                            image.setImageUrl(modelRepeat.getData().getAttach_info().get(i).getUrl());
                            image.setAttachId(modelRepeat.getData().getAttach_info().get(i).getAttach_id());
                            image.setProgress(100);
                            image.setUUID(UUID.randomUUID().toString());
                            uploadImageBeanList.add(image);
                        }
                        adapterNine.notifyDataSetChanged();
                    }
                    // Requests the deposit quote from the stored model price so the deposit row is
                    // filled as it is after picking a car.
                    getPriceSope(modelRepeat.getData().getModel_price());
                }
            }
        });
    }

    /**
     * KeyDwon 拦截
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            exitHint();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Confirm finishes the screen without a result; cancel only closes the dialog and keeps the
     * form.
     */
    private void exitHint() {
        new AlertDialog.Builder(this)
                .setMessage("退出编辑将会丢失您当前输入的内容，是否退出？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        aty.finish();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }


    List<String> listSum = new ArrayList<>();
    int arrivenew = 1;
}
