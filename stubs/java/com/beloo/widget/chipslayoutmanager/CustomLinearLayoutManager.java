// Stand-in for ChipsLayoutManager (com.beloo.widget.chipslayoutmanager), written for this project from the app's calls.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A grid of spanCount columns (the recommended goods of the order lists, the order detail and the
 * mine page) whose vertical scrolling can be switched off, so that it grows to its full height
 * inside a scrolling parent.
 */
public class CustomLinearLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public CustomLinearLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    /** false: the grid no longer scrolls vertically by itself. */
    public void setScrollEnabled(boolean enabled) {
        this.scrollEnabled = enabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
