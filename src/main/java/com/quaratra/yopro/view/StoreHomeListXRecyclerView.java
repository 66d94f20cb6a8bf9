package com.quaratra.yopro.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Outer list with pull to refresh of the store home page, StoreDetailssActivity with StoreHomeAdapter: its last row is a pager of
 * {@link StoreListHomeChildRecyclerView} pages, which take over the scroll once that row fills the list.
 */
public class StoreHomeListXRecyclerView extends NestedXRecyclerView {

    public StoreHomeListXRecyclerView(Context context) {
        this(context, null);
    }

    public StoreHomeListXRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StoreHomeListXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        // Names StoreListHomeChildRecyclerView as the type of the inner lists this outer list
        // works with.
        super(context, attrs, defStyle, StoreListHomeChildRecyclerView.class);
    }
}
