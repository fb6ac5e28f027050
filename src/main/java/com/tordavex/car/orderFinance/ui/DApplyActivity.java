/*
 * Runs an order-finance purchase application form: it collects the supplier, car list, paid
 * amount, deposit and its percentage, proof images, logistics details, an optional co-borrower and
 * a funder, then posts them as one request. Child screens are opened with startActivityForResult
 * under request codes 1 to 8, and onActivityResult stores what each returns in fields that
 * submission later reads. The form starts either from a per-user draft in RequestDataCache or,
 * when launched with an online order detail, from that detail, which also starts a background
 * fetch of the contract image id. Deposit amount and percentage are kept in step by two
 * TextWatchers that are attached only while their own field has focus. Submitting validates the
 * fields, checks the user's verification state with one request and only then posts the form;
 * leaving may save a draft under the same cache key.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.car.model.ModelModeCar;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.function.MoneyValueFilter;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.ModelUser;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.orderFinance.model.ModelCarItem;
import com.tordavex.car.orderFinance.model.ModelCreditMoney;
import com.tordavex.car.orderFinance.model.ModelLogistics;
import com.tordavex.car.orderFinance.model.ModelProofDeposit;
import com.tordavex.car.orderFinance.model.ModelSaveOrder;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelCapital;
import com.tordavex.car.warehouseFinance.model.ModelCommon;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.warehouseFinance.popup.BottomCommonPersonPupup;
import com.tordavex.car.warehouseFinance.popup.SaveDataPopup;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Views are injected through the BindView fields, and taps on the listed views all go to the
 * single OnClick handler, which branches on the view id.
 */
public class DApplyActivity extends BaseActivity {

    @BindView(R.id.tv_provider)
    TextView tv_provider;
    @BindView(R.id.tv_car_info)
    TextView tv_car_info;
    @BindView(R.id.et_deposit_money)
    EditText et_deposit_money;
    @BindView(R.id.et_deposit_point)
    EditText et_deposit_point;
    @BindView(R.id.tv_to_money)
    TextView tv_to_money;
    @BindView(R.id.et_has_pay_money)
    EditText et_has_pay_money;
    @BindView(R.id.tv_total_money)
    TextView tv_total_money;
    @BindView(R.id.tv_order_simple)
    EditText tv_order_simple;
    @BindView(R.id.tv_purchase_contract)
    TextView tv_purchase_contract;
    @BindView(R.id.tv_haspay_proof)
    TextView tv_haspay_proof;
    @BindView(R.id.tv_formaties_proof)
    TextView tv_formaties_proof;
    @BindView(R.id.tv_deposit_proof)
    TextView tv_deposit_proof;
    @BindView(R.id.tv_logistics_info)
    TextView tv_logistics_info;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Static, so it outlives this instance. The three-argument startActivity sets it, and the
     * other overloads reset it to 0.
     */
    static int isWebView = 0;
    /**
     * Shows the deposit hint, taken from the "desopt_text" extra when present and otherwise from
     * the server response in getCreditMoney.
     */
    @BindView(R.id.tv_label3)
    TextView tv_deposit_des;
    @BindView(R.id.rl_common_person)
    RelativeLayout rl_common_person;
    @BindView(R.id.tv_choose)
    TextView tv_choose;

    @BindView(R.id.ll_capital)
    LinearLayout ll_capital;
    @BindView(R.id.tv_capital_account_name)
    TextView tv_capital_account_name;
    @BindView(R.id.tv_capital_account_num)
    TextView tv_capital_account_num;
    @BindView(R.id.tv_capital)
    TextView tv_capital;
    @BindView(R.id.ima_ques)
    ImageView ima_ques;


    private String company_id;//供应商id
    private String company_name;//供应商名称
    private ArrayList<ModelCarItem> carList;//车辆信息
    /**
     * Stays null until the contract screen returns or a draft restores it, and submission treats
     * null as "not uploaded".
     */
    private CopyOnWriteArrayList<ModelUploadImage> contractList;//合同信息
    private CopyOnWriteArrayList<ModelUploadImage> hasPayList;
    private ModelProofDeposit mDeposit;
    private CopyOnWriteArrayList<ModelUploadImage> formalitiesList;
    private ModelLogistics logistics;
    /**
     * totalMoney is recomputed from the car list as the sum of price times count, and the deposit
     * watchers divide by it minus hasPayMoney.
     */
    private double totalMoney = 0;//页面总金额
    /**
     * Set from the field only when the paid-amount field gains or loses focus, or directly from an
     * online order, not on each keystroke.
     */
    private double hasPayMoney = 0;//实际已支付金额
    private double depositMoney = 0;//押金金额
    /**
     * Example: total 200000, paid 50000, deposit 30000 gives 30000 * 100 / 150000 = 20.
     */
    private int depositPoint = 0;//押金百分比 = 押金金额*100/(总金额-已支付金额)
    private double toPayMoney = 0;//需还款金额 = 总金额-已支付金额-押金金额

    /**
     * Response from getCommonInfo, and its data list feeds the co-borrower picker.
     */
    ModelCommon modelCommon;
    String userid;
    BottomCommonPersonPupup bottomCommonPersonPupup;
    /**
     * Stays null when getCommonInfo fails or returns a status other than 1, and then tapping the
     * co-borrower row does nothing.
     */
    ArrayList<ModelCommon.CommonData> list;
    /**
     * Required before submission and saved with the draft; picked on the screen opened with
     * request code 8.
     */
    private ModelCapital.Capital currentCapital;

    //兼容线上单数据
    private String ol_order_id;
    /**
     * Both written from the parse callback of ol_conpdf2img and read on the UI thread, and
     * volatile makes those writes visible across threads; each stays null until the fetch
     * succeeds.
     */
    private volatile String ol_contract_photo;
    private volatile String ol_contract_photo_id;
    /**
     * Pay mode from the online order: 1 and 2 show the mode name instead of proofs, and at submit
     * only mode 3 sends pay_attach.
     */
    private int ol_pay_mode;
    /**
     * True when the "online_detail" extra is present; it skips the contract and paid-proof checks,
     * makes back finish without the draft prompt, and adds the online fields to the request.
     */
    private boolean isOnlineTo = false;//是否是线上单转订单融

    public static void startActivity(Activity activity) {
        // Opens with request code 1 and clears isWebView, so the success popup will just finish.
        Intent intent = new Intent(activity, DApplyActivity.class);
        isWebView = 0;
        activity.startActivityForResult(intent, 1);
    }

    public static void startActivity(Activity activity, int code, int isFromWebView) {
        // The caller picks the request code; isFromWebView 1 makes the success confirm open
        // DHomeActivity before finishing.
        Intent intent = new Intent(activity, DApplyActivity.class);
        isWebView = isFromWebView;
        activity.startActivityForResult(intent, code);
    }

    public static void startActivity(Activity activity, String text) {
        // The given text becomes the deposit hint, and initView then skips the getCreditMoney
        // request.
        Intent intent = new Intent(activity, DApplyActivity.class);
        isWebView = 0;
        intent.putExtra("desopt_text", text);
        activity.startActivityForResult(intent, 1);
    }

    //打开线上单
    public static void startActivity(Activity activity, ModelOnlineOrderDetail.Data data, int code) {
        // The detail travels as a Serializable extra and is read back with getSerializableExtra in
        // initOnlineApplyData.
        Intent intent = new Intent(activity, DApplyActivity.class);
        isWebView = 0;
        intent.putExtra("online_detail", data);
        activity.startActivityForResult(intent, code);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView runs before initListener so that text restored from a draft or an online order
        // is set before the paid-amount watcher exists; that watcher clears the deposit fields on
        // every change, so the opposite order would wipe the restored deposit.
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }


    /**
     * Builds the success popup, chooses where the deposit hint comes from, installs the input
     * filters, starts the co-borrower request, and fills the form from an online order or from the
     * saved draft.
     */
    private void initView() {
        tv_title.setText("代购申请");
        // Limits the percentage to two digits, so it ranges from 0 to 99.
        et_deposit_point.setFilters(new InputFilter[]{new InputFilter.LengthFilter(2)});
        popup = new ApplySuccessPopup(this, "订单融已申请", "我们会尽快审核，请您耐心等待", 0xFF323232);
        popup.setCanceledOnTouchOutside(false);
        // Swallows the back key so that the dialog can only be left through its confirm button,
        // which finishes the screen.
        popup.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
        popup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                // isWebView is static, so it is reset here so that a later instance opened through
                // another overload does not inherit it.
                if (isWebView == 1) {
                    isWebView = 0;
                    DHomeActivity.startActivity(DApplyActivity.this);
                }
                finish();
            }
        });

        if (getIntent().hasExtra("desopt_text")) {
            String text = getIntent().getStringExtra("desopt_text");
            tv_deposit_des.setText(text);
        } else {
            getCreditMoney();
        }

        // setFilters replaces any filters already set on these two amount fields with the money
        // filter.
        et_has_pay_money.setFilters(new InputFilter[]{new MoneyValueFilter()});
        et_deposit_money.setFilters(new InputFilter[]{new MoneyValueFilter()});
        getCommonInfo();

        if (getIntent().hasExtra("online_detail")) {
            isOnlineTo = true;
            initOnlineApplyData();
        } else {
            initCacheData();
        }

    }

    /**
     * 临时保存的数据
     */
    private void initCacheData() {
        // The draft key is the fixed prefix plus the current user's uid, so each user has their
        // own draft; an empty entry leaves the form blank.
        String save_order_info = RequestDataCache.getRequestCacheNoTime("save_order_info" + Quareto.getMy().getUid());
        if (StringUtil.isNotEmpty(save_order_info)) {
            ModelSaveOrder model = new Gson().fromJson(save_order_info, ModelSaveOrder.class);
            if (StringUtil.isNotEmpty(model.getCompany_name())) {
                tv_provider.setText(model.getCompany_name());
                company_id = model.getCompany_id();
                company_name = model.getCompany_name();
            }
            if (model.getCarList() != null) {
                carList = model.getCarList();
                // Reset before summing. Example: items priced 100000 with count 2 and 50000 with
                // count 1 give 3 cars and a total of 250000.
                totalMoney = 0;

                int carNumber = 0;
                for (ModelCarItem item : carList) {
                    // Prices and counts are strings, and a value that isn't numeric throws
                    // NumberFormatException here.
                    carNumber = carNumber + Integer.valueOf(item.getCount());
                    totalMoney = totalMoney + Double.valueOf(item.getPrice()) * (Integer.valueOf(item.getCount()));
                }
                tv_car_info.setText(carNumber + "辆");
                tv_total_money.setText(FormatTool.changeMoneyFormat("" + totalMoney) + "元");
            }
            if (StringUtil.isNotEmpty(model.getOrder_simple())) {
                tv_order_simple.setText(model.getOrder_simple());
            }
            if (StringUtil.isNotEmpty(model.getHasPayMoney())) {
                // hasPayMoney is not set here; it is read from this field on its next focus
                // change.
                et_has_pay_money.setText(model.getHasPayMoney());
            }
            if (StringUtil.isNotEmpty(model.getDepositMoney())) {
                et_deposit_money.setText(model.getDepositMoney());
            }
            if (StringUtil.isNotEmpty(model.getDepositPoint())) {
                et_deposit_point.setText(model.getDepositPoint());
                // The percentage is parsed because depositPoint is sent as is at submit, with no
                // watcher to recompute it.
                depositPoint = Integer.parseInt(model.getDepositPoint());
            }
            if (StringUtil.isNotEmpty(model.getToPayMoney())) {
                tv_to_money.setText(model.getToPayMoney());
            }
            // A non-null list marks its row as uploaded, with the same rule for each proof and for
            // logistics below.
            if (model.getContractList() != null) {
                contractList = model.getContractList();
                tv_purchase_contract.setText("已上传");
            }
            if (model.getHasPayList() != null) {
                hasPayList = model.getHasPayList();
                tv_haspay_proof.setText("已上传");
            }
            if (model.getmDeposit() != null) {
                mDeposit = model.getmDeposit();
                tv_deposit_proof.setText("已上传");
            }
            if (model.getFormalitiesList() != null) {
                formalitiesList = model.getFormalitiesList();
                tv_formaties_proof.setText("已上传");
            }
            if (model.getLogistics() != null) {
                logistics = model.getLogistics();
                tv_logistics_info.setText("已上传");
            }

            // Restores the co-borrower name, the id sent as borrow_uid, and the object saved again
            // on exit.
            if (model.getData() != null) {
                tv_choose.setText(model.getData().getUname());
                userid = model.getData().getUid();
                commonData = model.getData();
            }
            if (model.getCapital() != null) {
                currentCapital = model.getCapital();
                tv_capital.setText(currentCapital.getName());
                ll_capital.setVisibility(View.VISIBLE);
                tv_capital_account_num.setText(currentCapital.getAccount_num());
                tv_capital_account_name.setText(currentCapital.getAccount_name());
            } else {
                // With no funder the account details stay hidden until one is picked under request
                // code 8.
                ll_capital.setVisibility(View.GONE);
            }

        }
    }

    /**
     * 初始化代购申请线上数据（将字段和融资申请字段对齐）
     */
    private void initOnlineApplyData() {
        // Without the extra the method returns and the form stays empty.
        ModelOnlineOrderDetail.Data onLineDetail = (ModelOnlineOrderDetail.Data) getIntent().getSerializableExtra("online_detail");
        if (onLineDetail == null) {
            return;
        }

        ModelOnlineOrderDetail.OrderInfo orderInfo = onLineDetail.getOrder_info();
        //供应商id
        company_id = orderInfo.getSeller_company_id();
        //供应商名称
        company_name = orderInfo.getSeller_company_name();
        tv_provider.setText(company_name);
        //车辆信息
        ModelOnlineOrderDetail.CarInfo carInfo = onLineDetail.getCar_info();
        // An online order holds a single car entry, so a one-item list is built that mirrors what
        // the car list screen returns.
        carList = new ArrayList<>();
        ModelCarItem item = new ModelCarItem();
        carList.add(item);
        item.setCarConfig(carInfo.getCar_config_info());//车辆配置信息
        item.setCount(carInfo.getTotal());//车辆数量
        item.setPrice(carInfo.getSale_money());//车辆单价

        ModelPostCar car = new ModelPostCar();
        item.setCar(car);
        //外观颜色
        car.setAppearance(carInfo.getColor_appearance());
        //内饰颜色
        car.setInterior(carInfo.getColor_interior());
        //车型类型
        car.setModelTye(carInfo.getModel_type());
        //车辆品牌名称
        car.setModuleName(carInfo.getBrand_name());
        //车辆车系名称
        car.setSeriesName(carInfo.getSeries_name());

        //车型信息
        ModelModeCar.ModeCar carInfo1 = new ModelModeCar.ModeCar();
        car.setCarInfo(carInfo1);
        carInfo1.setBrand_id(carInfo.getBrand_id());
        carInfo1.setSeries_id(carInfo.getSeries_id());
        carInfo1.setModel_id(carInfo.getModel_id());
        carInfo1.setModel_name(carInfo.getModel_name());
        tv_car_info.setText(carInfo.getTotal() + "辆");

        // Example: sale money "120000" and total "3" give 360000.
        totalMoney = Double.valueOf(carInfo.getSale_money()) * Integer.valueOf(carInfo.getTotal());
        tv_total_money.setText(FormatTool.changeMoneyFormat("" + totalMoney) + "元");


        //已支付金额
        ModelOnlineOrderDetail.DisCount disCount = onLineDetail.getDis_count();
        // Set directly because no focus change will happen to read it from the field.
        hasPayMoney = Double.valueOf(disCount.getBuyer_amount());
        et_has_pay_money.setText(disCount.getBuyer_amount());

        //支付方式
        ol_pay_mode = disCount.getBuyer_pay_mode();
        // Modes 1 and 2 only show the mode name; any other mode rebuilds the proof list from the
        // buyer's pictures, each marked as already uploaded so that getImageAttachId can join
        // their ids.
        if (ol_pay_mode == 1 || ol_pay_mode == 2) {
            tv_haspay_proof.setText(disCount.getBuyer_pay_mode_name() + "支付");
        } else {
            tv_haspay_proof.setText("已上传");
            //已支付凭证
            hasPayList = new CopyOnWriteArrayList<>();
            ArrayList<ModelOnlineOrderDetail.ModelImage> buyer_piclist = disCount.getBuyer_piclist();
            if (buyer_piclist != null) {
                for (ModelOnlineOrderDetail.ModelImage imageInfo : buyer_piclist) {
                    ModelUploadImage image = new ModelUploadImage();
                    image.setUploadStatus(UploadImageStatus.uploadstatus_success);
                    image.setAttachId(imageInfo.getAttach_id());
                    image.setImageUrl(imageInfo.getImgurl());
                    hasPayList.add(image);
                }
            }
        }

        //采购合同
        ModelOnlineOrderDetail.OrderAdd orderAdd = onLineDetail.getOrder_add();
        // The order id has to be set before ol_conpdf2img, which sends it as its only parameter.
        ol_order_id = orderAdd.getOrder_id();
        ol_conpdf2img();
        // The row reads as uploaded at once although the image id arrives later; both the tap
        // handler and submission check for it.
        tv_purchase_contract.setText("已上传");


    }

    /**
     * Attached only while the deposit-amount field has focus, so this watcher and the percentage
     * watcher never set each other's field in a loop.
     */
    private TextWatcher depositMoneyWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && StringUtil.isNotEmpty(s.toString())) {
                depositMoney = Double.valueOf(s.toString());
                // The deposit must stay below the amount left after the paid sum. Example: total
                // 200000, paid 50000, deposit 30000 give dep 20.0, point 20 and 120000 to pay.
                if (depositMoney < totalMoney - hasPayMoney) {

                    double dep = depositMoney * 100 / (totalMoney - hasPayMoney);
                    // The fraction is turned into an integer by StringUtil.formatIntegerNumber
                    // before being shown.
                    depositPoint = StringUtil.formatIntegerNumber(dep);
                    et_deposit_point.setText(depositPoint + "");

                    toPayMoney = totalMoney - hasPayMoney - depositMoney;
                    tv_to_money.setText(FormatTool.changeMoneyFormat(toPayMoney + ""));

                } else {
                    // A deposit that reaches the limit loses its last typed character; this
                    // setText fires the watcher again with the shorter text, and the cursor moves
                    // to its end.
                    et_deposit_money.setText(s.toString().substring(0, s.toString().length() - 1));
                    et_deposit_money.setSelection(s.toString().length() - 1);
                }

            } else {
                // An empty field resets both deposit values and clears the percentage field.
                depositMoney = 0;
                depositPoint = 0;
                et_deposit_point.setText("");
            }
        }
    };

    /**
     * Attached only while the percentage field has focus, for the same reason as
     * depositMoneyWatcher.
     */
    private TextWatcher depositPointWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null && StringUtil.isNotEmpty(s.toString())) {
                depositPoint = Integer.valueOf(s.toString());
                // Example: total 200000, paid 50000, percentage 20 give 150000 * 20 / 100 = 30000.
                depositMoney = (totalMoney - hasPayMoney) * depositPoint / 100;
                // The shown amount is cut to a whole number by the long cast, while depositMoney
                // and toPayMoney keep the fraction; 33 percent of 150001 shows "49500" although
                // the value is 49500.33.
                et_deposit_money.setText((long) depositMoney + "");

                toPayMoney = totalMoney - hasPayMoney - depositMoney;
                tv_to_money.setText(FormatTool.changeMoneyFormat(toPayMoney + ""));

            } else {
                et_deposit_money.setText("");
            }
        }
    };

    private void initListener() {

        // Every change to the paid amount clears the deposit fields and the amount to pay, because
        // all three are derived from it.
        et_has_pay_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (StringUtil.isEmpty(s.toString())) {
                    // With no paid amount the deposit fields cannot take focus, so no deposit can
                    // be typed before a paid amount exists.
                    et_deposit_money.setFocusable(false);
                    et_deposit_point.setFocusable(false);
                } else {
                    et_deposit_money.setFocusable(true);
                    et_deposit_money.setFocusableInTouchMode(true);
                    et_deposit_point.setFocusable(true);
                    et_deposit_point.setFocusableInTouchMode(true);
                    // A paid amount above the total loses its last typed character, and the
                    // watcher runs again on the shorter text.
                    if (Double.valueOf(s.toString()) > totalMoney) {
                        et_has_pay_money.setText(s.toString().substring(0, s.toString().length() - 1));
                        et_has_pay_money.setSelection(s.toString().length() - 1);
                    }
                }
                // These setText calls do not reach the deposit watchers, because the deposit
                // fields do not have focus while this field is being edited.
                et_deposit_money.setText("");
                et_deposit_point.setText("");
                tv_to_money.setText("");

                toPayMoney = 0;
                depositMoney = 0;
                depositPoint = 0;
            }
        });

        et_has_pay_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                String hasPay = et_has_pay_money.getText().toString();
                if (StringUtil.isNotEmpty(hasPay)) {
                    // hasPayMoney changes only here, both when the field gains focus and when it
                    // loses focus.
                    hasPayMoney = Double.valueOf(hasPay);

                }
            }
        });
        et_deposit_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                // Adding the watcher on focus and removing it on blur keeps it from reacting to
                // text set by the other watcher.
                if (hasFocus) {
                    et_deposit_money.addTextChangedListener(depositMoneyWatcher);

                } else {
                    et_deposit_money.removeTextChangedListener(depositMoneyWatcher);
                }
            }
        });

        et_deposit_point.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasFocus) {

                if (hasFocus) {
                    et_deposit_point.addTextChangedListener(depositPointWatcher);
                } else {
                    et_deposit_point.removeTextChangedListener(depositPointWatcher);
                }
            }
        });
    }

    @OnClick({R.id.tv_provider, R.id.tv_car_info, R.id.submit, R.id.tv_purchase_contract, R.id.tv_haspay_proof,
            R.id.tv_deposit_proof, R.id.tv_formaties_proof, R.id.tv_logistics_info, R.id.tv_back, R.id.rl_common_person, R.id.rl_capital, R.id.ima_ques, R.id.ima_capital})
    public void onClick(View view) {
        // Request codes: 1 supplier, 2 cars, 3 contract, 4 paid proof, 5 deposit proof, 6
        // formalities, 7 logistics, 8 funder; onActivityResult reads each result by the same code.
        switch (view.getId()) {
            case R.id.tv_provider:
                DProviderInputActivity.startActivity(this, 1);
                break;
            case R.id.tv_car_info:
                // Gson turns a null list into the text "null", which is what the car list screen
                // receives when no car has been added.
                String carlistjson = new Gson().toJson(carList);
                DCarListActivity.startActivity(DApplyActivity.this, carlistjson, 2);
                break;
            case R.id.tv_purchase_contract:
                // Online orders only show the contract image from ol_conpdf2img, with no result
                // code, and the tap waits until its address exists.
                if (isOnlineTo) {
                    if (StringUtil.isEmpty(ol_contract_photo)) {
                        ToastUtils.showToastBottom("请等待合同照片下载完成");
                        return;
                    }

                    DOLPurchaseContractActivity.startActivity(this, ol_contract_photo);
                    return;
                }
                String contractListjson = new Gson().toJson(contractList);
                DPurchaseContractActivity.startActivity(DApplyActivity.this, contractListjson, 3);

                break;
            case R.id.tv_haspay_proof:
                // Paid proof opens only for a non-empty paid amount that is not the literal "0";
                // "0.00" still opens it.
                if (StringUtil.isNotEmpty(et_has_pay_money.getText().toString().trim()) && (!et_has_pay_money.getText().toString().trim().equals("0"))) {
                    String proofjson = new Gson().toJson(hasPayList);
                    DProofHasPayActivity.startActivity(DApplyActivity.this, proofjson, 4);
                }
                return;
            case R.id.tv_deposit_proof:
                String depositjson = new Gson().toJson(mDeposit);
                DProofDepositActivity.startActivity(DApplyActivity.this, depositjson, 5);
                return;
            case R.id.tv_formaties_proof:
                String formalitiesjson = new Gson().toJson(formalitiesList);
                DProofFormalitiesActivity.startActivity(DApplyActivity.this, formalitiesjson, 6);
                return;
            case R.id.tv_logistics_info:
                // Logistics needs the car list, which is passed on as JSON with the current
                // logistics data.
                if (carList != null) {
                    int carNum = 0;
                    for (ModelCarItem item : carList) {
                        carNum = carNum + Integer.valueOf(item.getCount());
                    }
                    String jsn = new Gson().toJson(carList);
                    DLogisticsInfo.startActivity(DApplyActivity.this, logistics, 7, jsn);

                } else {
                    ToastUtils.showToastBottom("请先添加车辆信息");
                }
                return;
            case R.id.submit:
                sunmitApply();
                break;
            case R.id.tv_back:
                exitHint();
                break;

            case R.id.rl_common_person:
                // The picker opens only after getCommonInfo has filled the list; choosing a person
                // sets the shown name, the borrow_uid value and the object saved in the draft.
                if (list != null) {
                    bottomCommonPersonPupup = new BottomCommonPersonPupup(DApplyActivity.this, new BottomCommonPersonPupup.onChooseListener() {
                        @Override
                        public void choose(ModelCommon.CommonData common) {
                            tv_choose.setText(common.getUname());
                            userid = common.getUid();
                            commonData = common;
                        }
                    }, list);
                    bottomCommonPersonPupup.show(getWindow().getDecorView());
                }
                break;
            case R.id.rl_capital:
                DCapitalListActivity.startActivity(DApplyActivity.this, 8);
                break;
            case R.id.ima_ques:
                ques = new ApplySuccessPopup(DApplyActivity.this, "什么是共同还款人", "共同还款人为您在合同上所签署的“共同还款人”且这位共同还款人必须为平台内您公司的法人/代理人或企业管理员如有疑问请联系与您对接的业务员了解详情", 0xFF323232, 3);
                ques.show();
                break;
            case R.id.ima_capital:
                ApplySuccessPopup ques1 = new ApplySuccessPopup(DApplyActivity.this, "什么是自选资方", "请您提前联系业务员进行资方信息确认。\n注:这里选择的资方并不一定为最后放款资方,资方会经过审核后确认是否放款。", 0xFF323232, 3);
                ques1.show();
                break;
        }
    }

    SaveDataPopup saveDataPopup;
    private ApplySuccessPopup popup;
    private ApplySuccessPopup ques;
    /**
     * The chosen co-borrower, kept whole so exitHint can store it in the draft.
     */
    ModelCommon.CommonData commonData;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes through exitHint, which may ask whether to save a draft before finishing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitHint();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK results are handled, and each branch reads data without a null check.
        if (resultCode == RESULT_OK) {
            if (requestCode == 1) {
                //选择供应商
                company_id = data.getStringExtra("company_id");
                company_name = data.getStringExtra("company_name");
                tv_provider.setText(company_name);
            } else if (requestCode == 2) {
                //车辆信息
                String carListjson = data.getStringExtra("json");
                // A list whose JSON parses to null leaves the total and car count as they were.
                carList = new Gson().fromJson(carListjson, new TypeToken<ArrayList<ModelCarItem>>() {
                }.getType());
                if (carList != null) {
                    totalMoney = 0;
                    int carNumber = 0;
                    for (ModelCarItem item : carList) {
                        carNumber = carNumber + Integer.valueOf(item.getCount());
                        totalMoney = totalMoney + Double.valueOf(item.getPrice()) * (Integer.valueOf(item.getCount()));
                    }
                    tv_car_info.setText(carNumber + "辆");
                    tv_total_money.setText(FormatTool.changeMoneyFormat("" + totalMoney) + "元");
                }

                // Logistics is cleared on any car list result, since it was filled in for the
                // previous cars.
                logistics = null;
                tv_logistics_info.setText("");
            } else if (requestCode == 3) {
                //采购合同
                String contractListjson = data.getStringExtra("contract_id");
                contractList = new Gson().fromJson(contractListjson, new TypeToken<CopyOnWriteArrayList<ModelUploadImage>>() {
                }.getType());
                tv_purchase_contract.setText("已上传");
            } else if (requestCode == 4) {
                //已支付凭证
                String haspayjson = data.getStringExtra("haspay_id");
                hasPayList = new Gson().fromJson(haspayjson, new TypeToken<CopyOnWriteArrayList<ModelUploadImage>>() {
                }.getType());
                tv_haspay_proof.setText("已上传");
            } else if (requestCode == 5) {
                //保证金凭证
                String depositjson = data.getStringExtra("deposit");
                mDeposit = new Gson().fromJson(depositjson, ModelProofDeposit.class);
                tv_deposit_proof.setText("已上传");
            } else if (requestCode == 6) {
                //手续凭证
                String formalitiesjson = data.getStringExtra("formalities_id");
                formalitiesList = new Gson().fromJson(formalitiesjson, new TypeToken<CopyOnWriteArrayList<ModelUploadImage>>() {
                }.getType());
                tv_formaties_proof.setText("已上传");
            } else if (requestCode == 7) {
                //物流信息
                logistics = (ModelLogistics) data.getSerializableExtra("logistics");
                tv_logistics_info.setText("已上传");
            } else if (requestCode == 8) {
                currentCapital = (ModelCapital.Capital) data.getSerializableExtra("capital");
                // The picked funder's name and account details are shown, and the account panel is
                // made visible.
                tv_capital.setText(currentCapital.getName());
                ll_capital.setVisibility(View.VISIBLE);
                tv_capital_account_num.setText(currentCapital.getAccount_num());
                tv_capital_account_name.setText(currentCapital.getAccount_name());
            }
        }

    }

    /**
     * Joins the attach ids with commas. Example: ids "12" and "15" build "12,15," and then
     * "12,15"; an empty list returns "".
     */
    private String getImageAttachId(CopyOnWriteArrayList<ModelUploadImage> uploadImages) {
        String attachid = "";
        for (ModelUploadImage image : uploadImages) {
            attachid = attachid + image.getAttachId() + ",";
        }
        // The trailing comma is cut only when at least one id was appended.
        if (StringUtil.isNotEmpty(attachid)) {
            attachid = attachid.substring(0, attachid.length() - 1);
        }
        return attachid;
    }

    /**
     * 押金提示文本
     */
    private void getCreditMoney() {
        // On status 1 the hint text comes from the response; errors and other statuses leave the
        // hint as it was.
        OkHttpHelper.getInstance().get("https://app.orderfinance.example/index.php/dapi/Order/creditMoney", null, new OkCallback<ModelCreditMoney.CreditMoney>() {
            @Override
            public ModelCreditMoney.CreditMoney parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelCreditMoney modelCreditMoney = new Gson().fromJson(response, ModelCreditMoney.class);
                    if (modelCreditMoney.getStatus() == 1) {
                        return modelCreditMoney.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ModelCreditMoney.CreditMoney response, int id) {
                if (response != null) {

                    String caution_money_des = response.getCaution_money_des();
                    tv_deposit_des.setText(caution_money_des);
                }
            }
        });
    }

    /**
     * Checks the required fields in order and stops at the first gap with a toast, then builds the
     * parameters and checks verification before submitRequest posts them.
     */
    private void sunmitApply() {
        if (StringUtil.isEmpty(company_name)) {
            // The message for a missing supplier is the supplier field's own hint text.
            ToastUtils.showToastBottom(tv_provider.getHint().toString());
            return;
        }
        if (carList == null) {
            ToastUtils.showToastBottom("请选择车辆信息");
            return;
        }

        if (currentCapital == null) {
            ToastUtils.showToastBottom("请先完成资方选择");
            return;
        }

        // Online orders bring their contract and paid proof from the order itself, so these two
        // checks apply only to forms started here.
        if (!isOnlineTo) {
            if (contractList == null) {
                ToastUtils.showToastBottom("请上传采购合同");
                return;
            }

            // Paid proof is required for a non-empty paid amount other than the literal "0".
            if (StringUtil.isNotEmpty(et_has_pay_money.getText().toString().trim()) && (!et_has_pay_money.getText().toString().trim().equals("0"))) {
                if (hasPayList == null) {
                    ToastUtils.showToastBottom("请上传已支付凭证");
                    return;
                }
            }
        }

        if (formalitiesList == null) {
            ToastUtils.showToastBottom("请上传手续承诺函照片");
            return;
        }
        if (logistics == null) {
            ToastUtils.showToastBottom("请填写物流运单");
            return;
        }
        String order_simple = tv_order_simple.getText().toString();

        // One Post per car item; Gson turns its public field names into the JSON keys of car_info.
        ArrayList<Post> carParam = new ArrayList<Post>();
        for (ModelCarItem item : carList) {
            Post post = new Post();

            post.model_id = item.getCar().getCarInfo().getModel_id();
            // Brand, series and model names joined by single spaces.
            post.model_name = item.getCar().getModuleName() + " " + item.getCar().getSeriesName() + " " + item.getCar().getCarInfo().getModel_name();
            post.model_type = item.getCar().getModelTye();
            post.color_appearance = item.getCar().getAppearance();
            post.color_interior = item.getCar().getInterior();
            post.unit_car_price = item.getPrice();
            post.total = item.getCount();
            post.car_config_info = item.getCarConfig();
            post.series_id = item.getCar().getCarInfo().getSeries_id();
            post.brand_id = item.getCar().getCarInfo().getBrand_id();
            carParam.add(post);

        }
        // Final so the verification callback can pass it to submitRequest.
        final HashMap<String, String> empParams = new HashMap<>();
        empParams.put("company_name", company_name);
        if (StringUtil.isNotEmpty(company_id)) {
            empParams.put("company_id", company_id);
        }
        empParams.put("car_info", new Gson().toJson(carParam));

        empParams.put("order_dec", order_simple);
        // The double is sent as Java prints it, so a total of 250000 becomes "250000.0".
        empParams.put("contract_money", totalMoney + "");
        empParams.put("pay_money", et_has_pay_money.getText().toString().trim());
        empParams.put("deposit_money", et_deposit_money.getText().toString().trim());
        // The keys deposit_persent and captial_id are sent spelled as written here.
        empParams.put("deposit_persent", depositPoint + "");

        if (isOnlineTo) {
            // Online orders attach paid proof only in pay mode 3; modes 1 and 2 send none.
            if (ol_pay_mode == 3) {
                empParams.put("pay_attach", getImageAttachId(hasPayList));
            }


        } else {
            // Same rule as for opening the paid-proof screen: a non-empty amount other than "0"
            // attaches the proof ids.
            if (StringUtil.isNotEmpty(et_has_pay_money.getText().toString().trim()) && (!et_has_pay_money.getText().toString().trim().equals("0"))) {
                empParams.put("pay_attach", getImageAttachId(hasPayList));
            }
        }
        // Deposit proof is optional, and its fields are sent only when it was filled in.
        if (mDeposit != null) {
            empParams.put("deposit_num", mDeposit.getDeposit_num());
            empParams.put("deposit_time", mDeposit.getDeposit_time());
            empParams.put("pay_deposit_money", mDeposit.getDeposit_money());

            empParams.put("deposit_attach", getImageAttachId(mDeposit.getDeposit_attach()));
            empParams.put("account_num", mDeposit.getDeposit_bank());
            empParams.put("account_name", mDeposit.getDeposit_bankname());
            empParams.put("remark", mDeposit.getDeposit_remark());

        }

        empParams.put("process", getImageAttachId(formalitiesList));

        empParams.put("place_sta", logistics.getPlace_sta());
        empParams.put("place_end", logistics.getPlace_end());
        empParams.put("freight", logistics.getFreight());
        empParams.put("send_time", logistics.getSend_time());
        empParams.put("link_man", logistics.getLink_man());
        empParams.put("link_phone", logistics.getLink_phone());
        empParams.put("send_city", logistics.getSend_city());
        empParams.put("address", logistics.getAddress());

        // The transport remark is added only when it is not empty.
        if (StringUtil.isNotEmpty(logistics.getRemark())) {
            empParams.put("transport_remark", logistics.getRemark());
        }

        empParams.put("captial_id", currentCapital.getCaptial_id());
        if (StringUtil.isNotEmpty(userid)) {
            empParams.put("borrow_uid", userid);//共同还款人id
        }

        // This check comes after all parameters are built but before the button is disabled, so a
        // missing contract id leaves the button enabled.
        if (isOnlineTo) {
            if (StringUtil.isEmpty(ol_contract_photo_id)) {
                ToastUtils.showToastBottom("请等待合同照片下载完成");
                return;
            }
            empParams.put("source_type", "1");
            empParams.put("ol_order_id", ol_order_id);
            empParams.put("contract", ol_contract_photo_id);
        } else {
            empParams.put("contract", getImageAttachId(contractList));
        }

        //判断用户是否认证
        submit.setEnabled(false);
        // The button is disabled so it cannot be pressed again while the user's verification state
        // is fetched.
        OkHttpHelper.getInstance().get("https://app.orderfinance.example/index.php/api/User/userShow", null, new OkCallback<ModelUser>() {
            @Override
            public ModelUser parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    JSONObject json = new JSONObject(response);
                    // Only status 1 yields a ModelUser; any other reply parses to null.
                    if (json.has("status")) {
                        int status = json.getInt("status");
                        if (status == 1) {
                            String data = json.getString("data");
                            return new Gson().fromJson(data, ModelUser.class);
                        }
                    }

                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                submit.setEnabled(true);
                ToastUtils.showToastBottom("网络异常，请稍后重试");
            }

            @Override
            public void onResponse(ModelUser response, int id) {
                submit.setEnabled(true);
                // A null user re-enables the button and submits nothing, with no message.
                if (response == null) return;
                // Real-name, company and advanced verification must each equal 1, in that order,
                // and the first that fails stops the submit with its own toast.
                if (response.getPerson_status() != 1) {
                    ToastUtils.showToastBottom("您没有进行实名认证，不能申请订单融!");
                    return;
                }
                if (response.getCompany_status() != 1) {
                    ToastUtils.showToastBottom("您没有进行企业认证，不能申请订单融!");
                    return;
                }
                if (response.getVocation() != 1) {
                    ToastUtils.showToastBottom("您没有进行高级认证，不能申请订单融!");
                    return;
                }
                // The button is disabled again once the checks pass, and submitRequest enables it
                // again on error or on any response.
                submit.setEnabled(false);
                submitRequest(empParams);

            }
        });

    }

    /**
     * Posts the finished parameters and hands the raw response text to onResponse unparsed.
     */
    private void submitRequest(HashMap<String, String> params) {
        OkHttpHelper.getInstance().post("https://app.orderfinance.example/index.php/dapi/Order/submitDdbOrder", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                return response;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                submit.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int id) {
                submit.setEnabled(true);
                if (response == null) return;
                String json = (String) response;
                if (StringUtil.isNotEmpty(json)) {
                    ModelBasic modelBasic = new Gson().fromJson(json, ModelBasic.class);
                    // On status 1 the success popup is shown and the user's draft is deleted; the
                    // server's message is shown whatever the status.
                    if (modelBasic.getStatus() == 1) {
                        //保存成功
                        popup.show(rl_content);
                        RequestDataCache.deleteRequestCache("save_order_info" + Quareto.getMy().getUid());
                    }
                    ToastUtils.showToastBottom(modelBasic.getMsg());
                }
            }
        });
    }

    /**
     * 退出提示框
     */
    private void exitHint() {
        // Online orders finish without offering a draft, since the form was filled from the order.
        if (isOnlineTo) {
            finish();
            return;
        }
        // With no supplier text and no car list there is nothing worth saving, so the screen just
        // finishes.
        if (!StringUtil.isNotEmpty(tv_provider.getText().toString().trim()) && carList == null) {
            finish();
        } else {
            saveDataPopup = new SaveDataPopup(this, "是否保存您当前的信息，若点击保存则填写内容保存至本地信息中在下次进入时可继续填写",
                    new SaveDataPopup.onConfirmclickListener() {
                        @Override
                        public void onConfirmOnclick() {
                            // Saves the current state under the user's draft key, where
                            // initCacheData reads it back on the next start.
                            ModelSaveOrder model = new ModelSaveOrder();
                            model.setCompany_id(company_id);
                            model.setCompany_name(company_name);
                            if (carList != null) {
                                model.setCarList(carList);
                            }

                            model.setContractList(contractList);
                            model.setHasPayList(hasPayList);
                            model.setmDeposit(mDeposit);
                            model.setFormalitiesList(formalitiesList);
                            model.setLogistics(logistics);
                            model.setCapital(currentCapital);
                            model.setData(commonData);

                            String order_simple = tv_order_simple.getText().toString();
                            // Text fields are stored only when not empty, so initCacheData's own
                            // emptiness checks skip them on restore.
                            if (StringUtil.isNotEmpty(order_simple))
                                model.setOrder_simple(order_simple);
                            if (StringUtil.isNotEmpty(tv_total_money.getText().toString().trim()))
                                model.setTotalMoney(tv_total_money.getText().toString().trim());
                            if (StringUtil.isNotEmpty(et_has_pay_money.getText().toString().trim()))
                                model.setHasPayMoney(et_has_pay_money.getText().toString().trim());
                            if (StringUtil.isNotEmpty(et_deposit_money.getText().toString().trim()))
                                model.setDepositMoney(et_deposit_money.getText().toString().trim());
                            if (StringUtil.isNotEmpty(et_deposit_point.getText().toString().trim()))
                                model.setDepositPoint(et_deposit_point.getText().toString().trim());
                            if (StringUtil.isNotEmpty(tv_to_money.getText().toString().trim()))
                                model.setToPayMoney(tv_to_money.getText().toString().trim());
                            RequestDataCache.addRequestCacheNoTime("save_order_info" + Quareto.getMy().getUid(), new Gson().toJson(model));

                            saveDataPopup.dismiss();
                            finish();
                        }

                        @Override
                        public void onCancleOnclick() {
                            // Declining also deletes any earlier draft, so the next start is
                            // blank.
                            RequestDataCache.deleteRequestCache("save_order_info" + Quareto.getMy().getUid());
                            saveDataPopup.dismiss();
                            finish();
                        }
                    });
            saveDataPopup.show();

        }

    }

    /**
     * 获取共同人借款人信息
     */
    public void getCommonInfo() {
        // Sent with no parameters; a failed request leaves list null and the co-borrower picker
        // disabled.
        HashMap<String, String> params = new HashMap<String, String>();
        OkHttpHelper.getInstance().post("https://app.orderfinance.example/index.php/api/Authentication/getPublicBorrower", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                } else return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) return;
                // list is assigned only on status 1; other statuses keep its earlier value.
                modelCommon = new Gson().fromJson(response.toString(), ModelCommon.class);
                if (modelCommon.getStatus() == 1) {
                    list = modelCommon.getData();
                }
            }
        });

    }

    /**
     * 转线上单时获取合同图片
     */
    private void ol_conpdf2img() {
        // All the work happens in the parse step, which sets ol_contract_photo_id and
        // ol_contract_photo; onResponse does nothing.
        HashMap<String, String> empParams = new HashMap<String, String>();
        empParams.put("order_id", ol_order_id);
        OkHttpHelper.getInstance().get("https://app.orderfinance.example/index.php/api/Olorder/conPdf2Img", empParams, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    JSONObject json = new JSONObject(response);
                    if (json.has("status")) {
                        int status = json.getInt("status");
                        if (status == 1) {
                            JSONObject data = json.getJSONObject("data");
                            if (data.has("con_attach_id")) {
                                // This id is sent as "contract" at submit, and submission is
                                // refused while it is empty.
                                ol_contract_photo_id = data.getString("con_attach_id");
                            }
                            if (data.has("uid")) {
                                String uid = data.getString("uid");
                                // The image address needs both the attach id and the uid; without
                                // a uid the address stays null and taps on the contract row keep
                                // asking the user to wait.
                                ol_contract_photo = "https://app.orderfinance.example/index.php/api/Common/imageInfo?attach_id=" + ol_contract_photo_id + "&uid=" + uid + "&type=" + 2;
                            }
                        }

                    }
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
     * Request shape for one car in car_info, built in sunmitApply and serialized by Gson with
     * these field names as keys.
     */
    public class Post {

        public String model_id;
        public String model_name;
        public String model_type;
        public String color_appearance;
        public String color_interior;
        public String unit_car_price;
        public String total;
        public String car_config_info;
        public String series_id;
        public String brand_id;

    }

}
