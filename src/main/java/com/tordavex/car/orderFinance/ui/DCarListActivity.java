/*
 * Keeps the vehicle entries for an order and returns the edited list as JSON. The entries are
 * decoded from a JSON array passed in by the caller, and the user adds more through
 * DCarAddActivity. onActivityResult adds or replaces entries in carList, and notifyViewChange then
 * rebuilds the adapter from that list. The adapter reports its own changes through
 * onCarListViewChanged, which refreshes the view the same way.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.orderFinance.adapter.DCarListAdapter;
import com.tordavex.car.orderFinance.callback.OnCarListViewChangeListener;
import com.tordavex.car.orderFinance.model.ModelCarItem;
import com.tordavex.car.unit.StringUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

/**
 * description:车辆信息列表
 */
public class DCarListActivity extends BaseActivity implements OnCarListViewChangeListener {


    @BindView(R.id.listview)
    ListView listview;
    @BindView(R.id.ll_empty_layout)
    LinearLayout ll_empty_layout;
    @BindView(R.id.rl_content)
    RelativeLayout rl_content;
    @BindView(R.id.tv_title)
    TextView tv_title;
    private DCarListAdapter adapter;
    /**
     * The list is passed to every new adapter and is serialized as the result on confirm.
     */
    private ArrayList<ModelCarItem> carList;

    public static void startActivity(Activity context, String carInfo, int requestCode) {
        Intent mIntent = new Intent(context, DCarListActivity.class);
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
        initView();
    }

    private void initView() {
        tv_title.setText("车辆信息");
        String carInfo = getIntent().getStringExtra("params");
        carList = new ArrayList<>();

        // An empty or missing extra leaves the list empty, so the empty layout is shown.
        if (StringUtil.isNotEmpty(carInfo)) {
            Gson gson = new Gson();
            ArrayList<ModelCarItem> list = gson.fromJson(carInfo, new TypeToken<ArrayList<ModelCarItem>>() {
            }.getType());
            carList.addAll(list);
        }
        notifyViewChange();
    }

    /**
     * A new adapter is built on every refresh. With no entries the content is hidden and the empty
     * layout is shown.
     */
    private void notifyViewChange() {
        if (carList == null || carList.size() == 0) {
            ll_empty_layout.setVisibility(View.VISIBLE);
            rl_content.setVisibility(View.GONE);
        } else {
            ll_empty_layout.setVisibility(View.GONE);
            rl_content.setVisibility(View.VISIBLE);
            adapter = new DCarListAdapter(this, carList);
            adapter.setOnCarListViewChangeListener(this);
            listview.setAdapter(adapter);
        }
    }

    @OnClick({R.id.tv_back, R.id.tv_add_car, R.id.tv_add_continue, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_add_car:
            case R.id.tv_add_continue:
                // Both buttons open the same blank form; position -1 and request code 1 mark it as
                // an addition.
                DCarAddActivity.startActivity(this, null, -1, 1);
                break;
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sure:
                Gson gson = new Gson();
                // An empty list serializes as "[]", so the caller always receives a JSON array.
                String jsonStr = gson.toJson(carList);
                Intent intent = new Intent();
                intent.putExtra("json", jsonStr);
                setResult(RESULT_OK,intent);
                finish();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A form closed without submitting returns no OK result and leaves the list unchanged.
        if (resultCode == RESULT_OK) {
            ModelCarItem info = (ModelCarItem) data.getSerializableExtra("data");
            // Request code 1 appends the returned item. Request code 2 replaces the entry at the
            // returned position, which falls back to 0 if the result has none.
            if (requestCode == 1) {
                //新增
                carList.add(info);
            } else if (requestCode == 2) {
                //编辑
                int position = data.getIntExtra("position", 0);
                carList.set(position, info);
            }
            notifyViewChange();
        }
    }

    @Override
    public void onCarListViewChanged() {
        notifyViewChange();
    }

}
