package com.quaratra.yopro.view;

import android.content.Context;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The outer list of the home page (MainHomeFrag with MainHomeAdapter; refresh comes from the
 * SmartRefreshLayout around it): its last row is a pager of {@link ChildRecyclerView} pages,
 * which take over the scroll once that row fills the list. See {@link NestedListLink}.
 */
public class HomeXRecyclerView extends RecyclerView implements NestedScrollingParent2 {
    /**
     * Holds the scroll hand-over state shared by the touch, fling and nested-scroll callbacks
     * below.
     */
    private final NestedListLink link;

    public HomeXRecyclerView(Context context) {
        this(context, null);
    }

    public HomeXRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        link = new NestedListLink(this, ChildRecyclerView.class);
    }

    /** A vertical list layout; called by the screen before it sets the adapter. */
    public void initLayoutManager() {
        // Vertical, since the hand-over checks only vertical scrolling.
        setLayoutManager(NestedListLink.verticalLayout(getContext()));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        // Returning false keeps the outer list from taking a gesture that began on the inner list.
        if (link.leaveToInner(e)) return false;
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        // Reset before the fling starts, so onScrolled can hand the fling's speed to the inner
        // list when the outer list reaches its end.
        link.onFlingStarted();
        return super.fling(velocityX, velocityY);
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // After super, so the link sees the scroll already applied.
        link.onScrolled(dy);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // After super, so the rows have their measured heights to compare.
        link.fitPagerRow();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Takes only vertical nested scrolls whose target is a ChildRecyclerView.
        return link.onStartNestedScroll(target, axes);
    }

    /**
     * Nothing kept per nested scroll; the state lives in the link.
     */
    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Touch and fling types both land here, so the rest of an inner fling also moves the outer
        // list.
        link.onNestedScroll(dyUnconsumed);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        link.onNestedPreScroll(target, dy, consumed);
    }
}
