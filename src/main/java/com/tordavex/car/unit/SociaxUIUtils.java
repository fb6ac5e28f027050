package com.tordavex.car.unit;

import android.content.Context;

/**
 * 界面尺寸换算
 */
public class SociaxUIUtils {

    public static int dip2px(Context context, int dip) {
        return (int) (dip * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
