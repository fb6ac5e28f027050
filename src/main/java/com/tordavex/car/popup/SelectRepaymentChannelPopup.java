/*
 * Full-width popup listing three channel options and a cancel button over a dark translucent
 * background. The caller's single click listener is attached to all three options, so the caller
 * must tell them apart by view id. Cancel, or a tap that ends above the option block, dismisses
 * the popup.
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

public class SelectRepaymentChannelPopup extends PopupWindow {
    private TextView tv_channel_one ;//第一个通道
    private TextView tv_channel_two ;//第二个通道
    private TextView tv_channel_three ;//第三个通道
    private TextView tv_cancel ;//取消

    private View mPopupView;

    public SelectRepaymentChannelPopup(Activity context, View.OnClickListener onClickListener) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mPopupView = inflater.inflate(R.layout.layout_select_repayment_channel, null);
        tv_channel_one = mPopupView.findViewById(R.id.tv_channel_one);
        tv_channel_two = mPopupView.findViewById(R.id.tv_channel_two);
        tv_channel_three = mPopupView.findViewById(R.id.tv_channel_three);
        tv_cancel = mPopupView.findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // All three options share one listener, so the handler must switch on v.getId(). Picking
        // an option does not dismiss the popup; the caller has to do that.
        tv_channel_one.setOnClickListener(onClickListener) ;
        tv_channel_two.setOnClickListener(onClickListener) ;
        tv_channel_three.setOnClickListener(onClickListener) ;
        setContentView(mPopupView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // The ARGB colour 0xb0000000 is black at alpha 0xb0 (176 of 255), which darkens the screen
        // behind the options.
        setBackgroundDrawable(new ColorDrawable(0xb0000000));
        mPopupView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // getTop gives the option block's top edge in mPopupView's coordinates, the same
                // frame as event.getY(). A y value smaller than it therefore means the tap landed
                // in the dimmed area above the block.
                int height = mPopupView.findViewById(R.id.ll_select_method_layout).getTop();
                int y=(int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y<height) {
                        dismiss();
                    }
                }
                // Every touch on the root is consumed. Only an ACTION_UP above the block
                // dismisses; touches elsewhere on the root do nothing.
                return true;
            }
        });
    }
}
