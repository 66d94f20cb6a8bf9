/*
 * Spaces staggered grid items. Span 0 gets the full divider on its left and every other span gets
 * it on its right. Every item gets it below, and only adapter position 0 gets it above.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.widget;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class GridItemDecoration extends RecyclerView.ItemDecoration {
    private int divider;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast assumes a StaggeredGridLayoutManager; any other layout params throw
        // ClassCastException.
        StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
        // Full gap on the outer edge, half gap towards the neighbouring column
        if (params.getSpanIndex() == 0) {
            outRect.left = divider;
            // This is integer division, so a divider of 15 gives 7 px towards the neighbour.
            outRect.right = outRect.left / 2;
        } else {
            outRect.right = divider;
            outRect.left = outRect.right / 2;
        }
        outRect.bottom = divider;
        if (params.getViewAdapterPosition() < 1) {
            outRect.top = divider;
        } else {
            outRect.top = 0;
        }
    }

    public GridItemDecoration(float divider) {
        this.divider = (int) divider;
    }
}
