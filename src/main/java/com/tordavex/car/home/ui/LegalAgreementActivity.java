/*
 * Shows the legal agreement layout, and its only behaviour is closing on the back view. The
 * activity declares no views of its own, and onCreate adds nothing beyond the base class.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;

/**
 * 法律协议
 */

public class LegalAgreementActivity extends BaseActivity {


    /**
     * Opens the agreement screen from any activity, with no extras.
     */
    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, LegalAgreementActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_legal_agreement;
    }

    /**
     * The back view is the only click handled. Its binding class attaches this listener.
     */
    @OnClick(R.id.tv_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
        }
    }
}
