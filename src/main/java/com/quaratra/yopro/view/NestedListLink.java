package com.quaratra.yopro.view;

import android.content.Context;
import android.graphics.Rect;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * The outer side of a two-level list: an outer vertical list whose last row holds a pager of
 * inner lists (the home, convert and store pages). The outer list scrolls first; once its last
 * row has reached the top and fills the outer list, the inner list of the visible page takes
 * over, and on the way back the inner list returns to its top before the outer list follows.
 * Used by the outer list classes of this package, which pass their events here.
 */
final class NestedListLink {
    private final RecyclerView outer;
    private final Class<? extends RecyclerView> innerType;
    private final int[] location = new int[2];
    private final Rect visible = new Rect();

    /** The current gesture started on the inner list, which then handles it alone. */
    private boolean innerOwnsGesture;
    /** Distance of the last two frames of the outer list's own fling, to hand its speed on. */
    private int lastFlingDy;
    private boolean handedOn;

    NestedListLink(RecyclerView outer, Class<? extends RecyclerView> innerType) {
        this.outer = outer;
        this.innerType = innerType;
        // No glow on the outer list; its top edge is also where refresh happens.
        outer.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    static LinearLayoutManager verticalLayout(Context context) {
        return new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
    }

    /** The inner list now shown on screen, or null while there is none. */
    RecyclerView currentInner() {
        // Searches from the last row, where the pager sits.
        for (int i = outer.getChildCount() - 1; i >= 0; i--) {
            RecyclerView found = findShown(outer.getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    private RecyclerView findShown(View view) {
        if (innerType.isInstance(view) && view != outer) {
            // Only the page on screen has a visible rect, so pages beside it in the pager are
            // passed over.
            return view.isShown() && view.getGlobalVisibleRect(visible) ? (RecyclerView) view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                RecyclerView found = findShown(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Called for every touch event the outer list is offered; true: leave it to the inner list. */
    boolean leaveToInner(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // A touch stops both flings; handedOn is set so a stopped fling cannot hand on before
            // the next fling starts.
            outer.stopScroll();
            handedOn = true;
            innerOwnsGesture = false;
            RecyclerView inner = currentInner();
            if (inner != null) {
                inner.stopScroll();
                inner.getLocationOnScreen(location);
                float y = e.getRawY();
                // Both raw Y and the location are screen coordinates; the inner list owns the
                // gesture until the next down.
                innerOwnsGesture = y >= location[1] && y < location[1] + inner.getHeight();
            }
        }
        return innerOwnsGesture;
    }

    boolean onStartNestedScroll(View target, int axes) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0 && innerType.isInstance(target);
    }

    /** Upward moves of the inner list first scroll the outer list up to its end. */
    void onNestedPreScroll(View target, int dy, int[] consumed) {
        // Only upward moves, and only while the outer list can still scroll down.
        if (dy > 0 && outer.canScrollVertically(1)) {
            target.getLocationInWindow(location);
            int before = location[1];
            outer.scrollBy(0, dy);
            target.getLocationInWindow(location);
            // The consumed part is how far the target really moved, kept between 0 and dy.
            // Example: dy 30 with 12 px left on the outer list gives 12; the inner list scrolls
            // the other 18.
            consumed[1] = Math.max(0, Math.min(dy, before - location[1]));
        }
    }

    /** What the inner list could not take (it is at its top, or its end) moves the outer list. */
    void onNestedScroll(int dyUnconsumed) {
        // At the inner list's top, negative values pull the outer list back down.
        if (dyUnconsumed != 0) outer.scrollBy(0, dyUnconsumed);
    }

    void onFlingStarted() {
        lastFlingDy = 0;
        handedOn = false;
    }

    /** When the outer list's own fling reaches its end, the inner list goes on at that speed. */
    void onScrolled(int dy) {
        // Only during the outer list's own fling, and only while it moves up.
        if (outer.getScrollState() != RecyclerView.SCROLL_STATE_SETTLING || dy <= 0) return;
        if (!handedOn && !outer.canScrollVertically(1)) {
            handedOn = true;
            RecyclerView inner = currentInner();
            // The larger of the last two frames, since the final frame is cut short at the end.
            // Times 60 gives pixels per second at 60 frames per second, e.g. 40 px gives 2400.
            int perFrame = Math.max(dy, lastFlingDy);
            if (inner != null) {
                outer.stopScroll();
                inner.fling(0, perFrame * 60);
            }
        }
        lastFlingDy = dy;
    }

    /**
     * The row holding the inner lists is made as tall as the outer list, so once the outer list
     * has scrolled to its end that row fills it. Checked after each layout; a change is applied
     * on the next frame.
     */
    void fitPagerRow() {
        // The space inside the outer list's padding; nothing is done before it has a size.
        final int height = outer.getHeight() - outer.getPaddingTop() - outer.getPaddingBottom();
        if (height <= 0) return;
        for (int i = 0; i < outer.getChildCount(); i++) {
            final View row = outer.getChildAt(i);
            // Skips rows already at the right height and rows without an inner list.
            if (row.getHeight() == height || !containsInner(row)) continue;
            final ViewGroup.LayoutParams lp = row.getLayoutParams();
            if (lp == null || lp.height == height) continue;
            // Posted because changing params inside onLayout would request a layout during a
            // layout; the change takes effect on the next frame.
            outer.post(new Runnable() {
                @Override
                public void run() {
                    lp.height = height;
                    row.setLayoutParams(lp);
                }
            });
        }
    }

    private boolean containsInner(View view) {
        if (innerType.isInstance(view)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (containsInner(group.getChildAt(i))) return true;
            }
        }
        return false;
    }
}
