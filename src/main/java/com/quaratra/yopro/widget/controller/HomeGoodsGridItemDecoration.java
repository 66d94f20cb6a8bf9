package com.quaratra.yopro.widget.controller;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even spacing for the goods grids: the full gap on the outer edges and between rows, split in
 * half between neighbouring columns, so every gap on screen is the same width. Works for one or
 * more columns of a staggered or plain grid; any other list gets the gap on every side.
 */
public class HomeGoodsGridItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;

    public HomeGoodsGridItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int spanCount = 1;
        int spanIndex = 0;
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        if (view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams
                && manager instanceof StaggeredGridLayoutManager) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            // A full-span item counts as a single column, so it gets the full gap on both sides.
            spanCount = params.isFullSpan() ? 1 : ((StaggeredGridLayoutManager) manager).getSpanCount();
            spanIndex = params.isFullSpan() ? 0 : params.getSpanIndex();
        } else if (view.getLayoutParams() instanceof GridLayoutManager.LayoutParams
                && manager instanceof GridLayoutManager) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            // Columns are counted in units of this item's span size. In a 4-span grid with span
            // size 2 there are 2 columns, and span index 2 is column 1.
            spanCount = ((GridLayoutManager) manager).getSpanCount() / Math.max(1, params.getSpanSize());
            spanIndex = params.getSpanIndex() / Math.max(1, params.getSpanSize());
        }
        // An odd space rounds down: 9 gives halves of 4, so gaps between columns are 8 against 9
        // at the edges.
        int half = space / 2;
        outRect.left = spanIndex == 0 ? space : half;
        outRect.right = spanIndex == spanCount - 1 ? space : half;
        // Only the first spanCount adapter positions get a top gap. An item without an adapter
        // position (-1) gets one too.
        outRect.top = parent.getChildAdapterPosition(view) < spanCount ? space : 0;
        outRect.bottom = space;
    }
}
