/*
 * Shows a bottom sheet with two choices and a cancel button over a full-screen translucent
 * backdrop. The constructor inflates the layout, then runs initWidget, which wires the buttons and
 * finds popupLL. It then runs setPopup, which sizes the window and installs a touch handler that
 * reads popupLL, so initWidget must come first. The first choice opens WareCarHouseActivity and
 * the second DCarHouseActivity, each with the argument 1. Every button dismisses the popup after
 * acting.
 */
package com.tordavex.car.orderFinance.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;
import com.tordavex.car.orderFinance.ui.DCarHouseActivity;
import com.tordavex.car.warehouseFinance.ui.WareCarHouseActivity;

public class BottomCarPupup extends PopupWindow {
    private View myMenuView;
    private Activity myContext;
    private TextView item_popupwindows_1;
    private TextView item_popupwindows_cancel;
    private LinearLayout popupLL;

    private TextView item_popupwindows_2;

    /**
     * Passes straight to PopupWindow. The buttons, popupLL and touch handler are never set up on
     * popups built this way.
     */
    public BottomCarPupup(View contentView, int width, int height) {
        super(contentView, width, height);
    }


    public BottomCarPupup(final Activity context) {

        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        myMenuView = inflater.inflate(R.layout.layout_bottom_select_car_popupwindow, null);
        this.myContext = context;
        initWidget();
        setPopup();
    }

    private void initWidget() {
        item_popupwindows_1 = (TextView) myMenuView.findViewById(R.id.item_popupwindows_1);
        item_popupwindows_2 = (TextView) myMenuView.findViewById(R.id.item_popupwindows_2);
        item_popupwindows_cancel = (TextView) myMenuView.findViewById(R.id.item_popupwindows_cancel);
        popupLL = (LinearLayout) myMenuView.findViewById(R.id.ll_popup);
        item_popupwindows_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The launch is requested first, and the popup is dismissed in the same click.
                WareCarHouseActivity.startActivity(myContext,1);
                dismiss();
            }
        });
        item_popupwindows_2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DCarHouseActivity.startActivity(myContext,1);
                dismiss();
            }
        });
        item_popupwindows_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private void setPopup() {
        this.setContentView(myMenuView);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // Translucent black backdrop: an alpha of 0x33 out of 0xFF over black, so the screen
        // behind stays visible.
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);
        myMenuView.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                int height = popupLL.getBottom();
                int left = popupLL.getLeft();
                int right = popupLL.getRight();
                System.out.println("--popupLL.getBottom()--:" + popupLL.getBottom());
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A release outside popupLL on any side closes the popup. With popupLL
                    // spanning y 1500 to 1920, a release at y 800 is above its top and dismisses
                    // it. Returning true consumes every touch on the backdrop.
                    if (y < popupLL.getTop() || y > height || x < left || x > right) {
                        dismiss();
                    }
                }
                return true;

            }
        });
        // Lets the window resize instead of pan when a soft keyboard opens.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

    }

    public void show(View view) {

        // Gravity.BOTTOM with zero offsets pins the popup to the bottom of the anchor's window.
        // The anchor is used only to find that window.
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

}
