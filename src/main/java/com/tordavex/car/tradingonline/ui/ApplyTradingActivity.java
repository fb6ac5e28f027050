package com.tordavex.car.tradingonline.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.car.model.ModelPostCity;
import com.tordavex.car.car.ui.AreaActivity;
import com.tordavex.car.config.ApiConfig;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.interfacep.OnGetValusLinster;
import com.tordavex.car.tradingonline.callback.TradingAreaCallBack;
import com.tordavex.car.tradingonline.callback.TradingBottomOptionCallBack;
import com.tordavex.car.tradingonline.model.ModelAccountInfo;
import com.tordavex.car.tradingonline.model.ModelApplySuccess;
import com.tordavex.car.tradingonline.model.ModelOnLineHint;
import com.tordavex.car.tradingonline.view.TradingAccountInfo;
import com.tordavex.car.tradingonline.view.TradingBottomMenu;
import com.tordavex.car.tradingonline.view.TradingCarInfo;
import com.tordavex.car.tradingonline.view.TradingHeaderView;
import com.tordavex.car.tradingonline.view.TradingLogisticsInfo;
import com.tordavex.car.tradingonline.view.TradingOptionalInfo;
import com.tordavex.car.tradingonline.view.TradingOtherInfo;
import com.tordavex.car.tradingonline.view.TradingViewConfig;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请在线交易订单
 * applyType 0 不垫资(页面类型 1)，1 申请垫资(页面类型 2)
 */
public class ApplyTradingActivity extends BaseActivity implements TradingBottomOptionCallBack, TradingAreaCallBack, OnGetValusLinster {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tradingHeaderView)
    TradingHeaderView tradingHeaderView;
    @BindView(R.id.tradingAccountInfo)
    TradingAccountInfo tradingAccountInfo;
    @BindView(R.id.tradingCarInfo)
    TradingCarInfo tradingCarInfo;
    @BindView(R.id.tradingLogisticsInfo)
    TradingLogisticsInfo tradingLogisticsInfo;
    @BindView(R.id.tradingOptionalInfo)
    TradingOptionalInfo tradingOptionalInfo;
    @BindView(R.id.tradingOtherInfo)
    TradingOtherInfo tradingOtherInfo;
    @BindView(R.id.tradingBottomMenu)
    TradingBottomMenu tradingBottomMenu;

    private int applyType;
    private int source_type;
    private String source_id;
    private int currentType;
    private SmallDialog smallDialog;

    public static void startActivity(Activity activity, int applyType, int source_type, String source_id, int requestCode) {
        Intent intent = new Intent(activity, ApplyTradingActivity.class);
        intent.putExtra("applyType", applyType);
        intent.putExtra("source_type", source_type);
        intent.putExtra("source_id", source_id);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_apply_trading;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        applyType = getIntent().getIntExtra("applyType", 0);
        source_type = getIntent().getIntExtra("source_type", 1);
        source_id = getIntent().getStringExtra("source_id");
        currentType = applyType == 1 ? TradingViewConfig.MENU_TYPE_BUYER_APPLY1 : TradingViewConfig.MENU_TYPE_BUYER_APPLY;
        tv_title.setText("申请在线交易");
        smallDialog = new SmallDialog(this);

        // 申请时当前用户为买家
        tradingHeaderView.initHeaderView(currentType);
        tradingCarInfo.initTradingCarView(currentType, TradingViewConfig.USER_STATUS_BUYER);
        tradingLogisticsInfo.initLogisticsInfo(currentType, TradingViewConfig.USER_STATUS_BUYER);
        tradingLogisticsInfo.setTradingAreaCallBack(this);
        tradingOptionalInfo.initOptionalInfo(currentType, TradingViewConfig.USER_STATUS_BUYER);
        tradingOtherInfo.initOtherInfo(currentType, TradingViewConfig.USER_STATUS_BUYER);
        tradingBottomMenu.setTradingBottomOptionCallBack(this);
        tradingBottomMenu.setOnGetValusLinster(this);
        tradingBottomMenu.initBottomMenu(currentType, TradingViewConfig.USER_STATUS_BUYER, applyType, null);

        getAccountInfo();
        olpromptHint();
        tradingOptionalInfo.getDefaultValue(source_type + "", source_id);
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        finish();
    }

    /**
     * 网络请求:获取买卖双方及车辆信息
     */
    private void getAccountInfo() {
        smallDialog.shows();
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_type", source_type + "");
        params.put("row_id", source_id);
        OkHttpHelper.getInstance().get(ApiConfig.GETUSERINFO, params, new OkCallback<ModelAccountInfo>() {
            @Override
            public ModelAccountInfo parseNetworkResponses(String response, int id) throws Exception {
                if (!StringUtil.isNotEmpty(response)) return null;
                return new Gson().fromJson(response, ModelAccountInfo.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(ModelAccountInfo model, int id) {
                smallDialog.dismiss();
                if (model == null) return;
                if (model.getStatus() != 1 || model.getData() == null) {
                    ToastUtils.showToastBottom(model.getMsg());
                    return;
                }
                tradingAccountInfo.initAccountInfoData(model.getData());
                tradingCarInfo.initSubmitCarInfoData(model.getData());
            }
        });
    }

    /**
     * 顶部提示语：不垫资取 buy_online，垫资取 buy_advance_online
     */
    private void olpromptHint() {
        OkHttpHelper.getInstance().get(ApiConfig.OLPROMPT, null, new OkCallback<ModelOnLineHint.OnLineHint>() {
            @Override
            public ModelOnLineHint.OnLineHint parseNetworkResponses(String response, int id) throws Exception {
                if (!StringUtil.isNotEmpty(response)) return null;
                ModelOnLineHint model = new Gson().fromJson(response, ModelOnLineHint.class);
                if (model.getStatus() != 1) return null;
                return model.getData();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(ModelOnLineHint.OnLineHint hint, int id) {
                if (hint != null) tradingHeaderView.setHeaderView(hint, applyType);
            }
        });
    }

    /**
     * 网络请求:提交在线交易订单
     */
    private void submitOrder() {
        HashMap<String, String> params = getValus();
        if (!tradingAccountInfo.verifyParam(params)) return;
        if (!tradingCarInfo.verifyParam(params)) return;
        if (!tradingLogisticsInfo.verifyParam(params)) return;
        if (!tradingOptionalInfo.verifyParam(params)) return;
        if (!tradingOtherInfo.verifyParam(params)) return;
        if (!tradingBottomMenu.verifyParam()) return;
        smallDialog.shows();
        OkHttpHelper.getInstance().post(ApiConfig.SUBMITOLORDER, params, new OkCallback<ModelApplySuccess>() {
            @Override
            public ModelApplySuccess parseNetworkResponses(String response, int id) throws Exception {
                if (!StringUtil.isNotEmpty(response)) return null;
                return new Gson().fromJson(response, ModelApplySuccess.class);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(ModelApplySuccess model, int id) {
                smallDialog.dismiss();
                if (model == null) return;
                ToastUtils.showToastBottom(model.getMsg());
                if (model.getStatus() == 1 && model.getData() != null) {
                    TransactionDetailActivity.startActivity(ApplyTradingActivity.this, model.getData().getId(), 1);
                    setResult(RESULT_OK);
                    finish();
                }
            }
        });
    }

    @Override
    public void bottomOptionCallBack(int code) {
        switch (code) {
            case 1: //提交
                submitOrder();
                break;
            case 2: //取消
                finish();
                break;
        }
    }

    @Override
    public void areaCallBack() {
        AreaActivity.startActivity(this, "目的地");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCity city) {
        tradingLogisticsInfo.setAreaData(city);
    }

    /**
     * 订单来源与是否垫资，提交与合同预览都带上
     */
    @Override
    public HashMap<String, String> getValus() {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("order_type", source_type + "");
        params.put("row_id", source_id);
        params.put("loan_type", applyType + "");
        return params;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
