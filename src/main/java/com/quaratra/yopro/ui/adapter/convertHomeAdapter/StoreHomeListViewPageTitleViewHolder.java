/*
 * Shows a store's product categories as swipeable pages under a tab strip and tracks which page's
 * list is on screen. bindData builds one StoreProductListCategoryView per category, titled with
 * its name, hands both lists to a new StoreHomeListCategoryPagerAdapter and links the tabs.
 * getCurrentChildRecyclerView then returns the page picked at bind time or by the latest page
 * change.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.ui.adapter.StoreHomeListCategoryPagerAdapter;
import com.quaratra.yopro.ui.adapter.holder.StoreProductListCategoryView;
import com.quaratra.yopro.view.StoreListHomeChildRecyclerView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class StoreHomeListViewPageTitleViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tabs)
    RelativeLayout mllTabLayout;
    @BindView(R.id.tablayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    private Context mContext = null;
    /**
     * Page views in the same order as the titles in mvicetitle. Both are cleared and refilled
     * together, so index i of one matches index i of the other.
     */
    private ArrayList viewList = new ArrayList();
    List<String> mvicetitle = new ArrayList<>();
    /**
     * Null until bindData runs with at least one category, and null again after a bind with none.
     */
    private StoreListHomeChildRecyclerView mCurrentRecyclerView;

    public StoreHomeListViewPageTitleViewHolder(Context context, View view) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = context;

    }

    /**
     * Rebuilds the pages and titles from classifys, keeping the pager's current index. An empty
     * list leaves no current page.
     */
    public void bindData(List<StoreDetailBean.ClassifysBean> classifys) {
        viewList.clear();
        mvicetitle.clear();
        for (int i = 0; i < classifys.size(); i++) {
            // Each page is later cast to StoreListHomeChildRecyclerView, so
            // StoreProductListCategoryView must be of that type.
            viewList.add(new StoreProductListCategoryView(itemView.getContext(), classifys.get(i).classify_id));
            mvicetitle.add(classifys.get(i).classify_name);
        }
        // The current page is read before the new adapter is set, so the index comes from the
        // previous binding. If there are now fewer categories than that index, the last page is used.
        mCurrentRecyclerView = viewList.isEmpty() ? null : (StoreListHomeChildRecyclerView) viewList.get(Math.min(mViewPager.getCurrentItem(), viewList.size() - 1));
        int currentIndex = mViewPager.getCurrentItem();
        StoreHomeListCategoryPagerAdapter pagerAdapter = new StoreHomeListCategoryPagerAdapter(viewList, mvicetitle);
        mViewPager.setAdapter(pagerAdapter);
        // Restores the index read before setAdapter. For example, page 2 stays selected when three
        // categories are rebound as three.
        mViewPager.setCurrentItem(currentIndex);
        tabLayout.setViewPager(mViewPager);

        // Added on every bindData. It reads viewList when a page is selected, so it always indexes
        // the pages of the latest bind.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Guards the lookup so that a bind with no categories never indexes an empty list.
                if (viewList.size() > 0) {
                    mCurrentRecyclerView = (StoreListHomeChildRecyclerView) viewList.get(i);
                    Log.d("gaohui", "onPageSelected: $position $mCurrentRecyclerView");
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    public final StoreListHomeChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }




}
