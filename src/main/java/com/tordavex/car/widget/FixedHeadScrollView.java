package com.tordavex.car.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 滚动时把纵向滚动距离告诉监听者，用于悬浮显示头部按钮
 */
public class FixedHeadScrollView extends ScrollView {

    private FixedHeadScrollViewListener listener;

    public FixedHeadScrollView(Context context) {
        super(context);
    }

    public FixedHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setFixedHeadScrollViewListener(FixedHeadScrollViewListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) {
            listener.sendDistanceY(t);
        }
    }

    public interface FixedHeadScrollViewListener {
        void sendDistanceY(int distance);
    }
}
