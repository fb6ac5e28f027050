/*
 * Shows FallServerFragment in R.id.fl_content of the shared activity_feature layout. A new
 * instance is added in initWidget after the base setup runs.
 */
package com.tordavex.car.pager.customer.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.customer.fragment.FallServerFragment;

public class FallServerActivity extends MyBaseActivity {
    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content,new FallServerFragment());
    }
}
