/*
 * Shows a dimmed grid of status choices under an anchor view. The constructor takes the click
 * listener and the status list up front. initWidget builds a WareStatusAdapter from that list and
 * attaches the adapter and the listener to the grid. setPopup then installs the content and
 * dismisses the popup on taps outside it. The adapter is only a local variable, so the list cannot
 * be replaced through this class after construction.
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
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.adapter.WareStatusAdapter;
import com.tordavex.car.warehouseFinance.model.ModelStatus;

import java.util.ArrayList;

public class WareStatusPopup extends PopupWindow {

	private View myMenuView;
	private Activity myContext;

	private GridView myGv;
	/**
	 * Used only to fill the adapter during initWidget, so it must be set before initWidget runs,
	 * as the constructor does.
	 */
	private ArrayList<ModelStatus.Status> statusList;
	private AdapterView.OnItemClickListener myOnItemClickListener;
	private LinearLayout popupLL;

	/**
	 * Only passes the view and size to PopupWindow; the grid, its adapter and the touch handling
	 * are not set up.
	 */
	public WareStatusPopup(final View getView, int width, int height) {
		super(getView, width, height);
	}

	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	public WareStatusPopup(Activity context,
			AdapterView.OnItemClickListener myOnItemClickListener,
			ArrayList<ModelStatus.Status> statusList) {
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = mInflater.inflate(
				R.layout.layout_status_popupwindow, null);
		this.myContext = context;
		this.myOnItemClickListener = myOnItemClickListener;
		this.statusList = statusList;
		initWidget();
		setPopup();
	}

	private void initWidget() {
		myGv = (GridView) myMenuView.findViewById(R.id.popup_gv);
		popupLL = (LinearLayout) myMenuView.findViewById(R.id.popup_layout);

		// Choosing a status reaches only the caller's listener; the popup itself stays open.
		myGv.setOnItemClickListener(myOnItemClickListener);
		WareStatusAdapter adapter = new WareStatusAdapter(myContext);
		adapter.setStatusList(statusList);
		myGv.setAdapter(adapter);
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

		// A tap released below popupLL or beside it closes the popup, and one above its top does
		// not. Returning true keeps ACTION_UP coming to this listener.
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
}
