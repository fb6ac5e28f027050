/*
 * Draws a filled line chart of integer values scaled to their largest value, with one text label
 * under each point. Paints are built once in init, and onDraw reads the measured size before
 * building two paths in one pass: a closed area and an open line. Each label is drawn at its
 * point's x, and labels are read by data index, so dateList needs at least as many entries as
 * data.
 */
package com.tordavex.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tordavex.car.R;
import com.tordavex.car.unit.PaintUtils;
import com.tordavex.car.unit.StringUtil;

/**
 * 折线图
 */

public class BrokenLineView extends View
{
    private Point mCenterPoint;
    private Paint mBomPaint;
    private Paint mBgPaint;
    private Paint mLinePaint;
	private int[] data = { 100, 90, 120, 100 };
    private float linSpa;
    /**
     * Field initializers run in textual order, so data is already set here; maxValue is the value
     * that reaches the top edge.
     */
    private float maxValue = StringUtil.getArrayMax(data);
    private float marLent = 50;
    private float bomLent = 70;
    private String[] dateList = { "第一周", "第二周", "第三周", "第四周" };

    public BrokenLineView(Context context)
    {
        super(context);
        init(context);
    }

    public BrokenLineView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init(context);
    }

    public BrokenLineView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context)
    {
    	// 背景颜色
    	mBgPaint = new Paint();
    	mBgPaint.setAntiAlias(true); 
    	mBgPaint.setColor(Color.parseColor("#FF82E5E5")); 
    	mBgPaint.setStyle(Paint.Style.FILL_AND_STROKE);
    	
    	// 保存视图宽高
    	mCenterPoint = new Point();
    	
    	// 折线
    	mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStrokeWidth(3);
        mLinePaint.setColor(Color.parseColor("#FF2FC2C2")); 
        mLinePaint.setStyle(Paint.Style.STROKE);
        
    	// 底部文字
    	mBomPaint = new Paint();
    	mBomPaint.setAntiAlias(true); 
    	mBomPaint.setColor(Color.parseColor("#FF999999")); 
    	mBomPaint.setTextSize(getResources().getDimension(R.dimen.bom_text_size));
        // Reserves a label band one text height plus 10 pixels tall; the chart baseline sits
        // bomLent + 20 above the view's bottom.
        bomLent = PaintUtils.getTextHeight(mBomPaint) + 10;
    }

    private void initMeasured()
    {
        mCenterPoint.x = getMeasuredWidth();
        mCenterPoint.y = getMeasuredHeight();

        // With a width of 500, a margin of 50 and 4 values, the spacing is (500 - 100) / 3 ≈
        // 133.3.
        linSpa = (mCenterPoint.x - marLent * 2) / (data.length - 1);
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        initMeasured();

        // 记录当前点的横坐标和底线位置
        RectF rect = new RectF();
        rect.bottom = mCenterPoint.y - (bomLent + 20);
        rect.right = marLent;

        // 定义路径
        Path path = new Path();
        Path linePath = new Path();

        // 以左下为起点
        path.moveTo(rect.right, mCenterPoint.y - (bomLent + 20));

        // 依次连接各数据点
        for (int i = 0; i < data.length; i++)
        {
            float valueY = getValueY(data[i]);
            if (i == 0)
            {
                path.lineTo(rect.right, valueY);
                linePath.moveTo(rect.right, valueY);
            } else
            {
                rect.right += linSpa;
                path.lineTo(rect.right, valueY);
                linePath.lineTo(rect.right, valueY);
            }
            drawText(canvas, i, rect.right);
        }
        // This x equals the last point's x, since marLent + (n - 1) * linSpa = width - marLent.
        path.lineTo(mCenterPoint.x - marLent, rect.bottom);
        path.close();

        canvas.drawPath(path, mBgPaint);
        canvas.drawPath(linePath, mLinePaint);
    }

    private void drawText(Canvas canvas, int i, float tX)
    {
    	String text = dateList[i];
    	float bomX = tX - (PaintUtils.getTextWidth(mBomPaint, text) / 2);
    	// The text baseline sits half a text height above the bottom edge, and the text is centred
    	// on the point's x.
    	float bomY = mCenterPoint.y - (PaintUtils.getTextHeight(mBomPaint) / 2);
        canvas.drawText(text, bomX, bomY, mBomPaint);
    }

    /**
     * 传入数据和标题
     * @param data
     * @param dateList
     */
	public void setIntgerGrowValueAndTitle(int[] data, String[] dateList)
	{
		this.data = data;
		this.dateList = dateList;
		// The maximum is recomputed so the new largest value reaches the top, and postInvalidate
		// may be called from any thread.
		maxValue = StringUtil.getArrayMax(data);
		postInvalidate();
	}
    
    private float getValueY(float value)
    {
    	// Zero or negative values are clamped to the baseline.
    	if(value <= 0) return mCenterPoint.y - (bomLent + 20);
        // With a baseline at 330 and a maximum of 120, the value 90 maps to 330 - 330 / 120 * 90 =
        // 82.5.
        return (mCenterPoint.y - (bomLent + 20)) - ((mCenterPoint.y - (bomLent + 20)) / maxValue) * value;
    }
}
