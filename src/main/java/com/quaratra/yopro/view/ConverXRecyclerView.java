package com.quaratra.yopro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Outer list with pull to refresh of the convert and activity goods lists, ConverGoodListActivity and ActivityGoodListActivity: its last row is a pager of
 * {@link ConverChildRecyclerView} pages, which take over the scroll once that row fills the list.
 */
public class ConverXRecyclerView extends NestedXRecyclerView {

    public ConverXRecyclerView(Context context) {
        this(context, null);
    }

    public ConverXRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConverXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        // Passes the inner list type; the pager row's pages are expected to be
        // ConverChildRecyclerView lists.
        super(context, attrs, defStyle, ConverChildRecyclerView.class);
    }
}
