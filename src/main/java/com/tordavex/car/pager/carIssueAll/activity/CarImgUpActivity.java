/*
 * Hosts the image upload screen in the shared feature layout and passes each activity result it
 * receives on to the CarImgUpFragment it created.
 */
package com.tordavex.car.pager.carIssueAll.activity;

import android.content.Intent;

import com.tordavex.car.R;
import com.tordavex.car.base.MyBaseActivity;
import com.tordavex.car.pager.carIssueAll.fragment.CarImgUpFragment;

public class CarImgUpActivity extends MyBaseActivity {

    /**
     * Kept so onActivityResult can reach the fragment; it stays null until initWidget runs, which
     * is why the forward checks for null.
     */
    CarImgUpFragment mCarImgUpFragment;

    @Override
    protected void initWidget() {
        super.initWidget();
        mCarImgUpFragment = new CarImgUpFragment();
        addFragment(R.id.fl_content,mCarImgUpFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(mCarImgUpFragment!=null){
            mCarImgUpFragment.onActivityResult(requestCode,resultCode,data);

        }
    }

    @Override
    protected int getContentView() {
        return    R.layout.activity_feature;
    }
}
