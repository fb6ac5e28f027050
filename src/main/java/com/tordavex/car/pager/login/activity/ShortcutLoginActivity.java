/*
 * Shell for ShortcutLoginFragment, which NewLogingFragment, FindPasswordFragment and
 * UpPasswordFragment each start; it uses the same activity_feature layout and fl_content container
 * as the other screens.
 */
package com.tordavex.car.pager.login.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.login.fragment.ShortcutLoginFragment;

public class ShortcutLoginActivity extends MyBaseActivity {
    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new ShortcutLoginFragment());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }
}
