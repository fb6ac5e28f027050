/*
 * Lets the user type a custom exterior colour when none of the listed ones fits. On confirm the
 * trimmed text becomes the car's appearance and the car is forwarded to CarInteriorActivity. Blank
 * input shows the field's hint as a toast instead. Like the list screen, it finishes when any
 * ModelPostCar is posted on the EventBus.
 */
package com.tordavex.car.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.car.model.ModelPostCar;
import com.tordavex.car.unit.StringUtil;
import com.tordavex.car.unit.ToastUtils;
import com.tordavex.car.widget.AutoCompleteEidtView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarAppearanceInputActivity extends BaseActivity {
    private static final String TAG = "CarAppearanceInputActivity";

    public static void startActivity(Activity activity, ModelPostCar postCar) {
        Intent intent = new Intent(activity, CarAppearanceInputActivity.class);
        intent.putExtra("post.car", postCar);
        activity.startActivity(intent);
    }

    @BindView(R.id.et_input)
    AutoCompleteEidtView et_input;
    private ModelPostCar mPostCar;
    private AutoCompleteTextView edit;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_appearance_input;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // et_input must already be bound here, since it is dereferenced to reach the inner text
        // field.
        edit = et_input.getAutoCompleteTextView();
        edit.setHint("请输入自定义外观颜色");
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        // Requires the post.car extra, which startActivity always puts.
        mPostCar = (ModelPostCar) getIntent().getSerializableExtra("post.car");
    }

    @OnClick({R.id.tv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sure:
                // The text is trimmed, so input of only spaces counts as empty; for example "  red
                // " is stored as "red".
                String input = edit.getText().toString().trim();
                if (StringUtil.isEmpty(input)) {
                    // The hint doubles as the error message, so changing the hint set in onCreate
                    // changes this toast too.
                    ToastUtils.showToastBottom(edit.getHint().toString());
                } else {
                    mPostCar.setAppearance(input);
                    // The screen does not finish here; it stays open until a ModelPostCar is
                    // posted.
                    CarInteriorActivity.startActivity(CarAppearanceInputActivity.this, mPostCar);
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar message) {
        finish();
    }
}
