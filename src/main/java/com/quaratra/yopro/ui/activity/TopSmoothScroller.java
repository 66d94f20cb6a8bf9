/*
 * A LinearSmoothScroller that, on both axes, ends a scroll with the target item's start edge
 * aligned to the start of the RecyclerView. A scrolled-to item therefore lands at the top or left,
 * rather than just far enough to be visible.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

/**
 *
 * RecyclerView置顶专用
 *
 */
public class TopSmoothScroller extends LinearSmoothScroller {

    public TopSmoothScroller(Context context) {
        super(context);
    }

    /**
     * horizontal preference
     */
    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    /**
     * vertical preference
     */
    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
