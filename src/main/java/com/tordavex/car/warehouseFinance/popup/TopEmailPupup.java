/*
 * Shows a full-width, dimmed popup under an anchor view that asks for an email address, checks it
 * against a pattern and passes the trimmed text to a confirm listener. Each Activity constructor
 * inflates the layout, then initWidget binds the confirm button, text field and dismiss area, and
 * setPopup makes the inflated view the content and sets size, focus and background. The
 * one-argument constructor reads the listener field when confirm is tapped, so
 * setOnConfirmclickListener must be called before then. In both Activity constructors, dismissing
 * clears the typed address.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.tordavex.car.R;
import com.tordavex.car.unit.ToastUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TopEmailPupup extends PopupWindow {

	private View myMenuView;
	private Activity myContext;
	Button btn_confirml;
	private RelativeLayout rl_dismiss;
	EditText et_address;
	ImageView img_close;

	public interface onConfirmclickListenerEmail {
		public void onConfirmOnclick(String email);
	}

	/**
	 * Read only by the one-argument constructor's confirm handler. The two-argument constructor
	 * never reads it and calls the listener it captured instead.
	 */
	public onConfirmclickListenerEmail mOnConfirmclickListener;

	public void setOnConfirmclickListener(
			onConfirmclickListenerEmail mOnConfirmclickListener) {
		this.mOnConfirmclickListener = mOnConfirmclickListener;
	}

	/**
	 * Only hands the view and size to PopupWindow. No layout is inflated and no widgets or
	 * listeners are bound, so the email handling below exists only for the Activity constructors.
	 */
	public TopEmailPupup(final View view1, int width, int height) {
		super(view1, width, height);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public TopEmailPupup(Activity context) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = mInflater.inflate(
				R.layout.download_settlement_list_popupwindow, null);
		this.myContext = context;
		initWidget();
		setPopup();
		
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public TopEmailPupup(Activity context, onConfirmclickListenerEmail listener) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = mInflater.inflate(
				R.layout.download_settlement_list_popupwindow, null);
		this.myContext = context;
		initWidget(listener);
		setPopup();
	}

	/**
	 * Matches the whole string: word characters, optionally followed by runs joined by - or .,
	 * then @, then letter/digit labels joined by . or -, ending in a dot and a final label. For
	 * example a.b-c@x-y.com matches, while a@b fails because no dot follows the domain. The
	 * pattern is compiled again on every call.
	 */
	private static boolean checkEmaile(String emailId) {
		Pattern p = Pattern.compile("^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$");
		Matcher m = p.matcher(emailId);
		return m.matches();
	}
	// 确认时回调传入的listener，而不是字段mOnConfirmclickListener
	private void initWidget(final onConfirmclickListenerEmail listener) {
		btn_confirml = (Button) myMenuView
				.findViewById(R.id.confirm_youxiang);
		et_address = (EditText) myMenuView
				.findViewById(R.id.address_youxiang);
		rl_dismiss = (RelativeLayout) myMenuView
				.findViewById(R.id.rl_dismiss);
		btn_confirml.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				if(checkEmaile(et_address.getText().toString().trim())){
					listener.onConfirmOnclick(et_address.getText()
						.toString().trim());
				}else{
					ToastUtils.showToast("请输入正确的邮箱");
				}
			}
		});
		rl_dismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		// Clearing on dismiss means the next show starts with an empty field. PopupWindow keeps a
		// single dismiss listener, so a caller that sets its own replaces this clearing.
		this.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				et_address.setText("");
			}
		});
	}

	private void initWidget() {
		btn_confirml = (Button) myMenuView
				.findViewById(R.id.confirm_youxiang);
		et_address = (EditText) myMenuView
				.findViewById(R.id.address_youxiang);
		rl_dismiss = (RelativeLayout) myMenuView
				.findViewById(R.id.rl_dismiss);
		btn_confirml.setOnClickListener(new View.OnClickListener() {

			@SuppressLint("ShowToast")
			@Override
			public void onClick(View arg0) {
				if(checkEmaile(et_address.getText().toString().trim())){
					// The field is read when the button is tapped, so it must already be set by
					// then. This variant shows the long toast, while the other initWidget shows
					// the short one.
					mOnConfirmclickListener.onConfirmOnclick(et_address.getText()
						.toString().trim());
				}else{
					ToastUtils.showLongToast("请输入正确的邮箱");
				}
			}
		});
		rl_dismiss.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
		this.setOnDismissListener(new OnDismissListener() {
			
			@Override
			public void onDismiss() {
				et_address.setText("");
			}
		});
	}

	private void setPopup() {
		this.setContentView(myMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		// The popup must be focusable so the EditText can take keyboard input. The background
		// colour's alpha byte 0x33 is 51 of 255, which is about 20% opaque black.
		this.setOutsideTouchable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x33000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
	}

	/**
	 * Callers enter here; it delegates to the overridden showAsDropDown so the height adjustment
	 * applies.
	 */
	public void show(View v) {
		this.showAsDropDown(v);
	}
	/**
	 * On API 24 (Android 7.0) and above, the height is recomputed before each show as the screen
	 * height minus the anchor's bottom edge in screen coordinates, both in pixels. With 1920
	 * pixels and an anchor bottom of 300 it becomes 1620, so the popup ends at the bottom of the
	 * display. Below API 24 the MATCH_PARENT height from setPopup is kept.
	 */
	@TargetApi(Build.VERSION_CODES.N)
	@Override
	public void showAsDropDown(View v) {
	    // 7.0以上
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
	        Rect visibleRect = new Rect();
	        v.getGlobalVisibleRect(visibleRect);
	        DisplayMetrics dm = v.getResources().getDisplayMetrics();
	        int heightDp = dm.heightPixels - visibleRect.bottom;
	        this.setHeight(heightDp);
	    }
	    super.showAsDropDown(v);
	}
}
