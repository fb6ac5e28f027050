/*
 * Shows the finance services screen, filling its credit amount and entries from one request made
 * on creation. Tapping any of the four entry rows first requires a logged-in user; otherwise it
 * opens LoginActivity with request code 8. For a logged-in user, isSignature asks the server
 * whether the company has a signer. It then routes by a type code to WareHomeActivity,
 * DHomeActivity or one of two bottom popups. A result of RESULT_OK under request code 1 is passed
 * back to this screen's caller, and the screen closes.
 */
package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.orderFinance.popup.BottomCarPupup;
import com.tordavex.car.orderFinance.popup.BottomWeituoPupup;
import com.tordavex.car.orderFinance.ui.DHomeActivity;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.model.ModelFinanceServe;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;
import com.nordato.pointslife.commonutils.GlideUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 仓融-金融服务
 */
public class WareFinancialService extends BaseActivity {

    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.questtion)
    ImageView im_questtion;
    @BindView(R.id.icon_ku)
    ImageView icon_ku;
    @BindView(R.id.txt_ku)
    TextView txt_ku;
    @BindView(R.id.txt_jieshao)
    TextView txt_jieshao;
    @BindView(R.id.icon_ding)
    ImageView icon_ding;
    @BindView(R.id.txt_ding)
    TextView txt_ding;
    @BindView(R.id.txt_jieshao1)
    TextView txt_jieshao1;
    @BindView(R.id.tiche)
    TextView tiche;
    @BindView(R.id.weituo)
    TextView weituo;
    @BindView(R.id.tv_mine_edu)
    TextView tv_mine_edu;
    /**
     * Set to this activity in onCreate before initView runs; the popups, image loads and callbacks
     * all use it as their context.
     */
    Activity aty;
    ApplySuccessPopup applySuccessPopup;
    BottomCarPupup bottomCarPupup;
    BottomWeituoPupup bottomWeituoPupup;

    /**
     * Starts the screen for result with request code 1, so the caller can receive the RESULT_OK
     * that onActivityResult forwards.
     */
    public static void startActivity(Activity activity){
        Intent intent = new Intent(activity,WareFinancialService.class);
        activity.startActivityForResult(intent,1);
    }
    @Override
    protected int setLayoutId() {
        return R.layout.activity_financial_service;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        aty = this;
        initView();

    }

    /**
     * Both bottom popups are built here, before any request, because isSignature only shows them
     * and never creates them.
     */
    private void initView() {
        tv_title.setText("金融服务");
        bottomCarPupup = new BottomCarPupup(aty);
        bottomWeituoPupup = new BottomWeituoPupup(aty);
        getCreditMoney();
    }
    /**
     * The parse step returns the raw body, or null when it is empty. onResponse then maps it with
     * Gson into ModelFinanceServe. It reads entries 0 and 1 of the s1 list and entry 0 of the s2
     * list, so the views are filled only when the server sends at least that many items.
     */
    private void getCreditMoney() {

        OkHttpHelper.getInstance().get("https://app.example/index.php/api/Home/finance_serve", null, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)){
                    return result;
                }else{
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response!=null){
                    ModelFinanceServe detail = new Gson().fromJson(response.toString(),ModelFinanceServe.class);
                    // The credit value goes through FormatTool.changeMoneyFormat, and the 元 unit
                    // is appended after formatting.
                    tv_mine_edu.setText(FormatTool.changeMoneyFormat(detail.getData().getCredit())+"元");

                    // Only the image load is wrapped, so an exception while loading the logo is
                    // printed and the name and description below are still set.
                    try {
                        GlideUtils.createGlideImpl(detail.getData().getS1().get(0).getLogo(),aty).into(icon_ku);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    txt_ku.setText(detail.getData().getS1().get(0).getName());
                    txt_jieshao.setText(detail.getData().getS1().get(0).getDes());

                    try {
                        GlideUtils.createGlideImpl(detail.getData().getS1().get(1).getLogo(),aty).into(icon_ding);
                    }catch (Exception e){
                        e.printStackTrace();
                    }
                    txt_ding.setText(detail.getData().getS1().get(1).getName());
                    txt_jieshao1.setText(detail.getData().getS1().get(1).getDes());

                    // The first s2 entry supplies two different views: its name goes to tiche and
                    // its description to weituo.
                    tiche.setText(detail.getData().getS2().get(0).getName());
                    weituo.setText(detail.getData().getS2().get(0).getDes());


                }
            }
        });
    }

    /**
     * Only request code 1 with RESULT_OK closes this screen and reports RESULT_OK upward. The
     * login result under code 8 and any other result reach only the superclass.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode==1) {
            setResult(RESULT_OK);
            finish();
        }
    }
    /**
     * The four rows share one gate. A logged-in user goes to isSignature with a type code: 1 for
     * rl_kurong, 2 for rl_dingdan, 3 for rl_weituohan and 4 for rl_tiche. Otherwise LoginActivity
     * opens with request code 8. The question icon shows a fixed explanation popup and needs no
     * login.
     */
    @OnClick({R.id.tv_back, R.id.questtion, R.id.rl_weituohan, R.id.rl_kurong,R.id.rl_tiche,R.id.rl_dingdan})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.questtion:
                applySuccessPopup = new ApplySuccessPopup(aty, "总额度说明", "  总额度为示例平台评估用户库存融与订单融金融服务的总授信金额，良好的信用行为可提高一定的信用额度。", 0xFFFF7200, "好的");
                applySuccessPopup.show(view);
                break;

            case R.id.rl_kurong:
                if (Quareto.getApplication().HasLoginUser()){
                    isSignature(view,1);
                }else {
                    startActivityForResult(new Intent(aty, LoginActivity.class), 8);
                }
                break;

            case R.id.rl_dingdan:
                if (Quareto.getApplication().HasLoginUser()){
                    isSignature(view,2);
                }else{
                    startActivityForResult(new Intent(aty, LoginActivity.class), 8);
                }

                break;
            case R.id.rl_weituohan:
                if (Quareto.getApplication().HasLoginUser()){
                    isSignature(view,3);
                }else{
                    startActivityForResult(new Intent(aty, LoginActivity.class), 8);
                }
                break;
            case R.id.rl_tiche:
                if (Quareto.getApplication().HasLoginUser()){
                    isSignature(view,4);
                }else{
                    startActivityForResult(new Intent(aty, LoginActivity.class), 8);
                }
                break;

            default:
                break;
        }
    }

    /**
     * Fetches applyInfo with no parameters. The tapped view is kept so that any popup anchors to
     * it, and type chooses the destination once the check passes. Nothing happens unless the body
     * parses and status is 1.
     */
    public void isSignature(View view ,int type) {

        HashMap<String, String> params = new HashMap<>();

        OkHttpHelper.getInstance().get("https://app.example/index.php/api/Authentication/applyInfo", params, new OkCallback() {
            @Override
            public Object parseNetworkResponses(String result, int id) throws Exception {
                if (StringUtil.isNotEmpty(result)) {
                    return result;
                } else {
                    return null;
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                if (response != null) {

                    try {
                        JSONObject jsonObject = new JSONObject(response.toString());
                        // optInt returns 0 for a missing key, so a body without status is treated
                        // like a failure and produces no UI at all.
                        int status = jsonObject.optInt("status");
                        String msg = jsonObject.optString("msg");
                        if (status == 1) {
                            JSONObject data = jsonObject.optJSONObject("data");
                            // A signer value of 0, or a missing one, shows the contact prompt in
                            // place of any navigation.
                            if (data.optInt("signer") == 0) {
                                new ApplySuccessPopup(aty, "认证提示", "您的公司没有签章人，请先联系业务经理", 0xFF0076FF).show(view);
                            }else{
                                // Type codes other than 1 to 4 pass the signer check and then do
                                // nothing.
                                if (type == 1){
                                    WareHomeActivity.startActivity(aty);
                                }else if (type == 2){
                                    DHomeActivity.startActivity(aty);
                                }else if (type == 3){
                                    bottomWeituoPupup.show(view);
                                }else if (type == 4){
                                    bottomCarPupup.show(view);
                                }

                            }


                        }
                    } catch (JSONException e) {
                        // A malformed body is only printed; the user gets no message.
                        e.printStackTrace();
                    }

                }
            }
        });


    }
}
