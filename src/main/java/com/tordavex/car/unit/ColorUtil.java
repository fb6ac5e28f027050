package com.tordavex.car.unit;

import android.content.Context;

/**
 * 颜色渐变：标题栏随滑动从一种颜色过渡到另一种
 */
public class ColorUtil {

    /**
     * 按 fraction(0..1) 在两个颜色资源之间取色，ARGB 各分量线性插值；0 为开始色，1 为结束色
     */
    public static int getNewColorByStartEndColor(Context context, float fraction, int startColorRes, int endColorRes) {
        int start = context.getResources().getColor(startColorRes);
        int end = context.getResources().getColor(endColorRes);
        int a = between(start >>> 24, end >>> 24, fraction);
        int r = between((start >> 16) & 0xff, (end >> 16) & 0xff, fraction);
        int g = between((start >> 8) & 0xff, (end >> 8) & 0xff, fraction);
        int b = between(start & 0xff, end & 0xff, fraction);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }

    private static int between(int start, int end, float fraction) {
        return (int) (start + (end - start) * fraction);
    }
}
