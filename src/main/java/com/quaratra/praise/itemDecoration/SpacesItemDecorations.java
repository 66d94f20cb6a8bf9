package com.quaratra.praise.itemDecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Gaps for the search and store result lists: every item from headerCount on has leftRight at
 * the outer edges (half of it between grid columns) and topBottom above it, so the first row is
 * set off from what stands over the list too. headerCount rows at the top (e.g. a refresh header
 * row) get no gap.
 */
public class SpacesItemDecorations extends RecyclerView.ItemDecoration {
    private final int leftRight;
    private final int topBottom;
    private final int headerCount;

    /**
     * @param leftRight   gap at the left and right of the items, px
     * @param topBottom   gap above each item, px
     * @param headerCount number of rows at the top that get no gap
     */
    public SpacesItemDecorations(int leftRight, int topBottom, int headerCount) {
        this.leftRight = leftRight;
        this.topBottom = topBottom;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Header rows and items with no adapter position get no offsets.
        if (position == RecyclerView.NO_POSITION || position < headerCount) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Defaults describe one column, as for a plain list, where both sides get leftRight.
        int spanCount = 1, spanIndex = 0, spanSize = 1;
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager && view.getLayoutParams() instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((GridLayoutManager) lm).getSpanCount();
            spanIndex = lp.getSpanIndex();
            spanSize = lp.getSpanSize();
        } else if (lm instanceof StaggeredGridLayoutManager && view.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams lp = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
            spanCount = ((StaggeredGridLayoutManager) lm).getSpanCount();
            spanIndex = lp.isFullSpan() ? 0 : lp.getSpanIndex();
            spanSize = lp.isFullSpan() ? spanCount : 1;
        }
        // Outer edges get leftRight and inner ones half: with 20 and two columns, 20 | 10 then 10
        // | 20.
        outRect.left = spanIndex == 0 ? leftRight : leftRight / 2;
        outRect.right = spanIndex + spanSize >= spanCount ? leftRight : leftRight / 2;
        // The gap goes above each item, so the first spaced row is set off from what is over it.
        outRect.top = topBottom;
        outRect.bottom = 0;
    }
}
