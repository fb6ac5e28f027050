package com.tordavex.car.widget.layout;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 可关闭竖向滑动的 GridLayoutManager（嵌在 ScrollView 中时由外层滚动）
 */
public class MyGridLayoutManager extends GridLayoutManager {

    private boolean isScrollEnabled = true;

    public MyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollEnabled = flag;
    }

    @Override
    public boolean canScrollVertically() {
        return isScrollEnabled && super.canScrollVertically();
    }
}
