/*
 * Shows a bottom sheet with two option buttons and a cancel button as soon as it is constructed.
 * Each option button first calls its method on the listener passed to the constructor and then
 * dismisses; cancel only dismisses.
 */
package com.tordavex.car.home.popup;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;

import com.tordavex.car.R;

/**
 * 举报窗口
 */
public class PopupWindowReport extends PopupWindow {

    /**
     * The listener must be non-null, because both option buttons call it directly.
     */
    public PopupWindowReport(Context context, View parent, final onConfirmclickListener onConfirmclickListener) {
        final View view = View.inflate(context, R.layout.popupwindows_selectimg, null);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置外形参数
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        this.setContentView(view);
        // Anchored to the bottom of the parent's window with WRAP_CONTENT height, so the sheet is
        // only as tall as its buttons.
        this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);

        Button item_popupwindows_1 = (Button) view.findViewById(R.id.item_popupwindows_1);
        Button item_popupwindows_2 = (Button) view.findViewById(R.id.item_popupwindows_2);
        Button item_popupwindows_cancel = (Button) view.findViewById(R.id.item_popupwindows_cancel);

        item_popupwindows_1.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The first button maps to onFOnclick and the second to onDOnclick. In both cases
                // the call runs before dismiss.
                onConfirmclickListener.onFOnclick();
                dismiss();
            }
        });
        item_popupwindows_2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onConfirmclickListener.onDOnclick();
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
    public interface onConfirmclickListener {
        void onFOnclick();

        void onDOnclick();
    }
}
