/*
 * Shows the cars that can be picked up under one repayment record and lets the user start a
 * formalities request for them. startActivity passes the record id and an isPost flag. initView
 * uses isPost to decide whether the bottom bar shows, then getMailDetail loads the detail behind a
 * loading dialog. The loaded detail is kept in fDetail and drives both the car list and the save
 * action. Saving sends one summarised formality entry, as JSON, to DCreateFormalitiesActivity.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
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
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesList;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 到期手续--明细
 */
public class DToFormalitiesActivity extends BaseActivity {

    private DFormalitiesDetailAdapter adapter;
    private SmallDialog smallDialog;
    /**
     * Null until the detail request succeeds, so tv_save does nothing before then.
     */
    private ModelFormalitiesDetail.FormalitiesDetail fDetail;
    @BindView(R.id.listview) ListView listview;
    @BindView(R.id.tv_refund_num) TextView tv_refund_num;
    @BindView(R.id.tv_title) TextView tv_title;
    @BindView(R.id.ll_bottom) LinearLayout ll_bottom;
    /**
     * The record id read from the "id" extra and sent unchanged as the request's id parameter.
     */
    private String replymentID;

    /**
     * isPost 0 shows the bottom bar; any other value hides it.
     */
    public static void startActivity(Activity activity,String id,int isPost) {
        Intent intent = new Intent(activity, DToFormalitiesActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("isPost", isPost);
        activity.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_to_formalities;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    @OnClick({R.id.tv_back,R.id.tv_save})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // Both checks guard the get(0) calls below: with no detail or an empty car list,
                // the tap does nothing.
                if(fDetail != null && fDetail.getCar_info().size() > 0){
                    ArrayList<ModelFormalitiesList.Formality> forList =new ArrayList<ModelFormalitiesList.Formality>();
                    ModelFormalitiesList.Formality formality=new ModelFormalitiesList.Formality();
                    // Name, colour and VIN come from the first car only while num counts all cars;
                    // three cars give num "3" with car 1's details. An empty car_info sends nothing.
                    formality.setCar_name(fDetail.getCar_info().get(0).getCar_name());
                    formality.setColor_appearance(fDetail.getCar_info().get(0).getColor_appearance());
                    formality.setNum(fDetail.getCar_info().size()+"");
                    formality.setStatements_number(fDetail.getSettlement_number());
                    formality.setVin_number(fDetail.getCar_info().get(0).getVin_number());
                    formality.setStatements_id(fDetail.getSettlement_id());
                    // The list holding this single entry is serialised with Gson and passed as a
                    // string to the next screen.
                    forList.add(formality);
                    DCreateFormalitiesActivity.startActivity(this,new Gson().toJson(forList));
                }
                break;
        }
    }

    private void initView(){
        tv_title.setText("可提车辆");
        smallDialog = new SmallDialog(this);
        replymentID =getIntent().getStringExtra("id");
        // A missing extra reads as 0, so the bottom bar shows by default.
        if(getIntent().getIntExtra("isPost",0)==0){
            ll_bottom.setVisibility(View.VISIBLE);
        }else{
            ll_bottom.setVisibility(View.GONE);
        }

        adapter = new DFormalitiesDetailAdapter(this);
        listview.setAdapter(adapter);
        // Shown before the request starts and closed in both onError and onResponse.
        smallDialog.shows();
        getMailDetail();
    }

    private void getMailDetail() {
        HashMap<String, String> map = new HashMap<>();
        map.put("id",replymentID);
        OkHttpHelper.getInstance().get("https://app.service.example/index.php/kapi/ordercar/mailDetail", map, new OkCallback<ModelFormalitiesDetail.FormalitiesDetail>() {
            @Override
            public ModelFormalitiesDetail.FormalitiesDetail parseNetworkResponses(String result, int id) throws Exception {
                // Only a non-empty body with status 1 yields data; any other status, or an empty
                // body, gives null, which onResponse skips after closing the dialog.
                if (StringUtil.isNotEmpty(result)) {
                    ModelFormalitiesDetail model = new Gson().fromJson(result, ModelFormalitiesDetail.class);
                    if(model.getStatus() == 1)
                        return model.getData();
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                smallDialog.dismiss();
            }

            @Override
            public void onResponse(ModelFormalitiesDetail.FormalitiesDetail response, int id) {
                smallDialog.dismiss();
                if(response != null){
                    fDetail = response;
                    tv_refund_num.setText(response.getSettlement_number());
                    // The adapter receives the car list exactly as returned, and the settlement
                    // number is shown above it.
                    adapter.setFormalitiesList(response.getCar_info());
                }
            }
        });
    }
}
