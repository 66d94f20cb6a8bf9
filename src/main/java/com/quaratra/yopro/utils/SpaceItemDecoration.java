package com.quaratra.yopro.utils;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

/**
 * Equal gaps in a grid of spanCount columns: space between columns and under each row, none on
 * the outer left and right edges. Rows that span the whole width (a list's header or footer) get
 * no gap.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int space;
    private final int spanCount;

    public SpaceItemDecoration(int space, int spanCount) {
        this.space = space;
        // At least one column, so the offsets never divide by zero.
        this.spanCount = Math.max(1, spanCount);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int column;
        Object lp = view.getLayoutParams();
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
            if (params.isFullSpan()) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            column = params.getSpanIndex();
        } else if (lp instanceof GridLayoutManager.LayoutParams) {
            GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) lp;
            if (params.getSpanSize() >= spanCount) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            column = params.getSpanIndex();
        } else {
            // Without grid params, the column comes from the adapter position. A view being
            // removed has no position and counts as column 0.
            column = Math.max(0, parent.getChildAdapterPosition(view)) % spanCount;
        }
        // Each column gives up the same width, so all items stay equally wide.
        outRect.left = column * space / spanCount;
        // For example, space 30 and 3 columns give left/right 0/20, 10/10 and 20/0. Each item
        // gives up 20, and neighbours add up to 30.
        outRect.right = space - (column + 1) * space / spanCount;
        outRect.top = 0;
        // The gap is only under each row, so the first row has none above it.
        outRect.bottom = space;
    }
}
