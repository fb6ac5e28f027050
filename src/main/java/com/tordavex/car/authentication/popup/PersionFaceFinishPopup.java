/*
 * Shows a message in a centred dialog that cannot be closed by tapping outside. Three seconds
 * later it calls the given listener and dismisses itself. The delay starts in the constructor, not
 * when the dialog is shown.
 */
package com.tordavex.car.authentication.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordavex.car.R;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class PersionFaceFinishPopup extends Dialog {
	private View myMenuView;
	private Activity myContext;
	private TextView content;

	//重载构造方法
	public PersionFaceFinishPopup(final Activity context,onConfirmclickListener onConfirmclickListener, String content1) {
		super(context, R.style.my_dialog);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.layout_person_finish_popupwindow, null);
		content= (TextView) myMenuView.findViewById(R.id.content);
		content.setText(content1);
		this.myContext = context;
		// 3秒后回调并关闭弹窗
		final Handler handler =new Handler();
		// The 3000 ms are counted from construction, so a dialog shown later stays visible for
		// less than three seconds; the listener runs before dismiss.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				onConfirmclickListener.onConfirmOnclick();
				dismiss();
			}
		},3000);

		setPopup();

		}

	public  interface onConfirmclickListener {
		void onConfirmOnclick();

	}


	private void setPopup() {
		// 设置弹窗的View
		this.setContentView(myMenuView);
		// Outside taps are ignored, so the timed callback is the usual way the dialog ends.
		this.setCanceledOnTouchOutside(false);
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
