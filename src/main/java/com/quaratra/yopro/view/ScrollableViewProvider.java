package com.quaratra.yopro.view;

import android.view.View;

/**
 * A page of the merchant pager that tells which of its views scrolls, so the page around it can
 * tell whether that view is at its top.
 */
public interface ScrollableViewProvider {

    /**
     * May return null, in which case ViewPager2 asks the page itself.
     */
    View getScrollableView();
}
