package com.tordavex.car.home.ui;

import android.os.Bundle;
import android.view.View;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.login.ui.ForgetPasswordActivity;

/**
 * 设置中心：消息通知、重置密码、法律协议、退出登录
 */
public class SettingActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected int setLayoutId() {
        return R.layout.activity_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        findViewById(R.id.tv_back).setOnClickListener(this);
        findViewById(R.id.tv_notify_setting).setOnClickListener(this);
        findViewById(R.id.tv_reset_password).setOnClickListener(this);
        findViewById(R.id.tv_legal_agreement).setOnClickListener(this);
        findViewById(R.id.tv_logout).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_notify_setting:
                NotifycationSettingActivity.startActivity(this);
                break;
            case R.id.tv_reset_password:
                // 已登录用户用本人手机号的验证码重置密码
                ForgetPasswordActivity.startActivity(this, 1);
                break;
            case R.id.tv_legal_agreement:
                LegalAgreementActivity.startActivity(this);
                break;
            case R.id.tv_logout:
                restartApp();
                break;
        }
    }
}
