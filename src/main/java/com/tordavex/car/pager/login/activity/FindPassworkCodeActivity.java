/*
 * Screen shell for FindPassworkCodeFragment, opened by the tv_send_code click on
 * FindPasswordFragment; it shares the activity_feature layout and fl_content container with the
 * other login screens.
 */
package com.tordavex.car.pager.login.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.login.fragment.FindPassworkCodeFragment;

public class FindPassworkCodeActivity extends MyBaseActivity {
    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new FindPassworkCodeFragment());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }
}
