/*
 * Hosts a WebViewFragment that shows an order list and starts three requests in onCreate. They
 * fetch the credit amount, a repayment flag, and the status and applicant lists used by the filter
 * popup. Picking a status or an applicant in WareStatusPopupForApply updates currentOrderType or
 * currentApplyType. It then reloads the web page with both values as query parameters, and a
 * RESULT_OK return with request code 1 reloads it the same way. The status popup opens only after
 * the lists have arrived. A guide popup is shown on the first visit of each user id, which is
 * recorded in RequestDataCache.
 */
package com.tordavex.car.warehouseFinance.ui;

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
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.model.ModelApplyPeople;
import com.tordavex.car.warehouseFinance.model.ModelCreditMoney;
import com.tordavex.car.warehouseFinance.popup.BottomOptionPupup;
import com.tordavex.car.warehouseFinance.popup.FirstKurongbao;
import com.tordavex.car.warehouseFinance.popup.TopOptionPupup;
import com.tordavex.car.warehouseFinance.popup.WareStatusPopupForApply;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

public class WareHomeActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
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

    /**
     * Stays null until getCreditMoney gets a status 1 response; the apply button picks its launch
     * form by checking it.
     */
    private ModelCreditMoney.CreditMoney creditMoney;
    private WebViewFragment orderFragment;
    private WareStatusPopupForApply statusPopup;
    /**
     * Both lists stay null until getApplyPeople's response arrives, and the order-status button
     * does nothing while the list it needs is null.
     */
    private ArrayList<ModelApplyPeople.Status> statusList;
    private ArrayList<ModelApplyPeople.ApplyPeople> applyList;
    /**
     * Both filters start null and are set to the first list entries when the lists load;
     * concatenating a null here puts the text "null" into the query string.
     */
    private String currentOrderType,currentApplyType;

    /**
     * 0 by default and set to 1 only when the repayment check returns status 1; it is never reset
     * to 0.
     */
    int isCommonRepayment;
    FirstKurongbao firstKurongbao; //首次进入引导页

    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity,WareHomeActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_home;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        getCreditMoney();
        // Each request reports back through its callback, so the fields these fill keep their
        // defaults until the matching response arrives.
        isCommonRepayment();
        getApplyPeople();
    }


    private void initView(){
        tv_title.setText("库存融");
        BrowerEntity browerEntity = new BrowerEntity();
        // Base path without a query; the filter handlers and onActivityResult reload the same path
        // with status and user_id appended.
        browerEntity.setUrl("bankfinancial/bankfinanciallist");
        browerEntity.setHtmlTitle(false);
        orderFragment = WebViewFragment.newInstance(browerEntity);
        getSupportFragmentManager().beginTransaction().add(R.id.ll_content_order,orderFragment).commit();
        // Only shows the offline view; nothing here hides it again, and the requests in onCreate
        // are still sent.
        if(!NetworkUtils.isNetwork(this)) {
            no_network.setVisibility(View.VISIBLE);
        }
        firstKurongbao = new FirstKurongbao(this);
        // The key joins "first_ku" with the user id, so the guide is tracked per user; any
        // non-empty cached value counts as already shown.
        String first_user = RequestDataCache.getRequestCacheNoTime("first_ku"+Quareto.getMy().getUid());
        if(StringUtil.isEmpty(first_user)){
            //引导
            firstKurongbao.show();
            // Writing the marker right after showing makes the guide appear once per user, though
            // the balance hint icon can still open it again.
            RequestDataCache.addRequestCacheNoTime("first_ku"+Quareto.getMy().getUid(),"yes");
        }
    }

    @OnClick({R.id.tv_back,R.id.tv_order_status,R.id.tv_search
            ,R.id.tv_apply_other,R.id.tv_apply_ware,R.id.tv_clearing,R.id.iv_balance_hint})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;

            case R.id.tv_search:
                WareSearchOrderActivity.startActivity(WareHomeActivity.this);
                break;

            case R.id.tv_apply_other:
                new BottomOptionPupup(WareHomeActivity.this).show(rl_parent);
                break;

            case R.id.tv_apply_ware:
                // The apply screen opens only through onSkip; onGone does nothing.
                IsSignatureTool.isSignature(true, new IsSignatureTool.OnSkipListener() {
                    @Override
                    public void onSkip() {
                        // Before getCreditMoney has filled creditMoney, the apply screen fetches it itself.
                        if (creditMoney == null) {
                            WareApplyActivity.startActivity(WareHomeActivity.this);
                            return;
                        }
                        WareApplyActivity.startActivity(WareHomeActivity.this,creditMoney.getText(),creditMoney.getCredit());
                    }
                    @Override
                    public void onGone() {

                    }
                });
                break;

            case R.id.tv_order_status:  //订单状态

                // Blocks a second popup while one is still showing.
                if(statusPopup != null && statusPopup.isShowing()){
                    return;
                }
                if(statusList == null){
                    return;
                }
                //企业王节才判断
                if(Quareto.getMy().getIs_corporation() == 1){
                    if(applyList == null){
                        return;
                    }else{
                        showStatusPop(1);
                    }
                }else{
                    showStatusPop(0);
                }
                break;

            case R.id.tv_clearing:
                // A new popup is built on each tap, so it gets the value of isCommonRepayment at
                // that moment, which is 0 if the check has not answered yet.
                TopOptionPupup optionPupup = new TopOptionPupup(WareHomeActivity.this,isCommonRepayment);
                optionPupup.show(tv_clearing);
                break;

            case R.id.iv_balance_hint:
                firstKurongbao.show();
                break;
        }
    }

    /**
     * Builds a new popup on every call with both item listeners and both lists. The status label
     * turns color_ffa200 with the up arrow while the popup shows, and the dismiss listener puts
     * back color_646464 and the down arrow.
     */
    private void showStatusPop(int type){
        statusPopup = new WareStatusPopupForApply(WareHomeActivity.this,onItemClickListener,statusList,type,onItemClickListenerApply,applyList);
        statusPopup.show(view_status_line);
        statusPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tv_order_status.setTextColor(getResources().getColor(R.color.color_646464));
                tv_order_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_xiala,0);
            }
        });
        tv_order_status.setTextColor(getResources().getColor(R.color.color_ffa200));
        tv_order_status.setCompoundDrawablesWithIntrinsicBounds(0,0,R.mipmap.icon_shangla,0);
    }


    /**
     * 获取剩余金额
     */
    private void getCreditMoney(){
        String url = "https://app.carfinance.example/index.php/kapi/Order/creditMoney";
        OkHttpHelper.getInstance().get(url, null, new OkCallback<ModelCreditMoney.CreditMoney>() {
            @Override
            public ModelCreditMoney.CreditMoney parseNetworkResponses(String s, int id) throws Exception {
                // Returns null for an empty body or a status other than 1, and onResponse skips
                // null, so the balance text keeps its layout value.
                if(StringUtil.isNotEmpty(s)){
                    Gson gson = new Gson();
                    ModelCreditMoney creditMoney = gson.fromJson(s,ModelCreditMoney.class);
                    if(creditMoney.getStatus() == 1){
                        return creditMoney.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(ModelCreditMoney.CreditMoney moneyData, int id) {
                if(moneyData != null){
                    creditMoney = moneyData;
                    // Shows the credit through FormatTool.changeMoneyFormat with the 元 unit
                    // appended.
                    tv_balance.setText(FormatTool.changeMoneyFormat(moneyData.getCredit())+"元");
                }
            }
        });

    }

    /**
     * 获取申请人 订单状态
     */
    private void getApplyPeople(){
        String url = "https://app.carfinance.example/index.php/kapi/Order/statusKrbMap";
        HashMap<String, String> map = new HashMap<>();
        OkHttpHelper.getInstance().post(url, map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if(StringUtil.isNotEmpty(response)){
                    // Only the raw text is handed on; it is parsed with Gson in onResponse.
                    return response;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if(response != null){
                    Gson gson = new Gson();
                    ModelApplyPeople modelApplyPeople = gson.fromJson(response.toString(),ModelApplyPeople.class);
                    statusList = modelApplyPeople.getData();
                    applyList = modelApplyPeople.getRet_data();

                    // The first entry is marked selected and becomes the current filter, so the
                    // popup opens with that item highlighted.
                    if(statusList != null && statusList.size() > 0){
                        currentOrderType = statusList.get(0).getType();
                        statusList.get(0).setSelected(1);
                    }

                    if(applyList != null && applyList.size() > 0){
                        currentApplyType = applyList.get(0).getUser_id();
                        applyList.get(0).setSelected(1);
                    }

                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });

    }


    /**
     * 检查还款方式
     */
    public void isCommonRepayment(){
        String url = "https://app.carfinance.example/index.php/api/User/isCommonRepayment";
        HashMap<String, String> map = new HashMap<>();
        OkHttpHelper.getInstance().get(url, map, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    return response;
                }
                return null;
            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // optInt gives 0 when "status" is missing, so only an explicit 1 turns the
                        // flag on.
                        if(jsonObject.optInt("status") == 1){
                            isCommonRepayment = 1;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
        });
    }



    /**
     * 状态 筛选
     */
    private AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            // Items of any other type are ignored by this listener.
            if(object instanceof ModelApplyPeople.Status){
                ModelApplyPeople.Status status = (ModelApplyPeople.Status)object;
                // Clearing every flag before setting one keeps exactly one status selected.
                for(ModelApplyPeople.Status s : statusList){
                    s.setSelected(0);
                }
                currentOrderType = status.getType();
                status.setSelected(1);
                statusPopup.dismiss();
                // Both filters go into the URL, so a new status keeps the chosen applicant; for
                // example status "2" with user "15" gives
                // bankfinancial/bankfinanciallist?status=2&user_id=15.
                orderFragment.setWebViewUrl("bankfinancial/bankfinanciallist?status="+currentOrderType+"&user_id="+currentApplyType);
                // The new URL takes effect only when initData runs after setWebViewUrl.
                orderFragment.initData();
            }
        }
    };

    /**
     * 企业王与申请人 筛选
     */
    private AdapterView.OnItemClickListener onItemClickListenerApply = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object object = parent.getItemAtPosition(position);
            if(object instanceof ModelApplyPeople.ApplyPeople){
                ModelApplyPeople.ApplyPeople apply = (ModelApplyPeople.ApplyPeople)object;
                // Same single-selection rule as for statuses, applied to the applicant list.
                for(ModelApplyPeople.ApplyPeople s : applyList){
                    s.setSelected(0);
                }
                currentApplyType = apply.getUser_id();
                apply.setSelected(1);
                statusPopup.dismiss();
                // Keeps the current status, so changing the applicant narrows the same status
                // view.
                orderFragment.setWebViewUrl("bankfinancial/bankfinanciallist?status="+currentOrderType+"&user_id="+currentApplyType);
                orderFragment.initData();
            }
        }
    };


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            // Only request code 1 reloads the list; other codes are ignored even with RESULT_OK.
            if(requestCode == 1){
                //刷新
                orderFragment.setWebViewUrl("bankfinancial/bankfinanciallist?status="+currentOrderType+"&user_id="+currentApplyType);
                orderFragment.initData();
            }
        }
    }
}
