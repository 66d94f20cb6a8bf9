/*
 * Serves a fixed list of ConvertListHomeChildRecyclerView pages to a ViewPager, pairing each page
 * with the tab title at the same index. Pages are created by the caller and reused. They are added
 * to the container when instantiated and never removed on destroy, so one view object stays tied
 * to each position.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.yopro.view.ConvertListHomeChildRecyclerView;

import java.util.ArrayList;

public final class ConvertHomeListCategoryPagerAdapter extends PagerAdapter {
    private final ArrayList viewList;
    private final String[] tabTitleList;

    @Override
    public int getCount() {
        return viewList.size();
    }

    public Object instantiateItem(ViewGroup container, int position) {
        ConvertListHomeChildRecyclerView view = (ConvertListHomeChildRecyclerView) viewList.get(position);
        // destroyItem leaves pages attached, so a page may still be a child of this container when
        // it is instantiated again. Removing it first avoids adding the same child twice.
        container.removeView(view);
        container.addView(view);
        return view;
    }

    /**
     * Pages are kept in the container when they leave the visible window.
     */
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    public CharSequence getPageTitle(int position) {
        // tabTitleList needs at least as many entries as viewList, or titling the last pages
        // throws ArrayIndexOutOfBoundsException.
        return tabTitleList[position];
    }

    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself, so identity comparison is enough.
        return view == object;
    }

    public ConvertHomeListCategoryPagerAdapter(ArrayList<ConvertListHomeChildRecyclerView> viewList, String[] tabTitleList) {
        super();
        this.viewList = viewList;
        this.tabTitleList = tabTitleList;
    }
}
