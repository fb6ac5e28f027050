/*
 * Shows a full-screen bottom popup with two actions and a cancel button. The first action opens
 * WareCarHouseActivity with the argument 1, and the second opens WareFormalitiesListActivity; each
 * then closes the popup. The popup has a 20% black backdrop. Releasing a touch outside the
 * ll_popup panel closes it, and cancel only closes it.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.warehouseFinance.ui.WareCarHouseActivity;
import com.tordavex.car.warehouseFinance.ui.WareFormalitiesListActivity;

public class BottomOptionPupup extends PopupWindow {
	private View myMenuView;
	private Activity myContext;
	private TextView item_popupwindows_1, item_popupwindows_2,
			item_popupwindows_cancel;
	private LinearLayout popupLL;

	/**
	 * Plain PopupWindow constructor: no layout is inflated and no handlers are wired, so popupLL
	 * stays null.
	 */
	public BottomOptionPupup(View contentView, int width, int height) {
		super(contentView, width, height);
	}

	/**
	 * Inflates the layout, then wires the views in initWidget; setPopup must come after both,
	 * because it installs myMenuView and reads popupLL.
	 */
	public BottomOptionPupup(Activity context) {
		 LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		myMenuView = inflater.inflate(
				R.layout.layout_bottom_select_popupwindow, null);
		myContext = context;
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
		popupLL = (LinearLayout) myMenuView
				.findViewById(R.id.ll_popup);

		item_popupwindows_1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Starts the activity first and then dismisses the popup.
				WareCarHouseActivity.startActivity(myContext,1);
				dismiss();
			}
		});
		item_popupwindows_2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Passes only the host activity; no value is handed to the opened screen.
				WareFormalitiesListActivity.startActivity(myContext);
				dismiss();
			}
		});
		item_popupwindows_cancel.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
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
		// The same ARGB value as the person picker: black at about 20% alpha.
		ColorDrawable dw = new ColorDrawable(0x33000000);
		this.setBackgroundDrawable(dw);
		// On ACTION_UP, a release outside any of popupLL's four bounds closes the popup. For
		// example, x=10 with the panel's left at 40 dismisses it. Returning true consumes every
		// touch on the root.
		myMenuView.setOnTouchListener(new OnTouchListener() {
			
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				int bottom = popupLL.getBottom();
				int left=popupLL.getLeft();
				int right=popupLL.getRight();
				System.out.println("--popupLL.getBottom()--:"+popupLL.getBottom());
				int y = (int) event.getY();
				int x=(int) event.getX();
				if (event.getAction() == MotionEvent.ACTION_UP) {
					
					if ( (y < popupLL.getTop())||(y > bottom)||(x<left)||(x >right))
					{
						dismiss();
					}
				}
				return true;
							
			}
		});

		// Resizes the window when the soft keyboard opens instead of panning it.
		this.setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
	}

	/**
	 * Anchored to the bottom with no offset, and the MATCH_PARENT size spreads the backdrop over
	 * the whole window.
	 */
	public void show(View parent) {
		this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
	}

}
