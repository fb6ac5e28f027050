/*
 * Shows a centered tip dialog with a close icon and a detail link. The detail link opens
 * BrowerActivity on a help page and then dismisses the dialog. The constructor wires both clicks
 * before setPopup sets the content and the width, and a tap outside cancels the dialog.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.home.model.BrowerEntity;
import com.tordavex.car.home.ui.BrowerActivity;
import com.nordato.pointslife.commonutils.DisplayUtil;

/**
 * 库融宝提示弹窗，可跳转到帮助页面
 * 
 */
public class FirstKurongbao extends Dialog {
	private View myMenuView;

	private Activity myContext;
	private TextView item_popupwindows_cancel;

	public onConfirmclickListener mOnConfirmclickListener;

	private ImageView close;
	private TextView detail;

	public void setOnConfirmclickListener(
			onConfirmclickListener onConfirmclickListener) {
		this.mOnConfirmclickListener = onConfirmclickListener;
	}

	public FirstKurongbao(Activity context) {
		super(context, R.style.my_dialog);
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.pop_first_kurongbao, null);
		this.myContext = context;

		close = (ImageView) myMenuView.findViewById(R.id.close);
		detail = (TextView) myMenuView.findViewById(R.id.detail);

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		detail.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The Activity stored in myContext launches the browser screen, so the intent
				// needs no new-task flag.
				Intent intent = new Intent(myContext, BrowerActivity.class);
				BrowerEntity entity = new BrowerEntity();
				// The url is a relative path. BrowerActivity receives it under the "data" extra
				// key, and any resolution against a host happens there.
				entity.setUrl("onlinehelp/kfinance");
				intent.putExtra("data", entity);
				myContext.startActivity(intent);
				// Dismisses after startActivity, so the dialog does not stay open behind the help
				// page.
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
		// Keeps a 30dp margin on each side. On a 720px screen where dip2px(30) returns 60, the
		// width is 720 - 120 = 600px.
		params.width = DisplayUtil.getScreenWidth()
				- DisplayUtil.dip2px(30) * 2;
		window.setAttributes(params);
		window.setGravity(Gravity.CENTER);

	}

	private void initWidget() {

	}

	/**
	 * The parent argument is not read; the window is centered by gravity.
	 */
	public void show(View parent) {
		show();

	}

	public interface onConfirmclickListener {
		public void onConfirmOnclick();
	}

}
