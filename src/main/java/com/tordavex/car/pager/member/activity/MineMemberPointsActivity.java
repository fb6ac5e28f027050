/*
 * Hosts MineMemberPointsFragment in activity_feature like the other member screens. It also
 * forwards activity results to UMShareAPI, so flows that return results to this activity reach
 * that library.
 */
package com.tordavex.car.pager.member.activity;

import android.content.Context;
import android.content.Intent;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.customer.activity.CustomerServerAcitity;
import com.tordavex.car.pager.member.fragment.MineMemberPointsFragment;
import com.umeng.socialize.UMShareAPI;

public class MineMemberPointsActivity extends MyBaseActivity {
    public static void startActvitiy(Context context) {
        Intent intent = new Intent(context, MineMemberPointsActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new MineMemberPointsFragment());

    }

    /**
     * super runs first to keep the normal result dispatch. The result is then passed on to
     * UMShareAPI so that share or login flows started from this screen receive their outcome.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
