/*
 * Hosts the brand picker: the activity inflates its layout and places a BrandSelectFragment in the
 * fl_content container, which does all selecting and saving.
 */
package com.tordavex.car.pager.brand.activity;

import android.content.Context;
import android.content.Intent;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.brand.fragment.BrandSelectFragment;

public class BrandSelectActivity extends MyBaseActivity {

    /**
     * Uses a plain startActivity call, so no result code is delivered back to the caller.
     */
    public static void startActvitiy(Context context) {
        context.startActivity(new Intent(context, BrandSelectActivity.class));
    }


    @Override
    protected void initWidget() {
        super.initWidget();
        addFragment(R.id.fl_content, new BrandSelectFragment());
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_feature;
    }
}
