/*
 * Lets the user type a custom model name for a series already picked in CarModeActivity.
 * startActivity passes a Serializable ModelPostCar as the "post" extra, and onCreate reads it
 * back. On confirm, the trimmed text is stored as the input mode and the record is tagged with
 * this class's name. The record is then posted on EventBus and the screen closes; any registered
 * CarModeActivity also receives the post and closes. An empty entry shows the field's hint as a
 * toast and keeps the screen open.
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

public class CarModeInputActivity extends BaseActivity {

    private static final String TAG = CarModeInputActivity.class.getSimpleName();
    @BindView(R.id.et_input)
    AutoCompleteEidtView et_input;
    private AutoCompleteTextView autoView;
    /**
     * The record received from CarModeActivity. It already carries the series, module, model type
     * and a base car; only the from tag and the input text are added here.
     */
    private ModelPostCar mPostCar;

    public static void startActivity(Activity activity, ModelPostCar data) {
        Intent intent = new Intent(activity, CarModeInputActivity.class);
        intent.putExtra("post", data);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The inner text view is kept because the hint and the typed text are read from it, not
        // from the wrapper.
        autoView = et_input.getAutoCompleteTextView();
        autoView.setHint("请输入自定义车型");
        et_input.setInputType(InputType.TYPE_CLASS_TEXT);
        mPostCar = (ModelPostCar) getIntent().getSerializableExtra("post");
    }

    @OnClick({R.id.tv_back,R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_sure:
                String trim = autoView.getText().toString().trim();
                // Whitespace-only input trims to empty and is rejected the same way.
                if(StringUtil.isEmpty(trim)){
                    // The hint doubles as the error message, since it already says what to enter.
                    ToastUtils.showToastBottom(autoView.getHint().toString());
                    return;
                }
                mPostCar.setFrom(TAG);
                mPostCar.setInputMode(trim);
                // Posting before finish lets CarModeActivity, still registered below this screen,
                // receive the record and close too.
                EventBus.getDefault().post(mPostCar);
                finish();
                break;
            case R.id.tv_back:
                finish();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_mode_input;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar data) {
        finish();
    }
}
