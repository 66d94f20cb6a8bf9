// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project from the app's calls.
// Reports every move of the header / footer offset, while dragged and while animating.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * Unlike the library's, this stub does not extend OnRefreshLoadMoreListener.
 */
public interface OnMultiPurposeListener {
    /**
     * The content moved down by {@code offset} px (0 when back in place); {@code percent} is
     * offset / headerHeight, {@code maxDragHeight} the furthest it can be pulled.
     */
    void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight);

    /** The content moved up by {@code offset} px (0 when back in place); see onHeaderMoving. */
    void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight);
}
