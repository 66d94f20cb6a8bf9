package com.quaratra.praise.itemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Even gaps around the items of a list or grid, from a given adapter position on (the rows before
 * it, such as a banner or a title, get none). Each item has leftRight at the outer edges and
 * half of it on inner edges, so grid columns are evenly spaced, and topBottom below it.
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int topBottom;
    /**
     * Not final: the setter can move where the gaps begin.
     */
    private int currentChildPosition;

    /**
     * @param leftRight            gap at the left and right of the items, px
     * @param topBottom            gap below each item, px
     * @param currentChildPosition first adapter position that gets gaps
     */
    public SpacesItemDecoration(int leftRight, int topBottom, int currentChildPosition) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.currentChildPosition = currentChildPosition;
    }

    /** Sets the first adapter position that gets gaps. */
    public void setCurrentChildPosition(int currentChildPosition) {
        this.currentChildPosition = currentChildPosition;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Items with no adapter position and those before currentChildPosition get no offsets.
        if (position == RecyclerView.NO_POSITION || position < currentChildPosition) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        int spanCount = 1, spanIndex = 0, spanSize = 1;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // The layout params are checked too; a child without grid params falls back to one column.
        if (lm instanceof GridLayoutManager && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) lm).getSpanCount();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
        } else if (lm instanceof StaggeredGridLayoutManager && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            // A full-span staggered item counts as covering every column, so both of its sides get
            // the full gap.
            spanIndex = lp.isFullSpan() ? 0 : lp.getSpanIndex();
            spanSize = lp.isFullSpan() ? spanCount : 1;
        }
        boolean firstColumn = spanIndex == 0;
        boolean lastColumn = spanIndex + spanSize >= spanCount;
        // Outer edges get leftRight and inner edges half of it, so columns sit leftRight apart.
        // For example, with 20 and two columns the first gets 20 | 10 and the second 10 | 20; an
        // odd 15 halves to 7.
        outRect.left = firstColumn ? leftRight : leftRight / 2;
        outRect.right = lastColumn ? leftRight : leftRight / 2;
        outRect.top = 0;
        outRect.bottom = topBottom;
    }
}
