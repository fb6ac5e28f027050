/*
 * Shows a fixed guide layout and adds no behaviour beyond choosing it.
 */
package com.tordavex.car.home.ui;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;

public class GuideImageActiviy extends BaseActivity {


    @Override
    protected int setLayoutId() {
        return R.layout.activity_guide_img;
    }
}
