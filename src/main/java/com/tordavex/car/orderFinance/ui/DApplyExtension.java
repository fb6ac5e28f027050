/*
 * Shows an extension application screen for one order and submits that application. startActivity
 * launches the screen for a result, passing the order id. onCreate calls initView, which reads the
 * id, builds a loading dialog and a success popup, then calls requestService. requestService
 * fetches the order's figures and fills the text views from a Gson-parsed ModelApplyExtension. A
 * tap on rl_bottom calls applyExtension, which sends the same id to a second endpoint; on status 1
 * it shows the popup, and closing the popup returns RESULT_OK to the caller.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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

/**
 * 申请展期
 */

public class DApplyExtension extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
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
    @BindView(R.id.jieduan_num)
    TextView jieduan_num;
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
    @BindView(R.id.extension_zhanqi_day_num)
    TextView mExtensionZhanqiDayNum;
    @BindView(R.id.extension_zhanqi_feiyong)
    TextView mExtensionZhanqiFeiyong;

    @BindView(R.id.extension_taishu)
    TextView mExtensionTaishu;
    @BindView(R.id.rl_bottom)
    RelativeLayout mRlBottom;
    /**
     * Shown at the start of each request. It is dismissed in parseNetworkResponses or onError.
     */
    SmallDialog smallDialog;
    /**
     * Alias for this activity, set in onCreate before initView uses it to build the SmallDialog.
     */
    Activity aty;
    /**
     * Read from the "order_id" intent extra and sent as the "id" parameter to both endpoints. It
     * is null if the screen was started without that extra.
     */
    String order_id;
    /**
     * Built once in initView and shown only after a successful submission.
     */
    ApplySuccessPopup popup;

    @BindView(R.id.chengyun)
    TextView chengyun;
    @BindView(R.id.wuliu_money)
    TextView wuliu_money;
    @BindView(R.id.arrive_date)
    TextView arrive_date;
    @BindView(R.id.extension_jianguan)
    TextView extension_jianguan;

    @BindView(R.id.extension_cunchu)
    TextView mExtensionCunchu;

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
    @BindView(R.id.view1)
    View view1;
    @BindView(R.id.view2)
    View view2;
    @BindView(R.id.view3)
    View view3;
    @BindView(R.id.view7)
    View view7;

    /**
     * Fetched with findViewById rather than bound. It is hidden when the transport price is
     * exactly "0".
     */
    LinearLayout ly;
    @BindView(R.id.text2)
    TextView text2;

    /**
     * Uses startActivityForResult, so the caller's onActivityResult receives requestCode together
     * with RESULT_OK once the success popup is closed.
     */
    public static void startActivity(Activity context, String order_id, int requestCode) {
        Intent i_getvalue = new Intent(context, DApplyExtension.class);
        i_getvalue.putExtra("order_id", order_id);
        context.startActivityForResult(i_getvalue, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();

    }

    private void initView() {
        tv_title.setText("申请展期");
        // Must be read before requestService runs at the end of initView, since that request puts
        // order_id into its parameters.
        order_id = getIntent().getStringExtra("order_id");
        smallDialog = new SmallDialog(aty);
        ly = (LinearLayout) findViewById(R.id.ly);
        //展期申请成功弹框
        popup = new ApplySuccessPopup(DApplyExtension.this, "展期申请已提交", "我们会对车辆从新进行核价。请根据展期结算单结算相关费用", 0xFF0076FF);
        // Confirming and dismissing both end the screen with RESULT_OK. Any way the user leaves
        // the popup after a successful submission therefore reports success to the caller.
        popup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
            @Override
            public void onConfirmOnclick() {
                setResult(RESULT_OK);
                finish();
            }
        });
        popup.setOnDismissListener(new DialogInterface.OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                setResult(RESULT_OK);
                finish();
            }
        });
        // Runs once per activity creation; nothing in the class reloads the figures later.
        requestService();
    }

    @OnClick({R.id.rl_bottom, R.id.tv_back})
    public void onClick(View view) {
        // Both bound views share this handler, so the branch is chosen by view id.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.rl_bottom:
                // The tapped view is passed along so the success popup can be shown against it.
                applyExtension(order_id, view);
                break;
        }
    }

    public void requestService() {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", order_id);
        OkHttpHelper.getInstance().get("https://app.carfinance.example/index.php/dapi/Statements/showApply", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                // The dialog closes as soon as a body arrives. A blank body becomes null, which
                // onResponse treats as nothing to show.
                smallDialog.dismiss();
                return StringUtil.isNotEmpty(s) ? s : null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(Object response, int i) {
                // With a null response the views keep their layout defaults and no message
                // appears.
                if (response == null) return;
                // Each money value passes through FormatTool.changeMoneyFormat and gets "元"
                // appended. Other values are concatenated into labels; for example, a period of 2
                // yields "天数（第2阶段）".
                ModelApplyExtension modelMoneyInfo = new Gson().fromJson(response.toString(), ModelApplyExtension.class);

                mExtensionInfoNum.setText(modelMoneyInfo.getData().getOrder_number());
                mExtensionDate.setText(modelMoneyInfo.getData().getTime());
                mExtensionKurongMoney.setText(modelMoneyInfo.getData().getCar_info().getModel_name());
                mExtensionCarInfo.setText("外观内饰：" + (modelMoneyInfo.getData().getCar_info().getColor_appearance()) + "/" + modelMoneyInfo.getData().getCar_info().getColor_interior());

                mExtensionCangku.setText("仓库:" + modelMoneyInfo.getData().getStorehouse());
                mExtensionCarNum.setText("共" + modelMoneyInfo.getData().getCar_info().getTotal() + "辆");


                jieduan_num.setText("天数（第" + modelMoneyInfo.getData().getPeriod() + "阶段）");
                mExtensionStartDate.setText(modelMoneyInfo.getData().getExt_start_time());
                mExtensionKurong.setText(FormatTool.changeMoneyFormat(modelMoneyInfo.getData().getMoney()) + "元");
                mExtensionDayNum.setText(modelMoneyInfo.getData().getDay() + "天");
                mExtensionFeilv.setText(modelMoneyInfo.getData().getRate() + "%固定费率");
                mExtensionFeiyong.setText(FormatTool.changeMoneyFormat(modelMoneyInfo.getData().getGold_money()) + "元");

                // The same getMoney value fills both mExtensionKurong and this view.
                mExtensionZhanqiKurong.setText(FormatTool.changeMoneyFormat(modelMoneyInfo.getData().getMoney()) + "元");
                mExtensionZhanqiBili.setText(modelMoneyInfo.getData().getBond_rate() + "%");
                mExtensionZhanqiFeiyong.setText(FormatTool.changeMoneyFormat(modelMoneyInfo.getData().getBond_money()) + "元");


                chengyun.setText(modelMoneyInfo.getData().getTransport_company());

                // The comparison is on strings, so only exactly "0" hides ly. wuliu_money is
                // filled either way.
                if (modelMoneyInfo.getData().getTransport_price().equals("0")) {
                    ly.setVisibility(View.GONE);
                } else {
                    ly.setVisibility(View.VISIBLE);
                }
                wuliu_money.setText(FormatTool.changeMoneyFormat(modelMoneyInfo.getData().getTransport_price()) + "元");
                arrive_date.setText(modelMoneyInfo.getData().getFinish_time());
                // These rows and dividers are forced visible on every successful load, whatever
                // their state in the layout.
                rl_cangku.setVisibility(View.VISIBLE);
                rl_cangchufei.setVisibility(View.VISIBLE);
                rl_cangchufuwu.setVisibility(View.VISIBLE);
                rl_cangchusum.setVisibility(View.VISIBLE);
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);
                mExtensionCunchu.setText(modelMoneyInfo.getData().getWarehouse_storage_amount());
                extension_jianguan.setText(modelMoneyInfo.getData().getWarehouse_service_amount());
                mExtensionSumFuwu.setText(modelMoneyInfo.getData().getWarehouse_amount());


                // An is_self of 1 hides text2; any other value shows it.
                if(modelMoneyInfo.getData().getIs_self()==1){
                    text2.setVisibility(View.GONE);
                }else{
                    text2.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    public void applyExtension(String orderId, View view) {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<>();
        // String concatenation turns a null orderId into the text "null" rather than leaving the
        // value null.
        params.put("id", orderId + "");
        // Disabled before sending so repeated taps cannot submit twice. It is re-enabled on a
        // network error, an empty body, a non-1 status or unparsable JSON.
        mRlBottom.setEnabled(false);
        OkHttpHelper.getInstance().get("https://app.carfinance.example/index.php/dapi/Statements/applyExtension", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                smallDialog.dismiss();
                return StringUtil.isNotEmpty(s) ? s : null;
            }

            @Override
            public void onError(Call call, Exception e, int i) {
                smallDialog.dismiss();
                mRlBottom.setEnabled(true);
            }

            @Override
            public void onResponse(Object response, int i) {
                if (response == null) {
                    mRlBottom.setEnabled(true);
                    ToastUtils.showLongToast("申请失败，请重试");
                    return;
                }
                try {
                    JSONObject jsonObject = new JSONObject(response.toString());
                    // optInt gives 0 when "status" is missing or not numeric, so such replies
                    // count as failures. optString gives "" when "msg" is missing, which leaves
                    // the toast empty.
                    if (jsonObject.optInt("status") == 1) {
                        // The button stays disabled here, because closing the popup finishes the
                        // activity.
                        popup.show(view);
                    } else {
                        mRlBottom.setEnabled(true);
                        ToastUtils.showLongToast(jsonObject.optString("msg"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    mRlBottom.setEnabled(true);
                    ToastUtils.showLongToast("申请失败，请重试");
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to the superclass; this screen does not handle results itself.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected int setLayoutId() {
        // Supplies the layout resource for this screen to BaseActivity.
        return R.layout.activity_order_apply_extension;
    }
}
