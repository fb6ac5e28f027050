/*
 * Shows a centered dialog telling the user to open the given address in a desktop browser to pay,
 * and copies that address to the clipboard when the confirm text is tapped. The constructor
 * inflates the layout, fills the message and wires the click before setPopup sizes the window. A
 * tap outside cancels the dialog without copying.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.ClipboardManager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.unit.ToastUtils;
import com.nordato.pointslife.commonutils.DisplayUtil;

/**
 * 复制页面
 *
 */
public class CopyAddressPopup extends Dialog {
	private View myMenuView;

	private Activity myContext;
	private TextView item_popupwindows_cancel;

	public onConfirmclickListener mOnConfirmclickListener;

	TextView mConfirm;
	TextView mContent;

	public void setOnConfirmclickListener(
			onConfirmclickListener onConfirmclickListener) {
		this.mOnConfirmclickListener = onConfirmclickListener;
	}

	public CopyAddressPopup(final Activity context, final String content) {
		super(context, R.style.my_dialog);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.copy_address_pop, null);
		this.myContext = context;
		mConfirm = (TextView) myMenuView.findViewById(R.id.confirm);
		mContent = (TextView) myMenuView.findViewById(R.id.content);
		// The message puts fixed lines before and after content, but the click handler copies only
		// the bare content.
		mContent.setText("请使用电脑网页登录下面网址:\n" + content + "\n进行支付操作");
		mConfirm.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				// Uses the older android.text.ClipboardManager, looked up through the Activity
				// captured by the final constructor parameter.
				ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setText(content); 
				ToastUtils.showToastBottom("复制成功");
				
				
				
				dismiss();

			}
		});
		setPopup();

	}

	private void setPopup() {

		setContentView(myMenuView);
		setCanceledOnTouchOutside(true);// 外部点击取消

		final Window window = getWindow();
		final WindowManager.LayoutParams params = window.getAttributes();
		// Leaves a 50dp margin on each side. On a 1080px screen where dip2px(50) returns 150, the
		// dialog is 1080 - 300 = 780px wide.
		params.width = DisplayUtil.getScreenWidth()
				- DisplayUtil.dip2px(50) * 2;

		window.setAttributes(params);
		window.setGravity(Gravity.CENTER);

	}

	private void initWidget() {

	}

	/**
	 * The parent argument is not read; setPopup has already centered the window.
	 */
	public void show(View parent) {
		show();

	}

	public interface onConfirmclickListener {
		public void onConfirmOnclick();
	}

}
