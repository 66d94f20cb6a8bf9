package com.quaratra.yopro.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * An inner list, one page of the convert home page's goods and store tabs inside a {@link ConvertListHomeXRecyclerView}. It scrolls with nested
 * scrolling: its moves first scroll the outer list up to its end, and what it cannot take at its
 * top (a pull down, the rest of a fling) scrolls the outer list back.
 */
public class ConvertListHomeChildRecyclerView extends RecyclerView {

    public ConvertListHomeChildRecyclerView(Context context) {
        this(context, null);
    }

    public ConvertListHomeChildRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConvertListHomeChildRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // No glow at the inner edges; a pull past the top goes to the outer list instead.
        setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Without nested scrolling the outer ConvertListHomeXRecyclerView never gets this list's
        // moves, and the two lists no longer scroll as one.
        setNestedScrollingEnabled(true);
    }
}
