/*
 * Collects a stock-financing application: an amount capped by a credit limit, a funder, a payout
 * bank card, cars with counts, a warehouse, a co-borrower picked from a server list, and
 * property-right attachments. Picker screens are opened with request codes 1 to 5, and their
 * results return through onActivityResult. Most choices are also mirrored into a ModelSaveWare
 * draft, which exitHint can store in RequestDataCache under a per-user key and initView restores
 * on the next launch. submit checks that every part is filled and posts the form; on status 1 it
 * deletes the draft and shows a success popup that can only be left by confirming, which closes
 * the screen.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.model.ModelBasic;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelAccount;
import com.tordavex.car.warehouseFinance.model.ModelCapital;
import com.tordavex.car.warehouseFinance.model.ModelCarItem;
import com.tordavex.car.warehouseFinance.model.ModelCommon;
import com.tordavex.car.warehouseFinance.model.ModelCreditMoney;
import com.tordavex.car.warehouseFinance.model.ModelHouserList;
import com.tordavex.car.warehouseFinance.model.ModelSaveWare;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.warehouseFinance.popup.BottomCommonPersonPupup;
import com.tordavex.car.warehouseFinance.popup.SaveDataPopup;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Call;

/**
 * 库存融申请主页
 */
public class WareApplyActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_capital)
    TextView tv_capital;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_car)
    TextView tv_car;
    @BindView(R.id.tv_warehouse)
    TextView tv_warehouse;
    @BindView(R.id.tv_choose)
    TextView tv_choose;
    @BindView(R.id.tv_choose_wu)
    TextView tv_choose_wu;
    @BindView(R.id.tv_apply_hint)
    TextView tv_apply_hint;
    @BindView(R.id.rl_common_person)
    RelativeLayout rl_common_person;
    @BindView(R.id.et_money_input)
    EditText et_money_input;
    @BindView(R.id.tv_submit)
    TextView tv_submit;
    @BindView(R.id.ll_capital)
    LinearLayout ll_capital;
    @BindView(R.id.tv_capital_account_num)
    TextView tv_capital_account_num;
    @BindView(R.id.tv_capital_account_name)
    TextView tv_capital_account_name;
    @BindView(R.id.ll_content)
    LinearLayout ll_content;
    @BindView(R.id.ima_ques)
    ImageView ima_ques;

    private ModelAccount.Account currentAccount;
    private ModelCapital.Capital currentCapital;
    private ModelHouserList.Houser currentHouser;
    /**
     * Set from the upload screen (request code 5) or the draft; submit requires it non-empty and
     * turns it into a comma-joined id list via getAttachId.
     */
    private CopyOnWriteArrayList<ModelUploadImage> interestList;//物权信息
    /**
     * Null until cars are chosen or restored; submit and exitHint both treat null as nothing
     * chosen.
     */
    private ArrayList<ModelCarItem> carList;
    /**
     * Maximum amount in yuan; it stays 0 until it is set from the launch extra or from
     * getCreditMoney, and the amount field's text watcher compares typed values against it.
     */
    private long credit;
    /**
     * Built once in initView so that submit's response callback can show it after a successful
     * submission.
     */
    private ApplySuccessPopup popup;
    /**
     * The chosen co-borrower; submit checks this field, not userid, and sends its uid as
     * borrow_uid.
     */
    ModelCommon.CommonData commonData;
    String userid;
    /**
     * Rebuilt on each tap of either help icon, so it only ever holds the most recently shown help
     * dialog.
     */
    ApplySuccessPopup applySuccessPopup;

    /**
     * Co-borrower candidates filled by getCommonInfo; the picker opens only once this is non-null.
     */
    ArrayList <ModelCommon.CommonData>list;
    ModelCommon modelCommon;
    SaveDataPopup saveDataPopup;
    /**
     * Draft of the form; it starts empty and is replaced by the stored copy when one exists for
     * the current user.
     */
    ModelSaveWare modelSaveWare = new ModelSaveWare();

    /**
     * Name and id of the payout card, set by request code 1 or restored from the draft; submit
     * requires the name and sends the id.
     */
    String bankCardName;
    String bankCardId;
    BottomCommonPersonPupup bottomCommonPersonPupup;

    /*
    * 启动
    * */
    public static void startActivity(Activity activity) {
        // Launched without extras, so initView fetches both the hint and the limit from the
        // server; request code 1 lets the caller react when this screen returns.
        activity.startActivityForResult(new Intent(activity, WareApplyActivity.class),1);
    }
    /*
    * 启动
    * */
    public static void startActivity(Activity activity,String applyHint,String credit) {
        // credit travels as a string and is later parsed with Long.valueOf, so it must hold a
        // whole number.
        Intent intent=new Intent(activity, WareApplyActivity.class);
        intent.putExtra("apply_hint",applyHint);
        intent.putExtra("credit",credit);
        activity.startActivityForResult(intent,1);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_apply;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {

        tv_title.setText("库存融申请");
        // Null when launched through the no-extra variant of startActivity.
        String applyHint=getIntent().getStringExtra("apply_hint");
        // 网页入口 (gotoApplyKCR) 不带 credit，额度由 getCreditMoney 取回
        if (getIntent().hasExtra("credit")) credit = Long. valueOf(getIntent().getStringExtra("credit"));
        // With the apply_hint extra, both the hint text and the limit come from the launching
        // screen. Otherwise they are fetched from the server, and the fetched credit also sets
        // the typing cap.
        if (getIntent().hasExtra("apply_hint")){
            tv_apply_hint.setText(applyHint);
            // For example, a credit of 500000 becomes a hint showing the maximum formatted by
            // FormatTool.
            et_money_input.setHint("最多金额为" + FormatTool.changeMoneyFormat(""+credit)+"元");

        }else {
            getCreditMoney();
        }

        // Created up front because submit's asynchronous response needs an existing dialog to
        // show.
        popup = new ApplySuccessPopup(this);
        popup.setCanceledOnTouchOutside(false);//点外部不取消弹窗
        // Swallowing the back key leaves the confirm button, which calls finish, as the only way
        // out after success.
        popup.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                //监听返回键
                if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键true，不允许退出
                    return true;
                }
                return false;
            }
        });
        popup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                finish();

            }
        });

        et_money_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each setText below fires this watcher again, so trimming repeats until the value
                // fits: with credit 5000, a pasted 99999 goes to 9999 and then to 999. While
                // credit is still 0, any value above 0 is trimmed.
                if (s!=null&& StringUtil.isNotEmpty(s.toString())){
                    if (Integer.valueOf(s.toString())>credit){
                        et_money_input.setText(s.toString().substring(0,s.toString().length()-1));
                        // A programmatic setText moves the cursor, so it is put back at the end of
                        // the text.
                        et_money_input.setSelection(et_money_input.getText().toString().length());
                    }
                }
            }
        });

        // The key is a fixed prefix plus the user's uid, which keeps drafts separate per user; the
        // same key is used for saving and deleting.
        String arg = RequestDataCache.getRequestCacheNoTime("save_ware_info" + Quareto.getMy().getUid());


        if (StringUtil.isNotEmpty(arg)) {
            modelSaveWare = new Gson().fromJson(arg, ModelSaveWare.class);
            if (StringUtil.isNotEmpty(modelSaveWare.getMoney())) {
                // Setting the text runs the watcher, and if the server limit has not arrived yet
                // it can trim the saved amount; getCreditMoney therefore applies the saved amount
                // again once credit is known.
                et_money_input.setText(modelSaveWare.getMoney());
            }
            if (modelSaveWare.getCarList () != null) {
                // Counts are strings summed as integers, for example items with counts "2" and "3"
                // show as 5.
                int countcar = 0;
                carList = modelSaveWare.getCarList();
                for (ModelCarItem item : carList) {
                    countcar += Integer.valueOf(item.getCount());
                }

                tv_car.setText(countcar + "辆");

            }
            // The id is restored only together with the name, matching exitHint, which saves both
            // only when both are non-empty.
            if (StringUtil.isNotEmpty(modelSaveWare.getBankCardName())) {
                bankCardName=modelSaveWare.getBankCardName();
                bankCardId=modelSaveWare.getBankCardId();
                tv_account.setText(modelSaveWare.getBankCardName());

            }
            if (modelSaveWare.getCurrentHouser() != null) {
                currentHouser = modelSaveWare.getCurrentHouser();
                tv_warehouse.setText(currentHouser.getWarehouse_name());

            }
            if (modelSaveWare.getData() != null) {
                commonData = modelSaveWare.getData();
                tv_choose.setText(commonData.getUname());
                userid=commonData.getUid();
            }
            // The funder details row is shown only when a funder is known; otherwise it is hidden.
            if (modelSaveWare.getCapital() != null) {
                currentCapital = modelSaveWare.getCapital();
                tv_capital.setText(currentCapital.getName());
                ll_capital.setVisibility(View.VISIBLE);

                tv_capital_account_num.setText(currentCapital.getAccount_num());
                tv_capital_account_name.setText(currentCapital.getAccount_name());
            } else {
                ll_capital.setVisibility(View.GONE);

            }
            // The uploaded label appears only for a non-empty restored list.
            if (modelSaveWare.getInterestinfo() != null && modelSaveWare.getInterestinfo().size() > 0) {
                interestList = modelSaveWare.getInterestinfo();
                tv_choose_wu.setText("已上传");

            }
        }

        // The co-borrower list is fetched on every launch, whether or not a draft exists.
        getCommonInfo();

    }


    @OnClick({R.id.tv_back, R.id.rl_capital, R.id.rl_acount, R.id.rl_car, R.id.rl_warehouse, R.id.rl_common_person, R.id.tv_submit, R.id.rl_wuquan,R.id.ima_capital,R.id.ima_ques})
    public void onClick(View v) {
        // The request codes passed here (1 account, 2 cars, 3 warehouse, 4 funder, 5 attachments)
        // must match the branches in onActivityResult.
        switch (v.getId()) {
            case R.id.tv_back:
                exitHint();
                break;
            case R.id.rl_capital:
                WareCapitalListActivity.startActivity(WareApplyActivity.this, 4);
                break;
            case R.id.rl_acount:
                //选择账户
                StockCompanyBankCardActivity.startActivity(WareApplyActivity.this, 1);
                break;
            case R.id.rl_car:
                //选择车辆
                WareCarListActivity.startActivity(WareApplyActivity.this, carList == null ? "" : new Gson().toJson(carList), 2);
                break;
            case R.id.rl_warehouse:
                //选择仓库
                WareHouserListActivity.startActivity(WareApplyActivity.this, 3);
                break;
            case R.id.rl_common_person:
                //选择共同还款人
                if (list != null) {
                    bottomCommonPersonPupup = new BottomCommonPersonPupup(this, new BottomCommonPersonPupup.onChooseListener() {
                        @Override
                        public void choose(ModelCommon.CommonData data) {
                            tv_choose.setText(data.getUname());
                            userid = data.getUid();
                            commonData = data;
                            // The pick is mirrored into the draft at once; money and the bank card
                            // are copied into it only when exitHint saves.
                            modelSaveWare.setData(data);
                        }
                    }, list);
                    bottomCommonPersonPupup.show(getWindow().getDecorView());
                }


                break;
            case R.id.rl_wuquan:
                //上传物权说明
                WareInterestInfoActivity.startActivity(WareApplyActivity.this, new Gson().toJson(interestList), 5);
                break;
            case R.id.tv_submit:
                submit();
                break;

            case R.id.ima_capital:

                // Both help icons reuse ApplySuccessPopup with a title and a message; the
                // remaining constructor arguments are passed as they stand.
                applySuccessPopup = new ApplySuccessPopup(WareApplyActivity.this, "什么是自选资方", "请您提前联系业务员进行资方信息确认。\n注:这里选择的资方并不一定为最后放款资方,资方会经过审核后确认是否放款。", 0xFF323232, 3);

                applySuccessPopup.show();

                break;
            case R.id.ima_ques:
                applySuccessPopup = new ApplySuccessPopup(WareApplyActivity.this, "什么是共同还款人", "共同还款人为您在合同上所签署的“共同还款人”且这位共同还款人必须为平台内您公司的法人/代理人或企业管理员如有疑问请联系与您对接的业务员了解详情", 0xFF323232, 3);

                applySuccessPopup.show();

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is routed through exitHint so that filled-in data prompts a save choice; returning
        // true prevents the default finish.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitHint();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled, so a cancelled picker leaves the current choice as it was.
        if (resultCode == RESULT_OK) {
            if (requestCode==1){
                // The card is not written into the draft here; exitHint copies it when saving.
                bankCardName=data.getStringExtra("name");
                bankCardId=data.getStringExtra("id");
                tv_account.setText(data.getStringExtra("name"));
            }else {
                if (requestCode == 2) {
                    //选择车辆
                    String res = data.getStringExtra("json");
                    // A TypeToken is needed because the generic list type is erased at runtime.
                    carList = new Gson().fromJson(res, new TypeToken<ArrayList<ModelCarItem>>() {
                    }.getType());
                    if (carList != null) {
                        modelSaveWare.setCarList(carList);
                        int countcar = 0;
                        for (ModelCarItem item : carList) {
                            countcar += Integer.valueOf(item.getCount());
                        }
                        tv_car.setText(countcar + "辆");

                    }

                } else if (requestCode == 3) {
                    //选择仓库
                    currentHouser = (ModelHouserList.Houser) data.getSerializableExtra("data");
                    tv_warehouse.setText(currentHouser.getWarehouse_name());
                    modelSaveWare.setCurrentHouser(currentHouser);
                } else if (requestCode == 4) {
                    //选择资方信息
                    currentCapital = (ModelCapital.Capital) data.getSerializableExtra("capital");
                    tv_capital.setText(currentCapital.getName());
                    ll_capital.setVisibility(View.VISIBLE);

                    tv_capital_account_num.setText(currentCapital.getAccount_num());
                    tv_capital_account_name.setText(currentCapital.getAccount_name());
                    modelSaveWare.setCapital(currentCapital);
                } else if (requestCode == 5) {
                    //上传物权
                    String res = data.getStringExtra("interest");
                    // The token names CopyOnWriteArrayList so that the parsed result matches the
                    // field's declared type.
                    interestList = new Gson().fromJson(res, new TypeToken<CopyOnWriteArrayList<ModelUploadImage>>() {
                    }.getType());
                    tv_choose_wu.setText("已上传");
                    modelSaveWare.setInterestinfo(interestList);
                }
            }

        }
    }


    /**
     * 获取当前用户授信金额
     */
    private void getCreditMoney() {
        // parseNetworkResponses runs first and returns null for an empty body or a status other
        // than 1, so onResponse changes nothing in those cases.
        OkHttpHelper.getInstance().get("https://app.carportal.example/index.php/kapi/Order/creditMoney", null, new OkCallback<ModelCreditMoney.CreditMoney>() {
            @Override
            public ModelCreditMoney.CreditMoney parseNetworkResponses(String s, int id) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    ModelCreditMoney creditMoney = new Gson().fromJson(s, ModelCreditMoney.class);
                    if (creditMoney.getStatus() == 1) {
                        return creditMoney.getData();
                    }
                }
                return null;
            }

            @Override
            public void onResponse(ModelCreditMoney.CreditMoney response, int id) {
                if (response != null) {
                    tv_apply_hint.setText(response.getText());
                    // Replaces any credit taken from the launch extra, so the server value becomes
                    // the cap the watcher enforces.
                    credit = Long.valueOf(response.getCredit());
                    et_money_input.setHint("最多金额为" + FormatTool.changeMoneyFormat(""+response.getCredit())+"元");
                    // The saved amount is applied again now that the cap is known, because an
                    // earlier restore may have been trimmed against a credit of 0.
                    if (StringUtil.isNotEmpty(modelSaveWare.getMoney())) {
                        et_money_input.setText(modelSaveWare.getMoney());
                    }
                }

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only a toast is shown and credit keeps its previous value.
                ToastUtils.showToastBottom("获取授信额度失败，请稍后重试");
            }
        });
    }

    /*
     * 提交申请
     * */
    private void submit() {
        // Checks run in a fixed order, and the first missing item produces the only toast shown.
        String money = et_money_input.getText().toString();
        if (StringUtil.isEmpty(money)) {
            ToastUtils.showToastBottom("请输入金额");
            return;
        }
        if (currentCapital == null) {
            ToastUtils.showToastBottom("请先完成资方选择");

            return;
        }
        if (StringUtil.isEmpty(bankCardName)) {
            ToastUtils.showToastBottom("请选择入款账号");

            return;
        }
        if (carList == null) {
            ToastUtils.showToastBottom("请选择车辆信息");

            return;
        }
        if (currentHouser == null) {
            ToastUtils.showToastBottom("请选择仓库");

            return;
        }
        if (commonData == null) {
            ToastUtils.showToastBottom("请选择共同还款人");

            return;
        }

        if (interestList == null || interestList.size() == 0) {
            ToastUtils.showToastBottom("请上传物权信息");

            return;
        }


        // Disabled to block repeat taps while the request is running; it is re-enabled on a
        // failure status or a network error, and stays disabled on success because the screen then
        // closes.
        tv_submit.setEnabled(false);
        /*入参*/
        ArrayList<Post> posts = new ArrayList<>();
        // One Post is built per car item, and model_name joins the module, series and model names
        // with single spaces.
        for (ModelCarItem item : carList) {
            Post post = new Post();
            post.model_id = item.getCar().getCarInfo().getModel_id();
            post.model_name = item.getCar().getModuleName() + " " + item.getCar().getSeriesName() + " " + item.getCar().getCarInfo().getModel_name();
            post.model_type = item.getCar().getModelTye();
            post.color_appearance = item.getCar().getAppearance();
            post.color_interior = item.getCar().getInterior();
            post.total = item.getCount();
            post.car_config_info = item.getCarConfig();
            post.series_id = item.getCar().getCarInfo().getSeries_id();
            post.brand_id = item.getCar().getCarInfo().getBrand_id();
            posts.add(post);
        }


        // Every value is sent as a string; the car list is nested as a JSON array of Post objects.
        HashMap<String, String> param = new HashMap<>();
        param.put("money", money);//申请金额 单位为元
        param.put("bank_card", bankCardId);//入款账号id
        param.put("car_info", new Gson().toJson(posts));//车辆信息
        param.put("storehouse_id", currentHouser.getWarehouse_id());//仓库id
        param.put("borrow_uid", commonData.getUid());//共同还款人id
        param.put("captial_id", currentCapital.getCaptial_id());//资方id
        param.put("real_right", getAttachId());//物权信息 id
        OkHttpHelper.getInstance().post("https://app.carportal.example/index.php/kapi/Order/submitKrbOrder", param, new OkCallback<Object>() {
            @Override
            public Object parseNetworkResponses(String s, int id) throws Exception {
                // The raw body is passed through so that onResponse can read both the status and
                // the message.
                return s;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    String result = (String) response;
                    if (StringUtil.isNotEmpty(result)) {
                        ModelBasic modelBasic = new Gson().fromJson(result, ModelBasic.class);
                        if (modelBasic.getStatus() == 1) {

                            // On success the popup is anchored to the content layout and the
                            // stored draft is deleted, so the next launch starts empty.
                            popup.show(ll_content);

                            RequestDataCache.deleteRequestCache("save_ware_info"+Quareto.getMy().getUid() );
                        } else {
                            tv_submit.setEnabled(true);
                        }
                        // The server's message is shown whether the status was success or failure.
                        ToastUtils.showToastBottom(modelBasic.getMsg());

                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error re-enables the button without showing a message.
                tv_submit.setEnabled(true);
            }
        });
    }

    /*重组物权id*/
    private String getAttachId() {
        // Returns null when nothing is uploaded, although submit has already required a non-empty
        // list before calling this.
        if (interestList == null || interestList.size() == 0) {

            return null;
        } else {
            String id = "";
            for (ModelUploadImage item : interestList) {
                // Joins ids with commas and then drops the trailing comma, for example ids 11 and
                // 12 become "11,12".
                id += item.getAttachId() + ",";

            }
            if (StringUtil.isNotEmpty(id)) {
                id = id.substring(0, id.length() - 1);
            }
            return id;
        }

    }

    /**
     * Gson serializes these fields by name into car_info, so the field names are the request keys
     * and renaming one changes the request.
     */
    public class Post {
        public String model_id;
        public String model_type;
        public String total;
        public String model_name;
        public String color_appearance;
        public String color_interior;
        public String car_config_info;//配置id

        public String series_id;
        public String brand_id;
    }

    private void exitHint() {
        // The screen closes without a prompt only when amount, bank card, cars, warehouse,
        // co-borrower and funder are all unset.
        if (!StringUtil.isNotEmpty(et_money_input.getText().toString().trim()) &&
                !StringUtil.isNotEmpty(bankCardName) &&
                carList == null &&
                currentHouser == null &&
                commonData == null &&
                currentCapital == null
        ) {
            finish();
        } else {
            saveDataPopup = new SaveDataPopup(WareApplyActivity.this, "是否保存您当前的信息，若点击保存则填写内容保存至本地信息中在下次进入时可继续填写",new SaveDataPopup.onConfirmclickListener() {
                @Override
                public void onConfirmOnclick() {
                    // Money and the bank card are not mirrored into the draft as they change, so
                    // they are copied here before the draft is stored.
                    String money = et_money_input.getText().toString();
                    if (StringUtil.isNotEmpty(money)) {
                       modelSaveWare.setMoney(money);
                    }
                    if (StringUtil.isNotEmpty(bankCardName)&&StringUtil.isNotEmpty(bankCardId)){
                        modelSaveWare.setBankCardName(bankCardName);
                        modelSaveWare.setBankCardId(bankCardId);
                    }

                    // Stored under the same per-user key that initView reads.
                    RequestDataCache.addRequestCacheNoTime("save_ware_info" + Quareto.getMy().getUid(), new Gson().toJson(modelSaveWare));

                    saveDataPopup.dismiss();
                    finish();
                }

                @Override
                public void onCancleOnclick() {
                    // Declining also deletes any draft saved earlier, so the next launch starts
                    // empty.
                    RequestDataCache.deleteRequestCache("save_ware_info"+Quareto.getMy().getUid() );

                    saveDataPopup.dismiss();
                    finish();

                }
            });
            saveDataPopup.show();

        }
    }

    /**
     * Posts an empty parameter map; list is set only on status 1, so after a failure the
     * co-borrower picker stays inactive until the screen is opened again.
     */
    public void getCommonInfo() {
        HashMap<String, String> pa = new HashMap<>();
        OkHttpHelper.getInstance().post("https://app.carportal.example/index.php/api/Authentication/getPublicBorrower", pa, new OkCallback<Object>() {

            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {

                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }

                return null;
            }


            @Override
            public void onResponse(Object response, int id) {
                if (response == null)
                    return;

                // The body is parsed into ModelCommon, and only its data list is kept, for the
                // picker.
                modelCommon = new Gson().fromJson(response.toString(), ModelCommon.class);
                if (modelCommon.getStatus() == 1) {
                    list=modelCommon.getData();

                }


            }

            // Errors are ignored, leaving list null.
            @Override
            public void onError(Call request, Exception e, int id) {

            }
        });


    }
}
