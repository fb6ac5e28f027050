/*
 * Lets a user drag this image view's content with one finger and resize the view itself with two.
 * onTouchEvent keeps the last touch point and the last gap between two fingers across events. A
 * one-finger move scrolls by the change since that point, and a two-finger move passes the ratio
 * of new gap to old gap to scaleImage, which multiplies the view's current size into its layout
 * params. Resetting the gap when a finger lifts makes each pinch start from a fresh baseline.
 */
package com.tordavex.car.orderFinance.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

public class BigImageView extends ImageView {
    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BigImageView(Context context) {
        super(context);
    }

    private float lastX,lastY;
    /**
     * Finger gap seen at the previous two-finger move; zero means no baseline yet.
     */
    private float lastDistance;
    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                lastX = event.getX();
                lastY = event.getY();
                break;
            }
            case MotionEvent.ACTION_UP:{
                lastX = 0;
                lastY = 0;
                lastDistance = 0;
                break;
            }
            case MotionEvent.ACTION_POINTER_UP: {
                // Continue from the finger that stays down and start a fresh pinch baseline.
                int remaining = event.getActionIndex() == 0 ? 1 : 0;
                // Only indices 0 and 1 are considered. Without moving lastX and lastY to the
                // remaining finger, the next one-finger move would scroll by the distance between
                // the two fingers.
                lastX = event.getX(remaining);
                lastY = event.getY(remaining);
                lastDistance = 0;
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                if (event.getPointerCount() == 2) { // 两个手指
                    int p = 0;
                    int q = 1;
                    // 求长度
                    float dx = Math.abs(event.getX(p) - event.getX(q));
                    float dy = Math.abs(event.getY(p) - event.getY(q));
                    float distance = (float) Math.sqrt(dx * dx + dy * dy);
                    // The first two-finger move after a reset only stores the gap, since there is
                    // no earlier gap to divide by.
                    if (lastDistance == 0) {
                        lastDistance = distance;
                    } else {
                        // Example: the gap grows from 100 to 120 pixels, so the ratio is 1.2, and
                        // a 300 by 200 view asks for 360 by 240.
                        float ratio = distance / lastDistance;
                        lastDistance = distance;
                        scaleImage(ratio);
                    }
                } else if(event.getPointerCount() == 1){
                    float currentX = event.getX();
                    float currentY = event.getY();
                    int xDifference = (int) (currentX-lastX);
                    int yDifference = (int) (currentY-lastY);
                    // Scrolling by the negated delta makes content follow the finger: dragging 10
                    // pixels right calls scrollBy(-10, 0). Deltas are truncated first, so 2.7
                    // pixels becomes 2.
                    this.scrollBy(-xDifference,-yDifference);
                    lastX = currentX;
                    lastY = currentY;
                }
                break;
            }

        }
        // Default handling still runs, but true is always returned so this view keeps receiving
        // the rest of the gesture.
        super.onTouchEvent(event);
        return true;
    }

    /**
     * Resizes the view's layout params by the given ratio.
     */
    private void scaleImage(float ratio) {
        // Scales from the measured size rather than the current params, and the int casts drop
        // fractions.
        int newImageWidth = (int) (getWidth() * ratio);
        int newImageHeight = (int) (getHeight() * ratio);
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = newImageHeight;
        params.width = newImageWidth;
        this.setLayoutParams(params);
    }
}
