/*
 * Hosts the address picker: it fills the shared activity_feature layout and places a new
 * AddressSelectFragment in its fl_content container.
 */
package com.tordavex.car.pager.carIssueAll.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.carIssueAll.fragment.AddressSelectFragment;

public class AddressSelectActivity extends MyBaseActivity {

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content,new AddressSelectFragment());
    }

    @Override
    protected int getContentView() {
        return    R.layout.activity_feature;
    }
}
