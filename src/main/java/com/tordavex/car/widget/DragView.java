/*
 * A floating button that its constructor adds straight to the window manager, where it starts
 * hidden. A touch either moves it, once the finger passes a density-based threshold, or counts as
 * a click. On release after a drag it snaps to the nearer side edge. Its position is kept in
 * wmParams as offsets from the bottom-right corner, and destory takes it out of the window again.
 */
package com.tordavex.car.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.tordavex.car.R;
import com.nordato.pointslife.commonutils.DisplayUtil;

public class DragView extends RelativeLayout {


    private static final int TOP = 3;
    private static final int BUTTOM = 4;
    private static final int LEFT = 0;
    private static final int RIGHT = 1;
    private float mTouchStartX;
    private float mTouchStartY;
    private float x;
    private float y;
    private int screenHeight;
    private int screenWidth;
    private WindowManager wm;
    private WindowManager.LayoutParams wmParams;
    private boolean isScroll;
    /**
     * Pixel size from the density table in dpi(int); a third of it is the drag threshold and the
     * whole of it is the dock inset.
     */
    private int dpi;

    public DragView(Activity activity) {
        super(activity);
        LayoutInflater.from(activity).inflate(R.layout.view_drag,this);
        setBackgroundResource(R.drawable.btn_roundcorner_black);
        wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        Display display = activity.getWindowManager().getDefaultDisplay();
        display.getMetrics(metrics);
        dpi = dpi(metrics.densityDpi);
        screenWidth = wm.getDefaultDisplay().getWidth();
        screenHeight = wm.getDefaultDisplay().getHeight();
        wmParams = new WindowManager.LayoutParams();
        this.wmParams.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        this.wmParams.format = PixelFormat.RGBA_8888;
        // With bottom-right gravity, wmParams.x and y count leftward and upward from the
        // bottom-right corner, so larger values move the view toward the top-left.
        this.wmParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        this.wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        wmParams.width = DisplayUtil.dip2px(44);
        wmParams.height = DisplayUtil.dip2px(44);
        wmParams.y = DisplayUtil.dip2px(60);
        wm.addView(this, wmParams);
        hide();
    }

    public void show(){
        if (isShown()) {
            return;
        }
        setVisibility(VISIBLE);
    }

    public void hide(){
        setVisibility(GONE);
    }

    public void destory(){
        hide();
        // Afterwards the view is no longer in the window, and show only changes its visibility.
        wm.removeViewImmediate(this);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        // Raw screen coordinates give the new position; getX and getY below are relative to the
        // view and mark the grab point.
        x = event.getRawX();
        y = event.getRawY();
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                mTouchStartX = event.getX();
                mTouchStartY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (isScroll) {
                    updateViewPosition();
                }else {
                    // Until the finger moves more than dpi/3 from the down point (for example 36
                    // px at 480 dpi), the gesture stays a possible click and isScroll is not set.
                    if (Math.abs(mTouchStartX - event.getX()) > dpi/3 || Math.abs(mTouchStartY - event.getY()) > dpi/3){
                        updateViewPosition();
                    }else break;
                }
                isScroll = true;
                break;
            case MotionEvent.ACTION_UP:
                if (isScroll){
                    // Only a tap with no drag reaches performClick, so a click listener fires only
                    // when movement stayed under the threshold.
                    autoView();
                }else {
                    performClick();
                }
                isScroll = false;
                mTouchStartX = mTouchStartY = 0;
                break;
        }
        return true;
    }

    private void autoView(){
        int[] loc = new int[2];
        getLocationOnScreen(loc);
        // Tests whether the view's centre is left of the screen centre; for example, a screen
        // width of 1080 and a view 132 wide give a limit of 474.
        if (loc[0] < screenWidth / 2 - getWidth() / 2){
            // Because x is measured from the right, the RIGHT case's x of screenWidth - dpi puts
            // the view at the left edge, so a view in the left half docks left.
            updateViewPosition(RIGHT);
            return;
        }
        updateViewPosition(LEFT);
    }

    /**更新视图停靠的位置
     *
     * @param where   //停靠的位置
     */
    private void updateViewPosition(int where) {
        switch (where) {
            case RIGHT:
                wmParams.x = screenWidth - dpi;
                break;
            case LEFT:
                wmParams.x = 0;
                break;
            case TOP:
                wmParams.y = 0;
                break;
            case BUTTOM:
                wmParams.y = screenHeight - dpi;
                break;
        }
        wm.updateViewLayout(this, wmParams);
    }

    /** 更新视图位置 */
    private void updateViewPosition() {
        // Turns raw touch into right/bottom offsets, e.g. screenWidth 1080, raw x 500, width 132,
        // start x 40 gives x 488. The y offset is shifted by screenHeight/25, 76 px on 1920.
        wmParams.x = screenWidth - (int) (x + getWidth() - mTouchStartX);
        wmParams.y = screenHeight - (int) (y + getHeight() - mTouchStartY - screenHeight / 25);
        Log.d("DragView", "x -------------" + x);
        Log.d("DragView", "mTouchStartX -------------" + mTouchStartX);
        Log.d("DragView", " wmParams.x -------------" + wmParams.x);
        wm.updateViewLayout(this, wmParams);
    }

    /**
     * Maps display density to a pixel size by bucket; for example 160 dpi gives 48, and anything
     * above 320 gives 108.
     */
    private int dpi(int dpi){
        int size = 0;
        if (dpi <= 120){
            size = 36;
        }else if (dpi <= 160){
            size = 48;
        }else if (dpi <= 240){
            size = 72;
        }else if (dpi <= 320){
            size = 96;
        }else size = 108;
        return size;
    }
}
