/*
 * Opens CustomerServerFragment. startActvitiy builds an explicit Intent for this activity from any
 * Context. initWidget places a new fragment into R.id.fl_content of the shared activity_feature
 * layout. No reference to the fragment is kept, and activity results are not forwarded.
 */
package com.tordavex.car.pager.customer.activity;

import android.content.Context;
import android.content.Intent;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.customer.fragment.CustomerServerFragment;

public class CustomerServerAcitity extends MyBaseActivity {
    public static void startActvitiy(Context context){
        Intent mIntent=new Intent(context,CustomerServerAcitity.class);
        context.startActivity(mIntent);
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }

    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new CustomerServerFragment());
    }
}
