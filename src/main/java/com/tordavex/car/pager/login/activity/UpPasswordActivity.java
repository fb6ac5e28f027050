/*
 * Shell for UpPasswordFragment, opened from the tv_login click on FindPassworkCodeFragment; layout
 * and container are the shared activity_feature and fl_content.
 */
package com.tordavex.car.pager.login.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.login.fragment.UpPasswordFragment;

public class UpPasswordActivity extends MyBaseActivity {
    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new UpPasswordFragment());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }
}
