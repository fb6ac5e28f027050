package com.tordavex.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * 五项信用雷达图：身份、人脉、影响力、履约、交易
 */
public class CreditScoreView extends View {
    private int[] creditBranch = new int[5];
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint areaPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CreditScoreView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(0xFF969696);
        areaPaint.setColor(0x88FF7200);
    }

    public void setCreditBranch(int[] creditBranch) {
        this.creditBranch = creditBranch;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = creditBranch.length;
        if (n < 3) {
            return;
        }
        float cx = getWidth() / 2f, cy = getHeight() / 2f, radius = Math.min(cx, cy) * 0.9f;
        int max = 100;
        for (int v : creditBranch) max = Math.max(max, v);
        Path outline = new Path(), area = new Path();
        for (int i = 0; i < n; i++) {
            double angle = -Math.PI / 2 + 2 * Math.PI * i / n;
            float ox = cx + (float) (radius * Math.cos(angle)), oy = cy + (float) (radius * Math.sin(angle));
            float r = radius * creditBranch[i] / max;
            float ax = cx + (float) (r * Math.cos(angle)), ay = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                outline.moveTo(ox, oy);
                area.moveTo(ax, ay);
            } else {
                outline.lineTo(ox, oy);
                area.lineTo(ax, ay);
            }
            canvas.drawLine(cx, cy, ox, oy, linePaint);
        }
        outline.close();
        area.close();
        canvas.drawPath(outline, linePaint);
        canvas.drawPath(area, areaPaint);
    }
}
