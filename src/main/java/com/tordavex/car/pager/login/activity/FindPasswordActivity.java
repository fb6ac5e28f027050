/*
 * Screen shell for FindPasswordFragment: getContentView names the shared activity_feature layout,
 * and initWidget adds a new fragment into its fl_content container.
 */
package com.tordavex.car.pager.login.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.login.fragment.FindPasswordFragment;

public class FindPasswordActivity extends MyBaseActivity {
    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new FindPasswordFragment());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }
}
