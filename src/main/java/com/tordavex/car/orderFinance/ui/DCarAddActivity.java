/*
 * Collects one vehicle entry (model, appearance/interior, count, configuration text and price) and
 * returns it to the caller as an activity result. startActivity passes an optional existing item
 * and its list position, and initView either starts a blank item or fills the fields from the
 * passed one. Model and appearance choices arrive later as EventBus messages handled by onMessage.
 * onMessage writes into the same mPostCarInfo that the submit click validates and returns.
 * Registration with EventBus in onCreate is paired with unregistration in onDestroy.
 */
package com.tordavex.car.orderFinance.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.car.ui.CarAppearanceActivity;
import com.tordavex.car.car.ui.CarRulesActivity;
import com.tordavex.car.orderFinance.model.ModelCarItem;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 添加或修改车辆信息
 */
public class DCarAddActivity extends BaseActivity {

    @BindView(R.id.et_input_config)
    EditText et_input_config;
    @BindView(R.id.tv_car_model)
    TextView tv_car_model;
    @BindView(R.id.tv_car_appear)
    TextView tv_car_appear;
    @BindView(R.id.et_car_input)
    EditText et_car_input;
    @BindView(R.id.et_car_price)
    EditText et_car_price;
    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * List position of the item being edited, returned unchanged with the result; it is -1 when
     * the intent carries no position.
     */
    private int position;
    /**
     * Item being built or edited, shared by onMessage (which sets the car) and the submit click
     * (which sets count, config and price); it is non-null once initView has run.
     */
    private ModelCarItem mPostCarInfo;

    /**
     * Passing null as info opens the screen in add mode; the caller receives the finished item in
     * onActivityResult under the given requestCode.
     */
    public static void startActivity(Activity context, ModelCarItem info, int position, int requestCode) {
        Intent mIntent = new Intent(context, DCarAddActivity.class);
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
        // Registration must happen before the model or appearance pickers can be opened, because
        // their choices come back here only as ModelPostCar events.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        ModelCarItem info = (ModelCarItem) getIntent().getSerializableExtra("params");
        position = getIntent().getIntExtra("position", -1);
        // In edit mode the passed item must already hold a car with car info, since
        // getCar().getCarInfo() is read without a null check.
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
            et_car_price.setText(mPostCarInfo.getPrice());
        }

        et_car_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The emptiness check stops the nested call made when the zero branch writes empty
                // text, so the setText calls here end after one nested pass.
                if(StringUtil.isNotEmpty(s.toString())){
                    int count = Integer.valueOf(s.toString());
                    // A count of 0 clears the field, so a valid count starts at 1.
                    if(count == 0){
                        et_car_input.setText("");
                    }
                    // Above 1000 the last digit is dropped by integer division, so typing 10005
                    // leaves 1000; the cursor is then moved to the end because setText resets it.
                    if(count > 1000){
                        et_car_input.setText(((count/10)+""));
                        et_car_input.setSelection(et_car_input.getText().length());
                    }
                }
            }
        });

        et_car_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(StringUtil.isNotEmpty(s.toString())){
                    double price = Double.valueOf(s.toString());
                    // Zero clears the field. Above 30,000,000 the last typed character is removed,
                    // so "300000001" becomes "30000000", and the cursor is moved to the end.
                    if(price == 0){
                        et_car_price.setText("");
                    }else if(price > 30000000){
                        String str =s.toString().substring(0,s.toString().length()-1);
                        et_car_price.setText(str);
                        et_car_price.setSelection(str.length());
                    }

                }
            }


        });
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key asks for the same confirmation as the back button. Other keys go to the
        // default handling.
        if(keyCode == event.KEYCODE_BACK){
            new AlertDialog.Builder(DCarAddActivity.this)
                    .setMessage("是否放弃添加或修改车辆信息？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            finish();
                        }
                    }).setNegativeButton("否", null).show();
            // Returning true consumes the key, so the screen stays open unless the user confirms.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }




    @OnClick({R.id.rl_car_model, R.id.rl_car_appear, R.id.tv_submit, R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                    new AlertDialog.Builder(DCarAddActivity.this)
                            .setMessage("是否放弃添加或修改车辆信息？")
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    finish();
                                }
                            }).setNegativeButton("否", null).show();
                break;
            case R.id.rl_car_model:
                // The chosen model is not read from an activity result; it arrives as a
                // ModelPostCar event in onMessage.
                CarRulesActivity.startActivity(this, 3);
                break;
            case R.id.rl_car_appear:
                // The appearance picker is given the current car, so it stays blocked until a
                // model has been chosen.
                if (mPostCarInfo.getCar() == null) {
                    ToastUtils.showToastBottom("请先选择车型");
                    return;
                }
                CarAppearanceActivity.startActivity(this, mPostCarInfo.getCar());
                break;
            case R.id.tv_submit:
                // The checks run in order: model, appearance, count, count limit, price. The first
                // failure shows a toast and leaves the screen open with nothing returned.
                if (mPostCarInfo.getCar() == null) {
                    ToastUtils.showToastBottom("请完善车型");
                    return;
                }
                if (mPostCarInfo.getCar().getAppearance() == null) {
                    ToastUtils.showToastBottom("请完善外观内饰");
                    return;
                }
                String car_input = et_car_input.getText().toString().trim();
                String car_price = et_car_price.getText().toString().trim();
                if (StringUtil.isEmpty(car_input)) {
                    ToastUtils.showToastBottom("请完善车辆数");
                    return;
                }
                // The count watcher is attached only after initView fills the field, so a stored
                // count loaded in edit mode reaches this check untrimmed.
                if (Integer.valueOf(car_input)>1000){
                    ToastUtils.showToastBottom("最多可输入1000辆");
                    return;
                }
                if (StringUtil.isEmpty(car_price)) {
                    ToastUtils.showToastBottom("请输入金额");
                    return;
                }
                String input_config = et_input_config.getText().toString().trim();
                mPostCarInfo.setCarConfig(input_config);
                mPostCarInfo.setCount(car_input);
                mPostCarInfo.setPrice(car_price);

                // The result carries the whole item under "data" plus the unchanged position, so
                // DCarListActivity can either add it or replace an entry.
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
        // Every message replaces the item's car, whatever its source; the source decides only
        // which label is refreshed.
        String from = info.getFrom();
        mPostCarInfo.setCar(info);
        // A new model choice clears the appearance label, so an earlier appearance is not shown
        // against the newly chosen model.
        if ("CarModeActivity".equals(from) || "CarModeInputActivity".equals(from) || "CarModelSearchActivity".equals(from)) {
            String mInputMode = info.getInputMode();
            // Model text entered by hand (input mode) is shown in preference to the catalogue
            // model name.
            if (StringUtil.isNotEmpty(mInputMode)) {
                tv_car_model.setText(mInputMode);
            } else {
                tv_car_model.setText(info.getCarInfo().getModel_name());
            }
            tv_car_appear.setText("");
        } else if ("CarInteriorActivity".equals(from) || "CarInteriorInputActivity".equals(from)) {
            tv_car_appear.setText(info.getAppearance() + " / " + info.getInterior());
        }
    }
}
