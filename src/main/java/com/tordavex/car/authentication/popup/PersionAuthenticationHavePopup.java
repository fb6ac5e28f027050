/*
 * Offers a choice when person-authentication data already exists: continue to the second
 * authentication step, or discard the cached request. The constructor inflates the layout, picks
 * the first image from state, wires both buttons and calls setPopup to size the centred window.
 * Each button performs its action and then dismisses the dialog.
 */
package com.tordavex.car.authentication.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.PAuthenticationTwoActivity;
import com.tordavex.car.base.Quareto;
import com.tordavex.car.cache.RequestDataCache;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class PersionAuthenticationHavePopup extends Dialog {
	private View myMenuView;
	private Activity myContext;
	TextView mConfirm;
	ImageView Pone;
	ImageView Ptwo;
	TextView cancle;
		public onConfirmclickListener mOnConfirmclickListener;

	public  interface onConfirmclickListener {
		void onConfirmOnclick();

	}
	public void setOnConfirmclickListener(onConfirmclickListener onConfirmclickListener) {
		this.mOnConfirmclickListener = onConfirmclickListener;
	}

	//重载构造方法
	public PersionAuthenticationHavePopup(final Activity context, int state) {
		super(context, R.style.my_dialog);

		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.layout_pauthentication_have, null);
		this.myContext = context;


		mConfirm = (TextView) myMenuView.findViewById(R.id.continue_txt);
		cancle = (TextView) myMenuView.findViewById(R.id.cancle);
		Pone = (ImageView) myMenuView.findViewById(R.id.p_one);
		Ptwo = (ImageView) myMenuView.findViewById(R.id.p_two);

		// Only state 1 replaces the p_one image; any other value keeps whatever image the layout
		// sets.
		if (state == 1){
			Pone.setImageResource(R.mipmap.icon_buzoutongguo_1);
		}

		mConfirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Opens the second step with argument 1, then dismisses, so the dialog does not
				// stay on top of the new screen.
				PAuthenticationTwoActivity.startActivity(myContext,1);
				dismiss();
			}
		});
		// Discarding clears the cached data before closing. For example, for uid 42 the deleted
		// key is "personauthentication42".
		cancle.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Discarding removes the cached request stored under "personauthentication" plus
				// the user id. Quareto.getMy() must not be null here.
				RequestDataCache.deleteRequestCache("personauthentication" + Quareto.getMy().getUid());
				dismiss();
			}
		});

		setPopup();

	}


	private void setPopup() {
		// 设置弹窗的View
		this.setContentView(myMenuView);
		// An outside tap closes the dialog without touching the cache; the width leaves 50 dp on
		// each side.
		this.setCanceledOnTouchOutside(true);
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams amLP = dialogWindow.getAttributes();
		amLP.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(50) * 2;
		dialogWindow.setAttributes(amLP);
		dialogWindow.setGravity(Gravity.CENTER);

	}

	private void initWidget() {

	}

	public void show(View v) {
		initWidget();
		show();
	}
}
