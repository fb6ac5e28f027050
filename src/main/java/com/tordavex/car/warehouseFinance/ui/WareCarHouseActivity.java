package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.nordato.pointslife.commonutils.NetworkUtils;
import com.quareto.sociax.thinksnsbase.okhttp.OkHttpHelper;
import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.function.OkCallback;
import com.tordavex.car.orderFinance.adapter.DCarHouseAdapter;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelCarHouse;

import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;

/**
 * 库融宝申请提车：有可提车辆的仓库列表（order_type 2），点仓库进入该仓库的可提车辆；
 * 右上角进入提车记录。提车完成后可提车辆页广播 intent_filter_finish，本页随之关闭。
 */
public class WareCarHouseActivity extends BaseActivity {

    public static final String INTENT_FILTER_FINISH = "intent_filter_finish";

    private ListView listview;
    private DCarHouseAdapter adapter;

    public static void startActivity(Activity context, int requestCode) {
        Intent intent = new Intent(context, WareCarHouseActivity.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_ware_car_house;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    private void initView() {
        listview = (ListView) findViewById(R.id.listview);
        // 无网络时只显示提示，仍然请求
        if (!NetworkUtils.isNetwork(this)) {
            findViewById(R.id.no_network).setVisibility(View.VISIBLE);
        }
        adapter = new DCarHouseAdapter(this);
        listview.setAdapter(adapter);
        listview.setEmptyView(findViewById(R.id.ll_empty_layout));
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                if (object instanceof ModelCarHouse.CarHouse) {
                    WareCanCarListActivity.startActivity(WareCarHouseActivity.this, ((ModelCarHouse.CarHouse) object).getWarehouse_id(), 1);
                }
            }
        });
        findViewById(R.id.tv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_clearing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WareCustodyListActivity.startActivity(WareCarHouseActivity.this, 1);
            }
        });
        IntentFilter filter = new IntentFilter();
        filter.addAction(INTENT_FILTER_FINISH);
        registerReceiver(finishReceiver, filter);
        getApplyCarNum();
    }

    private BroadcastReceiver finishReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && INTENT_FILTER_FINISH.equals(intent.getAction())) {
                finish();
            }
        }
    };

    /**
     * 各仓库的可提车辆数
     */
    private void getApplyCarNum() {
        HashMap<String, String> params = new HashMap<>();
        params.put("order_type", "2");
        OkHttpHelper.getInstance().get("https://app.carservice.example/index.php/kapi/ordercar/applyCarNum", params, new OkCallback<ArrayList<ModelCarHouse.CarHouse>>() {
            @Override
            public ArrayList<ModelCarHouse.CarHouse> parseNetworkResponses(String response, int id) throws Exception {
                if (StringUtil.isNotEmpty(response)) {
                    ModelCarHouse model = new Gson().fromJson(response, ModelCarHouse.class);
                    if (model.getStatus() == 1) {
                        return model.getData();
                    }
                }
                return null;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                ToastUtils.showToastBottom("加载失败，请稍后重试");
            }

            @Override
            public void onResponse(ArrayList<ModelCarHouse.CarHouse> response, int id) {
                if (response != null) {
                    adapter.setCarHouseList(response);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(finishReceiver);
    }
}
