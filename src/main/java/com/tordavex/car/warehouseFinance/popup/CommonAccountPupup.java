/*
 * Shows a full-screen popup dropped down from an anchor view, with a translucent backdrop around
 * an account panel. initWidget finds the panel's views, and tapping the item closes the popup.
 * setPopup sizes the popup, makes it focusable and outside-touchable, and closes it when a touch
 * is released below the panel or to either side of it. show anchors it under the given view.
 */
package com.tordavex.car.warehouseFinance.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnTouchListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;

public class CommonAccountPupup extends PopupWindow {
    private View myMenuView;
    private Activity myContext;
    private TextView tv_common_account, tv_common_account_name;
    private LinearLayout item_popupwindows_1;
    private LinearLayout popupLL;

    /**
     * Plain PopupWindow constructor: it does not run initWidget or setPopup, so popupLL stays
     * null.
     */
    public CommonAccountPupup(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    /**
     * initWidget must run before setPopup, because the touch handler set there reads popupLL.
     */
    public CommonAccountPupup(Activity context) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        myMenuView = inflater.inflate(
                R.layout.layout_common_account_popupwindow, null);
        myContext = context;
        initWidget();
        setPopup();
    }

    private void initWidget() {
        item_popupwindows_1 = (LinearLayout) myMenuView
                .findViewById(R.id.item_popupwindows_1);
        tv_common_account =(TextView) myMenuView
                .findViewById(R.id.tv_common_account);
        tv_common_account_name =(TextView) myMenuView
                .findViewById(R.id.tv_common_account_name);
        popupLL = (LinearLayout) myMenuView
                .findViewById(R.id.ll_popup);
        // Tapping the item only closes the popup; no value is passed back to the caller.
        item_popupwindows_1.setOnClickListener(new OnClickListener() {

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
        // ARGB 0x33000000: black at alpha 51 of 255, about 20%.
        ColorDrawable dw = new ColorDrawable(0x33000000);
        this.setBackgroundDrawable(dw);
        myMenuView.setOnTouchListener(new OnTouchListener() {
// 触摸关闭
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int bottom = popupLL.getBottom();
                int left = popupLL.getLeft();
                int right = popupLL.getRight();
                System.out.println("--popupLL.getBottom()--:" + popupLL.getBottom());
                int y = (int) event.getY();
                int x = (int) event.getX();
                if (event.getAction() == MotionEvent.ACTION_UP) {

                    // Only three sides are checked: below the panel, left of it and right of it. A
                    // release above the panel's top is consumed without closing the popup, while
                    // the other two popups also close in that case.
                    if ((y > bottom) || (x < left) || (x > right)) {
                        dismiss();
                    }
                }
                // Consumes every touch on the root, including those that do not close it.
                return true;

            }
        });

    }

    /**
     * Places the popup under the anchor with zero x and y offset. Unlike the bottom popups, no
     * soft input mode is set here.
     */
    public void show(View parent) {
        this.showAsDropDown(parent, 0, 0);
    }

}
