/*
 * Draws a tab strip for a ViewPager inside a horizontally scrolling view. setViewPager fills a
 * horizontal LinearLayout with one TextView per adapter page and listens to the pager. Page
 * scrolls store the current page and fraction and redraw, and onDraw uses them to slide the
 * underline from one tab toward the next. Selecting a page recolours the tabs and scrolls the
 * strip to centre the chosen one. The pager must already have its adapter when setViewPager is
 * called, or no tabs are built.
 */
package com.quaratra.yopro.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quaratra.yopro.R;

/**
 * A strip of tabs for a ViewPager: one tab per page with the adapter's page title, the chosen one
 * in the app's red with a line under it that follows the pages as they are swiped. A tap on a tab
 * turns the pager to it. Few tabs share the width equally; many scroll sideways.
 */
public class SmartTabLayout1 extends HorizontalScrollView {
    /**
     * The scroll view's only child; its children are the tabs, one TextView per page, in page
     * order.
     */
    private final LinearLayout strip;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Pixel sizes converted from dp: a 2 dp line and 16 dp side padding. At density 3 these are 6
     * px and 48 px.
     */
    private final int indicatorHeight;
    private final int tabPadding;
    private final int selectedColor;
    private final int normalColor;

    private ViewPager viewPager;
    /**
     * The page the underline starts from and the fraction, 0 to 1, of the way to the next page.
     * Page scrolls and select both set these.
     */
    private int position;
    private float offset;

    public SmartTabLayout1(Context context) {
        this(context, null);
    }

    public SmartTabLayout1(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartTabLayout1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        indicatorHeight = Math.round(2 * density);
        tabPadding = Math.round(16 * density);
        selectedColor = ContextCompat.getColor(context, R.color.CE8_3C_3C);
        normalColor = ContextCompat.getColor(context, R.color.black_333333);
        indicatorPaint.setColor(selectedColor);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to at least the view's width, so the weighted tabs can
        // share it when they fit.
        setFillViewport(true);
        // Without this a scroll view skips onDraw, and the underline would never be painted.
        setWillNotDraw(false);
        strip = new LinearLayout(context);
        strip.setOrientation(LinearLayout.HORIZONTAL);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Builds the tabs from the pager's adapter and follows the pager from now on. */
    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        // Old tabs are removed first, so a later call rebuilds the strip instead of appending to
        // it.
        strip.removeAllViews();
        // With no pager or no adapter the strip stays empty, and onDraw draws nothing.
        if (pager == null || pager.getAdapter() == null) return;
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Weight 1 with wrap width shares any spare width equally when the tabs fit. Otherwise
            // each tab keeps its text width and the strip scrolls.
            strip.addView(createTab(adapter.getPageTitle(i), i),
                    new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int pos, float positionOffset, int positionOffsetPixels) {
                position = pos;
                offset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int pos) {
                select(pos);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Marks the pager's current page now, because onPageSelected fires only on later changes.
        select(pager.getCurrentItem());
    }

    private TextView createTab(CharSequence title, final int index) {
        TextView tab = new TextView(getContext());
        tab.setText(title);
        tab.setGravity(Gravity.CENTER);
        tab.setSingleLine(true);
        tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.setPadding(tabPadding, 0, tabPadding, 0);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewPager != null) viewPager.setCurrentItem(index);
            }
        });
        return tab;
    }

    private void select(int index) {
        position = index;
        // Resetting the offset puts the underline fully under the chosen tab until the next scroll
        // event.
        offset = 0;
        for (int i = 0; i < strip.getChildCount(); i++) {
            TextView tab = (TextView) strip.getChildAt(i);
            tab.setSelected(i == index);
            tab.setTextColor(i == index ? selectedColor : normalColor);
        }
        View tab = strip.getChildAt(index);
        // The target centres the tab. A 200 px tab at left 500 in a 400 px view gives 500 - (400 -
        // 200) / 2 = 400. Tabs near the start clamp to 0.
        if (tab != null) smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An empty strip or an out-of-range position gives null, and nothing is drawn.
        View tab = strip.getChildAt(position);
        if (tab == null) return;
        float left = tab.getLeft();
        float right = tab.getRight();
        View next = strip.getChildAt(position + 1);
        // Both edges move toward the next tab. At offset 0.5 between tabs spanning 0-100 and
        // 100-250, the line spans 50-175.
        if (next != null && offset > 0) {
            left += (next.getLeft() - left) * offset;
            right += (next.getRight() - right) * offset;
        }
        // The line sits at the view's bottom, above any bottom padding.
        int bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(left, bottom - indicatorHeight, right, bottom, indicatorPaint);
    }
}
