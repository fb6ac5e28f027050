package com.tordavex.car.unit;

import android.graphics.Paint;

/**
 * 画笔文字测量
 */
public class PaintUtils {

    public static float getTextWidth(Paint paint, String text) {
        return paint.measureText(text);
    }

    /**
     * 文字行高（descent - ascent）
     */
    public static float getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        return fm.descent - fm.ascent;
    }
}
