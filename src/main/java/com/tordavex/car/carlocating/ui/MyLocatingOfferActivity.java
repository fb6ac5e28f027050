/*
 * Shell screen that puts a new FragmentLocatingOffers into ll_content in onCreate and closes when
 * the back view is tapped. The list content and its requests belong to the fragment.
 */
package com.tordavex.car.carlocating.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.carlocating.fragment.FragmentLocatingOffers;

/**
 * 我的找车报价
 */
public class MyLocatingOfferActivity extends BaseActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyLocatingOfferActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_locating_offers;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        FragmentLocatingOffers fragmentLocatingOffers = new FragmentLocatingOffers();
        // replace leaves only this fragment in the container, even if one was already there.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, fragmentLocatingOffers).commit();

    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        // Only tv_back is routed here; other ids are ignored.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
