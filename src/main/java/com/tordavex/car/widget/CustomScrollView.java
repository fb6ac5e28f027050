/*
 * Intercepts touches from child views only for steep vertical drags, leaving horizontal and
 * shallow moves to the children.
 */
package com.tordavex.car.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * 带拦截滑动监听器的 ScrollView
 */
public class CustomScrollView extends ScrollView {

    /**
     * Its onTouchEvent returns the onScroll result on move events and false on the down event,
     * because SimpleOnGestureListener.onDown returns false.
     */
    private GestureDetector mGestureDetector = new GestureDetector(new YScrollDetector());

    public CustomScrollView(Context context) {
        super(context);
        setFadingEdgeLength(0);
    }

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFadingEdgeLength(0);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The detector is fed only the events that the ScrollView itself would intercept.
        return super.onInterceptTouchEvent(ev) && mGestureDetector.onTouchEvent(ev);
    }

    View.OnTouchListener mGestureListener;


    // Return false if we're scrolling in the x direction
    class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            boolean isY = Math.abs(distanceY) > Math.abs(distanceX);
            // For example, distanceY 80 and distanceX 10 differ by 70 and intercept, while 50 and
            // 10 do not.
            boolean isRate = Math.abs(distanceY) - Math.abs(distanceX) > 60;
            return isY && isRate;
        }
    }
}
