package com.quaratra.yopro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Outer list with pull to refresh of the convert (exchange) home, ConverHomeFrag and ConvertHomeListActivity with ConverHomeAdapter: its last row is a pager of
 * {@link ConvertListHomeChildRecyclerView} pages, which take over the scroll once that row fills the list.
 */
public class ConvertListHomeXRecyclerView extends NestedXRecyclerView {

    public ConvertListHomeXRecyclerView(Context context) {
        this(context, null);
    }

    public ConvertListHomeXRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvertListHomeXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        // Passes the inner list type; the pager row's pages are expected to be
        // ConvertListHomeChildRecyclerView lists.
        super(context, attrs, defStyle, ConvertListHomeChildRecyclerView.class);
    }
}
