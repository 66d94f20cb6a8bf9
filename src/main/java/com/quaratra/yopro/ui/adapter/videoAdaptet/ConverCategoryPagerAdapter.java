package com.quaratra.yopro.ui.adapter.videoAdaptet;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Pages of a category pager: one prebuilt list view per category, titled by the category name of
 * the same index. The views are kept for the pager's whole life and only attached and detached.
 */
public class ConverCategoryPagerAdapter extends PagerAdapter {
    private final List<? extends View> views;
    private final List<String> titles;

    public ConverCategoryPagerAdapter(List<? extends View> views, List<String> titles) {
        this.views = views;
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The page count follows views, not titles.
        return views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the view itself, as instantiateItem returns it.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = views.get(position);
        // A page view added before keeps its parent until it is removed here.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches; the view stays in views for the next instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Pages beyond the titles get an empty title.
        return position < titles.size() ? titles.get(position) : "";
    }
}
