package com.tordavex.car.warehouseFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.warehouseFinance.adapter.WareCarListAdapter;
import com.tordavex.car.warehouseFinance.callback.OnCarListViewChangeListener;
import com.tordavex.car.warehouseFinance.model.ModelCarItem;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * description:库存融车辆信息列表 (as orderFinance DCarListActivity); the list goes back as JSON under "json".
 */
public class WareCarListActivity extends BaseActivity implements OnCarListViewChangeListener, View.OnClickListener {

    private ListView listview;
    private View ll_empty_layout;
    private View rl_content;
    private ArrayList<ModelCarItem> carList = new ArrayList<>();

    public static void startActivity(Activity context, String carInfo, int requestCode) {
        Intent mIntent = new Intent(context, WareCarListActivity.class);
        mIntent.putExtra("params", carInfo);
        context.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_car_list;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listview = (ListView) findViewById(R.id.listview);
        ll_empty_layout = findViewById(R.id.ll_empty_layout);
        rl_content = findViewById(R.id.rl_content);
        ((TextView) findViewById(R.id.tv_title)).setText("车辆信息");
        for (int id : new int[]{R.id.tv_back, R.id.tv_add_car, R.id.tv_add_continue, R.id.tv_sure}) {
            findViewById(id).setOnClickListener(this);
        }
        String carInfo = getIntent().getStringExtra("params");
        if (StringUtil.isNotEmpty(carInfo)) {
            ArrayList<ModelCarItem> list = new Gson().fromJson(carInfo, new TypeToken<ArrayList<ModelCarItem>>() {
            }.getType());
            carList.addAll(list);
        }
        notifyViewChange();
    }

    private void notifyViewChange() {
        if (carList.size() == 0) {
            ll_empty_layout.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
        } else {
            ll_empty_layout.setVisibility(View.GONE);
            rl_content.setVisibility(View.VISIBLE);
        }
        WareCarListAdapter adapter = new WareCarListAdapter(this, carList);
        adapter.setOnCarListViewChangeListener(this);
        listview.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_car:
            case R.id.tv_add_continue:
                WareCarAddActivity.startActivity(this, null, -1, 1);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sure:
                Intent intent = new Intent();
                intent.putExtra("json", new Gson().toJson(carList));
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ModelCarItem info = (ModelCarItem) data.getSerializableExtra("data");
            if (requestCode == 1) {
                //新增
                carList.add(info);
            } else if (requestCode == 2) {
                //编辑
                carList.set(data.getIntExtra("position", 0), info);
            }
            notifyViewChange();
        }
    }

    @Override
    public void onCarListViewChanged() {
        notifyViewChange();
    }
}
