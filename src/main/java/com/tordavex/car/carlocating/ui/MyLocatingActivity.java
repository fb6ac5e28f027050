/*
 * Shell screen that puts a new FragmentLocatingMy into the ll_content container in onCreate and
 * closes when the back view is tapped. Everything shown in the list lives in the fragment.
 */
package com.tordavex.car.carlocating.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.carlocating.fragment.FragmentLocatingMy;

/**
 * 我的找车
 */
public class MyLocatingActivity extends BaseActivity {

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, MyLocatingActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_locating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        FragmentLocatingMy fragmentLocatingMy = new FragmentLocatingMy();
        // replace leaves only this fragment in ll_content, even if the fragment manager had
        // restored an earlier one there.
        getSupportFragmentManager().beginTransaction().replace(R.id.ll_content, fragmentLocatingMy).commit();

    }

    @OnClick({R.id.tv_back})
    public void onClick(View view) {
        // The back view is the only id routed here, so any other id falls through and does
        // nothing.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
