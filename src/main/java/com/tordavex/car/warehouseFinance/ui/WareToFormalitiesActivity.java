/*
 * Shows the cars of one repayment record, whose id arrives as the "id" extra, and lets the user
 * carry them into creating formalities. initView reads the extras, shows the bottom bar only when
 * isPost is 0, and starts getMailDetail behind a loading dialog. The answer fills the list adapter
 * and the settlement number, and is kept in fDetail. Tapping save turns fDetail into a one-item
 * Formality list, serialises it as JSON and hands it to WareCreateFormalitiesActivity.
 */
package com.tordavex.car.warehouseFinance.ui;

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
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.WareFormalitiesDetailAdapter;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesDetail;
import com.tordavex.car.warehouseFinance.model.ModelFormalitiesList;
import com.tordavex.car.widget.SmallDialog;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

public class WareToFormalitiesActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.tv_refund_num)
    TextView tv_refund_num;
    @BindView(R.id.ll_bottom)
    LinearLayout ll_bottom;


    private SmallDialog smallDialog;
    private WareFormalitiesDetailAdapter adapter;
    private String replymentID;
    /**
     * Holds the loaded detail; it stays null until getMailDetail succeeds, and save does nothing
     * while it is null.
     */
    private ModelFormalitiesDetail.FormalitiesDetail fDetail;

    /**
     * isPost 0 shows the save bar; any other value hides it.
     */
    public static void startActivity(Activity activity, String replymentID,int isPost) {
        Intent intent = new Intent(activity, WareToFormalitiesActivity.class);
        intent.putExtra("id", replymentID);
        intent.putExtra("isPost",isPost);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    private void initView() {
        tv_title.setText("可提车辆");
        smallDialog = new SmallDialog(this);
        replymentID = getIntent().getStringExtra("id");
        // Defaults to 0 when the extra is absent, which shows the bottom bar.
        int isPost = getIntent().getIntExtra("isPost",0);
        if(isPost==0){
            //未申请
            ll_bottom.setVisibility(View.VISIBLE);
        }else{
            ll_bottom.setVisibility(View.GONE);
        }
        adapter = new WareFormalitiesDetailAdapter(this);

        listview.setAdapter(adapter);

        // The dialog is dismissed in both onError and onResponse, so it closes whether or not the
        // request succeeds.
        smallDialog.shows();
        getMailDetail();
    }


    @OnClick({R.id.tv_back, R.id.tv_save})
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_save:
                // Nothing is sent until the detail has loaded with at least one car.
                if(fDetail==null || fDetail.getCar_info().size()==0)
                    return;
                ArrayList<ModelFormalitiesList.Formality> datas = new ArrayList<>();
                ModelFormalitiesList.Formality formality = new ModelFormalitiesList.Formality();
                // Name, colour and VIN come from the first car only, while num counts all cars.
                // For example, three cars give num "3" with the first car's details.
                formality.setCar_name(fDetail.getCar_info().get(0).getCar_name());
                formality.setColor_appearance(fDetail.getCar_info().get(0).getColor_appearance());
                formality.setNum(fDetail.getCar_info().size()+"");
                formality.setStatements_number(fDetail.getSettlement_number());
                formality.setVin_number(fDetail.getCar_info().get(0).getVin_number());
                formality.setStatements_id(fDetail.getSettlement_id());
                datas.add(formality);
                Gson gson = new Gson();
                // The list travels as a JSON string, so WareCreateFormalitiesActivity must parse
                // it back into Formality items.
                String jsonData = gson.toJson(datas);
                WareCreateFormalitiesActivity.startActivity(WareToFormalitiesActivity.this,jsonData);
                break;
        }
    }


    private void getMailDetail() {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", replymentID);
        OkHttpHelper.getInstance().
                get("https://app.autotrade.example/index.php/kapi/ordercar/mailDetail", params,
                        new OkCallback<ModelFormalitiesDetail.FormalitiesDetail>() {

                            @Override
                            public void onError(Call call, Exception e, int t) {
                                smallDialog.dismiss();
                            }

                            @Override
                            public void onResponse(ModelFormalitiesDetail.FormalitiesDetail response, int requestCode) {
                                smallDialog.dismiss();
                                if (response != null) {
                                    fDetail = response;
                                    tv_refund_num.setText(response.getSettlement_number());
                                    adapter.setFormalitiesList(response.getCar_info());
                                }
                            }

                            @Override
                            public ModelFormalitiesDetail.FormalitiesDetail parseNetworkResponses
                                    (String s, int seq) throws Exception {
                                if (StringUtil.isNotEmpty(s)) {
                                    ModelFormalitiesDetail detail = new Gson().fromJson(s, ModelFormalitiesDetail.class);
                                    // Only status 1 returns data; any other status becomes null
                                    // for onResponse.
                                    if (detail.getStatus() == 1) {
                                        return detail.getData();
                                    }
                                }
                                return null;
                            }
                        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_to_formalities;
    }

}
