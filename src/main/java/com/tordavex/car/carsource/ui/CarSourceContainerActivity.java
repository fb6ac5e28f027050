package com.tordavex.car.carsource.ui;

import android.os.Bundle;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.home.fragment.CarSourceFragment;

/**
 * 全部车源：承载 CarSourceFragment（品牌列表）
 */
public class CarSourceContainerActivity extends BaseActivity {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_car_source_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_container, new CarSourceFragment()).commit();
        }
    }
}
