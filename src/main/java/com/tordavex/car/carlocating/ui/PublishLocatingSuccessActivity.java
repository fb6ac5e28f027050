/*
 * Shows the post-publish result screen with three exits, each of which also finishes this screen:
 * close, open MyLocatingActivity, or call CarLocatHavePermission.isHavePermission to publish
 * again. onCreate adds no work beyond the base setup.
 */
package com.tordavex.car.carlocating.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;

/**
 * 车辆发布成功
 */

public class PublishLocatingSuccessActivity extends BaseActivity {
    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PublishLocatingSuccessActivity.class));
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_publish_locating_success;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @OnClick({R.id.tv_back,
            R.id.tv_guanli,
            R.id.tv_publish})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_back://关闭
                finish();
                break;
            case R.id.tv_guanli://管理
                // The manager screen is started before finish, so it takes this screen's place.
                MyLocatingActivity.startActivity(this);
                finish();
                break;
            case R.id.tv_publish://再发一辆
                // finish runs straight after this call whatever the call does, so this screen is
                // never left underneath.
                CarLocatHavePermission.isHavePermission(this);
                finish();
                break;
        }
    }
}
