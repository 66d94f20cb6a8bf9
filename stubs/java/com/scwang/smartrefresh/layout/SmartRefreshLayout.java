// Stand-in for SmartRefreshLayout (com.scwang.smartrefresh.layout), written for this project from the app's calls.
// A FrameLayout around one content view: pull down at the top to refresh, pull up / scroll to the end to load more.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private static final int IDLE = 0, DRAG_DOWN = 1, DRAG_UP = 2, REFRESHING = 3, LOADING = 4;
    private static final float DRAG_RATE = 0.5f;

    private final Indicator header;
    private final Indicator footer;
    private final int headerHeight, footerHeight, maxDrag, touchSlop;

    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnMultiPurposeListener multiListener;
    private boolean enableRefresh = true, enableLoadMore = false, loadMoreSetByApp, noMoreData;

    private int state = IDLE;
    private int offset;               // > 0: content moved down (header shown); < 0: moved up (footer)
    private float downX, downY, dragStartY;
    private boolean dragging;
    private int finishGeneration;     // delayed finishRefresh only ends the refresh it was meant for
    private ValueAnimator animator;

    private final ViewTreeObserver.OnScrollChangedListener scrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            checkAutoLoadMore();
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = context.getResources().getDisplayMetrics().density;
        headerHeight = Math.round(60 * density);
        footerHeight = Math.round(50 * density);
        // One cap serves both directions: the pull-up is also clamped to this header-based value
        // and onFooterMoving reports it (60 dp × 5 / 2 = 150 dp). The real SmartRefreshLayout caps
        // and reports the footer by the footer height times its own footer drag rate.
        maxDrag = headerHeight * 5 / 2;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = new Indicator(context, "下拉刷新");
        footer = new Indicator(context, "上拉加载更多");
        addView(header, 0, new LayoutParams(LayoutParams.MATCH_PARENT, headerHeight, Gravity.TOP));
        addView(footer, 1, new LayoutParams(LayoutParams.MATCH_PARENT, footerHeight, Gravity.BOTTOM));
        applyOffset(0, false);
    }

    /** The wrapped view: the first child that is not one of the indicators. */
    private View getContent() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) return child;
        }
        return null;
    }

    // ---------------------------------------------------------------- RefreshLayout

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        final int generation = finishGeneration;
        Runnable end = new Runnable() {
            @Override
            public void run() {
                if (state != REFRESHING || generation != finishGeneration) return;
                state = IDLE;
                noMoreData = false;
                header.setText("刷新完成");
                animateTo(0);
            }
        };
        if (delayed > 0) postDelayed(end, delayed);
        else end.run();
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (state == LOADING) {
            state = IDLE;
            footer.setText(noMoreData ? "没有更多数据了" : "加载完成");
            animateTo(0);
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        return finishLoadMore();
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (noMoreData) finishLoadMore();
        footer.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        loadMoreSetByApp = true;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        // Passing null here switches load-more off again when setEnableLoadMore was never called.
        // The real SmartRefreshLayout only ever switches load-more on in this setter, so a null
        // listener leaves it as it was.
        if (!loadMoreSetByApp) enableLoadMore = listener != null;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public RefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        multiListener = listener;
        return this;
    }

    // ---------------------------------------------------------------- states

    private void startRefresh() {
        state = REFRESHING;
        finishGeneration++;
        header.setText("正在刷新...");
        animateTo(headerHeight);
        if (refreshListener != null) refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        state = LOADING;
        footer.setText("正在加载...");
        animateTo(-footerHeight);
        if (loadMoreListener != null) loadMoreListener.onLoadMore(this);
    }

    private boolean canLoadMore() {
        return enableLoadMore && !noMoreData && state == IDLE;
    }

    /** Starts a load-more when the content was scrolled (not pulled) to its end. */
    private void checkAutoLoadMore() {
        if (!canLoadMore() || dragging || offset != 0 || loadMoreListener == null) return;
        View target = findScrollTarget(getContent());
        if (target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private static View findScrollTarget(View view) {
        if (view == null || view.getVisibility() != VISIBLE) return null;
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollTarget(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Whether any view under the touch point (x, y in {@code view}'s coordinates) can scroll in {@code direction}. */
    private static boolean canScrollAt(View view, int direction, float x, float y) {
        if (view.getVisibility() != VISIBLE) return false;
        if (view.canScrollVertically(direction)) return true;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && child.getVisibility() == VISIBLE) {
                    return canScrollAt(child, direction, cx, cy);
                }
            }
        }
        return false;
    }

    private boolean contentCanScroll(int direction) {
        View content = getContent();
        if (content == null) return true;
        return canScrollAt(content, direction, downX - content.getLeft() - content.getTranslationX(),
                downY - content.getTop() - content.getTranslationY());
    }

    // ---------------------------------------------------------------- touch

    /** Decides on a move whether this layout takes the gesture over. */
    private boolean tryStartDrag(float x, float y) {
        float dy = y - downY, dx = x - downX;
        if (state != IDLE || Math.abs(dy) <= touchSlop || Math.abs(dy) <= Math.abs(dx)) return false;
        if (dy > 0 && enableRefresh && !contentCanScroll(-1)) {
            state = DRAG_DOWN;
        } else if (dy < 0 && canLoadMore() && !contentCanScroll(1)) {
            state = DRAG_UP;
        } else {
            return false;
        }
        if (animator != null) animator.cancel();
        dragging = true;
        dragStartY = y - offset / DRAG_RATE;
        if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!isEnabled() || getContent() == null) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) tryStartDrag(ev.getX(), ev.getY());
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!isEnabled()) return false;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Nothing below took the touch; follow it so a pull on a non-touchable content works.
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging && !tryStartDrag(ev.getX(), ev.getY())) return true;
                int moved = Math.round((ev.getY() - dragStartY) * DRAG_RATE);
                if (state == DRAG_DOWN) applyOffset(Math.max(0, Math.min(maxDrag, moved)), true);
                else if (state == DRAG_UP) applyOffset(Math.min(0, Math.max(-maxDrag, moved)), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) release(ev.getActionMasked() == MotionEvent.ACTION_UP);
                dragging = false;
                return true;
        }
        return dragging;
    }

    private void release(boolean up) {
        if (state == DRAG_DOWN) {
            if (up && offset >= headerHeight) {
                startRefresh();
                return;
            }
        } else if (state == DRAG_UP) {
            if (up && -offset >= footerHeight) {
                startLoadMore();
                return;
            }
        }
        state = IDLE;
        animateTo(0);
    }

    // ---------------------------------------------------------------- offset

    private void animateTo(int target) {
        if (animator != null) animator.cancel();
        if (offset == target) {
            applyOffset(target, false);
            return;
        }
        animator = ValueAnimator.ofInt(offset, target);
        // Every snap back or open runs for a fixed 250 ms, whereas the real SmartRefreshLayout
        // uses a settable rebound duration that defaults to 300 ms.
        animator.setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.start();
    }

    private void applyOffset(int newOffset, boolean isDragging) {
        int old = offset;
        offset = newOffset;
        View content = getContent();
        if (content != null) content.setTranslationY(newOffset);
        header.setTranslationY(newOffset - headerHeight);
        footer.setTranslationY(footerHeight + newOffset);
        if (isDragging) {
            if (state == DRAG_DOWN) header.setText(newOffset >= headerHeight ? "释放立即刷新" : "下拉刷新");
            else if (state == DRAG_UP) footer.setText(-newOffset >= footerHeight ? "释放立即加载" : "上拉加载更多");
        }
        if (multiListener == null || (old == newOffset && !isDragging)) return;
        if (newOffset > 0 || old > 0) {
            int o = Math.max(0, newOffset);
            multiListener.onHeaderMoving(header, isDragging, o / (float) headerHeight, o, headerHeight, maxDrag);
        }
        if (newOffset < 0 || old < 0) {
            int o = Math.max(0, -newOffset);
            multiListener.onFooterMoving(footer, isDragging, o / (float) footerHeight, o, footerHeight, maxDrag);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollWatcher);
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }

    /** The header / footer indicator: one line of status text. */
    private static final class Indicator extends TextView implements RefreshHeader, RefreshFooter {
        Indicator(Context context, String text) {
            super(context);
            setGravity(Gravity.CENTER);
            setText(text);
        }

        @Override
        public View getView() {
            return this;
        }
    }
}
