/*
 * Hosts MenmberIntroduceFragment in the shared activity_feature layout, the same way
 * MemberCenterActivity hosts its fragment. MemberCenterFragment opens this screen when tv_vip is
 * clicked.
 */
package com.tordavex.car.pager.member.activity;

import android.content.Context;
import android.content.Intent;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.customer.activity.CustomerServerAcitity;
import com.tordavex.car.pager.member.fragment.MenmberIntroduceFragment;

public class MenmberIntroduceActivity extends MyBaseActivity {
    /**
     * Uses an explicit Intent with no extras or flags, so the context passed in should be an
     * Activity.
     */
    public static void startActvitiy(Context context) {
        Intent intent = new Intent(context, MenmberIntroduceActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new MenmberIntroduceFragment());

    }
}
