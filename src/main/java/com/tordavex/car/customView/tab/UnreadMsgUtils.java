/*
 * Turns an unread count into the size and text of a MsgView badge, and can also force the badge to
 * a given square size. Both methods cast the layout params to RelativeLayout.LayoutParams, so the
 * badge must sit inside a RelativeLayout.
 */
package com.tordavex.car.customView.tab;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class UnreadMsgUtils {

    /**
     * 显示未读消息数: 小于等于0时显示小圆点
     */
    public static void show(MsgView msgView, int num) {
        if (msgView == null) return;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        DisplayMetrics dm = msgView.getResources().getDisplayMetrics();
        msgView.setVisibility(View.VISIBLE);

        // A count of zero or less gives a 5dp dot with no text and no stroke. At density 2.0 that
        // is a 10 by 10 pixel dot.
        if (num <= 0) {
            msgView.setStrokeWidth(0);
            msgView.setText("");
            lp.width = (int) (5 * dm.density);
            lp.height = (int) (5 * dm.density);
            msgView.setLayoutParams(lp);
        } else {
            lp.height = (int) (18 * dm.density);
            // One digit fits an 18dp circle. Two digits use wrap_content width with 6dp padding on
            // each side, so the badge stretches into a pill.
            if (num > 0 && num < 10) {  //圆形
                lp.width = (int) (18 * dm.density);
                msgView.setText(num + "");
            } else if (num > 9 && num < 100) {//椭圆形
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText(num + "");
            } else {//数字超过两位,显示99+
                // A count of 100 or more shows the capped text "99+".
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                msgView.setPadding((int) (6 * dm.density), 0, (int) (6 * dm.density), 0);
                msgView.setText("99+");
            }
            msgView.setLayoutParams(lp);
        }
    }

    /**
     * 设置小红点的宽高
     */
    public static void setSize(MsgView msgView, int size) {
        if (msgView == null) return;
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) msgView.getLayoutParams();
        // size is in raw pixels and is not scaled by density.
        lp.width = size;
        lp.height = size;
        msgView.setLayoutParams(lp);
    }

}
