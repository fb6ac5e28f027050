/*
 * Shell for ShortcutCheckCodeFragment, started from ShortcutLoginFragment; its fragment replaces
 * this activity with NewLogingActivity by starting that one and finishing this.
 */
package com.tordavex.car.pager.login.activity;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.login.fragment.ShortcutCheckCodeFragment;

public class ShortcutCheckCodeActivity extends MyBaseActivity {
    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new ShortcutCheckCodeFragment());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }
}
