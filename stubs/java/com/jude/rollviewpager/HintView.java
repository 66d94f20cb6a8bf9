// Stand-in for RollViewPager (com.jude.rollviewpager), written for this project from the app's calls.
package com.jude.rollviewpager;

/**
 * The page hint of a {@link RollPagerView} (a row of dots by default). An implementation is a
 * View; the pager shows it at its bottom.
 */
public interface HintView {
    /** The number of real pages, set whenever the adapter's data changes. */
    void initView(int length);

    /** The real position of the page now shown. */
    void setCurrent(int current);
}
