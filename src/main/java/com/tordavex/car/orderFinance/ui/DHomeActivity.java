/*
 * Home screen for orders. An embedded WebViewFragment shows the order list, a header shows a
 * credit balance, and a popup filters the list by status and, for corporation accounts, by
 * applicant. onCreate starts two requests: getCreditMoney fills the balance and desopt_text, and
 * getApplyPeople fills the status and applicant lists and preselects the first of each as the
 * default filter. Picking a popup item, or returning with RESULT_OK for request code 1, reloads
 * the web view with the current status and user_id query values. The other buttons open search,
 * apply and option popups.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.base.WebViewFragment;
import com.tordavex.car.cache.RequestDataCache;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.orderFinance.model.ModelCreditMoney;
import com.tordavex.car.orderFinance.popup.BottomOptionPupup;
import com.tordavex.car.orderFinance.popup.DStatusPopupForApply;
import com.tordavex.car.orderFinance.popup.FirstOrder;
import com.tordavex.car.orderFinance.popup.TopOptionPupup;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.model.ModelApplyPeople;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class DHomeActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tv_title;//标题

    @BindView(R.id.tv_balance)
    TextView tv_balance;

    @BindView(R.id.iv_balance_hint)
    ImageView iv_balance_hint;

    @BindView(R.id.tv_order_status)
    TextView tv_order_status;

    @BindView(R.id.rl_parent)
    RelativeLayout rl_parent;

    @BindView(R.id.tv_clearing)
    TextView tv_clearing;

    @BindView(R.id.view_status_line)
    View view_status_line;

    @BindView(R.id.no_network)
    View no_network;

    private WebViewFragment orderFragment;//订单列表
    /**
     * Status filter sent as the status query value; it is set from the first status in
     * getApplyPeople's response and replaced by picks in the status popup.
     */
    private String currentOrderType;//当前数据类型
    /**
     * Applicant filter sent as user_id; it is set from the first applicant in the same response
     * and replaced by picks in the applicant list.
     */
    private String currentApplyType;
    private DStatusPopupForApply statusPopup;
    private FirstOrder firstOrder;
    /**
     * Both lists come from getApplyPeople; statusList stays null until that response arrives, and
     * the status button checks for that before it opens the popup.
     */
    private ArrayList<ModelApplyPeople.Status> statusList;
    private ArrayList<ModelApplyPeople.ApplyPeople> applyList;

    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, DHomeActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        // Both requests start here and fill separate fields, so neither waits on the other.
        getCreditMoney();
        getApplyPeople();
    }

    private void initView() {
        BrowerEntity browerEntity = new BrowerEntity();
        browerEntity.setUrl("ordertreasure/ordertreasurelist");
        browerEntity.setHtmlTitle(false);
        // The list page starts with no status or user_id filter; filters come only from later URL
        // changes.
        orderFragment = WebViewFragment.newInstance(browerEntity);
        getSupportFragmentManager().beginTransaction().add(R.id.ll_content_order, orderFragment).commit();

        // The offline notice is set visible only once, at creation, and nothing in this class
        // hides it again.
        if (!NetworkUtils.isNetwork(this)) {
            no_network.setVisibility(View.VISIBLE);
        }

        firstOrder = new FirstOrder(this);
        // 每个用户首次进入时弹出一次提示
        String hasRequestCache = RequestDataCache.getRequestCacheNoTime("first_ding" + Quareto.getMy().getUid());
        // Once the prompt has been shown, a non-empty value is stored under this uid-based key, so
        // it does not open again on later visits; the balance hint icon can still reopen it.
        if (StringUtil.isEmpty(hasRequestCache)) {
            firstOrder.show();
            RequestDataCache.addRequestCacheNoTime("first_ding" + Quareto.getMy().getUid(), "yes");
        }
    }


    @OnClick({R.id.tv_back, R.id.tv_order_status, R.id.tv_search, R.id.tv_apply_other, R.id.tv_apply_ware, R.id.tv_clearing, R.id.iv_balance_hint})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                this.finish();
                break;
            case R.id.tv_order_status:
                // Taps are ignored while the popup is open, so popups never stack.
                if (statusPopup != null && statusPopup.isShowing()) {
                    break;
                }
                // If the status list has not loaded, the tap retries the request instead of
                // opening the popup, and the user must tap again after it returns.
                if (statusList == null) {
                    getApplyPeople();
                    break;
                }
                // Corporation accounts (is_corporation 1) also need the applicant list, and until
                // it arrives the tap does nothing. Example: is_corporation 1 with both lists
                // loaded calls showStatusPop(1); any other value calls showStatusPop(0), whether
                // or not applyList has loaded.
                if (Quareto.getMy().getIs_corporation() == 1 && applyList == null) {
                    break;
                }
                if (Quareto.getMy().getIs_corporation() == 1) {
                    showStatusPop(1);
                } else {
                    showStatusPop(0);
                }
                break;
            case R.id.tv_search:
                DSearchOrderActivity.startActivity(this);
                break;
            case R.id.tv_apply_other:
                new BottomOptionPupup(this).show(rl_parent);
                break;
            case R.id.tv_apply_ware:
                IsSignatureTool.isSignature(true, new IsSignatureTool.OnSkipListener() {
                    @Override
                    public void onSkip() {
                        // DApplyActivity opens only from onSkip, and onGone does nothing.
                        // desopt_text is passed as it stands, which is null until getCreditMoney's
                        // response arrives.
                        DApplyActivity.startActivity(DHomeActivity.this, desopt_text);
                    }

                    @Override
                    public void onGone() {

                    }
                });
                break;
            case R.id.tv_clearing:
                TopOptionPupup topOptionPupup = new TopOptionPupup(this);
                topOptionPupup.show(tv_clearing);
                break;
            case R.id.iv_balance_hint:
                firstOrder.show();
                break;
        }
    }

    /**
     * Builds a new popup on each call, giving it both item listeners and both lists, with
     * isAllpeople taken as 1 or 0 from onClick. While the popup is open the status label is blue
     * with an up arrow, and the dismiss listener restores the grey colour and the down arrow.
     */
    private void showStatusPop(int isAllpeople) {
        statusPopup = new DStatusPopupForApply(this, onItemClickListener, statusList, isAllpeople, onItemClickListenerApply, applyList);
        statusPopup.show(view_status_line);
        statusPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_order_status.setTextColor(getResources().getColor(R.color.color_646464));
                tv_order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_xiala, 0);
            }
        });
        tv_order_status.setTextColor(getResources().getColor(R.color.color_00a2ff));
        tv_order_status.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.icon_shangla_lanse, 0);
    }

    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            // Only Status items are handled; items of any other type at this position are ignored.
            if (object instanceof ModelApplyPeople.Status) {
                ModelApplyPeople.Status status = (ModelApplyPeople.Status) object;
                // Clearing every flag first leaves exactly one status marked; statusList is
                // non-null here because the popup is built only after it was checked.
                for (ModelApplyPeople.Status s : statusList) {
                    s.setSelected(0);
                }
                currentOrderType = status.getType();
                status.setSelected(1);
                statusPopup.dismiss();
                // The reload keeps the current applicant filter, so the status and user_id filters
                // combine.
                orderFragment.setWebViewUrl("ordertreasure/ordertreasurelist?status=" + currentOrderType + "&user_id=" + currentApplyType);
                orderFragment.initData();
            }
        }
    };

    private AdapterView.OnItemClickListener onItemClickListenerApply = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if (object instanceof ModelApplyPeople.ApplyPeople) {
                // Only currentApplyType changes here.
                ModelApplyPeople.ApplyPeople applyPeople = (ModelApplyPeople.ApplyPeople) object;
                // Same clear-then-mark step as for statuses, leaving exactly one applicant
                // selected.
                for (ModelApplyPeople.ApplyPeople s : applyList) {
                    s.setSelected(0);
                }
                currentApplyType = applyPeople.getUser_id();
                applyPeople.setSelected(1);
                statusPopup.dismiss();
                // The reload keeps the current status filter alongside the new user_id.
                orderFragment.setWebViewUrl("ordertreasure/ordertreasurelist?status=" + currentOrderType + "&user_id=" + currentApplyType);
                orderFragment.initData();
            }
        }
    };

    private void getCreditMoney() {
        // The parse returns data only when the body is non-empty and its status is 1; otherwise it
        // returns null, and onResponse skips null, so the balance text stays unchanged. Errors are
        // ignored.
        OkHttpHelper.getInstance().get("https://app.company.example/index.php/dapi/Order/creditMoney", null, new OkCallback<ModelCreditMoney.CreditMoney>() {
            @Override
            public ModelCreditMoney.CreditMoney parseNetworkResponses(String s, int i) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    ModelCreditMoney modelCreditMoney = new Gson().fromJson(s, ModelCreditMoney.class);
                    if (modelCreditMoney.getStatus()==1) {
                        return modelCreditMoney.getData();
                    }
                }

                return null;
            }

            @Override
            public void onResponse(ModelCreditMoney.CreditMoney creditMoney, int i) {
                if (creditMoney != null) {
                    tv_balance.setText(FormatTool.changeMoneyFormat(creditMoney.getCredit()) + "元");
                    // Stored for the apply button, which forwards it to DApplyActivity.
                    desopt_text = creditMoney.getCaution_money_des();
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    /**
     * Null until a credit response with status 1 arrives.
     */
    private String desopt_text;

    private void getApplyPeople() {
        HashMap<String, String> hashMap = new HashMap<>();
        // The post body is an empty map; the raw body string passes through the parse unchanged
        // and is decoded in onResponse.
        OkHttpHelper.getInstance().post("https://app.company.example/index.php/dapi/Order/statusDdbMap", hashMap, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String s, int i) throws Exception {
                if (StringUtil.isNotEmpty(s)) {
                    return s;
                }
                return null;
            }

            @Override
            public void onResponse(Object o, int i) {
                if (o != null) {
                    // data becomes the status list and ret_data becomes the applicant list.
                    ModelApplyPeople modelApplyPeople = new Gson().fromJson(o.toString(), ModelApplyPeople.class);
                    statusList = modelApplyPeople.getData();
                    applyList = modelApplyPeople.getRet_data();
                    // The first entry of each non-empty list becomes the default filter and is
                    // marked selected. The web view is not reloaded here, so it keeps the
                    // unfiltered page until the user makes a pick.
                    if (statusList != null && statusList.size() > 0) {
                        currentOrderType = statusList.get(0).getType();
                        statusList.get(0).setSelected(1);
                    }
                    if (applyList != null && applyList.size() > 0) {
                        currentApplyType = applyList.get(0).getUser_id();
                        applyList.get(0).setSelected(1);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int i) {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK reloads the list, and the URL is rebuilt from the
        // current filters so they survive the return.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            orderFragment.setWebViewUrl("ordertreasure/ordertreasurelist?status=" + currentOrderType + "&user_id=" + currentApplyType);
            orderFragment.initData();
        }
    }
}
