package com.quaratra.yopro.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * The store page's pager (home / store info). Whether it can scroll vertically is the answer of
 * the page on screen, or of that page's scrollable view when the page is a
 * {@link ScrollableViewProvider}, so a layout around it knows when the page is at its top.
 */
public class ViewPager2 extends ViewPager {

    public ViewPager2(Context context) {
        super(context);
    }

    public ViewPager2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean canScrollVertically(int direction) {
        View page = shownPage();
        // Before any page is laid out, the pager reports that it cannot scroll.
        if (page == null) return false;
        if (page instanceof ScrollableViewProvider) {
            View scrollable = ((ScrollableViewProvider) page).getScrollableView();
            // A provider that returns null falls back to the page's own answer.
            if (scrollable != null) return scrollable.canScrollVertically(direction);
        }
        return page.canScrollVertically(direction);
    }

    /** The page whose left edge is nearest to the pager's scroll position. */
    private View shownPage() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            // Decor views sit on top of the pager and are not pages.
            if (lp.isDecor) continue;
            // Pages lie side by side and the pager scrolls to one, so the page on screen has its
            // left edge at scrollX. Mid swipe, the nearer page wins; on a tie the first child is
            // kept.
            int distance = Math.abs(child.getLeft() - getScrollX());
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }
}
