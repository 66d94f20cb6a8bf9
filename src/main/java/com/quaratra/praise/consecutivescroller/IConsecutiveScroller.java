package com.quaratra.praise.consecutivescroller;

import android.view.View;

import java.util.List;

/**
 * Interface of a consecutive scrollerlayout
 */
public interface IConsecutiveScroller {
    /**
     * Returns the scroller view which is currently able to be dragged
     */
    View getCurrentScrollerView();

    /**
     * Returns views which have been scrolled so that they should be reset to
     * top
     */
    List<View> getScrolledViews();
}
