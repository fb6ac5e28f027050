/*
 * Hosts the formalities picker, placing a new CarTheFormalitiesFragment into the fl_content
 * container of the shared activity_feature layout, like its sibling activities.
 */
package com.tordavex.car.pager.carIssueAll.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.carIssueAll.fragment.CarTheFormalitiesFragment;

public class CarTheFormalitiesActivity extends MyBaseActivity {
    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content,new CarTheFormalitiesFragment());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }
}
