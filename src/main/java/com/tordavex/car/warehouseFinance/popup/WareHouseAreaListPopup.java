/*
 * Shows a dimmed drop-down list of warehouse areas under an anchor view. The constructor stores
 * the caller's item-click listener, and initWidget creates the list adapter and attaches that
 * listener. setPopup installs the content and dismisses the popup on taps outside it. The rows
 * arrive later through setHouserAreaList, which hands the list to the adapter. Item clicks go
 * straight to the caller, so the popup stays open unless the caller dismisses it.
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
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.adapter.WareHouseAreaListAdapter;
import com.tordavex.car.warehouseFinance.model.ModelHouserArea;

import java.util.ArrayList;

public class WareHouseAreaListPopup extends PopupWindow {

	private View myMenuView;
	private Activity myContext;

	private RelativeLayout popup_bottom_rl;

	private ListView myLv;
	/**
	 * Assigned in the constructor before initWidget, which attaches it to the ListView.
	 */
	private AdapterView.OnItemClickListener callback;
	private WareHouseAreaListAdapter adapter;
	private LinearLayout popupLL;

	/**
	 * Only passes the view and size to PopupWindow; no list, adapter or dismissal handling is
	 * created.
	 */
	public WareHouseAreaListPopup(final View getView, int width, int height) {
		super(getView, width, height);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public WareHouseAreaListPopup(Activity context,
			AdapterView.OnItemClickListener callback) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = mInflater.inflate(
				R.layout.layout_warehouse_list_popupwindow, null);
		this.myContext = context;
		this.callback = callback;
		initWidget();
		setPopup();
	}

	private void initWidget() {
		myLv = (ListView) myMenuView.findViewById(R.id.popup_lv);
		popupLL = (LinearLayout) myMenuView.findViewById(R.id.popup_layout);
		popup_bottom_rl = (RelativeLayout) myMenuView
				.findViewById(R.id.popup_bottom_rl);

		adapter = new WareHouseAreaListAdapter(myContext);
		myLv.setAdapter(adapter);
		myLv.setOnItemClickListener(callback);

		// Tapping the bottom area closes the popup without touching the list or its adapter.
		popup_bottom_rl.setOnClickListener(new View.OnClickListener() {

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

		// A tap released below popupLL's bottom or to the left or right of its edges closes the
		// popup; one above its top leaves it open. Returning true keeps the whole gesture, and so
		// its ACTION_UP, arriving here.
		myMenuView.setOnTouchListener(new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {

				int height = popupLL.getBottom();
				int heightLeft = popupLL.getLeft();
				int heightRight = popupLL.getRight();
				System.out.println("--popupLL.getBottom()--:"
						+ popupLL.getBottom());

				int y = (int) event.getY();
				int x = (int) event.getX();

				// Y>height表示点击到popupLL下方
				// X < heightLeft,X > heightRight表示点击到popupLL左右两侧
				if (event.getAction() == MotionEvent.ACTION_UP
						&& (y > height || x < heightLeft || x > heightRight)) {// 点击位置如果是窗口之外则取消
					System.out.println("---点击位置在列表下方--");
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

	/**
	 * Needs an instance built with the Activity constructor, since only that creates the adapter.
	 * The list is handed over to that adapter.
	 */
	public void setHouserAreaList(
			ArrayList<ModelHouserArea.HouserArea> houserAreaList) {
		adapter.setHouserAreaList(houserAreaList);
	}
}
