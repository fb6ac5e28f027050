/*
 * Shows a full-width popup above an anchor view with the platform bill and payment amounts from a
 * ModelSettlementDetail and a SwitchView. Changes to the switch are reported through
 * onOpenListener. The constructor runs setPopup, then stores the model and listener before
 * initWidget fills the text and wires the switch. show places the window using the size measured
 * in setPopup and sets the switch's initial state from its isOn argument.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.unit.FormatTool;
import com.tordavex.car.unit.SwitchView;
import com.tordavex.car.warehouseFinance.model.ModelSettlementDetail;

public class PlatformPupup extends PopupWindow {

	private View myMenuView;
	private int popupWidth;
	private int popupHeight;

	private Activity myContext;
	private LinearLayout popupLL;
	private TextView platform_money_txt;
	private TextView discount_money;
	private TextView integral_num;
	private TextView deduction_money;
	private TextView tras_money;
	private TextView sum_money;
	private TextView pay_money;
	private SwitchView switch_button;
	
	private TextView tv_integrate_discount;

	onOpenListener onOpenlistener;
	
	ModelSettlementDetail model;

	/**
	 * Passes straight to PopupWindow. switch_button stays null here, so show(View, boolean)
	 * reaches toggleSwitch on a null field.
	 */
	public PlatformPupup(View contentView, int width, int height) {
		super(contentView, width, height);

	}

	public PlatformPupup(Activity context,onOpenListener onOpenlistener, ModelSettlementDetail model) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.platform_pop, null);
		this.myContext = context;
		setPopup();
		this.model = model;
		// The listener is stored before initWidget registers the switch callbacks, and those
		// callbacks call it without a null check, so it must be non-null.
		this.onOpenlistener=onOpenlistener;
		initWidget();

	}

	private void initWidget() {
		popupLL = (LinearLayout) myMenuView.findViewById(R.id.ll_popup);

		platform_money_txt = (TextView) myMenuView.findViewById(R.id.platform_money_txt);
		discount_money = (TextView) myMenuView.findViewById(R.id.discount_money);
		integral_num = (TextView) myMenuView.findViewById(R.id.integral_num);
		deduction_money = (TextView) myMenuView.findViewById(R.id.deduction_money);
		tras_money = (TextView) myMenuView.findViewById(R.id.tras_money);
		sum_money = (TextView) myMenuView.findViewById(R.id.sum_money);
		pay_money = (TextView) myMenuView.findViewById(R.id.pay_money);
		tv_integrate_discount = (TextView) myMenuView.findViewById(R.id.tv_integrate_discount);
		
		// discount_money shows state_dis_amount and platform_money_txt shows cmt_bill_money.
		// sum_money and pay_money both show cmt_money. Each amount passes through
		// FormatTool.changeMoneyFormat with 元 appended.
		discount_money.setText(FormatTool.changeMoneyFormat(model.getData()
				.getState_dis_amount()) + "元");
		platform_money_txt.setText(FormatTool.changeMoneyFormat(model
				.getData().getCmt_bill_money()) + "元");
		sum_money.setText(FormatTool.changeMoneyFormat(model.getData()
				.getCmt_money()) + "元");
		pay_money.setText(FormatTool.changeMoneyFormat(model.getData()
				.getCmt_money())
				+ "元");
		// The points amount is shown with a leading minus, marking it as taken off the total.
		tv_integrate_discount.setText("-"+FormatTool.changeMoneyFormat(model
				.getData()
				.getPoints_money())
				+ "元");
		
		switch_button = (SwitchView) myMenuView.findViewById(R.id.switch_button);
		switch_button
				.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {

					@Override
					public void toggleToOn(SwitchView view) {

						// Sets the switch to on explicitly and then tells the listener open(true).
						// toggleToOff mirrors this with false.
						switch_button.toggleSwitch(true);
						onOpenlistener.open(true);
					}

					@Override
					public void toggleToOff(SwitchView view) {

						switch_button.toggleSwitch(false);
						onOpenlistener.open(false);

					}

				});
	}

	private void setPopup() {
		this.setContentView(myMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// 0x33 alpha over black gives a light dim behind the content.
		this.setBackgroundDrawable(new ColorDrawable(0x33000000));
		myMenuView.setOnTouchListener(new View.OnTouchListener() {
			public boolean onTouch(View v, MotionEvent event) {
				int height = popupLL.getBottom();
				int left = popupLL.getLeft();
				int right = popupLL.getRight();
				System.out.println("--popupLL.getBottom()--:"
						+ popupLL.getBottom());

				int y = (int) event.getY();
				int x = (int) event.getX();

				if (event.getAction() == MotionEvent.ACTION_UP) {

				}

				// Every touch on the content view is consumed whatever its action.
				return true;
			}
		});
		// UNSPECIFIED measure specs give the natural content size that show uses for its offsets.
		// This happens before initWidget sets the texts.
		myMenuView.measure(0, 0);
		popupHeight = myMenuView.getMeasuredHeight();
		popupWidth = myMenuView.getMeasuredWidth();
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

	}

	// ///////////////////////////////////////////////////////////////
	// /////////////// 以下为接口定义 ///////////////
	// ///////////////////////////////////////////////////////////////
	/*
	 * 点击事件监听器要实现的接口
	 */
	public interface onOpenListener {
		public void open(boolean open);
	}

	public void show(View parent,boolean isOn) {
		// 显示在parent上方

		int[] location = new int[2];
		parent.getLocationOnScreen(location);

		// The window is centered horizontally on the parent's x and sits popupHeight above its y.
		// A parent at (300, 1000) with a 400x350 layout places the window at (100, 650).
		showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - popupWidth / 2,
				location[1] - popupHeight);
		
		// Sets the switch only after the window is shown, so each show reflects the caller's
		// current isOn value.
		switch_button.toggleSwitch(isOn);
		
	}

}
