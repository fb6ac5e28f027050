/*
 * Shows a centered confirm/cancel dialog whose message is the given content, sized to the screen
 * width less a 30dp margin per side. Both buttons only forward to the supplied
 * onConfirmclickListener and do not dismiss the dialog themselves. A tap outside cancels the
 * dialog without calling the listener.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.tordavex.car.R;
import com.nordato.pointslife.commonutils.DisplayUtil;

/**
 * 保存数据弹窗
 * 
 * 
 */
public class SaveDataPopup extends Dialog {
	private View myMenuView;

	private Activity myContext;
	private TextView item_popupwindows_cancel;

	TextView mContent;
	Button mConfirm;

	Button cancle_btn;

	/**
	 * onConfirmclicklistener must be non-null, because both button handlers call it directly.
	 * Closing the dialog after a button press is left to the listener.
	 */
	public SaveDataPopup(final Activity context, String content,
			final onConfirmclickListener onConfirmclicklistener) {
		super(context, R.style.my_dialog);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.layout_savedata_popupwindow, null);
		this.myContext = context;
		mContent = (TextView) myMenuView.findViewById(R.id.content);
		mConfirm = (Button) myMenuView.findViewById(R.id.confirm_btn);
		cancle_btn = (Button) myMenuView.findViewById(R.id.cancle_btn);
		mConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onConfirmclicklistener.onConfirmOnclick();
			}
		});
		cancle_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				onConfirmclicklistener.onCancleOnclick();
			}
		});
		mContent.setText(content);
		setPopup();

	}

	private void setPopup() {

		setContentView(myMenuView);
		setCanceledOnTouchOutside(true);// 外部点击取消

		final Window window = getWindow();
		final WindowManager.LayoutParams params = window.getAttributes();
		// With dip2px(30) returning 90 on a 1440px screen, the width is 1440 - 180 = 1260px.
		params.width = DisplayUtil.getScreenWidth()
				- DisplayUtil.dip2px(30) * 2;

		window.setAttributes(params);
		window.setGravity(Gravity.CENTER);

	}

	private void initWidget() {

	}

	/**
	 * The parent argument is not read; gravity alone centers the window.
	 */
	public void show(View parent) {
		show();

	}

	/**
	 * onConfirmOnclick fires for the confirm button and onCancleOnclick for the cancel button. An
	 * outside-tap cancel calls neither.
	 */
	public interface onConfirmclickListener {
		public void onConfirmOnclick();

		public void onCancleOnclick();
	}

}
