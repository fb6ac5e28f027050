package com.tordavex.car.warehouseFinance.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.car.ui.CarAppearanceActivity;
import com.tordavex.car.car.ui.CarRulesActivity;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.warehouseFinance.model.ModelCarItem;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description:添加/修改库存融车辆 (as orderFinance DCarAddActivity, without a unit price)
 */
public class WareCarAddActivity extends BaseActivity implements View.OnClickListener {

    private EditText et_input_config;
    private TextView tv_car_model;
    private TextView tv_car_appear;
    private EditText et_car_input;

    private int position;
    private ModelCarItem mPostCarInfo;

    public static void startActivity(WareCarListActivity context, ModelCarItem info, int position, int requestCode) {
        Intent mIntent = new Intent(context, WareCarAddActivity.class);
        mIntent.putExtra("params", info);
        mIntent.putExtra("position", position);
        context.startActivityForResult(mIntent, requestCode);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_d_car_add;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        et_input_config = (EditText) findViewById(R.id.et_input_config);
        tv_car_model = (TextView) findViewById(R.id.tv_car_model);
        tv_car_appear = (TextView) findViewById(R.id.tv_car_appear);
        et_car_input = (EditText) findViewById(R.id.et_car_input);
        findViewById(R.id.et_car_price).setVisibility(View.GONE);
        for (int id : new int[]{R.id.rl_car_model, R.id.rl_car_appear, R.id.tv_submit, R.id.tv_back}) {
            findViewById(id).setOnClickListener(this);
        }
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        ModelCarItem info = (ModelCarItem) getIntent().getSerializableExtra("params");
        position = getIntent().getIntExtra("position", -1);
        if (info == null) {
            mPostCarInfo = new ModelCarItem();
            tv_title.setText("添加车辆信息");
        } else {
            mPostCarInfo = info;
            tv_title.setText("修改车辆信息");
            tv_car_model.setText(mPostCarInfo.getCar().getCarInfo().getModel_name());
            tv_car_appear.setText(mPostCarInfo.getCar().getAppearance() + "/" + mPostCarInfo.getCar().getInterior());
            et_car_input.setText(mPostCarInfo.getCount());
            et_input_config.setText(mPostCarInfo.getCarConfig());
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            askGiveUp();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void askGiveUp() {
        new AlertDialog.Builder(this)
                .setMessage("是否放弃添加或修改车辆信息？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setNegativeButton("否", null).show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                askGiveUp();
                break;
            case R.id.rl_car_model:
                CarRulesActivity.startActivity(this, 3);
                break;
            case R.id.rl_car_appear:
                if (mPostCarInfo.getCar() == null) {
                    ToastUtils.showToastBottom("请先选择车型");
                    return;
                }
                CarAppearanceActivity.startActivity(this, mPostCarInfo.getCar());
                break;
            case R.id.tv_submit:
                if (mPostCarInfo.getCar() == null) {
                    ToastUtils.showToastBottom("请完善车型");
                    return;
                }
                if (mPostCarInfo.getCar().getAppearance() == null) {
                    ToastUtils.showToastBottom("请完善外观内饰");
                    return;
                }
                String car_input = et_car_input.getText().toString().trim();
                if (StringUtil.isEmpty(car_input) || Integer.valueOf(car_input) == 0) {
                    ToastUtils.showToastBottom("请完善车辆数");
                    return;
                }
                mPostCarInfo.setCarConfig(et_input_config.getText().toString().trim());
                mPostCarInfo.setCount(car_input);
                Intent out = new Intent();
                out.putExtra("data", mPostCarInfo);
                out.putExtra("position", position);
                setResult(RESULT_OK, out);
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar info) {
        String from = info.getFrom();
        mPostCarInfo.setCar(info);
        if ("CarModeActivity".equals(from) || "CarModeInputActivity".equals(from) || "CarModelSearchActivity".equals(from)) {
            String mInputMode = info.getInputMode();
            tv_car_model.setText(StringUtil.isNotEmpty(mInputMode) ? mInputMode : info.getCarInfo().getModel_name());
            tv_car_appear.setText("");
        } else if ("CarInteriorActivity".equals(from) || "CarInteriorInputActivity".equals(from)) {
            tv_car_appear.setText(info.getAppearance() + " / " + info.getInterior());
        }
    }
}
