/*
 * Lets a seller complete an online trade order. On start it loads the order summary and the
 * seller's receiving accounts in parallel. The user can pick up to three accounts through a popup
 * and choose a pickup province and city, which arrive back as a ModelPostCity event. Picked images
 * go into uploadImageBeanList through the grid adapter. On submit, every field is checked and the
 * form is posted; a status of 1 returns RESULT_OK to the caller and closes the screen. The
 * selected-account list, the loaded account options, the image list and the province and city ids
 * are shared between the click handlers, the network callbacks and the submit step.
 */
package com.tordavex.car.tradingonline.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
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
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.carsource.model.ModelUploadImage;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.tradingonline.model.ModelBankList;
import com.tordavex.car.tradingonline.model.ModelOnlineOrderDetail;
import com.tordavex.car.tradingonline.popup.AddBankCradPopup;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.wallet.ui.MyWalletActivity;
import com.tordavex.car.warehouseFinance.adapter.UploadImageAdapter;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.widget.DragView;
import com.tordavex.car.widget.NoScrollGridView;
import com.tordavex.car.widget.SmallDialog;
import com.tordavex.car.warehouseFinance.config.UploadImageStatus;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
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

public class OrderPerfectActivity extends BaseActivity {

    /**
     * Holds this activity so anonymous listeners, dialogs and popups can use it as their context
     * and call finish on it.
     */
    Activity aty;

    @BindView(R.id.tv_back)
    TextView tv_back;

    @BindView(R.id.tv_title)
    TextView tv_title;

    UploadImageAdapter adapter;

    @BindView(R.id.gridView)
    NoScrollGridView gridView;

    @BindView(R.id.ensure_money)
    EditText ensure_money;

    @BindView(R.id.cancle)
    TextView cancle;

    @BindView(R.id.add_bank)
    RelativeLayout add_bank;

    ApplySuccessPopup applySuccessPopup;

    AddBankCradPopup addBankCradPopup;

    LayoutInflater inflater;

    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.txt_sheng)
    TextView txt_sheng;

    @BindView(R.id.txt_shi)
    TextView txt_shi;

    @BindView(R.id.arrive_place)
    TextView arrive_place;

    @BindView(R.id.address)
    EditText address;

    @BindView(R.id.people)
    EditText people;

    @BindView(R.id.phone)
    EditText phone;

    @BindView(R.id.remark)
    EditText remark;

    @BindView(R.id.ly_bank_list)
    LinearLayout ly_bank_list;

    @BindView(R.id.order_num)
    TextView order_num;

    @BindView(R.id.car_name)
    TextView car_name;

    @BindView(R.id.car_other)
    TextView car_other;

    @BindView(R.id.car_num)
    TextView car_num;

    @BindView(R.id.car_date)
    TextView car_date;

    SmallDialog smallDialog;

    String order_id;

    private ModelPostCity mPostCity;

    ModelBankList modelBank;

    ModelOnlineOrderDetail modelDetail;

    View view;

    ImageView delete;

    String CityId;

    String provinceId;

    /**
     * Accounts the user has selected, kept to at most three with no repeated account_id; addBank
     * renders it and getBankId joins its ids for the request.
     */
    ArrayList<ModelBankList.Data> list = new ArrayList<>();

    /**
     * Account options from receiptAccountList, replaced only when that response reports status 1;
     * while still empty, tapping add_bank shows the no-card popup instead of the picker.
     */
    ArrayList<ModelBankList.Data> datas = new ArrayList<>();

    /**
     * Shared with the adapter and read here when checking upload status and joining attach ids;
     * the copy-on-write list lets iteration run while entries are added.
     */
    private CopyOnWriteArrayList<ModelUploadImage> uploadImageBeanList = new CopyOnWriteArrayList<>();

    /**
     * Reused for each row inflated in addBank, so after a rebuild they refer only to the last
     * row's views.
     */
    TextView bank_account, bank_name,bank_info;

    /**
     * Opens the screen for a result, so the caller's onActivityResult sees RESULT_OK only after a
     * successful submit.
     */
    public static void startActivity(Activity activity, String orderId, int requestCode) {
        Intent intent = new Intent(activity, OrderPerfectActivity.class);
        intent.putExtra("order_id", orderId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_perfect_order_info;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();
    }

    private void initView() {
        tv_title.setText("完善订单信息");
        smallDialog = new SmallDialog(aty);
        // Registers this activity so onMessage receives posted ModelPostCity events.
        EventBus.getDefault().register(this);
        order_id = getIntent().getStringExtra("order_id");

        // The adapter gets the same list instance, so whatever state it keeps on these entries is
        // what checkImageUpload and getAttachId later read.
        adapter = new UploadImageAdapter(this, 4, uploadImageBeanList);
        adapter.setUploadImageType(4);
        gridView.setAdapter(adapter);
        inflater = (LayoutInflater) aty.getSystemService(LAYOUT_INFLATER_SERVICE);
        // Shown when add_bank is tapped with no account options; confirming opens the wallet
        // screen and closes the popup.
        applySuccessPopup = new ApplySuccessPopup(aty, "温馨提示", "暂无银行卡,请去添加");

        applySuccessPopup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                MyWalletActivity.startActivity(aty);
                applySuccessPopup.dismiss();
            }
        });


        // Floating view that opens a preview page in BrowerActivity for this order and the
        // accounts selected at tap time. With no selection, getBankId returns null and string
        // concatenation writes it as the text null.
        DragView dragView = new DragView(this);

        dragView.show();

        dragView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(aty, BrowerActivity.class);
                BrowerEntity b = new BrowerEntity();
                b.setUrl("https://app.cartrade.example/index.php/api/Olorder/previewXsCon?order_id="+order_id+"&account_ids="+ getBankId());
                intent.putExtra("data", b);
                startActivity(intent);
            }
        });

        // Both requests run at once; each shows smallDialog and dismisses it on parse or error, so
        // the first one to finish hides the dialog.
        requestService();
        getOrderDetail();


    }

    /**
     * Runs on the main thread for each posted ModelPostCity, showing the names and storing the
     * province and city ids that applyInfo sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity postCity) {
        mPostCity = postCity;

        txt_sheng.setText(mPostCity.getPrivenceName());
        txt_shi.setText(mPostCity.getCityName());
        CityId=mPostCity.getCityId();
        provinceId = mPostCity.getPrivenceId();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key stops the default finish, so the screen closes only through
        // exitHint's confirm button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitHint();
            // let the dialog decide whether to leave
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Asks before leaving; the positive button finishes the activity, and the negative button has
     * no listener, so it only closes the dialog.
     */
    private void exitHint() {
        new AlertDialog.Builder(this).setMessage("退出编辑将会丢失您当前输入的内容，是否退出？")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        aty.finish();
                        dialog.dismiss();
                    }
                }).setNegativeButton("取消", null).show();
    }

    @OnClick({R.id.tv_back, R.id.add_bank, R.id.cancle, R.id.submit, R.id.txt_sheng, R.id.txt_shi})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                // The toolbar back button uses the same confirm-before-leave dialog as the back
                // key.
                new AlertDialog.Builder(this).setMessage("退出编辑将会丢失您当前输入的内容，是否退出？")
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                aty.finish();
                                dialog.dismiss();
                            }
                        }).setNegativeButton("取消", null).show();

                break;

            case R.id.add_bank:
                // Clears every option's select flag first, so the popup opens with nothing marked.
                if (datas != null && datas.size() > 0) {
                    for (ModelBankList.Data data : datas) {
                        data.setSelect(0);
                    }

                    // Popup callback that enforces the selection rules: the first pick is added
                    // directly, a fourth is refused with a toast, and a repeat account_id is
                    // refused. For example, with two accounts chosen, a new third one is added and
                    // addBank redraws three rows; the next pick hits the cap.
                    addBankCradPopup = new AddBankCradPopup(aty, datas, new AddBankCradPopup.onConfirmclickListener() {

                        @Override
                        public void onConfirmOnclick(ModelBankList.Data data) {

                            if (list.size() == 0) {
                                list.add(data);
                                addBank();
                            } else {
                                if (list.size() >= 3) {
                                    ToastUtils.showToast("最多添加3个");
                                    return;
                                }

                                if (isHave(list, data)) {
                                    ToastUtils.showToast("此账户已添加");
                                } else {
                                    list.add(data);
                                    addBank();
                                }
                            }

                        }
                    });
                    addBankCradPopup.show();

                } else {
                    // Reached when no options exist or the account request has not yet succeeded.
                    applySuccessPopup.show();
                }


                break;

            case R.id.cancle:
                aty.finish();

                break;

            // Checks run in this order and stop at the first failure with a toast. Only the
            // province text is checked for the pickup place, not the city.
            case R.id.submit:
                if (StringUtil.isEmpty(ensure_money.getText().toString().trim())) {
                    ToastUtils.showToast("请输入定金总额");
                    return;
                }


                if (list.size() == 0) {
                    ToastUtils.showToast("请选择收款账户");
                    return;
                }



                if (StringUtil.isEmpty(txt_sheng.getText().toString().trim())) {
                    ToastUtils.showToast("请选择接车地");
                    return;
                }

                if (StringUtil.isEmpty(address.getText().toString().trim())) {
                    ToastUtils.showToast("填写详细地址");
                    return;
                }

                if (StringUtil.isEmpty(people.getText().toString().trim())) {
                    ToastUtils.showToast("请填写联系人");
                    return;
                }

                if (StringUtil.isEmpty(phone.getText().toString().trim())) {
                    ToastUtils.showToast("请填写联系方式");
                    return;
                }


                // Blocks submit while any image is not marked as uploaded; with no images, the
                // check passes.
                if (!checkImageUpload()) {
                    ToastUtils.showToastBottom("请等待图片上传完成");
                    return;
                }


                // Every check has passed here, so applyInfo can read the fields without further
                // validation.
                applyInfo();



                break;
            case R.id.txt_sheng:
                AreaActivity.startActivity(aty,"请选择起始地");

                break;
            case R.id.txt_shi:
                AreaActivity.startActivity(aty,"请选择起始地");

                break;

        }
    }


    /**
     * Redraws the whole account section from list on each change instead of patching rows, so the
     * views always match list order.
     */
    public void addBank() {
        ly_bank_list.removeAllViews();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                view = inflater.inflate(R.layout.activit_bank_info, null);

                bank_account = (TextView) view.findViewById(R.id.bank_account);
                bank_name = (TextView) view.findViewById(R.id.bank_name);
                bank_info = (TextView) view.findViewById(R.id.bank_info);
                delete = (ImageView) view.findViewById(R.id.delete);

                bank_account.setText("账户名：" + list.get(i).getAccount_name());
                bank_name.setText("账户银行:" + list.get(i).getOpening_bank());
                bank_info.setText("银行账号:" + list.get(i).getAccount_number());
                // Each rebuild captures fresh indexes, so they stay in step with list. For
                // example, deleting A from [A, B] leaves [B], and the redraw binds B's delete to
                // index 0.
                final int pos = i;
                delete.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        list.remove(pos);
                        addBank();
                    }
                });

                ly_bank_list.addView(view);
            }
        }

    }

    /**
     * 完善信息
     */
    public void applyInfo() {
        // Builds the submit form: the ids of the up to three chosen accounts are comma-joined by
        // getBankId, and the province and city ids come from the last onMessage.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        params.put("seller_amount", ensure_money.getText().toString().trim());
        params.put("seller_account_id", getBankId());
        params.put("dept_province_id", provinceId);
        params.put("dept_city_id", CityId);
        params.put("dept_addr", address.getText().toString().trim());
        params.put("dept_contact", people.getText().toString().trim());
        params.put("dept_contact_phone", phone.getText().toString().trim());
        // getAttachId returns null when there are no images, so vin_attachs is sent only when at
        // least one image was picked.
        if(StringUtil.isNotEmpty(getAttachId())){
            params.put("vin_attachs", getAttachId());
        }

        params.put("seller_remark", remark.getText().toString().trim());

        OkHttpHelper.getInstance().post("https://app.cartrade.example/index.php/api/Olorder/sellercompleteorder", params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;

            }


            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
                ToastUtils.showToast("提交失败，请重试");
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) return;
                try {
                    JSONObject json = new JSONObject(response.toString());
                    // Status 1 shows the server message, hands RESULT_OK to the caller and closes.
                    // Any other status shows the message and keeps the form for correction; a body
                    // that is not JSON is only logged.
                    if (json.optInt("status") == 1) {
                        ToastUtils.showToast(json.optString("msg"));
                        setResult(RESULT_OK);
                        aty.finish();
                    } else {
                        ToastUtils.showToast(json.optString("msg"));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });


    }


    /**
     * Matches by account_id and not by object identity, so the same account from a reloaded option
     * list is still caught; equals is called on each stored entry's id.
     */
    public boolean isHave(ArrayList<ModelBankList.Data> list, ModelBankList.Data data) {

        for (ModelBankList.Data data1 : list) {
            if (data1.getAccount_id().equals(data.getAccount_id()))
                return true;
        }

        return false;
    }


    /**
     * 检查UploadImage是否全部上传完成
     */
    private boolean checkImageUpload() {
        // Returns false at the first entry whose status differs from the success constant.
        for (ModelUploadImage uploadImageBean : uploadImageBeanList) {
            // 2: upload finished
            if (uploadImageBean.getUploadStatus() != UploadImageStatus.uploadstatus_success) {
                return false;
            }
        }
        return true;
    }

    /**
     * 获取attachId
     */
    private String getAttachId() {
        // Joins every entry's attach id with commas. For example, ids a and b give "a,b," and then
        // "a,b" after the trim below; an empty list returns null.
        String result = "";
        if (uploadImageBeanList == null || uploadImageBeanList.size() == 0) {
            return null;
        }
        for (ModelUploadImage uploadImageBean : uploadImageBeanList) {
            result += uploadImageBean.getAttachId() + ",";
        }
        // Drops the trailing comma left by the loop.
        if (StringUtil.isNotEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }


    /**
     * Same joining as getAttachId, applied to the selected account ids; returns null when nothing
     * is selected.
     */
    private String getBankId() {
        String result = "";
        if (list == null || list.size() == 0) {
            return null;
        }
        for (ModelBankList.Data data : list) {
            result += data.getAccount_id() + ",";
        }
        if (StringUtil.isNotEmpty(result)) {
            result = result.substring(0, result.length() - 1);
        }
        return result;
    }


    /**
     * 处理图片
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only successful results are handled; request code 156 carries the picked images as a
        // serializable list.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 156:
                    List<Image> images = (List<Image>) data.getSerializableExtra("select_service_result");
                    if (images == null) {
                        return;
                    }
                    int size = images.size();
                    for (int i = 0; i < size; i++) {
                        String realPath = images.get(i).getPath();
                        // Each image gets a random file name, and the same name goes to the
                        // adapter's upload and the new entry, linking the two. The entry starts in
                        // the nomarl status, so checkImageUpload blocks submit until its status
                        // becomes success.
                        String fileName = UUID.randomUUID().toString();
                        adapter.uploadImage(realPath, fileName);
                        ModelUploadImage uploadImageBean = new ModelUploadImage(0,
                                UploadImageStatus.uploadstatus_nomarl,
                                null, "", realPath, fileName);
                        uploadImageBeanList.add(uploadImageBean);
                    }
                    // Refreshes the grid once, after all the new entries are added.
                    adapter.notifyDataSetChanged();
                    break;
            }
        }
    }

    /**
     * 请求银行账户数据
     */
    public void requestService() {
        // Sends no parameters and loads the receiving-account options used by the add_bank picker.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();

        OkHttpHelper.getInstance().get("https://app.cartrade.example/index.php/api/Olorder/receiptAccountList", params, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;

            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {

                if (response == null) return;

                modelBank = new Gson().fromJson(response.toString(), ModelBankList.class);


                // On any other status, datas keeps its earlier contents, so the picker may stay
                // empty.
                if (modelBank.getStatus() == 1) {

                    datas = modelBank.getData();

                }


            }
        });

    }


    /**
     * 获取订单详情
     */
    public void getOrderDetail() {
        // Loads the summary shown at the top of the form for order_id.
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("order_id", order_id);
        OkHttpHelper.getInstance().get("https://app.cartrade.example/index.php/api/Olorder/getonlineOrder", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) return;

                modelDetail = new Gson().fromJson(response.toString(), ModelOnlineOrderDetail.class);

                // Fills the header only for status 1. Colour is shown as exterior|interior, and
                // the car count gets a unit suffix.
                if (modelDetail.getStatus() == 1) {
                    order_num.setText(modelDetail.getData().getOrder_info().getOrder_number());
                    car_name.setText(modelDetail.getData().getCar_info().getModel_name());
                    car_other.setText(modelDetail.getData().getCar_info().getColor_appearance() + "|" + modelDetail.getData().getCar_info().getColor_interior());
                    car_num.setText(modelDetail.getData().getCar_info().getTotal()+"台");
                    car_date.setText(modelDetail.getData().getOrder_info().getCtime());

                    // Destination city comes from the order's car info and is shown read-only,
                    // separate from the pickup place the user picks.
                    arrive_place.setText(modelDetail.getData().getCar_info().getDest_city_name());
                }

            }
        });
    }

}
