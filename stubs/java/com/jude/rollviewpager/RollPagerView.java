// Stand-in for RollViewPager (com.jude.rollviewpager), written for this project from the app's calls.
package com.jude.rollviewpager;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.lang.reflect.Field;

/**
 * A banner: a ViewPager that (with a {@link LoopPagerAdapter}) goes round, turns by itself every
 * play delay while it is on screen and not touched, and shows a row of dots for the pages.
 * Autoplay is off until {@link #setPlayDelay(int)} is given a delay above 0.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager viewPager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            restart();
        }
    };

    private PagerAdapter adapter;
    private HintView hintView;
    private OnItemClickListener itemClickListener;
    private int playDelay;
    private boolean paused;
    private boolean touching;
    private boolean attached;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            if (!canPlay()) return;
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            handler.postDelayed(this, playDelay);
        }
    };

    public RollPagerView(Context context) {
        this(context, null);
    }

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        // Only the standard View attributes are read here; RollViewPager also reads its own XML
        // attributes, such as the play delay and where the hint sits.
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        viewPager.setId(View.generateViewId());
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (hintView != null && adapter != null) hintView.setCurrent(realPosition(position));
            }
        });
        setHintView(new DotHintView(context));
    }

    /** The pager inside the banner. */
    public ViewPager getViewPager() {
        return viewPager;
    }

    public void setAdapter(PagerAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        viewPager.setAdapter(adapter);
        if (adapter != null) adapter.registerDataSetObserver(observer);
        restart();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    /** Time between automatic turns in ms; 0 or less stops them. */
    public void setPlayDelay(int delay) {
        playDelay = delay;
        paused = false;
        schedule();
    }

    /** Duration of one turn of the page in ms. */
    public void setAnimationDurtion(final int duration) {
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new Scroller(getContext(), new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            }) {
                @Override
                public void startScroll(int startX, int startY, int dx, int dy, int ignored) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }

                @Override
                public void startScroll(int startX, int startY, int dx, int dy) {
                    super.startScroll(startX, startY, dx, dy, duration);
                }
            });
        } catch (Exception e) {
            // The pager keeps its own duration.
        }
    }

    /** Stops the automatic turns until {@link #resume()} (or a new play delay). */
    public void pause() {
        paused = true;
        handler.removeCallbacks(turn);
    }

    public void resume() {
        paused = false;
        schedule();
    }

    public boolean isPlaying() {
        return canPlay();
    }

    /** The page hint; null shows none. */
    public void setHintView(HintView hint) {
        if (hintView instanceof View) removeView((View) hintView);
        hintView = hint;
        if (hint instanceof View) {
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            lp.addRule(CENTER_HORIZONTAL);
            lp.bottomMargin = dp(8);
            addView((View) hint, lp);
            updateHint();
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /** Reports a tap on the page at a real position to the item click listener. */
    public void performItemClick(int realPosition) {
        if (itemClickListener != null) itemClickListener.onItemClick(realPosition);
    }

    private int realCount() {
        if (adapter instanceof LoopPagerAdapter) return ((LoopPagerAdapter) adapter).getRealCount();
        return adapter == null ? 0 : adapter.getCount();
    }

    private int realPosition(int position) {
        int real = realCount();
        return real <= 0 ? 0 : position % real;
    }

    /** After a new adapter or new data: back to the first page, new dots, autoplay as set. */
    private void restart() {
        if (adapter instanceof LoopPagerAdapter) {
            viewPager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        updateHint();
        schedule();
    }

    private void updateHint() {
        if (hintView == null) return;
        int real = realCount();
        hintView.initView(real);
        hintView.setCurrent(realPosition(viewPager.getCurrentItem()));
        if (hintView instanceof View) ((View) hintView).setVisibility(real > 1 ? VISIBLE : GONE);
    }

    private boolean canPlay() {
        return playDelay > 0 && !paused && !touching && attached && realCount() > 1;
    }

    private void schedule() {
        handler.removeCallbacks(turn);
        if (canPlay()) handler.postDelayed(turn, playDelay);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
            handler.removeCallbacks(turn);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        attached = false;
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** The default hint: a dot per page, white for the page shown and grey for the others. */
    private static final class DotHintView extends LinearLayout implements HintView {
        private int current = -1;

        DotHintView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
        }

        @Override
        public void initView(int length) {
            removeAllViews();
            int size = Math.round(6 * getResources().getDisplayMetrics().density);
            for (int i = 0; i < length; i++) {
                View dot = new View(getContext());
                LayoutParams lp = new LayoutParams(size, size);
                lp.leftMargin = lp.rightMargin = size / 2;
                addView(dot, lp);
            }
            current = -1;
            setCurrent(0);
        }

        @Override
        public void setCurrent(int index) {
            current = index;
            for (int i = 0; i < getChildCount(); i++) {
                GradientDrawable shape = new GradientDrawable();
                shape.setShape(GradientDrawable.OVAL);
                shape.setColor(i == current ? Color.WHITE : Color.argb(128, 200, 200, 200));
                getChildAt(i).setBackground(shape);
            }
        }
    }
}
