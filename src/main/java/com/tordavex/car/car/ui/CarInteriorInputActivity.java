/*
 * Takes a free-text interior colour for the ModelPostCar passed as the "post.car" extra. On
 * confirm a blank entry shows the hint as a toast; otherwise the text is stored as the interior,
 * tagged with this class's name, posted on the EventBus, and the screen finishes. Every screen
 * that subscribes to ModelPostCar finishes on that post, including the list and brand screens.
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

public class CarInteriorInputActivity extends BaseActivity {
    /**
     * Simple class name used as the "from" value on the posted ModelPostCar.
     */
    private static final String TAG=CarInteriorInputActivity.class.getSimpleName();
    @BindView(R.id.et_input)
    AutoCompleteEidtView et_input;
    private  AutoCompleteTextView edit;
    //上一个页面传过来的数据统一保存到这个对象里面
    private ModelPostCar mPostCar;

    public static void startActivity(Activity activity, ModelPostCar postCar) {
        Intent intent = new Intent(activity, CarInteriorInputActivity.class);
        intent.putExtra("post.car", postCar);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // The text field inside the custom widget; its hint doubles as the validation message in
        // onClick.
        edit = et_input.getAutoCompleteTextView();
        edit.setHint("请输入自定义内饰颜色");
        edit.setInputType(InputType.TYPE_CLASS_TEXT);
        mPostCar = (ModelPostCar) getIntent().getSerializableExtra("post.car");
    }

    @OnClick({R.id.tv_back, R.id.tv_sure})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_sure:
                // Trimming makes an entry of only spaces count as empty.
                String type = edit.getText().toString().trim();
                if(StringUtil.isEmpty(type)){
                    // Reusing the hint text keeps the prompt and the error message identical.
                    ToastUtils.showToastBottom(edit.getHint().toString());
                    return;
                }
                mPostCar.setInterior(type);
                mPostCar.setFrom(TAG);
                // This single post closes CarInteriorActivity and CarBrandActivity through their
                // subscribers, as well as this screen.
                EventBus.getDefault().post(mPostCar);
                finish();
                break;
        }
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_interior_input;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(ModelPostCar modelPostCar) {
        finish();
    }
}
