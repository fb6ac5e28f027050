/*
 * Shows a centred message dialog with a single confirm view, built from the only_content_pop
 * layout by either constructor and then sized by setPopup. The form without a listener closes
 * itself on confirm. The form with a listener calls the listener and leaves the dialog open, so
 * the caller must close it.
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
import com.nordato.pointslife.commonutils.DisplayUtil;

public class OnlyContentPopup extends Dialog {
	private View myMenuView;
	private Activity myContext;
	TextView mConfirm;
	TextView mContent;
	private TextView item_popupwindows_cancel;
		public onConfirmclickListener mOnConfirmclickListener;

	public  interface onConfirmclickListener {
		void onConfirmOnclick();

	}
	public void setOnConfirmclickListener(onConfirmclickListener onConfirmclickListener) {
		this.mOnConfirmclickListener = onConfirmclickListener;
	}

	//重载构造方法
	public OnlyContentPopup(final Activity context, String content) {
		super(context, R.style.my_dialog);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.only_content_pop, null);
		this.myContext = context;


		mConfirm = (TextView) myMenuView.findViewById(R.id.confirm);
		mContent = (TextView) myMenuView.findViewById(R.id.content);

        mContent.setText(content);
		// Confirm only dismisses the dialog; no callback is involved in this form.
		mConfirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
                dismiss();
			}
		});
		setPopup();

	}

	//重载构造方法
	public OnlyContentPopup(final Activity context, String content,onConfirmclickListener onConfirmclickListener) {
		super(context, R.style.my_dialog);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.only_content_pop, null);
		this.myContext = context;


		mConfirm = (TextView) myMenuView.findViewById(R.id.confirm);
		mContent = (TextView) myMenuView.findViewById(R.id.content);

		mContent.setText(content);
		// No dismiss here: the listener runs on every tap and must close the dialog itself. A null
		// listener is only touched at tap time, not during construction.
		mConfirm.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				onConfirmclickListener.onConfirmOnclick();
			}
		});
		setPopup();

	}


	private void setPopup() {
		// 设置弹窗的View
		this.setContentView(myMenuView);
		// Outside taps close the dialog. The width is the screen width minus two 50 dp margins;
		// for example, 1080 px with dip2px(50) = 150 gives 780 px.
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
