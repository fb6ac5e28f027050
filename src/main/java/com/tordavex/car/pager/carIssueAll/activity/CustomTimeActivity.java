/*
 * Hosts the custom time screen, placing a new CustomTimeFragment into the fl_content container of
 * the shared activity_feature layout.
 */
package com.tordavex.car.pager.carIssueAll.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.carIssueAll.fragment.CustomTimeFragment;

public class CustomTimeActivity extends MyBaseActivity {

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content,new CustomTimeFragment());
    }

    @Override
    protected int getContentView() {
        return    R.layout.activity_feature;
    }
}
