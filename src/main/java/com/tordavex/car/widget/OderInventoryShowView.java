/*
 * Draws a ring split into two colored arcs, with a dividing line down the middle and a label
 * inside each half. Each onDraw first recomputes the ring's radius and bounding box from the
 * measured size through initSpa. It then draws the grey base ring and both arcs on a canvas
 * rotated 90 degrees, and restores the canvas to draw the line and labels unrotated. The arc sizes
 * come from kurDPercent and oderRPercent, sweep angles in degrees out of 360 that default to 180
 * each.
 */
package com.tordavex.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.tordavex.car.R;
import com.tordavex.car.unit.PaintUtils;

public class OderInventoryShowView extends View {

    private Paint mArcDefPaint;         //圆弧的画笔
    private Paint mArcLeftPaint;        //圆弧的画笔
    private Paint mArcRegPaint;         //圆弧的画笔
    private float arcWidth = 20;        //圆弧的宽度
    private Paint mCenterLinePaint;     //中间画笔
    private Paint mTextPaint;                //库存融 订单融 文字画笔
    private Point mCenterPoint;         //控件宽高
    private float mRadius;              //半径
    private RectF mRectF;               //圆心的外接矩形

    //库存额度
    private int stockQuota = 180;
    //订单融额度
    private int oderR = 180;
    //总额度
    private int allTotal = 360;

    //库存融 所占角度 (总圆为360)
    private float kurDPercent = 180;
    //订单融 所占角度 (总圆为360)
    private float oderRPercent = 180;

    //数据赋值
    public float getKurDPercent() {
        return kurDPercent;
    }

    /**
     * The angle setters only store the value. Nothing here calls invalidate, so a new angle
     * appears at the next draw.
     */
    public void setKurDPercent(float kurDPercent) {
        this.kurDPercent = kurDPercent;
    }

    public float getOderRPercent() {
        return oderRPercent;
    }

    public void setOderRPercent(float oderRPercent) {
        this.oderRPercent = oderRPercent;
    }


    public OderInventoryShowView(Context context) {
        super(context);
        init();
    }

    public OderInventoryShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public OderInventoryShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void initSpa() {
        mCenterPoint.x = getMeasuredWidth();
        mCenterPoint.y = getMeasuredHeight();
        //整个的半径算出来
        mRadius = (Math.min(mCenterPoint.y, mCenterPoint.x) - 2 * arcWidth) / 2f;
        //外接矩形内缩画笔宽度的一半
        mRectF.left = mCenterPoint.x / 2 - mRadius + arcWidth / 2;
        // With those numbers the box is (80, 30, 320, 270). The stroke is centered on the box
        // edge, so its outer edge lands at radius 130. Halving the int sizes uses integer
        // division.
        mRectF.top = (mCenterPoint.y / 2 - mRadius) + arcWidth / 2;
        mRectF.right = mCenterPoint.x / 2 + mRadius - arcWidth / 2;
        mRectF.bottom = mCenterPoint.y / 2 + mRadius - arcWidth / 2;
        Log.d("keey", "onSizeChanged: 控件大小 = (" + mCenterPoint.x + ", " + mCenterPoint.y + ")" +
                "圆心坐标 = " + mCenterPoint.toString() +
                ";圆半径 = " + mRadius +
                ";圆的外接矩形 = " + mRectF.toString());
    }


    private void init() {
        //圆弧的画笔
        mArcDefPaint = new Paint();
        mArcDefPaint.setAntiAlias(true);
        mArcDefPaint.setStyle(Paint.Style.STROKE);
        mArcDefPaint.setStrokeWidth(arcWidth);
        mArcDefPaint.setStrokeCap(Paint.Cap.SQUARE);
        mArcDefPaint.setColor(Color.parseColor("#E1EAE5"));

        //圆弧的画笔
        mArcLeftPaint = new Paint();
        mArcLeftPaint.setAntiAlias(true);
        mArcLeftPaint.setStyle(Paint.Style.STROKE);
        mArcLeftPaint.setStrokeWidth(arcWidth);
        // The data arcs use butt caps so each ends flat at its exact angles.
        mArcLeftPaint.setStrokeCap(Paint.Cap.BUTT);
        mArcLeftPaint.setColor(Color.parseColor("#59B7F3"));

        //圆弧的画笔
        mArcRegPaint = new Paint();
        mArcRegPaint.setAntiAlias(true);
        mArcRegPaint.setStyle(Paint.Style.STROKE);
        mArcRegPaint.setStrokeWidth(arcWidth);
        mArcRegPaint.setStrokeCap(Paint.Cap.BUTT);
        mArcRegPaint.setColor(Color.parseColor("#FFC030"));

        //中间画笔
        mCenterLinePaint = new Paint();
        mCenterLinePaint.setAntiAlias(true);
        mCenterLinePaint.setStrokeWidth(2);
        mCenterLinePaint.setColor(Color.parseColor("#F4F4F4"));

        //库存融 订单融 文字画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.parseColor("#59B7F3"));
        mTextPaint.setTextSize(getResources().getDimension(R.dimen.ar_text));

        //中心点初始化一下
        mCenterPoint = new Point();
        //圆的外接矩形
        mRectF = new RectF();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initSpa();

        canvas.save();
        //绕控件中心点顺时针旋转90度
        canvas.rotate(90, mCenterPoint.x / 2, mCenterPoint.y / 2);

        //底圆
        canvas.drawArc(mRectF, 0, 360f, false, mArcDefPaint);
        //库存融圆弧的起始角度
        float startEL = 360f - kurDPercent;
        canvas.drawArc(mRectF, startEL, kurDPercent, false, mArcRegPaint);
        // The order arc starts at 0, and at 180 it covers the left half. Because it is drawn last,
        // it covers the stock arc wherever the two angles add up to more than 360. Grey shows
        // where they add up to less.
        canvas.drawArc(mRectF, 0, oderRPercent, false, mArcLeftPaint);

        canvas.restore();
        drawCneterLine(canvas);

        drawText(canvas);
    }

    private void drawText(Canvas canvas) {

        mTextPaint.setColor(Color.parseColor("#59B7F3"));
        // Each label sits half a radius from the middle, on its arc's side and in that arc's
        // color. With radius 130 in a 400 px wide view, the labels center at x 135 and 265.
        float orderOffset = mRadius / 2;
        float orderX = (mCenterPoint.x / 2 - orderOffset) - PaintUtils.getTextWidth(mTextPaint, "订单融") / 2f;
        float orderY = mCenterPoint.y / 2 + PaintUtils.getTextHeight(mTextPaint) / 2f;
        canvas.drawText("订单融", orderX, orderY, mTextPaint);

        mTextPaint.setColor(Color.parseColor("#FFC030"));
        float stockOffset = mRadius / 2;
        float stockX = (mCenterPoint.x / 2 + stockOffset) - PaintUtils.getTextWidth(mTextPaint, "库存融") / 2f;
        float stockY = mCenterPoint.y / 2 + PaintUtils.getTextHeight(mTextPaint) / 2f;
        canvas.drawText("库存融", stockX, stockY, mTextPaint);
    }

    //绘制中间的分割线
    private void drawCneterLine(Canvas canvas) {
        // The divider runs through the center between the ring's inner edges. With the example box
        // it spans y 40 to 260.
        canvas.drawLine(mCenterPoint.x / 2,
                mRectF.top + arcWidth / 2,
                mCenterPoint.x / 2,
                mRectF.bottom - arcWidth / 2,
                mCenterLinePaint);
    }

    //订单融的额度
    public void setOrderQuotaNumber(int remainder) {
        this.oderR = remainder;
    }

    //库存融的额度
    public void setStockQuotaNumber(int total_credit) {
        this.stockQuota = total_credit;
    }

    //总额度
    public void setAllTotalNumer(int allNumber) {
        this.allTotal = allNumber;
    }

}
