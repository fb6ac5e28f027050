/*
 * One step of the car posting flow. It lists the exterior colours from the ModelPostCar it is
 * given, records the chosen colour on that car and forwards the car to CarInteriorActivity. A
 * footer row opens CarAppearanceInputActivity for a typed colour instead. The screen registers on
 * the EventBus and finishes when any ModelPostCar is posted, so it closes when a later step posts
 * the car.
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
import com.tordavex.car.car.adapter.CarAppearanceAdapter;
import com.tordavex.car.car.model.ModelPostCar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CarAppearanceActivity extends BaseActivity {
    private static final String TAG = "CarAppearanceActivity";

    public static void startActivity(Activity activity, ModelPostCar postCar) {
        Intent intent = new Intent(activity, CarAppearanceActivity.class);
        intent.putExtra("post.car", postCar);
        activity.startActivity(intent);
    }

    @BindView(R.id.listview)
    ListView listview;

    private ModelPostCar mPostCar;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_appearence;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
        // Requires the post.car extra, which startActivity always puts.
        mPostCar = (ModelPostCar) getIntent().getSerializableExtra("post.car");

        // When the car has no info, the adapter is given null in place of a colour array.
        String[] data = null;
        if (mPostCar.getCarInfo() != null) {
            data = mPostCar.getCarInfo().getColor_appearance();
        }
        CarAppearanceAdapter adapter = new CarAppearanceAdapter(CarAppearanceActivity.this, data);
        listview.setAdapter(adapter);
        addListViewFooter();
        initListener();
    }

    private void initListener() {
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Object object = parent.getItemAtPosition(position);
                // Colour rows give their String; the footer, added with no data, gives a
                // non-String item and leads to manual input.
                if (object instanceof String) {
                    String appearance = (String) object;
                    // The colour is set on the same mPostCar that goes into the next Intent, so
                    // the next screen receives it with the car.
                    mPostCar.setAppearance(appearance);
                    CarInteriorActivity.startActivity(CarAppearanceActivity.this, mPostCar);
                } else {
                    CarAppearanceInputActivity.startActivity(CarAppearanceActivity.this, mPostCar);
                }
            }
        });
    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }

    private void addListViewFooter() {
        View view = View.inflate(this, R.layout.adapter_car_mode_item_footer, null);
        listview.addFooterView(view);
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
