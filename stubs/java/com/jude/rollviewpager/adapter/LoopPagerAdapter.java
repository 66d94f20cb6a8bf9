// Stand-in for RollViewPager (com.jude.rollviewpager), written for this project from the app's calls.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

/**
 * Pages of a {@link RollPagerView} that go round: with more than one real page the pager sees
 * many copies of them, starts in the middle and so can always go on in both directions.
 * Subclasses give the number of real pages and build the view of a real position.
 */
public abstract class LoopPagerAdapter extends PagerAdapter {
    /** Copies of the real pages the pager sees; plenty for any amount of swiping and autoplay. */
    private static final int COPIES = 1000;

    private final RollPagerView rollPagerView;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.rollPagerView = viewPager;
    }

    /** The view of the real page at position (0 .. getRealCount() - 1). */
    public abstract View getView(ViewGroup container, int position);

    public abstract int getRealCount();

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? Math.max(real, 0) : real * COPIES;
    }

    /** The pager position where looping starts: the first real page, in the middle of the copies. */
    public int getStartPosition() {
        int real = getRealCount();
        return real <= 1 ? 0 : real * (COPIES / 2);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final int real = position % Math.max(1, getRealCount());
        View view = getView(container, real);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rollPagerView != null) rollPagerView.performItemClick(real);
            }
        });
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
