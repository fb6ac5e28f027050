/*
 * Screen shown after a car source is published, offering three exits. Back simply closes it. The
 * manage button opens a page in BrowerActivity, and the publish button hands over to
 * CarSourceIsHavePermission; each of these also closes this screen.
 */
package com.tordavex.car.carsource.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.tordavex.car.R;
import com.tordavex.car.base.BaseActivity;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;

public class PublishSourceSuccessActivity  extends BaseActivity{
	
	/**
	 * Static launcher that needs only the calling activity and adds no extras.
	 */
	public static void startActivity(Activity activity) {
		Intent intent = new Intent(activity, PublishSourceSuccessActivity.class);
		activity.startActivity(intent);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}
	
	@Override
	protected int setLayoutId() {
		return R.layout.activity_publish_success;
	}
	
	@OnClick({R.id.tv_back, R.id.tv_guanli, R.id.tv_publish})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.tv_back:
				finish();
				break;
			case R.id.tv_guanli:
				Intent intent = new Intent(PublishSourceSuccessActivity.this, BrowerActivity.class);
				// The entity carries a relative page path, a display flag and type 2, and goes
				// under the "data" key for BrowerActivity to read. This screen then finishes, so
				// back does not return to it.
				BrowerEntity entity = new BrowerEntity();
				entity.setUrl("carsource/mycarsourcelist.html");
				entity.setDisplay(true);
				entity.setType(2);
				intent.putExtra("data", entity);
				startActivity(intent);
				finish();
				break;
			case R.id.tv_publish:
				CarSourceIsHavePermission.isHavePermission(PublishSourceSuccessActivity.this);
				finish();
				break;
		}
	}
	
}
