/*
 * Shell for NewRegistFragment; that fragment's tv_user_login click finishes this activity,
 * dropping back to the screen beneath it on the back stack.
 */
package com.tordavex.car.pager.login.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.login.fragment.NewRegistFragment;

public class NewRegistActivity extends MyBaseActivity {
    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new NewRegistFragment());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }
}
