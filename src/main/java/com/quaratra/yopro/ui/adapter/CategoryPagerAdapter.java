package com.quaratra.yopro.ui.adapter;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pager over the home goods-list pages (GoodListCategoryView), built up front; titles are read by
 * the same index, so both lists must match in length and order.
 */
public final class CategoryPagerAdapter extends PagerAdapter {
    private final List<? extends View> viewList;
    private final List<String> tabTitleList;

    public CategoryPagerAdapter(List<? extends View> viewList, List<String> tabTitleList) {
        this.viewList = viewList;
        this.tabTitleList = tabTitleList;
    }

    @Override
    public int getCount() {
        // The page count follows viewList only, so tabTitleList must be at least as long or
        // getPageTitle throws.
        return viewList.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View page = viewList.get(position);
        // A kept page may still hang in the pager from an earlier show.
        container.removeView(page);
        // Adding a view that still has a parent throws, which is why the removal comes first.
        container.addView(page);
        return page;
    }

    /**
     * The pages are kept in the list and added again later, so nothing is released here.
     */
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // This works because instantiateItem returns the page view itself as its key.
        return view == object;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return tabTitleList.get(position);
    }
}
