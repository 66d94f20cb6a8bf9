/*
 * Builds the home list's tabbed section, a ViewPager with two goods-list pages and one store-list
 * page driven by a SlidingTabLayout. The tab container, tab strip and pager are injected by the
 * generated binding class in the constructor, so bindData can use them right away. bindData
 * rebuilds the page views, installs a new pager adapter and keeps the selected page across
 * rebinds. It also records which page's list is current for getCurrentChildRecyclerView. When a
 * page is selected while the tab bar sits below the top bar, that page's list is scrolled back to
 * its first item.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.quaratra.yopro.entity.LabelsBean;
import com.quaratra.yopro.ui.adapter.ConvertHomeListCategoryPagerAdapter;
import com.quaratra.yopro.ui.adapter.holder.ConvertHomeGoodListCategoryView;
import com.quaratra.yopro.ui.adapter.holder.StoreListCategoryView;
import com.quaratra.yopro.view.ConvertListHomeChildRecyclerView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class ConverHomeListViewPageTitleViewHolder extends  RecyclerView.ViewHolder{
    private Context mContext = null;

    /**
     * Page views in tab order; onPageSelected indexes it by pager position.
     */
    private ArrayList<View> viewList = new ArrayList<>();

    /**
     * Tab captions handed to the adapter and tab strip; their order must match viewList.
     */
    String[] titles = new String[]{"猜你喜欢","今日优选","发现好店"};

    List<String> mvicetitle = new ArrayList<>();

    List<LabelsBean> labels = new ArrayList<>();

    RelativeLayout mllTabLayout;
    SlidingTabLayout tabLayout;
    ViewPager mViewPager;

    /**
     * Height of the top bar passed to bindData; it stays 0 until the first layout pass reports it.
     */
    private int measuredHeight;
    /**
     * List of the selected page, read by outside callers through getCurrentChildRecyclerView.
     */
    private ConvertListHomeChildRecyclerView mCurrentRecyclerView;
    public ConverHomeListViewPageTitleViewHolder(Context context, View itemView) {
        super(itemView);
        // Fills the three view fields; bindData needs them set.
        ButterKnife.bind(this, itemView);
        mContext = context;
    }

    public  void bindData( final RelativeLayout llTop ){
        // Cleared first so a second bind does not append to the earlier pages.
        viewList.clear();
        mvicetitle.clear();
        labels.clear();
        labels.add(new LabelsBean("猜你喜欢","xh"));
        labels.add(new LabelsBean("今日优选","yx"));
        // The listener removes itself, so it measures the top bar only once per bind, after
        // layout.
        llTop.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                llTop.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                measuredHeight = llTop.getMeasuredHeight();

            }
        });

        // Only the first two labels exist here, so both pages get the goods-list view.
        for ( int i = 0  ; i < labels.size(); i++ ){
            viewList.add(new ConvertHomeGoodListCategoryView(itemView.getContext(), labels.get(i).labelName));
            mvicetitle.add(labels.get(i).labelName);
        }
        // Added after the loop so the third page is built as a store list rather than a goods
        // list.
        labels.add(new LabelsBean("发现好店","hd"));
        mvicetitle.add(labels.get(2).labelName);
        viewList.add(new StoreListCategoryView(itemView.getContext(), labels.get(2).labelName));
        // The cast requires every page view to be a ConvertListHomeChildRecyclerView, or it throws
        // ClassCastException.
        mCurrentRecyclerView = (ConvertListHomeChildRecyclerView) viewList.get(mViewPager.getCurrentItem());

        // Read before setAdapter and reapplied after it, so a rebind stays on the page the user
        // had open.
        int mCurrentItem = mViewPager.getCurrentItem();
        ConvertHomeListCategoryPagerAdapter mAdapter = new ConvertHomeListCategoryPagerAdapter((ArrayList) viewList, titles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.setCurrentItem(mCurrentItem);
        tabLayout.setViewPager(mViewPager, titles);


        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                if (viewList.size() > 0) {
                    mCurrentRecyclerView = (ConvertListHomeChildRecyclerView) viewList.get(position);
                    // Scrolls the new page to its start only when the tab bar is not pinned at the
                    // top.
                    if(!isTop()){
                        mCurrentRecyclerView.scrollToPosition(0);
                    }
                    Log.d("TabPager", "onPageSelected: " + position + " " + mCurrentRecyclerView);


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    public final ConvertListHomeChildRecyclerView getCurrentChildRecyclerView() {
        return mCurrentRecyclerView;
    }

    /**
     * Compares the tab container's on-screen y with the top bar's height plus the status bar
     * height. For example, a top bar of 150 px and a status bar of 60 px give 210, so a tab bar at
     * y = 300 is not at the top.
     */
    private boolean isTop(){
        int[] location = new int[2] ;
        mllTabLayout.getLocationOnScreen(location);
        int x = location[0];
        int y = location[1];
        // Looks up the platform's status bar height resource by name.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusHeight= mContext.getResources().getDimensionPixelSize (resourceId);
        Log.d("TabTop", "状态栏--->" + statusHeight);
        if (y <= (measuredHeight + statusHeight)) {
            return true ;
        } else {
            return  false ;
        }
    }
}
