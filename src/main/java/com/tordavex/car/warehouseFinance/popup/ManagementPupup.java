/*
 * Shows a full-width popup with the capital and interest figures of a ModelSettlementDetail,
 * positioned above an anchor view. The Activity constructor inflates the layout and runs setPopup,
 * which sets window flags, installs a touch listener and measures the layout. It then stores the
 * model so that initWidget can fill the five text views. show uses the measured width and height
 * to compute the on-screen offset.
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
import com.tordavex.car.warehouseFinance.model.ModelSettlementDetail;

public class ManagementPupup extends PopupWindow {

	private View myMenuView;
	private int popupWidth;
	private int popupHeight;

	private Activity myContext;
	private LinearLayout popupLL;
	private TextView settlement_money;
	private TextView settlement_money_youhui;
	private TextView pay_money;
	private TextView sum_money;
	private TextView tv_integrate_discount;

	ModelSettlementDetail model;

	/**
	 * Bare PopupWindow constructor. It sets no model, performs no inflation and leaves the
	 * measured size at zero.
	 */
	public ManagementPupup(View contentView, int width, int height) {
		super(contentView, width, height);

	}

	public ManagementPupup(Activity context, ModelSettlementDetail model) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(R.layout.management_pop, null);
		this.myContext = context;
		// model and popupLL must be assigned before anything reads them. initWidget runs after
		// this assignment, and the touch listener only reads popupLL during a later touch.
		setPopup();
		this.model = model;
		initWidget();

	}

	private void initWidget() {
		popupLL = (LinearLayout) myMenuView.findViewById(R.id.ll_popup);
		settlement_money = (TextView) myMenuView
				.findViewById(R.id.settlement_money);
		settlement_money_youhui = (TextView) myMenuView
				.findViewById(R.id.settlement_money_youhui);
		pay_money = (TextView) myMenuView.findViewById(R.id.pay_money);
		sum_money = (TextView) myMenuView.findViewById(R.id.sum_money);
		tv_integrate_discount = (TextView) myMenuView.findViewById(R.id.tv_integrate_discount);

		// settlement_money shows final_money and settlement_money_youhui shows
		// captial_interest_amount. sum_money and pay_money both show captial_money, so those two
		// rows always match.
		settlement_money.setText(FormatTool.changeMoneyFormat(model.getData()
				.getFinal_money()) + "元");
		settlement_money_youhui.setText(FormatTool.changeMoneyFormat(model
				.getData().getCaptial_interest_amount()) + "元");
		sum_money.setText(FormatTool.changeMoneyFormat(model.getData()
				.getCaptial_money()) + "元");
		pay_money.setText(FormatTool.changeMoneyFormat(model.getData()
				.getCaptial_money())
				+ "元");
		// The minus prefix is added outside FormatTool.changeMoneyFormat, so points_money itself
		// is expected as a positive amount.
		tv_integrate_discount.setText("-"+FormatTool.changeMoneyFormat(model
				.getData()
				.getPoints_money())
				+ "元");

	}

	private void setPopup() {
		this.setContentView(myMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.WRAP_CONTENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// A translucent black background; alpha 0x33 is about 20% opacity.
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

				// Consumes all touches on the root view, so this listener dismisses nothing.
				// Dismissal on an outside tap comes from setOutsideTouchable together with
				// setFocusable.
				return true;
			}
		});
		// Measuring with UNSPECIFIED specs yields the layout's natural size, which show needs
		// before the window has been laid out. The text is still the layout's default at this
		// point.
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

	public void show(View parent, boolean open) {
		// 显示在parent上方

		int[] location = new int[2];
		parent.getLocationOnScreen(location);

		// For a parent at (400, 1200) and a measured 500x260 layout, the window's top-left goes to
		// (150, 940): half the width to the left of the parent's x, and the full height above its
		// y.
		showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - popupWidth / 2,
				location[1] - popupHeight);

	}

}
