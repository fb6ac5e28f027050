/*
 * Shows a notification settings layout with no other behaviour; startActivity opens it from any
 * Activity, and the back view closes it.
 */
package com.tordavex.car.home.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;

public class NotifycationSettingActivity extends BaseActivity {

	/**
	 * Launches with no extras, since this screen reads none.
	 */
	public static void startActivity(Activity aty) {
		aty.startActivity(new Intent(aty, NotifycationSettingActivity.class));
	}
	@Override
	protected int setLayoutId() {
		return R.layout.activity_setting_notifycation;

	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}

	@OnClick({R.id.tv_back})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
				finish();
				break;
		}
	}
}
