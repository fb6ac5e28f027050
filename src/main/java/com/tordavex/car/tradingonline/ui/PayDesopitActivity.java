/*
 * Shows payment details for one order and lets the user pay it by one of three methods.
 * startActivity launches the screen for a result with an order id and a role. initView labels the
 * role row and calls getOrderPayInfo, whose status-1 response fills the amount, order and company
 * texts and then calls getPayAway. That method hides or shows the first two method rows by
 * comparing the amount with their nopass limits, and fills in the limit and bank texts. Row taps
 * set payMod and the check icons, and the submit tap acts on payMod.
 */
package com.tordavex.car.tradingonline.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.tordavex.car.pay.CarPay;
import com.tordavex.car.tradingonline.model.ModelPayAway;
import com.tordavex.car.tradingonline.model.ModelPayInfo;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

public class PayDesopitActivity extends BaseActivity {

    @BindView(R.id.tv_pay_money)
    TextView tv_pay_money;
    @BindView(R.id.tv_pay_order_num)
    TextView tv_pay_order_num;
    @BindView(R.id.tv_company_name)
    TextView tv_company_name;
    @BindView(R.id.tv_company_link)
    TextView tv_company_link;

    //支付最大额度，
    @BindView(R.id.ali_max)
    TextView ali_max;
    @BindView(R.id.wei_max)
    TextView wei_max;
    @BindView(R.id.txt_edu)
    TextView txt_edu;


    @BindView(R.id.bank_name)
    TextView bank_name;
    @BindView(R.id.bank_num)
    TextView bank_num;
    @BindView(R.id.bank_account)
    TextView bank_account;
    @BindView(R.id.role)
    TextView txt_role;

    /**
     * Starts the screen for a result under the caller's requestCode; initView calls equals on
     * role, so role must be non-null.
     */
    public static void startActivity(Activity activity, String order_id, int requestCode, String role) {

        Intent intent = new Intent(activity, PayDesopitActivity.class);
        intent.putExtra("order_id", order_id);
        intent.putExtra("role", role);
        activity.startActivityForResult(intent, requestCode);
    }

    @BindView(R.id.rl_alipay)
    RelativeLayout rl_alipay;
    @BindView(R.id.rl_wei)
    RelativeLayout rl_wei;
    @BindView(R.id.rl_xianxia)
    RelativeLayout rl_xianxia;

    @BindView(R.id.ali_choose)
    ImageView ali_choose;
    @BindView(R.id.wei_choose)
    ImageView wei_choose;
    @BindView(R.id.xian_choose)
    ImageView xian_choose;

    /**
     * payMod is 0 until a row is tapped, then 1, 2 or 3 for rl_alipay, rl_wei and rl_xianxia; only
     * the submit case reads it.
     */
    int payMod;
    Activity aty;
    String order_id;
    String role;
    /**
     * Both models are set by network callbacks; getPayAway's handler reads modelPayInfo, which is
     * why getPayAway is only called once the pay info has arrived.
     */
    ModelPayAway modelPayAway;
    ModelPayInfo modelPayInfo;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // initView runs after super.onCreate because it writes txt_role and so needs the bound
        // views in place.
        initView();
    }

    @Override
    protected int setLayoutId() {

        return R.layout.activity_pay_desopit;
    }

    private void initView() {

        aty = PayDesopitActivity.this;

        order_id = getIntent().getStringExtra("order_id");
        role = getIntent().getStringExtra("role");
        // Only "buy" gives the seller-company label; any other value, including an empty string,
        // gives the buyer-company label.
        if (role.equals("buy")) {
            txt_role.setText("卖方公司");
        } else {
            txt_role.setText("买方公司");
        }
        // The request goes out after order_id is read, since it is sent as the order_id parameter.
        getOrderPayInfo();
    }

    @OnClick({R.id.tv_back, R.id.tv_view_hetong, R.id.tv_submit, R.id.rl_alipay, R.id.rl_wei,
            R.id.rl_xianxia})
    public void onClick(View v) {
        // Every bound click reaches this one handler, and the case is chosen by the tapped view's
        // id.
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_view_hetong:

                // The tv_view_hetong tap opens BrowerActivity with a BrowerEntity whose URL ends
                // with this order's order_id.
                Intent intent = new Intent(context, BrowerActivity.class);
                BrowerEntity entity = new BrowerEntity();
                entity.setUrl("https://app.carmarket.example/index.php/api/Olorder/previewXsCon?order_id=" + order_id);
                intent.putExtra("data", entity);
                context.startActivity(intent);
                break;
            case R.id.rl_alipay:

                // Each method row sets payMod and gives its own icon icon_online_yi while the
                // other two get icon_online_wei, so only one row looks selected.
                payMod = 1;
                ali_choose.setImageResource(R.mipmap.icon_online_yi);
                wei_choose.setImageResource(R.mipmap.icon_online_wei);
                xian_choose.setImageResource(R.mipmap.icon_online_wei);
                break;
            case R.id.rl_wei:

                payMod = 2;
                ali_choose.setImageResource(R.mipmap.icon_online_wei);
                wei_choose.setImageResource(R.mipmap.icon_online_yi);
                xian_choose.setImageResource(R.mipmap.icon_online_wei);
                break;
            case R.id.rl_xianxia:

                payMod = 3;
                ali_choose.setImageResource(R.mipmap.icon_online_wei);
                wei_choose.setImageResource(R.mipmap.icon_online_wei);
                xian_choose.setImageResource(R.mipmap.icon_online_yi);
                break;

            case R.id.tv_submit:

                if (payMod == 1) {
                    // The arguments match the payMod 2 call except the second one (1 here, 2
                    // there); only a callback status of 1 ends the screen with RESULT_OK, and any
                    // other status leaves it open.
                    new CarPay(aty).createCharge(4, 1, order_id, 1, 1, new CarPay.PayCallBack() {
                        @Override
                        public void callback(int status, Object data) {
                            if (status == 1) {

                                setResult(RESULT_OK);
                                finish();
                            }

                        }
                    });
                } else if (payMod == 2) {
                    new CarPay(aty).createCharge(4, 2, order_id, 1, 1, new CarPay.PayCallBack() {
                        @Override
                        public void callback(int status, Object data) {
                            if (status == 1) {
                                setResult(RESULT_OK);
                                // Unlike the payMod 1 branch, this one also opens
                                // PaySuccessActivity with the loaded modelPayInfo before
                                // finishing.
                                PaySuccessActivity.startActivity(aty, modelPayInfo, order_id);
                                finish();
                            }

                        }
                    });
                } else if (payMod == 3) {

                    // This screen stays open here; the 1 passed matches the request code that
                    // onActivityResult checks before closing this screen.
                    PayDesopitUnderLineActivity.startActivity(aty, order_id, 1, role);
                } else {

                    // Submitting before any row is tapped leaves payMod at 0 and only shows this
                    // prompt.
                    ToastUtils.showToast("请选择支付方式");
                }
                break;
        }
    }

    /**
     * Fetches the order's payment info by order_id, and its successful response also triggers
     * getPayAway.
     */
    public void getOrderPayInfo() {

        HashMap<String, String> map = new HashMap<String, String>();
        map.put("order_id", order_id);
        OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/Onlinerepay/getorderpayinfo", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                // An empty body becomes null, so onResponse returns early without parsing.
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            // A request failure shows a toast and closes this screen, since nothing can be paid
            // without the order's payment info.
            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToast("网络请求失败");
                finish();
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) return;
                // Gson parses the raw body; a status other than 1 leaves the texts untouched and
                // never requests the payment methods.
                modelPayInfo = new Gson().fromJson(response.toString(), ModelPayInfo.class);
                if (modelPayInfo.getStatus() == 1) {
                    // For example, a pay amount string of "1200.00" shows as "1200.00元".
                    tv_pay_money.setText(modelPayInfo.getData().getPay_amount() + "元");
                    tv_pay_order_num.setText(modelPayInfo.getData().getOrder_number());
                    tv_company_name.setText(modelPayInfo.getData().getCompany_name());
                    tv_company_link.setText("业务员： " + modelPayInfo.getData().getUser_name() + " " + modelPayInfo.getData().getUser_phone());

                    // getPayAway is called only here, after modelPayInfo is set, because its
                    // handler reads that model.
                    getPayAway();
                }
            }
        });
    }

    /**
     * Loads the per-method limits and bank details; the request carries no parameters.
     */
    public void getPayAway() {

        HashMap<String, String> map = new HashMap<String, String>();

        OkHttpHelper.getInstance().get("https://app.carmarket.example/index.php/api/Pay/online_payway", map, new OkCallback() {

            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response == null) return;
                modelPayAway = new Gson().fromJson(response.toString(), ModelPayAway.class);
                // The block runs when the earlier pay-info response had status 1.
                if (modelPayInfo.getStatus() == 1) {
                    // The rows are reconsidered only when the amount is above zero; for an amount
                    // of 0 both rows keep their current visibility.
                    if (Double.parseDouble(modelPayInfo.getData().getPay_amount())>0.0){
                        // A nopass of zero or less leaves rl_alipay as it is; otherwise the row is
                        // hidden when the amount exceeds nopass. For example, an amount of 5000
                        // with nopass 3000 hides the row, while nopass 5000 keeps it visible
                        // because 5000 is not greater.
                        if (modelPayAway.getData().getAlipay().getNopass() > 0) {
                            if (Double.parseDouble(modelPayInfo.getData().getPay_amount()) > modelPayAway.getData().getAlipay().getNopass()) {
                                rl_alipay.setVisibility(View.GONE);

                            } else {
                                rl_alipay.setVisibility(View.VISIBLE);
                            }
                        }
                        // rl_wei follows the same rule using the getWxpay() limit.
                        if (modelPayAway.getData().getWxpay().getNopass() > 0) {
                            if (Double.parseDouble(modelPayInfo.getData().getPay_amount()) > modelPayAway.getData().getWxpay().getNopass()) {
                                rl_wei.setVisibility(View.GONE);

                            } else {

                                rl_wei.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                    // These texts are set whether or not a row was hidden, so a hidden row still
                    // gets its limit label.
                    ali_max.setText("最大支付额度:" + modelPayAway.getData().getAlipay().getNopass());
                    wei_max.setText("最大支付额度:" + modelPayAway.getData().getWxpay().getNopass());
                    bank_account.setText("账户名:" + modelPayAway.getData().getXxpay().getAccount_name());
                    bank_name.setText("开户行:" + modelPayAway.getData().getXxpay().getBank_name());
                    bank_num.setText("账户:" + modelPayAway.getData().getXxpay().getBank_num());
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is passed on to this screen's own caller before it
        // closes; any other result leaves the screen open.
        if (resultCode == RESULT_OK && requestCode == 1) {

            setResult(RESULT_OK);
            finish();
        }
    }
}
