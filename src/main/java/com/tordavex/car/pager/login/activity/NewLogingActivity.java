/*
 * Shell for NewLogingFragment, whose clicks lead to ShortcutLoginActivity, FindPasswordActivity
 * and NewRegistActivity; all screen behavior lives in the fragment placed in fl_content.
 */
package com.tordavex.car.pager.login.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.login.fragment.NewLogingFragment;

public class NewLogingActivity extends MyBaseActivity {
    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new NewLogingFragment());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }
}
