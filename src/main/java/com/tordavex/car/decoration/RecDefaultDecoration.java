/*
 * Sets gaps between cells of a GridLayoutManager grid. Each cell outside the last column gets a
 * right gap of spaceWidth, and cells before the last spanCount positions also get a bottom gap.
 * Other layout managers get only the default offsets.
 */
package com.tordavex.car.decoration;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecDefaultDecoration extends RecyclerView.ItemDecoration {
    /**
     * Gap size in pixels, used for both the right and the bottom offset.
     */
    private int spaceWidth;

    public RecDefaultDecoration(int spaceWidth) {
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
            // Fewer items than spans means a single row, so no bottom gap; with 2 items in 3
            // spans, both get a right gap.
            if (itemCount < spanCount) {
                //不足一行
                if (itemPosition % spanCount != spanCount - 1)
                    outRect.right = spaceWidth;


            } else {
                // 最后一行不向下偏移
                if (itemPosition < itemCount - spanCount) {
                    // 除最后一列外向右偏移
                    if (itemPosition % spanCount != spanCount - 1)
                        outRect.right = spaceWidth;
                    // With 6 items in 3 spans, positions 0–2 get this bottom gap and 3–5 do not.
                    outRect.bottom = spaceWidth;
                    return;
                }
                // 除最后一列外向右偏移
                if (itemPosition % spanCount != spanCount - 1)
                    outRect.right = spaceWidth;
            }
        }
    }
}
