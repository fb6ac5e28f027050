/*
 * ListView that asks for more items when the user stops scrolling at the end of the list. onScroll
 * records the visible range and the total item count. When scrolling goes idle,
 * onScrollStateChanged compares them; if the last row is on screen and no load is pending, it
 * shows the footer and calls LoadListener.onLoad. The caller must answer with loadComplete, which
 * clears the pending flag and hides the footer again. NotMoreData shows the footer with a final
 * message.
 */
package com.tordavex.car.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tordavex.car.R;

public class MyRefreshListView extends ListView implements AbsListView.OnScrollListener {


    // 上拉的临界值
    private int bottomHeight;
    private int downY;
    private View bottomview;
    private int lassVisible, firstVisible, totaItemCounts;
    private LoadListener loadListener;
    private TextView tv_load_more_hint;

    public MyRefreshListView(Context context) {
        super(context);
        Init(context);
    }

    public MyRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        Init(context);
    }

    public MyRefreshListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Init(context);
    }

    // 初始化
    private void Init(Context context) {

        bottomview = LinearLayout.inflate(context, R.layout.bottom, null);
        tv_load_more_hint = (TextView) bottomview.findViewById(R.id.tv_load_more_hint);
        // 手动测量底部视图
        bottomview.measure(0, 0);

        // measure(0, 0) passes an UNSPECIFIED spec, so the footer reports its natural height. A
        // negative top padding of that size then collapses it; for example, a 120 px footer with
        // -120 px padding takes no room.
        bottomHeight = bottomview.getMeasuredHeight();

        bottomview.setPadding(0, -bottomHeight, 0, 0);
        addFooterView(bottomview);
        setOnScrollListener(this);

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downY = (int) ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int moveY = (int) ev.getY();
                break;
        }
        return super.onTouchEvent(ev);
    }

    boolean isLoading;

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // 静止的状态

        if (totaItemCounts == lassVisible && scrollState == SCROLL_STATE_IDLE) {
            if (!isLoading) {
                // The flag blocks repeat requests until loadComplete. setInteface must be called
                // first, because onLoad is called without a null check.
                isLoading = true;
                bottomview.setPadding(0, 0, 0, 0);
                loadListener.onLoad();
            }
        }
        Log.i("TGA", "firstVisible----" + firstVisible);
        Log.i("TGA", "状态？" + (firstVisible == 0 ? true : false));

        switch (firstVisible) {
            case 0:

                break;

            default:
                break;
        }


    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        this.firstVisible = firstVisibleItem;
        lassVisible = firstVisibleItem + visibleItemCount;
        totaItemCounts = totalItemCount;


    }

    /**
     * 获取完数据
     */
    public void loadComplete() {
        isLoading = false;
        bottomview.setPadding(0, -bottomHeight, 0, 0);
    }

    /**
     * 没有更多数据了
     */
    public void NotMoreData() {
        // isLoading is left unchanged here. A later loadComplete hides the footer again, so call
        // this after loadComplete.
        tv_load_more_hint.setText("没有更多车源了");
        bottomview.setPadding(0, 0, 0, 0);
    }

    public void setInteface(LoadListener loadListener1) {
        loadListener = loadListener1;
    }

    // 接口
    public interface LoadListener {
        public void onLoad();
    }


}
