package com.quaratra.praise.view.customrecyclerview;

import android.content.Context;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A RecyclerView that keeps track of the speed of its own fling, so that when the fling stops at
 * the list's end (ParentRecyclerView reaching its bottom), what is left of the speed can be handed
 * to another list.
 */
public class BaseRecyclerView extends RecyclerView {
    /** Speed of the running fling in px/s, measured from the last scroll steps; 0 when none. */
    private int velocityY;
    private long lastScrollTime;

    public BaseRecyclerView(Context context) {
        this(context, null);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        boolean started = super.fling(velocityX, velocityY);
        // A fling that did not start leaves no speed to hand on.
        this.velocityY = started ? velocityY : 0;
        lastScrollTime = SystemClock.uptimeMillis();
        return started;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Updated only during a fling; a drag leaves the speed as it is.
        if (getScrollState() != SCROLL_STATE_SETTLING || velocityY == 0) return;
        long now = SystemClock.uptimeMillis();
        long dt = now - lastScrollTime;
        lastScrollTime = now;
        // Speed from the last step: dy 24 px after 16 ms gives 1500 px/s. Steps against the
        // fling's direction are ignored.
        if (dt > 0 && dy != 0 && Integer.signum(dy) == Integer.signum(velocityY)) {
            velocityY = (int) (dy * 1000L / dt);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A new touch stops any fling, so no old speed is handed on.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) velocityY = 0;
        return super.dispatchTouchEvent(ev);
    }

    /**
     * What is left of the last fling's speed (px/s, positive when the content moves up); reading it
     * clears it, so one fling is handed on once.
     */
    public int getVelocityY() {
        int v = velocityY;
        velocityY = 0;
        return v;
    }

    /** Stops a running fling or smooth scroll. */
    public void stopFling() {
        stopScroll();
        velocityY = 0;
    }
}
