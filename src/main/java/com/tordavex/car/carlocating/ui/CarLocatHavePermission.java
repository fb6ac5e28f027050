/*
 * Gates entry to car-locating publishing. A user who is not logged in is sent to LoginActivity for
 * result with request code 1. One whose person_status is not 1 gets a prompt popup whose confirm
 * opens InfoAuthenticationActivity. Anyone else goes through IsSignatureTool.isSignature, and only
 * its onSkip continues, either opening PublishCarLocatingActivity or calling the caller's
 * CallBack.carSkip.
 */
package com.tordavex.car.carlocating.ui;

import android.app.Activity;
import android.content.Intent;

import com.tordavex.car.authentication.ui.InfoAuthenticationActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.login.ui.LoginActivity;
import com.tordavex.car.unit.IsSignatureTool;
import com.tordavex.car.warehouseFinance.popup.ApplySuccessPopup;

public class CarLocatHavePermission {
	/**
	 * Set by each isHavePermission call and read by showPop, so showPop must run only after one of
	 * them has stored an activity.
	 */
	static Activity activity;
	static ApplySuccessPopup applySuccessPopup;

	public static void isHavePermission(Activity activity) {
		CarLocatHavePermission.activity = activity;
		if (!Quareto.getApplication().HasLoginUser()) {
			activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
		} else {
			if (!(Quareto.getMy().getPerson_status() == 1)) {
				showPop("请完成实名认证");
				return;
			}
			IsSignatureTool.isSignature(true, new IsSignatureTool.OnSkipListener() {
				@Override
				public void onSkip() {
					PublishCarLocatingActivity.startActivity(activity);
				}

				@Override
				public void onGone() {

				}
			});
		}
	}


	public static void isHavePermission(Activity activity, CallBack callBack) {
		CarLocatHavePermission.activity = activity;
		if (!Quareto.getApplication().HasLoginUser()) {
			activity.startActivityForResult(new Intent(activity, LoginActivity.class), 1);
		} else {
			if (!(Quareto.getMy().getPerson_status() == 1)) {
				showPop("请完成实名认证");
				return;
			}
			IsSignatureTool.isSignature(true, new IsSignatureTool.OnSkipListener() {
				@Override
				public void onSkip() {
					// This overload leaves the next step to the caller instead of opening the
					// publish screen.
					callBack.carSkip();

				}

				@Override
				public void onGone() {

				}

			});

		}
	}


	public interface CallBack {
		void carSkip();
	}


	public static void showPop(String msg) {
		// The popup is built anew on each call, using the last activity stored.
		applySuccessPopup = new ApplySuccessPopup(activity, "温馨提示", msg, 0xFF0076FF);
		applySuccessPopup.setOnConfirmclickListener(new ApplySuccessPopup.onConfirmclickListener() {
			@Override
			public void onConfirmOnclick() {
				InfoAuthenticationActivity.startActivity(activity);
			}
		});
		applySuccessPopup.show();
	}


}
