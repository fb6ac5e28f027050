/*
 * Full-width popup offering online or offline repayment (tv_on_line, tv_down_line) plus cancel.
 * The caller's one listener handles both choices by view id. The popup closes on cancel or on a
 * tap that ends above ll_select_method_layout.
 */
package com.tordavex.car.popup;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.tordavex.car.R;

public class SelectRepaymentMethodPopup extends PopupWindow {
    private TextView tv_on_line ;//线上还款
    private TextView tv_down_line ;//线下还款
    private TextView tv_cancel ;//取消

    private View mPopupView;

    public SelectRepaymentMethodPopup(Activity context, View.OnClickListener onClickListener){
        super(context) ;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPopupView = inflater.inflate(R.layout.layout_select_repayment, null);
        tv_on_line = mPopupView.findViewById(R.id.tv_on_line);
        tv_down_line = mPopupView.findViewById(R.id.tv_down_line);
        tv_cancel = mPopupView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // Both options share the caller's listener, which must check v.getId(). Selecting an
        // option leaves the popup open unless the caller dismisses it.
        tv_on_line.setOnClickListener(onClickListener) ;
        tv_down_line.setOnClickListener(onClickListener) ;
        setContentView(mPopupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        mPopupView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // The option block's top, measured in the root view's coordinates, is the dismiss
                // boundary. For example, with the block's top at 600, a release at y=400 closes
                // the popup and a release at y=700 does not.
                int height = mPopupView.findViewById(R.id.ll_select_method_layout).getTop();
                int y=(int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y<height) {
                        dismiss();
                    }
                }
                // Returning true consumes every touch on the root, including ACTION_DOWN, so the
                // later ACTION_UP reaches this listener.
                return true;
            }
        });
    }
}
