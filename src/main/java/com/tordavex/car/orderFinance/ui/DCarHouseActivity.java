/*
 * Shows the warehouse list and opens the car list of a tapped warehouse. initView sets up the
 * adapter and empty view and fetches the list once, with order_type 1. It also registers a
 * broadcast receiver that closes the screen on INTENT_FILTER_FINISH, and onDestroy unregisters it.
 * The HTTP reply passes through parseNetworkResponses and then onResponse, which hands a non-null
 * list to the adapter.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.adapter.DCarHouseAdapter;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.model.ModelCarHouse;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.google.gson.Gson;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * description: 仓库列表
 */
public class DCarHouseActivity extends BaseActivity {

    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.no_network)
    View no_network;
    private DCarHouseAdapter adapter;

    public static void startActivity(Activity context, int requestCode) {
        Intent mIntent = new Intent(context, DCarHouseActivity.class);
        context.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_car_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initListener();
    }


    private void initView() {
        // This only shows the no-network view; the request below is still sent.
        if (!NetworkUtils.isNetwork(this)) {
            no_network.setVisibility(View.VISIBLE);
        }
        adapter = new DCarHouseAdapter(this);
        listview.setAdapter(adapter);
        // The empty view shows while the adapter has no rows, including before the request answers
        // and after it fails.
        listview.setEmptyView(findViewById(R.id.ll_empty_layout));
        getApplyCarNum();
        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_FILTER_FINISH);
        registerReceiver(circleReceiver, filter);
    }

    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                // Rows whose item is not a CarHouse are ignored; a CarHouse row opens that
                // warehouse's car list by its id.
                if (object instanceof ModelCarHouse.CarHouse) {
                    ModelCarHouse.CarHouse houseData = (ModelCarHouse.CarHouse) object;
                    DCanCarListActivity.startActivity(DCarHouseActivity.this, houseData.getWarehouse_id(), 1);
                }
            }
        });

    }

    @OnClick({R.id.tv_back, R.id.tv_clearing})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_clearing:
                DCustodyListActivity.startActivity(DCarHouseActivity.this, 1);
                break;
        }
    }

    /**
     * Any broadcast of this action closes the screen while the receiver is registered, which is
     * from initView until onDestroy.
     */
    public static final String INTENT_FILTER_FINISH = "intent_filter_finish";
    private BroadcastReceiver circleReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.getAction().equals(INTENT_FILTER_FINISH)) {
                finish();
            }
        }
    };

    private void getApplyCarNum() {
        HashMap<String, String> params = new HashMap<>();
        // order_type is sent as the string "1".
        params.put("order_type", 1 + "");
        OkHttpHelper.getInstance().get("https://app.vendor.example/index.php/kapi/ordercar/applyCarNum", params, new OkCallback<ArrayList<ModelCarHouse.CarHouse>>() {
            @Override
            public ArrayList<ModelCarHouse.CarHouse> parseNetworkResponses(String response, int id) throws Exception {
                // Returns null for an empty body or for any status other than 1, and onResponse
                // then leaves the list as it was.
                if (StringUtil.isNotEmpty(response)) {
                    Gson gson = new Gson();
                    ModelCarHouse model = gson.fromJson(response, ModelCarHouse.class);
                    if (model.getStatus() == 1) {
                        return model.getData();
                    }
                }
                return null;
            }

            // Failures show a message; the list keeps its current contents.
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getApplicationContext(), "仓库列表加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(ArrayList<ModelCarHouse.CarHouse> response, int id) {
                if (response != null) {
                    // Replaces the adapter's rows with the fetched warehouses.
                    adapter.setCarHouseList(response);
                }
            }


        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initView, so the receiver does not outlive the
        // activity.
        unregisterReceiver(circleReceiver);
    }
}
