package com.quaratra.yopro.view.CustomBanner;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

import com.jude.rollviewpager.RollPagerView;

/**
 * The goods and store image banner: a {@link RollPagerView} that also reports its page changes
 * (pager positions, which go beyond the real count while looping) to one listener, for the
 * "n / total" counter beside it.
 */
public class CustomRollPagerView extends RollPagerView {

    public interface ScrollChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    /**
     * One listener only; setting another replaces it, and changes before any is set are dropped.
     */
    private ScrollChangeListener scrollChangeListener;

    public CustomRollPagerView(Context context) {
        this(context, null);
    }

    public CustomRollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRollPagerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Added once, on the banner's own pager. Positions are pager positions: for the counter
        // take position modulo the real count, e.g. 3 images at position 7 gives 7 % 3 = 1, shown
        // as "2 / 3".
        getViewPager().addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (scrollChangeListener != null) {
                    scrollChangeListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
                }
            }

            @Override
            public void onPageSelected(int position) {
                if (scrollChangeListener != null) scrollChangeListener.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (scrollChangeListener != null) scrollChangeListener.onPageScrollStateChanged(state);
            }
        });
    }

    /** Replaces the listener of page changes; null removes it. */
    public void setScrollChangeListener(ScrollChangeListener listener) {
        scrollChangeListener = listener;
    }
}
