/*
 * Presents a dimmed drop-down menu under an anchor view. Each of its three entries closes the
 * popup and opens a settlement list screen, and the cancel entry just closes it. Construction
 * inflates the layout and binds the entries in initWidget. setPopup then installs the content, the
 * sizing and a touch listener that dismisses when a tap ends outside the menu block. The
 * isCommonRepayment flag, set only through the two-argument constructor, decides whether the
 * ly_dai and txt_dai views are shown.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.ui.WareCommonSettlementList;
import com.tordavex.car.warehouseFinance.ui.WareExtensionSettlementList;
import com.tordavex.car.warehouseFinance.ui.WareSettlementList;

public class TopOptionPupup extends PopupWindow {

	private View myMenuView;
	private Activity myContext;
	/**
	 * Must be assigned before initWidget runs, because it is read there only once. A value of 1
	 * shows the ly_dai block and txt_dai; any other value hides them, including the default 0 left
	 * by the one-argument constructor.
	 */
	int isCommonRepayment;

	private TextView item_popupwindows_1;
	private TextView item_popupwindows_2;
	private TextView item_popupwindows_3;
	private TextView item_popupwindows_cancel;
	private LinearLayout popupLL;
	private LinearLayout ly_dai;
	private TextView txt_dai;

	/**
	 * Only passes the view and size to PopupWindow. None of the menu entries or the touch handling
	 * are set up.
	 */
	public TopOptionPupup(final View getView, int width, int height) {
		super(getView, width, height);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public TopOptionPupup(Activity context) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = mInflater.inflate(
				R.layout.layout_top_select_popupwindow, null);
		this.myContext = context;
		initWidget();
		setPopup();
	}


	public TopOptionPupup(Activity context, int isCommonRepayment) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = mInflater.inflate(
				R.layout.layout_top_select_popupwindow, null);
		this.myContext = context;
		this.isCommonRepayment = isCommonRepayment;
		initWidget();
		setPopup();
	}

	private void initWidget() {
		item_popupwindows_1 = (TextView) myMenuView
				.findViewById(R.id.item_popupwindows_1);
		item_popupwindows_2 = (TextView) myMenuView
				.findViewById(R.id.item_popupwindows_2);
		item_popupwindows_cancel = (TextView) myMenuView
				.findViewById(R.id.item_popupwindows_cancel);
		popupLL = (LinearLayout) myMenuView.findViewById(R.id.ll_popup);
		ly_dai = (LinearLayout) myMenuView.findViewById(R.id.ly_dai);
		item_popupwindows_3 = (TextView) myMenuView
				.findViewById(R.id.item_popupwindows_3);
		txt_dai = (TextView) myMenuView.findViewById(R.id.txt_dai);
		if (isCommonRepayment == 1) {
			ly_dai.setVisibility(View.VISIBLE);
			txt_dai.setVisibility(View.VISIBLE);
		} else {
			ly_dai.setVisibility(View.GONE);
			txt_dai.setVisibility(View.GONE);
		}
		// Each entry first dismisses the popup, then starts its screen with myContext and 0.
		item_popupwindows_1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
				WareSettlementList.startActivity(myContext, 0);
			}
		});
		item_popupwindows_2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
				WareExtensionSettlementList.startActivity(myContext, 0);
			}
		});
		item_popupwindows_3.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
				WareCommonSettlementList.startActivity(myContext, 0);
			}
		});
		item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				dismiss();
			}
		});
	}

	private void setPopup() {
		this.setContentView(myMenuView);
		this.setWidth(LayoutParams.MATCH_PARENT);
		this.setHeight(LayoutParams.MATCH_PARENT);
		this.setFocusable(true);
		this.setOutsideTouchable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0x33000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		// Returning true for every event, ACTION_DOWN included, keeps the rest of the gesture
		// coming to this listener, and that is what lets the ACTION_UP check run. A child that
		// handles a touch itself, such as a menu entry, receives it before this listener does.
		myMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				// The popupLL bounds come from getLeft, getRight and getBottom, which are
				// positions within its parent, and are compared directly with the event's
				// coordinates. A tap that ends below popupLL or beside it dismisses; one above its
				// top does not. For example, if popupLL spans x 0 to 1080 with its bottom at 600,
				// a release at y 900 dismisses and one at y 400 does not.
				int height = popupLL.getBottom();
				int heightLeft = popupLL.getLeft();
				int heightRight = popupLL.getRight();
				System.out.println("--popupLL.getBottom()--:"
						+ popupLL.getBottom());

				int y = (int) event.getY();
				int x = (int) event.getX();

				// Y>height表示点击到popupLL下方
				// X < heightLeft,X > heightRight表示点击到popupLL左右两侧
				if (event.getAction() == MotionEvent.ACTION_UP && (y > height || x < heightLeft || x > heightRight)) {// 点击位置如果是窗口之外则取消
					dismiss();
				}
				return true;
			}
		});
	}

	public void show(View v) {
		this.showAsDropDown(v);
	}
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
