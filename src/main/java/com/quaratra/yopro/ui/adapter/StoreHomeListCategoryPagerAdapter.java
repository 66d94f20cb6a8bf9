/*
 * Serves a fixed list of prebuilt recycler views as ViewPager pages, taking each page's title from
 * a parallel list at the same index. Pages are never destroyed, and each view serves as its own
 * page key.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.yopro.view.StoreListHomeChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

public final class StoreHomeListCategoryPagerAdapter extends PagerAdapter {
    private final List<String> tabTitleList;
    /**
     * Raw list of page views whose size is the page count, so the title list must be at least as
     * long.
     */
    private final ArrayList viewList;

    @Override
    public int getCount() {
        return this.viewList.size();
    }

    /**
     * Left empty, so pages stay in the container once added.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        StoreListHomeChildRecyclerView item = (StoreListHomeChildRecyclerView) this.viewList.get(position);
        // Removing first keeps the container from holding the same view twice when a page is
        // requested again.
        container.removeView((View) item);
        container.addView((View) item);
        return item;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return this.tabTitleList.get(position);
    }

    public StoreHomeListCategoryPagerAdapter(ArrayList<StoreListHomeChildRecyclerView> viewList, List<String> tabTitleList) {
        this.viewList = viewList;
        this.tabTitleList = tabTitleList;
    }
}
