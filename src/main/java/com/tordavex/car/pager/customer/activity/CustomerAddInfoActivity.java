/*
 * Hosts CustomerAddInfoFragment in the shared activity_feature layout and passes activity results
 * on to it. startActvitiy builds an explicit Intent for this activity from any Context. initWidget
 * adds the fragment to R.id.fl_content and keeps a reference to it, so onActivityResult can hand
 * each result to it.
 */
package com.tordavex.car.pager.customer.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.customer.fragment.CustomerAddInfoFragment;

public class CustomerAddInfoActivity extends MyBaseActivity {

    Fragment fragment;
    public static void startActvitiy(Context context){
        Intent mIntent=new Intent(context,CustomerAddInfoActivity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
         fragment=new CustomerAddInfoFragment();
        addFragment(R.id.fl_content, fragment);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // This forwarding is how CustomerAddInfoFragment receives request code 156. The null check
        // covers a result delivered before initWidget has created the fragment.
        if (fragment != null) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
