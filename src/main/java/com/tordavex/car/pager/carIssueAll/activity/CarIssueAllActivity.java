/*
 * Opens the bulk management flow by placing a new CarIssueAllFragment into the fl_content
 * container of the shared feature layout.
 */
package com.tordavex.car.pager.carIssueAll.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.carIssueAll.fragment.CarIssueAllFragment;

public class CarIssueAllActivity extends MyBaseActivity {

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content,new CarIssueAllFragment());
    }

    @Override
    protected int getContentView() {
        return    R.layout.activity_feature;
    }
}
