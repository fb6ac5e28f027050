package com.tordavex.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 上传中的图片：status 1 上传中（蒙层和百分比），2 完成，0 失败
 */
public class ProgressImageView extends ImageView {

    private int status = 2;
    private int progress;
    private final Paint maskPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ProgressImageView(Context context) {
        this(context, null);
    }

    public ProgressImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maskPaint.setColor(Color.parseColor("#88000000"));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().density);
    }

    public void setImageViewProgressStatus(int status, int progress) {
        this.status = status;
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (status == 2) {
            return;
        }
        String text = status == 1 ? progress + "%" : "上传失败";
        canvas.drawRect(0, 0, getWidth(), getHeight(), maskPaint);
        canvas.drawText(text, getWidth() / 2f, getHeight() / 2f, textPaint);
    }
}
