/*
 * Holds a tab strip and a ViewPager that has one ConverGoodListCategoryView page per classify
 * entry, titled by its classifyName. bindData rebuilds both lists and sets a new pager adapter,
 * keeping the selected index while it is still in range. It then links the SlidingTabLayout to the
 * pager and records llTop's height after the next layout pass. getCurrentChildRecyclerView reads
 * the pager's current item. isTop compares the tab row's screen y against the status bar height
 * plus that recorded height.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.support.constraint.ConstraintLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quaratra.yopro.entity.TitleListEntity;
import com.quaratra.yopro.ui.activity.ConverGoodListActivity;
import com.quaratra.yopro.ui.adapter.ConverGoodListCategoryView;
import com.quaratra.yopro.ui.adapter.videoAdaptet.ConverCategoryPagerAdapter;
import com.quaratra.yopro.view.ConverChildRecyclerView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ConverGoodListViewHolder extends RecyclerView.ViewHolder {

    private ConverGoodListActivity mContext = null;
    RelativeLayout mllTabLayout;
    SlidingTabLayout tabLayout;

    ViewPager mViewPager;

    private ConverGoodListCategoryView goodListCategoryView;

    /**
     * Cached list of the visible page; null when bindData received no classifies.
     */
    private ConverChildRecyclerView mCurrentRecyclerView;

    /**
     * Stays 0 until llTop completes a layout pass after bindData.
     */
    private int measuredHeight;


    /**
     * Raw list; reads cast each entry to ConverChildRecyclerView, so every entry added must be of
     * that type.
     */
    private ArrayList viewList = new ArrayList();
    private int i = -1;
    private boolean isFristSelect = true;

    List<String> mvicetitle = new ArrayList<>();

    public ConverGoodListViewHolder(ConverGoodListActivity context, View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mContext = context;
    }


    public void bindData(List<TitleListEntity.ClassifiesBean> classifies, ConstraintLayout llTop, String toType, String type) {
        viewList.clear();
        mvicetitle.clear();
        // The listener removes itself on its first callback, so each bindData registers a one-shot
        // height read.
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredHeight = llTop.getMeasuredHeight();
            }
        });
        // Page order matches classifies order, and title i labels page i.
        for (int i = 0; i < classifies.size(); i++) {
            viewList.add(new ConverGoodListCategoryView(itemView.getContext(), toType, type, classifies.get(i).classifyId));
            mvicetitle.add(classifies.get(i).classifyName);
        }


        // The current index is read before the new adapter is set, so the selected tab survives a
        // rebind. Fewer pages than that index falls back to the first page; no pages leaves null.
        int index = mViewPager.getCurrentItem();
        if (index >= viewList.size()) {
            index = 0;
        }
        mCurrentRecyclerView = viewList.isEmpty() ? null : (ConverChildRecyclerView) viewList.get(index);
        ConverCategoryPagerAdapter pagerAdapter = new ConverCategoryPagerAdapter(viewList, mvicetitle);
        // The adapter must be set before setCurrentItem so that the index applies to the new
        // pages.
        mViewPager.setAdapter(pagerAdapter);
        mViewPager.setCurrentItem(index);
        // SlidingTabLayout builds its tabs from the pager's current adapter, so this must follow
        // setAdapter.
        tabLayout.setViewPager(mViewPager);


    }


    public final ConverChildRecyclerView getCurrentChildRecyclerView() {
        int current = mViewPager.getCurrentItem();
        // When the index is past the list, the previous cached value is returned; with no pages
        // that value is null.
        if (current < viewList.size()) {
            mCurrentRecyclerView = (ConverChildRecyclerView) viewList.get(current);
        }
        return mCurrentRecyclerView;
    }


    private boolean isTop() {
        int[] locations = new int[2];
        mllTabLayout.getLocationOnScreen(locations);
        int x = locations[0];
        int y = locations[1];

        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int dimensionPixelSize = mContext.getResources().getDimensionPixelSize(resourceId);
        Log.d("LYP", "状态栏--->" + dimensionPixelSize);
        // Example: a 63 px status bar and a 150 px llTop make the tab row count as at the top for
        // any y up to 213.
        if (y <= dimensionPixelSize + measuredHeight) {
            return true;
        } else {
            return false;
        }

    }
}
