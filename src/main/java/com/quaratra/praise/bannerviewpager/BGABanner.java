package com.quaratra.praise.bannerviewpager;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.yopro.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * An image banner over a ViewPager that loops endlessly and turns the page by itself every few
 * seconds while it has more than one page.
 * <p>
 * Usage: setAdapter (fills each page view), setDelegate (page clicks), then
 * setData(layoutResId, models, tips). Every page is inflated from layoutResId and handed to the
 * adapter with its model. Positions given to the adapter, the delegate and the page listener are
 * indexes into models, never the pager's internal positions.
 * <p>
 * The banner shows a row of points for its pages at the bottom; setIndicator swaps in another
 * DashPointView. Auto play pauses while the banner is touched, hidden or detached.
 */
public class BGABanner extends RelativeLayout {

    /**
     * Milliseconds between automatic page turns, counted again from each start.
     */
    private static final int AUTO_PLAY_INTERVAL = 3000;
    /**
     * How many times the models are repeated in the pager to make it loop.
     */
    private static final int LOOP_REPEAT = 10000;

    private final ViewPager viewPager;
    private final FrameLayout indicatorHolder;
    private final TextView tipView;
    private DashPointView indicator;

    private Adapter adapter;
    private Delegate delegate;
    private ViewPager.OnPageChangeListener onPageChangeListener;

    private int layoutResId;
    private List<?> models = Collections.emptyList();
    private List<String> tips;

    private boolean autoPlayAble = true;

    private final Runnable autoPlayTask = new Runnable() {
        @Override
        public void run() {
            if (!canAutoPlay()) {
                return;
            }
            // The next page is past the end only after a very long run; it then jumps, without
            // animation, to the middle position that shows the same model, so the loop never
            // reaches an edge.
            int next = viewPager.getCurrentItem() + 1;
            if (viewPager.getAdapter() == null || next >= viewPager.getAdapter().getCount()) {
                viewPager.setCurrentItem(middleItem(getCurrentItem()), false);
            } else {
                viewPager.setCurrentItem(next, true);
            }
            // Schedules the next turn; startAutoPlay clears any pending one first, so only one is
            // ever queued.
            startAutoPlay();
        }
    };

    public BGABanner(Context context) {
        this(context, null);
    }

    public BGABanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BGABanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;

        viewPager = new ViewPager(context);
        // A view without an id does not save or restore its state, so the pager would lose its
        // page.
        viewPager.setId(View.generateViewId());
        viewPager.setOverScrollMode(View.OVER_SCROLL_NEVER);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Positions are reduced to model indexes; the empty check also keeps % from
                // dividing by zero.
                if (onPageChangeListener != null && !models.isEmpty()) {
                    onPageChangeListener.onPageScrolled(position % models.size(), positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                // With no models there is nothing to select, and % would divide by zero.
                if (models.isEmpty()) {
                    return;
                }
                int real = position % models.size();
                updateIndicatorAndTip(real);
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageSelected(real);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (onPageChangeListener != null) {
                    onPageChangeListener.onPageScrollStateChanged(state);
                }
            }
        });
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        FrameLayout bottomBar = new FrameLayout(context);
        int padding = (int) (8 * density);
        bottomBar.setPadding(padding, padding, padding, padding);
        LayoutParams barParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        barParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        addView(bottomBar, barParams);

        tipView = new TextView(context);
        tipView.setTextColor(ContextCompat.getColor(context, R.color.praise_banner_tip_text));
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        tipView.setSingleLine(true);
        tipView.setEllipsize(TextUtils.TruncateAt.END);
        tipView.setVisibility(View.GONE);
        bottomBar.addView(tipView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.START | Gravity.CENTER_VERTICAL));

        indicatorHolder = new FrameLayout(context);
        bottomBar.addView(indicatorHolder, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        DashPointView points = new DashPointView(context);
        // The default indicator marks the current page with a point of normal size.
        points.setDashSelected(false);
        setIndicator(points);
    }

    /**
     * Fills one page view with its model.
     *
     * @param <V> type of the page's root view
     * @param <M> type of the models
     */
    public interface Adapter<V extends View, M> {
        void fillBannerItem(BGABanner banner, V itemView, M model, int position);
    }

    /**
     * Told when a page is clicked.
     *
     * @param <V> type of the page's root view
     * @param <M> type of the models
     */
    public interface Delegate<V extends View, M> {
        void onBannerItemClick(BGABanner banner, V itemView, M model, int position);
    }

    /**
     * Pages already in the pager are filled again with the new adapter.
     */
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        refreshItems();
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Shows the models, each page inflated from layoutResId, starting at the first model.
     *
     * @param tips text shown at the bottom for each page, or null for none
     */
    public void setData(int layoutResId, List<? extends Object> models, List<String> tips) {
        // Stopped first so a pending turn cannot run against the old pages.
        stopAutoPlay();
        this.layoutResId = layoutResId;
        // Copied so later changes to the caller's list cannot change the page count behind the
        // pager's back.
        this.models = models == null ? Collections.emptyList() : new ArrayList<Object>(models);
        this.tips = tips;

        indicator.setPointCount(this.models.size());
        // A single page needs no indicator.
        indicatorHolder.setVisibility(this.models.size() > 1 ? View.VISIBLE : View.GONE);

        // A new adapter makes the pager drop every old page and inflate new ones.
        viewPager.setAdapter(new LoopPagerAdapter());
        // One model gives a pager of one page at 0, and middleItem needs at least two. E.g. 3
        // models start at 15000, which shows model 0.
        if (this.models.size() > 1) {
            viewPager.setCurrentItem(middleItem(0), false);
        }
        // Also covers the cases where the pager fires no onPageSelected, such as a single page.
        updateIndicatorAndTip(0);
        startAutoPlay();
    }

    /**
     * Turns auto play on or off. It only runs while there is more than one page.
     */
    public void setAutoPlayAble(boolean autoPlayAble) {
        this.autoPlayAble = autoPlayAble;
        if (autoPlayAble) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    /**
     * Moves to the model at position without animation. Asking for the page already shown fills
     * the page views again from their models.
     */
    public void setCurrentItem(int position) {
        if (models.isEmpty() || position < 0 || position >= models.size()) {
            return;
        }
        int current = viewPager.getCurrentItem();
        // Stays in the current run of models, so the move is short. E.g. 3 models, current 15004
        // (model 1), position 2: 15004 - 1 + 2 = 15005.
        int target = current - current % models.size() + position;
        if (target == current) {
            // Setting the page already shown changes nothing, so the views are filled again
            // instead.
            refreshItems();
        } else {
            viewPager.setCurrentItem(target, false);
        }
    }

    /**
     * Index into the models of the page shown; 0 when there are none.
     */
    public int getCurrentItem() {
        if (models.isEmpty()) {
            return 0;
        }
        return viewPager.getCurrentItem() % models.size();
    }

    /**
     * Sets the one listener told about page changes, with positions as indexes into the models.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        this.onPageChangeListener = listener;
    }

    /**
     * Replaces the page indicator at the bottom of the banner.
     */
    public void setIndicator(DashPointView indicator) {
        if (indicator == null) {
            return;
        }
        // A view can have only one parent; addView below would throw if it kept its old one.
        if (indicator.getParent() instanceof ViewGroup) {
            ((ViewGroup) indicator.getParent()).removeView(indicator);
        }
        indicatorHolder.removeAllViews();
        this.indicator = indicator;
        indicatorHolder.addView(indicator, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // A new indicator starts unaware of the data; this brings it up to the current count and
        // page.
        indicator.setPointCount(models.size());
        indicator.setCurrentPoint(getCurrentItem());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A touch pauses auto play; lifting or cancelling starts a full interval again.
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopAutoPlay();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                startAutoPlay();
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            startAutoPlay();
        } else {
            stopAutoPlay();
        }
    }

    private boolean canAutoPlay() {
        // Turns only with more than one page, when enabled, attached and visible on screen.
        return autoPlayAble && models.size() > 1 && isAttachedToWindow() && isShown();
    }

    private void startAutoPlay() {
        // Called from the super constructor through onVisibilityChanged before the fields exist.
        if (viewPager == null) {
            return;
        }
        // Clearing first means repeated calls never leave two turns queued.
        stopAutoPlay();
        if (canAutoPlay()) {
            postDelayed(autoPlayTask, AUTO_PLAY_INTERVAL);
        }
    }

    private void stopAutoPlay() {
        // During the super constructor onVisibilityChanged can land here before this field is set.
        if (autoPlayTask != null) {
            removeCallbacks(autoPlayTask);
        }
    }

    /**
     * A pager position near the middle of the loop that shows the model at realPosition.
     */
    private int middleItem(int realPosition) {
        // Needs at least two models; with none, % divides by zero.
        int size = models.size();
        int half = loopCount() / 2;
        // Rounded down to a whole run of models. E.g. 3 models: half 15000, 15000 % 3 = 0, so
        // model 2 is at 15002.
        return half - half % size + realPosition;
    }

    private int loopCount() {
        int size = models.size();
        if (size <= 1) {
            // Zero models give an empty pager and one model a single page that does not loop.
            return size;
        }
        // The repeat count is capped so the product cannot overflow int. E.g. 5 models give 50000
        // pages.
        return size * Math.min(LOOP_REPEAT, Integer.MAX_VALUE / size);
    }

    private void updateIndicatorAndTip(int realPosition) {
        indicator.setCurrentPoint(realPosition);
        // tips may be shorter than models; a missing or empty tip hides the text.
        if (tips != null && realPosition < tips.size() && !TextUtils.isEmpty(tips.get(realPosition))) {
            tipView.setText(tips.get(realPosition));
            tipView.setVisibility(View.VISIBLE);
        } else {
            tipView.setVisibility(View.GONE);
        }
    }

    /**
     * Fills every page view the pager holds again from its model.
     */
    private void refreshItems() {
        if (models.isEmpty()) {
            return;
        }
        for (int i = 0; i < viewPager.getChildCount(); i++) {
            View child = viewPager.getChildAt(i);
            // The tag is the pager position stored in instantiateItem; children without it are
            // skipped.
            Object tag = child.getTag(R.id.praise_banner_item_position);
            if (tag instanceof Integer) {
                fillItem(child, (Integer) tag % models.size());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void fillItem(View itemView, int realPosition) {
        if (adapter != null) {
            adapter.fillBannerItem(this, itemView, models.get(realPosition), realPosition);
        }
    }

    private class LoopPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return loopCount();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // models is never empty here: with none getCount is 0 and no page is made.
            final int realPosition = position % models.size();
            final View itemView = LayoutInflater.from(getContext()).inflate(layoutResId, container, false);
            // Stored so refreshItems can find the model of this page later.
            itemView.setTag(R.id.praise_banner_item_position, position);
            fillItem(itemView, realPosition);
            itemView.setOnClickListener(new OnClickListener() {
                @SuppressWarnings("unchecked")
                @Override
                public void onClick(View v) {
                    // realPosition is fixed when the page is made; the check keeps it inside the
                    // current models.
                    if (delegate != null && realPosition < models.size()) {
                        delegate.onBannerItemClick(BGABanner.this, itemView, models.get(realPosition), realPosition);
                    }
                }
            });
            container.addView(itemView);
            return itemView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // object is the view returned by instantiateItem.
            container.removeView((View) object);
        }
    }
}
