package com.tordavex.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 信用分圆环：圆弧按 value/maxValue 画出，中间显示分数、等级和单位文字
 */
public class CircleProgress extends View {
    private float maxValue = 100f;
    private float value;
    private String creditGrade = "";
    private String unit = "";
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public CircleProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        arcPaint.setStyle(Paint.Style.STROKE);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public void setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public void setValue(float value) {
        this.value = value;
        invalidate();
    }

    public void setCreditGrade(String creditGrade) {
        this.creditGrade = creditGrade == null ? "" : creditGrade;
        invalidate();
    }

    public void setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight());
        float stroke = size / 16f;
        arcPaint.setStrokeWidth(stroke);
        rect.set(stroke, stroke, size - stroke, size - stroke);
        arcPaint.setColor(Color.LTGRAY);
        canvas.drawArc(rect, 135, 270, false, arcPaint);
        arcPaint.setColor(0xFFFF7200);
        float sweep = maxValue <= 0 ? 0 : 270f * Math.min(value, maxValue) / maxValue;
        canvas.drawArc(rect, 135, sweep, false, arcPaint);
        textPaint.setColor(0xFF333333);
        textPaint.setTextSize(size / 6f);
        canvas.drawText(String.valueOf((int) value), size / 2, size / 2, textPaint);
        textPaint.setTextSize(size / 12f);
        canvas.drawText(creditGrade, size / 2, size / 2 + size / 8, textPaint);
        canvas.drawText(unit, size / 2, size / 2 + size / 4, textPaint);
    }
}
