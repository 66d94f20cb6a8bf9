package com.quaratra.praise.view.customrecyclerview;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

/**
 * The list inside a page of the ViewPager hosted by a ParentRecyclerView: a pull-to-refresh and
 * load-more list (the app's items sit one position after the refresh header row) that scrolls in
 * step with the parent through nested scrolling. When a downward fling reaches the top of this
 * list, the rest of its speed is handed to the parent, so the header above scrolls back in.
 */
public class ChildRecyclerViews extends XRecyclerView {
    private int velocityY;
    private long lastScrollTime;

    public ChildRecyclerViews(Context context) {
        this(context, null);
    }

    public ChildRecyclerViews(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChildRecyclerViews(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // Lets this list share its scrolls with the parent list through nested scrolling.
        setNestedScrollingEnabled(true);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean started = super.fling(velocityX, velocityY);
        this.velocityY = started ? velocityY : 0;
        lastScrollTime = SystemClock.uptimeMillis();
        return started;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Only downward flings, with negative speed, are tracked, since only they can reach the
        // top.
        if (getScrollState() != SCROLL_STATE_SETTLING || velocityY >= 0) return;
        long now = SystemClock.uptimeMillis();
        long dt = now - lastScrollTime;
        lastScrollTime = now;
        // Example: dy -30 after 15 ms gives -2000 px/s.
        if (dt > 0 && dy < 0) velocityY = (int) (dy * 1000L / dt);
        if (!canScrollVertically(-1)) {
            // reached the top while flinging down: the parent carries on
            int rest = velocityY;
            // Cleared before handing on so later steps of the same fling do not fling the parent
            // again.
            velocityY = 0;
            BaseRecyclerView parent = findParentList();
            // With no BaseRecyclerView above, the rest of the speed is dropped.
            if (parent != null) parent.fling(0, rest);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) velocityY = 0;
        return super.dispatchTouchEvent(ev);
    }

    /** Stops a running fling or smooth scroll of this list. */
    public void stopFling() {
        stopScroll();
        velocityY = 0;
    }

    private BaseRecyclerView findParentList() {
        // Walks all ancestors, since the pager and its page sit between this list and the parent
        // list.
        ViewParent p = getParent();
        while (p != null) {
            if (p instanceof BaseRecyclerView) return (BaseRecyclerView) p;
            p = p.getParent();
        }
        return null;
    }
}
