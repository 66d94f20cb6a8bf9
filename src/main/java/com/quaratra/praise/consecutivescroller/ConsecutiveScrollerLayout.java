/*
 * Shows its children as one column whose own scrollY moves the whole stack up, as far as
 * scrollRange() (the stacked height less the view's own height); further movement goes to the
 * inner scroller named by the content child. Movement arrives three ways: drags outside the lists
 * go through onInterceptTouchEvent, onTouchEvent and scrollAll; drags inside the lists go through
 * the nested-scroll callbacks, which take the layout's share before or after the list; flings run
 * on the OverScroller, and once the header is gone computeScroll passes their remaining speed to a
 * RecyclerView. Each own move ends in scrollTo, which clamps the offset, re-pins sticky children
 * and, while the header shows, resets the lists of other pages. onLayout must run first, since it
 * sets contentHeight, which bounds all scrolling.
 */
package com.quaratra.praise.consecutivescroller;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.NestedScrollingParent2;
import android.support.v4.view.NestedScrollingParentHelper;
import android.support.v4.view.ScrollingView;
import android.support.v4.view.ViewCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.OverScroller;

import com.quaratra.yopro.R;

/**
 * Stacks its children vertically and scrolls them as one continuous page: the header views move
 * out first, then the scrolling content (a child implementing {@link IConsecutiveScroller}, such as
 * {@link ConsecutiveViewPager}, or a RecyclerView) scrolls on, and on the way back the content
 * returns to its top before the header comes back. A child with app:layout_isSticky="true" (a tab
 * bar) stays pinned at the top, {@link #setStickyOffset} px down, once it reaches it. A child with
 * layout_height="match_parent" gets the height left under the sticky children, so that once the
 * header is gone it fills the rest of the screen.
 */
public class ConsecutiveScrollerLayout extends ViewGroup implements NestedScrollingParent2 {
    /**
     * Records the nested-scroll axes accepted from children. onInterceptTouchEvent reads them so
     * that it does not start its own drag while a list is scrolling.
     */
    private final NestedScrollingParentHelper parentHelper = new NestedScrollingParentHelper(this);
    /**
     * Animates this layout's own scrollY during a fling; computeScroll advances it each frame.
     */
    private final OverScroller scroller;
    /**
     * touchSlop is the distance in px a finger must move before a drag starts; minFling and
     * maxFling bound the fling speed in px per second.
     */
    private final int touchSlop, minFling, maxFling;
    /**
     * Created at the first touch event and recycled on ACTION_UP or ACTION_CANCEL, so it is null
     * between gestures.
     */
    private VelocityTracker velocityTracker;
    /**
     * Y of the previous touch event. The difference to the next event gives the scroll step.
     */
    private float lastY;
    /**
     * Shared by onInterceptTouchEvent and onTouchEvent. While it is true, this layout owns the
     * gesture.
     */
    private boolean dragging;
    private int stickyOffset;
    /**
     * Height of all stacked children, their margins and the padding, as set by onLayout.
     */
    private int contentHeight;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new OverScroller(context);
        ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        minFling = vc.getScaledMinimumFlingVelocity();
        maxFling = vc.getScaledMaximumFlingVelocity();
        // Without this, getChildDrawingOrder would not be called and sticky children would not be
        // drawn last.
        setChildrenDrawingOrderEnabled(true);
        setVerticalScrollBarEnabled(false);
    }

    /** Pins sticky children this many px below the top (0 by default). */
    public void setStickyOffset(int offset) {
        // A changed offset moves pinned children at once, without waiting for a scroll.
        if (stickyOffset != offset) {
            stickyOffset = offset;
            updateSticky();
        }
    }

    // ------------------------------------------------------------------ measure and layout

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // stickyAbove sums the heights of sticky children measured so far; total sums every
        // child's height, margins and padding.
        int stickyAbove = 0, total = getPaddingTop() + getPaddingBottom();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            int childWidth = getChildMeasureSpec(widthMeasureSpec,
                    getPaddingLeft() + getPaddingRight() + lp.leftMargin + lp.rightMargin, lp.width);
            int childHeight;
            // A match_parent child is sized to the space left under the sticky children above it.
            // For example, with a height of 2000, no padding or margins and a 120 px sticky bar
            // above, it gets exactly 1880, so with the bar pinned it fills the rest of the screen.
            if (lp.height == LayoutParams.MATCH_PARENT && heightMode != MeasureSpec.UNSPECIFIED) {
                int h = height - getPaddingTop() - getPaddingBottom() - lp.topMargin - lp.bottomMargin - stickyAbove;
                childHeight = MeasureSpec.makeMeasureSpec(Math.max(0, h), MeasureSpec.EXACTLY);
            } else if (lp.height >= 0) {
                childHeight = MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
            } else {
                childHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidth, childHeight);
            total += child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Only sticky children placed before a child reduce its match_parent height, so the
            // child order matters.
            if (lp.isSticky) stickyAbove += child.getMeasuredHeight();
        }
        // Under UNSPECIFIED the layout is as tall as its content; otherwise it takes the offered
        // height, and a taller content becomes scroll range.
        setMeasuredDimension(width, heightMode == MeasureSpec.UNSPECIFIED ? total : height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Children are stacked top to bottom with only their margins between them, each at the
        // left padding plus its left margin.
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            LayoutParams lp = (LayoutParams) child.getLayoutParams();
            top += lp.topMargin;
            int left = getPaddingLeft() + lp.leftMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            top += child.getMeasuredHeight() + lp.bottomMargin;
        }
        contentHeight = top + getPaddingBottom();
        // If the content has shrunk below the current offset, the offset is pulled back into
        // range.
        if (getScrollY() > scrollRange()) scrollTo(0, scrollRange());
        // Child tops may have moved, so the sticky translations are recomputed.
        updateSticky();
    }

    private int scrollRange() {
        // For example, with 3000 px of content in a view 2000 px high the range is 1000; content
        // shorter than the view gives 0, so the layout does not scroll itself.
        return Math.max(0, contentHeight - getHeight());
    }

    /** Sticky children are drawn after the others, so a pinned one stays on top. */
    @Override
    protected int getChildDrawingOrder(int childCount, int i) {
        // Maps drawing position i to a child index: first the non-sticky children in index order,
        // then the sticky ones. For children A, S (sticky), B, normalCount is 2, so i=0 gives A,
        // i=1 skips S and gives B, and i=2 gives S.
        int stickyCount = 0;
        for (int k = 0; k < childCount; k++) if (isSticky(getChildAt(k))) stickyCount++;
        int normalCount = childCount - stickyCount;
        boolean wantSticky = i >= normalCount;
        int rank = wantSticky ? i - normalCount : i;
        for (int k = 0; k < childCount; k++) {
            if (isSticky(getChildAt(k)) == wantSticky && rank-- == 0) return k;
        }
        // Only reached if the sticky flags change between the counting loop and the search.
        return i;
    }

    private static boolean isSticky(View child) {
        ViewGroup.LayoutParams lp = child.getLayoutParams();
        return lp instanceof LayoutParams && ((LayoutParams) lp).isSticky;
    }

    private void updateSticky() {
        // pinTop is where, in content coordinates, a pinned child's top must be. A sticky child
        // whose top is 600 gets no translation up to a scrollY of 600, and at a scrollY of 700
        // (offset 0) it is moved down by 100, so it stays at the visible top.
        int pinTop = getScrollY() + stickyOffset;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (isSticky(child)) child.setTranslationY(Math.max(0, pinTop - child.getTop()));
        }
    }

    // ------------------------------------------------------------------ scrolling

    @Override
    public void scrollTo(int x, int y) {
        // Every scrollBy ends here. y is clamped to 0..scrollRange() and x is always forced to 0.
        int clamped = Math.max(0, Math.min(y, scrollRange()));
        super.scrollTo(0, clamped);
        updateSticky();
        // Other pages' lists are reset only while part of the header still shows.
        if (clamped < scrollRange()) resetOtherScrolledViews();
    }

    @Override
    public boolean canScrollVertically(int direction) {
        // Reports the layout and its inner list as one scroller, so a parent or a swipe check sees
        // the whole page.
        View inner = innerScroller();
        if (direction > 0) {
            return getScrollY() < scrollRange() || (inner != null && inner.canScrollVertically(1));
        }
        return getScrollY() > 0 || (inner != null && inner.canScrollVertically(-1));
    }

    /** The view that scrolls on once the header is gone: the current page's list, if any. */
    private View innerScroller() {
        // Searched from the last child back, so the lowest scrolling child wins. An
        // IConsecutiveScroller child answers with its current page's view.
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child instanceof IConsecutiveScroller) {
                return ((IConsecutiveScroller) child).getCurrentScrollerView();
            }
            if (child instanceof ScrollingView) return child;
        }
        return null;
    }

    /** While the header shows, pages other than the current one go back to their top. */
    private void resetOtherScrolledViews() {
        // The current page's list keeps its position; only the lists of the other pages are sent
        // back.
        View current = innerScroller();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof IConsecutiveScroller)) continue;
            java.util.List<View> views = ((IConsecutiveScroller) child).getScrolledViews();
            if (views == null) continue;
            for (View v : views) {
                // Views already at their top are skipped.
                if (v == current || v == null || !v.canScrollVertically(-1)) continue;
                // A RecyclerView is moved to its first item by adapter position instead of by
                // scrollTo.
                if (v instanceof RecyclerView) ((RecyclerView) v).scrollToPosition(0);
                else v.scrollTo(v.getScrollX(), 0);
            }
        }
    }

    /** Scrolls the header and the content as one: positive dy moves the content up. */
    private void scrollAll(int dy) {
        // Upward (dy > 0): the header takes up to the range that is left and the list gets the
        // rest. From scrollY 900 with a range of 1000, a dy of 250 moves the header 100 and the
        // list 150. Downward: the list scrolls first, and the header comes back only once the list
        // is at its top.
        View inner = innerScroller();
        if (dy > 0) {
            int own = Math.min(dy, scrollRange() - getScrollY());
            if (own > 0) scrollBy(0, own);
            int rest = dy - Math.max(0, own);
            if (rest > 0 && inner != null && inner.canScrollVertically(1)) inner.scrollBy(0, rest);
        } else if (dy < 0) {
            if (inner != null && inner.canScrollVertically(-1)) {
                inner.scrollBy(0, dy);
            } else if (getScrollY() > 0) {
                // Limited to the current offset, so from scrollY 300 a dy of -500 moves the header
                // back by only 300.
                scrollBy(0, Math.max(dy, -getScrollY()));
            }
        }
    }

    private void flingSelf(int velocityY) {
        scroller.abortAnimation();
        // A negative velocity moves the content down. If the list is not at its top, the list
        // flings itself and the header stays until a later gesture.
        if (velocityY < 0) {
            View inner = innerScroller();
            if (inner instanceof RecyclerView && inner.canScrollVertically(-1)) {
                ((RecyclerView) inner).fling(0, velocityY);
                return;
            }
        }
        // The fling runs between 0 and scrollRange(). An upward fling that starts with the header
        // already gone is handed to the list by computeScroll on the next frame.
        scroller.fling(0, getScrollY(), 0, velocityY, 0, 0, 0, scrollRange());
        ViewCompat.postInvalidateOnAnimation(this);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame applies the scroller's position through scrollTo, which clamps it and
            // re-pins sticky children.
            scrollTo(0, scroller.getCurrY());
            // The fling has reached the bottom of the range and was heading there, so it was
            // moving the content up.
            if (getScrollY() >= scrollRange() && scroller.getFinalY() >= scrollRange()) {
                // header gone: what is left of the speed goes to the content
                int rest = (int) scroller.getCurrVelocity();
                scroller.abortAnimation();
                View inner = innerScroller();
                if (rest > 0 && inner instanceof RecyclerView) ((RecyclerView) inner).fling(0, rest);
                return;
            }
            // Requests the next frame until the scroller finishes.
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    // ------------------------------------------------------------------ touch (drags outside the lists)

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch that lands during a fling catches it: dragging is set at once, so this
                // layout takes the gesture and the fling stops.
                lastY = ev.getY();
                dragging = !scroller.isFinished();
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move past the slop starts a drag only when no vertical nested scroll is
                // running, because drags inside lists reach this layout through the nested
                // callbacks.
                if (!dragging && Math.abs(ev.getY() - lastY) > touchSlop
                        && (getNestedScrollAxes() & ViewCompat.SCROLL_AXIS_VERTICAL) == 0) {
                    dragging = true;
                    lastY = ev.getY();
                    // Keeps an outer parent, such as a pager, from taking the drag.
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        // Once this returns true, the rest of the gesture goes to onTouchEvent.
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                scroller.abortAnimation();
                // Returning true on DOWN makes this layout receive the rest of a gesture that no
                // child took.
                return true;
            case MotionEvent.ACTION_MOVE: {
                float y = ev.getY();
                // The same slop check covers gestures that came straight here without passing
                // through interception.
                if (!dragging && Math.abs(y - lastY) > touchSlop) {
                    dragging = true;
                    lastY = y;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (dragging) {
                    // lastY - y is positive when the finger moves up: from 500 to 480 it gives dy
                    // 20, which moves the content up.
                    scrollAll(Math.round(lastY - y));
                    lastY = y;
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (dragging) {
                    // The velocity is in px per second, capped at maxFling. Its sign is flipped so
                    // that positive means content moving up, as for scrollAll.
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    int vy = -(int) velocityTracker.getYVelocity();
                    // Slower releases end without a fling.
                    if (Math.abs(vy) > minFling) flingSelf(vy);
                }
                // fall through
            case MotionEvent.ACTION_CANCEL:
                // The fall-through makes UP and CANCEL both clear the drag and free the tracker.
                dragging = false;
                velocityTracker.recycle();
                velocityTracker = null;
                return true;
        }
        return true;
    }

    // ------------------------------------------------------------------ nested scrolling (drags inside the lists)

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        // Any vertical nested scroll from a child is accepted.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes, int type) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type);
        // A new finger-driven scroll from a list stops this layout's fling; a fling-driven one
        // does not.
        if (type == ViewCompat.TYPE_TOUCH) scroller.abortAnimation();
    }

    @Override
    public void onStopNestedScroll(View target, int type) {
        parentHelper.onStopNestedScroll(target, type);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed, int type) {
        int c = 0;
        // Before the list moves: an upward step first hides the header, and a downward step brings
        // it back only when the list is at its top. From scrollY 950 with a range of 1000, a dy of
        // 80 consumes 50 and the list gets 30.
        if (dy > 0 && getScrollY() < scrollRange()) {
            c = Math.min(dy, scrollRange() - getScrollY());
        } else if (dy < 0 && getScrollY() > 0 && !target.canScrollVertically(-1)) {
            c = Math.max(dy, -getScrollY());
        }
        if (c != 0) {
            scrollBy(0, c);
            // Reports the share taken so that the list scrolls only by what is left.
            consumed[1] = c;
        }
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        // Downward distance the list could not use, because it reached its top during the gesture,
        // brings the header back, at most down to 0.
        if (dyUnconsumed < 0 && getScrollY() > 0) {
            scrollBy(0, Math.max(dyUnconsumed, -getScrollY()));
        }
    }

    @Override
    public boolean onNestedPreFling(View target, float velocityX, float velocityY) {
        // An upward fling while the header shows is taken over whole by this layout, which returns
        // true so that the list does not fling. computeScroll later hands the remaining speed to
        // the list. Otherwise the list flings alone.
        if (velocityY > 0 && getScrollY() < scrollRange()) {
            flingSelf((int) velocityY);
            return true;
        }
        return false;
    }

    @Override
    public boolean onNestedFling(View target, float velocityX, float velocityY, boolean consumed) {
        // Never acts after a child's fling.
        return false;
    }

    @Override
    public int getNestedScrollAxes() {
        return parentHelper.getNestedScrollAxes();
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes) {
        // The older NestedScrollingParent callbacks here and below forward to the typed ones as
        // touch scrolls.
        return onStartNestedScroll(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScrollAccepted(View child, View target, int axes) {
        onNestedScrollAccepted(child, target, axes, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onStopNestedScroll(View target) {
        onStopNestedScroll(target, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedPreScroll(View target, int dx, int dy, int[] consumed) {
        onNestedPreScroll(target, dx, dy, consumed, ViewCompat.TYPE_TOUCH);
    }

    @Override
    public void onNestedScroll(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, ViewCompat.TYPE_TOUCH);
    }

    // ------------------------------------------------------------------ layout params

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Only this class's params are accepted; any others are converted by generateLayoutParams.
        return p instanceof LayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // Children added without params get full width, their content's height, and no stickiness.
        return new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new LayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Margins are kept when the source has them; isSticky always starts false.
        if (p instanceof MarginLayoutParams) return new LayoutParams((MarginLayoutParams) p);
        return new LayoutParams(p);
    }

    /** Margins plus app:layout_isSticky. */
    public static class LayoutParams extends MarginLayoutParams {
        /**
         * Read by onMeasure, the drawing order and updateSticky.
         */
        public boolean isSticky;

        public LayoutParams(Context c, AttributeSet attrs) {
            super(c, attrs);
            // Reads app:layout_isSticky, false when absent. The typed array is recycled after the
            // read.
            TypedArray a = c.obtainStyledAttributes(attrs, R.styleable.ConsecutiveScrollerLayout_Layout);
            isSticky = a.getBoolean(R.styleable.ConsecutiveScrollerLayout_Layout_layout_isSticky, false);
            a.recycle();
        }

        public LayoutParams(int width, int height) {
            super(width, height);
        }

        public LayoutParams(MarginLayoutParams source) {
            super(source);
        }

        public LayoutParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }
}
