/*
 * Shows the mailing details for one settlement, whose id the launcher passes as the "id" extra.
 * initView builds a header of six TextViews above a ListView, shows a loading dialog, and requests
 * the mail detail from the server. The callback's parse step turns the response into a
 * FormalitiesDetail. On success, setBasicData fills the header and hands the car list to the
 * adapter. The dialog is dismissed on both success and error.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.adapter.DFormalitiesDetailAdapter;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesDetail;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.HashMap;

import okhttp3.Call;

/**
 * 手续邮寄详情
 */

public class DFormalitiesDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)TextView tv_title;
    @BindView(R.id.listview)ListView listview;
    /**
     * These header views are found in getHeaderView before any request is sent, so setBasicData
     * can fill them.
     */
    private TextView tv_express_name; // 快递公司
    private TextView tv_express_number; // 快递单号
    private TextView tv_user_name; // 收件人名字
    private TextView tv_user_phone; // 收件人手机号码
    private TextView tv_user_address; // 收件人地址
    private TextView tv_refund_name; // 结算单号
    private SmallDialog smallDialog;



    /**
     * Settlement id read from the launching intent and sent as the request's "id" parameter. It is
     * null if the extra was not supplied.
     */
    private String replymentID; // 结算单ID

    private DFormalitiesDetailAdapter adapter;

    public static void startActivity(Activity activity, String id){
        Intent intent = new Intent(activity,DFormalitiesDetailActivity.class);
        intent.putExtra("id",id);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_formalities_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    /**
     * 点击事件
     * @param v
     */
    @OnClick({R.id.tv_back})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }

    }

    private void initView() {
        smallDialog = new SmallDialog(this);
        tv_title.setText("\u90ae\u5bc4\u8be6\u60c5");
        replymentID = getIntent().getStringExtra("id");
        adapter = new DFormalitiesDetailAdapter(this);
        listview.setAdapter(adapter);
        listview.addHeaderView(getHeaderView());
        // The dialog stays up until the request finishes, whether it succeeds or fails.
        smallDialog.shows();
        getMailDetail();
    }

    /**
     * Inflates the header without a parent and caches its six TextViews in fields, so they can be
     * filled after the response arrives.
     */
    private View getHeaderView(){
        View header = View.inflate(this,R.layout.adapter_ware_formlities_header,null);
        tv_express_name = (TextView)header.findViewById(R.id.tv_express_name);
        tv_express_number = (TextView)header.findViewById(R.id.tv_express_number);
        tv_user_name = (TextView)header.findViewById(R.id.tv_user_name);
        tv_user_phone = (TextView)header.findViewById(R.id.tv_user_phone);
        tv_user_address = (TextView)header.findViewById(R.id.tv_user_address);
        tv_refund_name = (TextView)header.findViewById(R.id.tv_refund_name);
        return header;
    }

    /**
     * 获取详情数据
     */
    private void getMailDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", replymentID);
        OkHttpHelper.getInstance().get("https://app.autotrade.example/index.php/kapi/ordercar/mailDetail", params,
                new OkCallback<ModelFormalitiesDetail.FormalitiesDetail>() {
                    @Override
                    public ModelFormalitiesDetail.FormalitiesDetail parseNetworkResponses(String s, int id) throws Exception {
                        // Returns data only for a non-empty body whose status is 1. Every other
                        // case yields null, which onResponse treats as nothing to show.
                        if (StringUtil.isNotEmpty(s)) {
                            ModelFormalitiesDetail model = new Gson().fromJson(s, ModelFormalitiesDetail.class);
                            if (model.getStatus() == 1) {
                                return model.getData();
                            }
                        }
                        return null;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only the dialog closes, and the header stays empty.
                        smallDialog.dismiss();
                    }

                    @Override
                    public void onResponse(ModelFormalitiesDetail.FormalitiesDetail o, int id) {
                        // The dialog is dismissed before the null check, so a status other than 1
                        // still closes it.
                        smallDialog.dismiss();
                        if (o != null) {
                            setBasicData(o);
                        }
                    }
                });
    }

    /**
     * 设置基础数据
     * @param moudle
     */
    private void setBasicData(ModelFormalitiesDetail.FormalitiesDetail moudle){
        tv_express_name.setText(moudle.getMail_company());
        tv_express_number.setText(moudle.getMail_number());
        tv_user_name.setText(moudle.getName());
        tv_user_phone.setText(moudle.getPhone());
        tv_user_address.setText(moudle.getAddress());
        tv_refund_name.setText(moudle.getSettlement_number());
        // Car entries go to the adapter, which fills the list rows below the header.
        adapter.setFormalitiesList(moudle.getCar_info());
    }



}
