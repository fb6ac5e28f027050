/*
 * Shows the terms of an order's extension and lets the user submit an extension request for it. A
 * caller opens the screen through startActivity with an order id. initView reads that id, builds a
 * progress dialog and a success popup, and at once fetches the summary, which onResponse parses
 * with Gson into the TextViews. Tapping the bottom area sends the apply request: a status of 1
 * shows the popup, whose confirm or dismiss returns RESULT_OK to the caller and closes the screen,
 * and any other outcome shows a failure toast. initView sets order_id, smallDialog and popup,
 * which both requests use, so it must run before either request.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelApplyExtension;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WareApplyExtension extends BaseActivity {

    /**
     * Set to this activity in onCreate and used as the context for SmallDialog.
     */
    Activity aty;
    @BindView(R.id.jieduan_num)
    TextView jieduan_num;
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    @BindView(R.id.extension_info_num)
    TextView mExtensionInfoNum;
    @BindView(R.id.extension_date)
    TextView mExtensionDate;
    @BindView(R.id.extension_kurong_money)
    TextView mExtensionKurongMoney;
    @BindView(R.id.extension_car_info)
    TextView mExtensionCarInfo;
    @BindView(R.id.extension_cangku)
    TextView mExtensionCangku;
    @BindView(R.id.extension_car_num)
    TextView mExtensionCarNum;
    @BindView(R.id.extension_start_date)
    TextView mExtensionStartDate;
    @BindView(R.id.extension_kurong)
    TextView mExtensionKurong;
    @BindView(R.id.extension_day_num)
    TextView mExtensionDayNum;
    @BindView(R.id.extension_feilv)
    TextView mExtensionFeilv;
    @BindView(R.id.extension_feiyong)
    TextView mExtensionFeiyong;
    @BindView(R.id.extension_zhanqi_kurong)
    TextView mExtensionZhanqiKurong;
    @BindView(R.id.extension_zhanqi_bili)
    TextView mExtensionZhanqiBili;
    @BindView(R.id.extension_zhanqi_feiyong)
    TextView mExtensionZhanqiFeiyong;
    @BindView(R.id.extension_cunchu)
    TextView mExtensionCunchu;
    @BindView(R.id.extension_fuwu)
    TextView mExtensionFuwu;
    @BindView(R.id.extension_sum_fuwu)
    TextView mExtensionSumFuwu;
    @BindView(R.id.rl_cangku)
    RelativeLayout rl_cangku;
    @BindView(R.id.rl_cangchufei)
    RelativeLayout rl_cangchufei;
    @BindView(R.id.rl_cangchufuwu)
    RelativeLayout rl_cangchufuwu;
    @BindView(R.id.rl_cangchusum)
    RelativeLayout rl_cangchusum;
    @BindView(R.id.extension_zhanqi_day_num)
    TextView mExtensionZhanqiDayNum;
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.text2)
    TextView text2;
    @BindView(R.id.extension_taishu)
    TextView mExtensionTaishu;
    /**
     * Read from the "order_id" intent extra; it is null if the caller left that extra out.
     */
    String order_id;
    ApplySuccessPopup popup;
    SmallDialog smallDialog;

    /**
     * Starts the screen for a result, so the caller's onActivityResult gets RESULT_OK with this
     * request code after a successful application.
     */
    public static void startActivity(Activity aty, String order_id, int REQUEST) {
        Intent intent = new Intent(aty, WareApplyExtension.class);
        intent.putExtra("order_id", order_id);
        aty.startActivityForResult(intent, REQUEST);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        aty = this;
        // aty must be assigned before this call, because initView builds the SmallDialog from it.
        initView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_extension;
    }

    private void initView() {
        tv_title.setText("申请展期");
        order_id = getIntent().getStringExtra("order_id");
        smallDialog = new SmallDialog(aty);
        popup = new ApplySuccessPopup(this, "展期申请已提交", "我们会对车辆从新进行核价。请根据展期结算单结算相关费用", Color.parseColor("#FF0076FF"));
        // Confirm and dismiss both set RESULT_OK and finish, so the caller is told of success
        // however the popup is closed.
        popup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                setResult(RESULT_OK);
                finish();
            }
        });
        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // The summary loads as soon as the screen opens, which is why order_id is read above
        // before this call.
        requestService();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }


    /**
     * Both ids arrive here; for rl_bottom the tapped view is passed on so the success popup can be
     * anchored to it.
     */
    @OnClick({R.id.tv_back, R.id.rl_bottom})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_bottom:
                applyExtension(order_id, view);
                break;
        }
    }

    public void requestService() {

        // The dialog stays up for the whole request and is dismissed either in
        // parseNetworkResponses when a reply arrives or in onError on failure.
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("id", order_id);

        // The order id is sent as the "id" parameter of a GET request.
        OkHttpHelper.getInstance().get("https://app.warehouse-finance.example/index.php/kapi/Statements/showApply", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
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
                if (o != null) {
                    ModelApplyExtension extension = new Gson().fromJson(o.toString(), ModelApplyExtension.class);
                    mExtensionInfoNum.setText(extension.getData().getOrder_number());
                    mExtensionDate.setText(extension.getData().getTime());
                    // This field receives the car's model name, not an amount.
                    mExtensionKurongMoney.setText(extension.getData().getCar_info().getModel_name());
                    mExtensionCarInfo.setText("外观内饰：" + extension.getData().getCar_info().getColor_appearance() + "/" + extension.getData().getCar_info().getColor_interior());
                    mExtensionCangku.setText("仓库:" + extension.getData().getStorehouse());
                    // Example: a total of 3 is shown as 共3辆.
                    mExtensionCarNum.setText("共" + extension.getData().getCar_info().getTotal() + "辆");
                    mExtensionStartDate.setText(extension.getData().getExt_start_time());
                    // The same getMoney value fills both mExtensionKurong and
                    // mExtensionZhanqiKurong, formatted through FormatTool with 元 appended.
                    mExtensionKurong.setText(FormatTool.changeMoneyFormat(extension.getData().getMoney()) + "元");
                    mExtensionDayNum.setText(extension.getData().getDay() + "天");
                    // Example: a rate of 0.5 is shown as 0.5%固定费率.
                    mExtensionFeilv.setText(extension.getData().getRate() + "%固定费率");
                    mExtensionFeiyong.setText(FormatTool.changeMoneyFormat(extension.getData().getGold_money()) + "元");
                    mExtensionZhanqiKurong.setText(FormatTool.changeMoneyFormat(extension.getData().getMoney()) + "元");
                    mExtensionZhanqiBili.setText(extension.getData().getBond_rate() + "%");
                    mExtensionZhanqiFeiyong.setText(FormatTool.changeMoneyFormat(extension.getData().getBond_money()) + "元");
                    mExtensionCunchu.setText(extension.getData().getWarehouse_storage_amount());
                    mExtensionFuwu.setText(extension.getData().getWarehouse_service_amount());
                    mExtensionSumFuwu.setText(String.valueOf(extension.getData().getWarehouse_amount()));
                    // text2 is hidden only when getIs_self() is exactly 1 and shown for any other
                    // value.
                    if (extension.getData().getIs_self() == 1) {
                        text2.setVisibility(View.GONE);
                    } else {
                        text2.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    public void applyExtension(String order_id, View view) {
        smallDialog.shows();
        HashMap<String, String> map = new HashMap<String, String>();
        // Concatenating with an empty string turns a null order_id into the text "null" rather
        // than a null value.
        map.put("id", "" + order_id);
        // Disabling the submit area blocks repeat requests while one is pending. It is re-enabled
        // on a network error or any reply that is not a success. On success it stays off, since the popup
        // ends the screen.
        mRlBottom.setEnabled(false);
        OkHttpHelper.getInstance().get("https://app.warehouse-finance.example/index.php/kapi/Statements/applyExtension", map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                mRlBottom.setEnabled(true);
            }

            @Override
            public void onResponse(Object o, int i) {
                // o is null when parseNetworkResponses found an empty body, and that case is
                // handled as a failure in the else branch.
                if (o != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        int status = jsonObject.optInt("status");
                        // Only status 1 counts as success; a missing status reads as 0 through
                        // optInt and so takes the failure path.
                        if (status == 1) {
                            // mRlBottom stays disabled here because the popup's confirm and
                            // dismiss both finish the screen.
                            popup.show(view);
                        } else {
                            mRlBottom.setEnabled(true);
                            ToastUtils.showLongToast("申请失败");
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        mRlBottom.setEnabled(true);
                        ToastUtils.showLongToast("申请失败");
                    }

                } else {
                    mRlBottom.setEnabled(true);
                    ToastUtils.showLongToast("申请失败");
                }
            }
        });
    }
}
