/*
 * Spaces a two-column grid so that outer edges get normal and inner edges get half of margin,
 * which lets two neighbouring cells add up to one full margin between them. Even positions sit in
 * the left column and odd positions in the right. The row index is position / 2, so the first row
 * gets a normal top and the last row a normal bottom.
 */
package com.tordavex.car.decoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Outer padding on the grid's edges, in pixels.
     */
    private final int normal;
    /**
     * Full inner gap. Each side gives margin / 2, so an odd value such as 5 yields 2 per side and
     * a 4-pixel gap.
     */
    private final int margin;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int itemPosition = parent.getChildAdapterPosition(view);
        int itemCount = parent.getAdapter().getItemCount();
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            int spanCount = ((GridLayoutManager) manager).getSpanCount();
        }

        // The first two positions are tested before the last row. With 1 or 2 items, the first row
        // is also the last row, and the first-row rule wins.
        if (itemPosition == 0) {
            outRect.top = normal;
            outRect.left = normal;
            outRect.bottom = margin / 2;
            outRect.right = margin / 2;
        } else if (itemPosition == 1) {
            outRect.top = normal;
            outRect.right = normal;
            outRect.bottom = margin / 2;
            outRect.left = margin / 2;
        } else if (itemPosition % 2 == 1 && itemPosition / 2 == (itemCount - 1) / 2) {
            outRect.top = margin / 2;
            outRect.left = margin / 2;
            outRect.bottom = normal;
            outRect.right = normal;
        } else if (itemPosition % 2 == 0 && itemPosition / 2 == (itemCount - 1) / 2) {
            outRect.top = margin / 2;
            outRect.bottom = normal;
            outRect.right = margin / 2;
            outRect.left = normal;
        } else {
            // Middle rows take half-gaps on top and bottom and keep normal only on the outer side
            // of their column.
            if (itemPosition % 2 == 0) {
                outRect.top = margin / 2;
                outRect.bottom = margin / 2;
                outRect.right = margin / 2;
                outRect.left = normal;
            } else if (itemPosition % 2 == 1) {
                outRect.top = margin / 2;
                outRect.left = margin / 2;
                outRect.bottom = margin / 2;
                outRect.right = normal;
            }

        }
    }

    public SpaceItemDecoration(int normal, int larger) {
        this.normal = normal;
        this.margin = larger;
    }
}
