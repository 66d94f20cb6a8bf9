package com.quaratra.praise.consecutivescroller;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager for the bottom of a ConsecutiveScrollerLayout: it tells the layout which list of
 * the page on screen scrolls on once the header is gone, and which lists of the other pages may
 * need to go back to their top.
 */
public class ConsecutiveViewPager extends ViewPager implements IConsecutiveScroller {

    public ConsecutiveViewPager(Context context) {
        super(context);
    }

    public ConsecutiveViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The scrolling view of the page on screen (the page itself when it has none). */
    @Override
    public View getCurrentScrollerView() {
        View page = currentPage();
        // With no page built, the pager itself is returned.
        if (page == null) return this;
        View scrolling = findScrolling(page);
        return scrolling != null ? scrolling : page;
    }

    /** The scrolling views of all pages that are built. */
    @Override
    public List<View> getScrolledViews() {
        List<View> views = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View page = getChildAt(i);
            // Decor views are placed by the pager but are not pages.
            if (isDecor(page)) continue;
            View scrolling = findScrolling(page);
            if (scrolling != null) views.add(scrolling);
        }
        return views;
    }

    /** The page whose left edge is nearest the pager's scroll position: the one on screen. */
    private View currentPage() {
        View best = null;
        int bestDistance = Integer.MAX_VALUE;
        // Pages sit side by side, so the one shown has its left edge at scrollX plus the left
        // padding; in the middle of a swipe the nearer page wins.
        int x = getScrollX() + getPaddingLeft();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isDecor(child) || child.getVisibility() == GONE) continue;
            int distance = Math.abs(child.getLeft() - x);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = child;
            }
        }
        return best;
    }

    private static boolean isDecor(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams && ((LayoutParams) lp).isDecor;
    }

    /** The first vertically scrolling view in the page, breadth first. */
    private static View findScrolling(View root) {
        List<View> queue = new ArrayList<>();
        queue.add(root);
        for (int i = 0; i < queue.size(); i++) {
            View v = queue.get(i);
            // A view that is not visible is skipped together with everything inside it.
            if (v.getVisibility() != VISIBLE) continue;
            // Breadth first, so an outer scrolling view is found before one nested inside it, and
            // the search stops at the first match.
            if (v instanceof ScrollingView || v instanceof AbsListView || v instanceof ScrollView) return v;
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int k = 0; k < g.getChildCount(); k++) queue.add(g.getChildAt(k));
            }
        }
        return null;
    }
}
