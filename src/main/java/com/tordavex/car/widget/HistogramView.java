/*
 * Draws a row of vertical bars with a label and a score range printed under each bar. Every onDraw
 * re-reads the measured size through initSpa and lays the bars out left to right from the left
 * margin with equal gaps. Bar i is always (i + 1) height steps tall, so the bars rise from left to
 * right whatever the data. setListData replaces the three parallel arrays (colors, labels, ranges)
 * and the bar count together; onDraw indexes all three by bar number.
 */
package com.tordavex.car.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.tordavex.car.R;
import com.tordavex.car.home.model.ModelCrmInsider;

public class HistogramView extends View {


    //控件宽高
    private Point mCenterPoint;

    //柱子的宽度
    private int mHistogramWidth;

    //柱子的数量
    private int mHistogramSize = 7;

    //间隔  左边距
    private int marginLent = 30;

    //每条的间隔宽度
    private int intervalWidth;

    //底边高度
    private int bomHeight = 100;

    //顶边的高度
    private int topHeight = 10;

    //每次增加的高度
    private int addQs = 0;

    private Paint histPoint;
    private Paint bomJfTextPoint;
    private Paint bomTextPoint;


    private String[] colorList = new String[]{"#FFFF4C36", "#FFFF871F", "#FFFFEF00", "#FF4CEC5D", "#FF4CECDF", "#FF5AA1F8", "#FFAC60F3"};
    private String[] histText = new String[]{"红", "橙", "黄", "绿", "青", "蓝", "紫"};
    private String[] fsText = new String[]{"<420分", "420-450", "450-500", "500-550", "550-600", "600-650", "650以上"};


    private ModelCrmInsider mListModel;

    public HistogramView(Context context) {
        super(context);
        init();
    }

    public HistogramView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public HistogramView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        mHistogramWidth = (int) getResources().getDimension(R.dimen.int_wid);

        mCenterPoint = new Point();

        //柱子的画笔
        histPoint = new Paint();
        histPoint.setColor(Color.RED);
        histPoint.setAntiAlias(true);
        histPoint.setStyle(Paint.Style.FILL);


        bomJfTextPoint = new Paint();
        bomJfTextPoint.setColor(Color.parseColor("#FF999999"));
        bomJfTextPoint.setAntiAlias(true);
        bomJfTextPoint.setTextSize(getResources().getDimension(R.dimen.zd_bom_jf));

        bomTextPoint = new Paint();
        bomTextPoint.setColor(Color.RED);
        bomTextPoint.setAntiAlias(true);
        bomTextPoint.setTextSize(getResources().getDimension(R.dimen.zd_bom_text));
    }


    private void initSpa() {
        mCenterPoint.x = getMeasuredWidth();
        mCenterPoint.y = getMeasuredHeight();
        // Example: a 720 px wide view with seven 40 px bars and the 30 px margin gives gaps of
        // (720 - 280 - 60) / 6 = 63 px, with integer division dropping any remainder. The guard
        // avoids dividing by zero when there is only one bar.
        intervalWidth = mHistogramSize > 1 ? (mCenterPoint.x - mHistogramSize * mHistogramWidth - marginLent * 2) / (mHistogramSize - 1) : 0;
        // Example: a 400 px tall view gives a step of (400 - 100) / 7 = 42 px. No bars gives a
        // step of 0.
        addQs = mHistogramSize > 0 ? (mCenterPoint.y - bomHeight) / mHistogramSize : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        initSpa();
        // One RectF is reused across iterations because each bar after the first starts at the
        // previous bar's right edge plus the gap.
        RectF rect = new RectF();
        for (int i = 0; i < mHistogramSize; i++) {
            // All bars share one bottom edge bomHeight above the view's bottom, which leaves room
            // for the two text lines. With a 42 px step, bar 0 is 42 px tall and bar 6 is 294 px.
            rect.top = mCenterPoint.y - bomHeight - (addQs * (i + 1));
            rect.bottom = mCenterPoint.y - bomHeight;
            if (i == 0) {
                rect.left = marginLent;
            } else {
                rect.left = rect.right + intervalWidth;
            }
            rect.right = rect.left + mHistogramWidth;
            histPoint.setColor(Color.parseColor(colorList[i]));
            canvas.drawRect(rect, histPoint);
            drawText(canvas, i, rect);
        }

    }


    private void drawText(Canvas canvas, int i, RectF rect) {
        String startText = histText[i];
        float stardTextW = getTextWidth(bomTextPoint, startText);
        float startX = rect.left + mHistogramWidth / 2;
        float startTXtX = startX - (stardTextW / 2);
        // The label's baseline sits one font height plus 5 px below the bars, and the range line's
        // baseline sits one more font height below that.
        float startTextY = rect.bottom + getTextHeight(bomTextPoint) + 5;
        bomTextPoint.setColor(Color.BLACK);
        canvas.drawText(startText, Float.parseFloat(startTXtX + ""), Float.parseFloat(startTextY + ""), bomTextPoint);

        String jf = fsText[i];
        float jfTextW = getTextWidth(bomJfTextPoint, jf);
        float jfStartX = startX - (jfTextW / 2);
        float jfStartY = startTextY + getTextHeight(bomJfTextPoint);
        canvas.drawText(jf, Float.parseFloat(jfStartX + ""), Float.parseFloat(jfStartY + ""), bomJfTextPoint);
    }


    /**
     * 文本 内容的宽度
     */

    private float getTextWidth(Paint paint, String str) {
        Rect rect = new Rect();
        paint.getTextBounds(str, 0, str.length(), rect);
        return rect.width();
    }

    private int getTextHeight(Paint paint) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height from ascent to descent, whatever the text, truncated to whole pixels.
        return (int) (fm.descent - fm.ascent);
    }

    public void setListData(ModelCrmInsider modelCrmInsider) {
        // A null model or null list leaves the current bars and labels as they are.
        if (modelCrmInsider == null || modelCrmInsider.getData() == null) {
            return;
        }
        String[] histTextL = new String[modelCrmInsider.getData().size()];
        String[] fsTextL = new String[modelCrmInsider.getData().size()];
        String[] coLi = new String[modelCrmInsider.getData().size()];

        for (int i = 0; i < modelCrmInsider.getData().size(); i++) {
            histTextL[i] = modelCrmInsider.getData().get(i).getLevel_name();
            fsTextL[i] = modelCrmInsider.getData().get(i).getVal_end();
            // Every bar from the model gets this one color, unlike the seven default colors.
            coLi[i] = "#FF4CECDF";
        }
        // Setting the count together with the arrays keeps onDraw's indexing in bounds. An empty
        // list draws nothing.
        mHistogramSize = modelCrmInsider.getData().size();
        this.colorList = coLi;
        this.histText = histTextL;
        this.fsText = fsTextL;
        // postInvalidate queues a redraw and may be called from a background thread.
        postInvalidate();

    }


}
