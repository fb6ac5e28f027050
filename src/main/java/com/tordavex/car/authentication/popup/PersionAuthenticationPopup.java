/*
 * Prompts the user to start person authentication in a centred dialog with one button. The
 * constructor inflates the layout, wires that button to open the first authentication screen, and
 * then calls setPopup to install the view and size the window.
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
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.authentication.ui.PAuthenticationOneActivity;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class PersionAuthenticationPopup extends Dialog {
	private View myMenuView;
	TextView mTitle, mContent;
	private TextView item_popupwindows_cancel;
		public onConfirmclickListener mOnConfirmclickListener;

	public  interface onConfirmclickListener {
		void onConfirmOnclick();

	}
	public void setOnConfirmclickListener(onConfirmclickListener onConfirmclickListener) {
		this.mOnConfirmclickListener = onConfirmclickListener;
	}

	TextView mConfirm;
	private Activity myContext;

	//重载构造方法
	public PersionAuthenticationPopup(final Activity context) {
		super(context, R.style.my_dialog);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.layout_authentication_popupwindow, null);
		this.myContext = context;


		mConfirm = (TextView) myMenuView.findViewById(R.id.start_authentication);

		// The launch uses the constructor's Activity as its starting context and happens before
		// dismiss, so the new screen opens while the dialog is still attached.
		mConfirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				PAuthenticationOneActivity.startActivity(context);
				dismiss();
			}
		});
		setPopup();

	}


	private void setPopup() {
		// 设置弹窗的View
		this.setContentView(myMenuView);
		// Tapping outside dismisses the dialog without launching anything; the window is centred
		// and the screen width minus 50 dp per side.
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
