/*
 * Lets the user pick an interior colour from the list in the ModelPostCar passed as the "post.car"
 * extra. Choosing a colour string writes it into that object, tags it with this class's name as
 * its source, posts it on the EventBus and finishes. The footer row instead opens
 * CarInteriorInputActivity with the same object for a custom colour, and because this screen also
 * subscribes to ModelPostCar, the event posted from there closes it too.
 */
package com.tordavex.car.car.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.car.adapter.CarInteriorAdapter;
import com.tordavex.car.car.model.ModelPostCar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 内饰颜色选择
 *
 */

public class CarInteriorActivity extends BaseActivity {
    /**
     * Simple class name used as the "from" value, so receivers of the posted ModelPostCar can tell
     * which screen set the interior.
     */
    private static final String TAG=CarInteriorActivity.class.getSimpleName();
    @BindView(R.id.listview)
    ListView listview;
    //上一个页面传过来的数据统一保存到这个对象里面
    private ModelPostCar mPostCar;

    public static void startActivity(Activity activity, ModelPostCar postCar) {
        Intent intent = new Intent(activity, CarInteriorActivity.class);
        intent.putExtra("post.car", postCar);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        mPostCar = (ModelPostCar) getIntent().getSerializableExtra("post.car");
        // Without car info the adapter receives a null array.
        String[] list = null;
        if (mPostCar.getCarInfo() != null)
            list = mPostCar.getCarInfo().getColor_interior();
        CarInteriorAdapter adapter = new CarInteriorAdapter(this, list);
        listview.setAdapter(adapter);
        // The footer row is not a String item, so tapping it takes the custom-input branch in
        // initListener.
        addListViewFooter();
        initListener();
    }

    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Object object = adapterView.getItemAtPosition(i);
                if (object instanceof String) {
                    String type = (String) object;
                    mPostCar.setInterior(type);
                    mPostCar.setFrom(TAG);
                    EventBus.getDefault().post(mPostCar);
                    finish();
                } else {
                    CarInteriorInputActivity.startActivity(CarInteriorActivity.this, mPostCar);
                }
            }
        });
    }

    /**
     * Reached through the click listener set up in CarInteriorActivity_ViewBinding.
     */
    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * 添加listview底部布局
     */
    private void addListViewFooter() {
        View footerView = View.inflate(this, R.layout.adapter_car_mode_item_footer, null);
        listview.addFooterView(footerView);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_interior;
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
