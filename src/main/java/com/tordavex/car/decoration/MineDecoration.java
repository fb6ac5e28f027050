package com.tordavex.car.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid spacing that adds only a bottom gap, to every row but the last; other layout managers get
 * no offset.
 */
public class MineDecoration extends RecyclerView.ItemDecoration {
    private int spaceWidth;

    public MineDecoration(int spaceWidth) {
        this.spaceWidth = spaceWidth;

    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
            // 非最后一行均需要向下偏移
            if (itemCount > spanCount && itemPosition < (itemCount - 1) / spanCount * spanCount) {
                // With 6 items in 3 spans, the last row starts at 3, so positions 0–2 get
                // the gap and 3–5 get none. A single row (itemCount not above spanCount) gets
                // nothing.
                outRect.bottom = spaceWidth;

                return;
            }
        }
    }
}
