/*
 * On each bind, rebuilds one category page and one tab title per category. It then sets a fresh
 * pager adapter and reselects the earlier page, clamped to the new page count. A page-change
 * listener and bindData both keep mCurrentRecyclerView pointing at the page on screen, and
 * getCurrentChildRecyclerView hands it out. It is null when there are no categories.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.flyco.tablayout.SlidingTabLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.TitleListEntity;
import com.quaratra.yopro.ui.activity.ActivityGoodListActivity;
import com.quaratra.yopro.ui.adapter.ActivityGoodListCategoryView;
import com.quaratra.yopro.ui.adapter.videoAdaptet.ConverCategoryPagerAdapter;
import com.quaratra.yopro.view.ConverChildRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The last row of ActivityGoodListActivity's list: a tab per category and a pager with that
 * category's activity goods (an ActivityGoodListCategoryView per page).
 */
public class ActivityGoodListViewHolder extends RecyclerView.ViewHolder {
    private final SlidingTabLayout tabLayout;
    private final ViewPager mViewPager;

    /**
     * Kept in step with titles: index i of each list is the same category.
     */
    private final List<ActivityGoodListCategoryView> viewList = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    /**
     * The page now shown; null when the last bind had no categories.
     */
    private ConverChildRecyclerView mCurrentRecyclerView;

    public ActivityGoodListViewHolder(ActivityGoodListActivity context, View itemView) {
        super(itemView);
        tabLayout = itemView.findViewById(R.id.tablayout);
        mViewPager = itemView.findViewById(R.id.viewPager);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Ignores a selection beyond the current page list, such as one from a page count
                // set before a rebind.
                if (position < viewList.size()) {
                    mCurrentRecyclerView = viewList.get(position);
                }
            }
        });
    }

    /**
     * One page per category: type is the activity type of the goods ("1" group buying, "2" card
     * head), toType "0" the platform's goods or "1" the stores'. The selected page is kept.
     */
    public void bindData(List<TitleListEntity.ClassifiesBean> classifies, ConstraintLayout llTop, String toType, String type) {
        // Every bind throws away the old pages and builds new ones, so the state of the earlier
        // pages is not kept.
        viewList.clear();
        titles.clear();
        if (classifies != null) {
            for (TitleListEntity.ClassifiesBean c : classifies) {
                viewList.add(new ActivityGoodListCategoryView(itemView.getContext(), type, toType, c.classifyId));
                titles.add(c.classifyName);
            }
        }
        // Keeps the earlier page within the new range. With page 3 selected and two categories,
        // min(3, max(0, 1)) gives 1. With no categories it gives 0.
        int index = Math.min(mViewPager.getCurrentItem(), Math.max(0, viewList.size() - 1));
        mCurrentRecyclerView = viewList.isEmpty() ? null : viewList.get(index);
        // A new adapter is needed because the lists changed in place under the old one.
        mViewPager.setAdapter(new ConverCategoryPagerAdapter(viewList, titles));
        mViewPager.setCurrentItem(index);
        // Tabs are bound only when there is at least one page.
        if (!viewList.isEmpty()) {
            tabLayout.setViewPager(mViewPager);
        }
    }

    public final ConverChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }
}
