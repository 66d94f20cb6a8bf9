/*
 * Outer pull-to-refresh list of a two-level list. It builds one NestedListLink from itself and the
 * inner list class its subclass gives. Its touch interception, fling, scroll, layout and
 * nested-scroll callbacks all hand their data to that link, so the link sees both this list's own
 * movement and the scrolls started by inner lists.
 */
package com.quaratra.yopro.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * An XRecyclerView (pull to refresh) that is the outer list of a two-level list: see
 * {@link NestedListLink}. Each subclass names the type of its inner lists.
 */
abstract class NestedXRecyclerView extends XRecyclerView implements NestedScrollingParent2 {
    /**
     * Built once per list; every forwarding override below uses this same instance.
     */
    private final NestedListLink link;

    NestedXRecyclerView(Context context, AttributeSet attrs, int defStyle, Class<? extends RecyclerView> innerType) {
        super(context, attrs, defStyle);
        link = new NestedListLink(this, innerType);
    }

    /** A vertical list layout; called by the screens before they set the adapter. */
    public void initLayoutManager() {
        setLayoutManager(NestedListLink.verticalLayout(getContext()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // When the link says the gesture belongs to an inner list, returning false keeps this list
        // from taking the touch stream, so the inner list receives it.
        if (link.leaveToInner(e)) return false;
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // The link hears of the fling before super starts it.
        link.onFlingStarted();
        return super.fling(velocityX, velocityY);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only the vertical distance goes on, after super has handled the scroll.
        link.onScrolled(dy);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after super, so the rows already have their new positions.
        link.fitPagerRow();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // The answer decides whether the other nested-scroll callbacks below are sent for this
        // gesture at all.
        return link.onStartNestedScroll(target, axes);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Only the vertical distance the inner list could not use goes on.
        link.onNestedScroll(dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        // The link may fill consumed with the part it takes before the inner list scrolls.
        link.onNestedPreScroll(target, dy, consumed);
    }
}
