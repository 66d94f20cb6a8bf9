/*
 * Lays items out in spanCount vertical columns. The window-detach callback has an empty body, so
 * none of the superclass's detach work runs when the RecyclerView leaves the window.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.widget;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

public class PersistentStaggeredGridLayoutManager extends StaggeredGridLayoutManager {
    public PersistentStaggeredGridLayoutManager(int spanCount) {
        super(spanCount, VERTICAL);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        // Intentionally skips the default detach handling
    }
}
