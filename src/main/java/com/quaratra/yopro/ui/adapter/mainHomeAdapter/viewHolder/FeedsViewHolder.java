/*
 * Runs a tab strip and ViewPager inside a RecyclerView row. The constructor binds views, loads the
 * two tab colors, records the toolbar height after its first layout and hooks the map button, then
 * bindTabs fills parallel lists of titles, fragments, tab views and highlight views. Tab clicks
 * move the ViewPager, and page changes restyle the tabs through onTabChanged and measure the
 * strip's screen position with isTop. initAdapter attaches the pager adapter only while the
 * application refresh flag is set, then clears it.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder;

import android.content.Intent;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.ui.MineOrderTabAdapters;
import com.quaratra.yopro.ui.activity.StoreMapActivity;
import com.quaratra.yopro.ui.fragment.HomeGoodListFragment;

import java.util.ArrayList;
import java.util.List;

public class FeedsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    ConstraintLayout mTabLayout;

    TextView itemTabTv1;

    TextView itemTabTv2;

    TextView itemTabTv3;

    TextView itemTabike;
    TextView itemTabShot;
    TextView itemTabStore;
    RelativeLayout rlMap;
    private ViewPager feedsViewPager;
    View mainToolbar;
    /**
     * Toolbar height in pixels, 0 until the toolbar's first global layout or when no toolbar was
     * passed.
     */
    private int measuredHeight;

    private String TAG = "FeedsViewHolder";

    /**
     * tabList and mTitleList are paired by index, as are mTitle and mFragment; onTabChanged walks
     * mTitleList up to the size of tabList, so a shorter mTitleList throws.
     */
    private List<TextView> tabList = new ArrayList<>();
    private List<TextView> mTitleList = new ArrayList<>();
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private ArrayList viewList = new ArrayList();
    int COLOR_TAB_SELECTED;
    int COLOR_TAB_NORMAL;
    private BaseFragment context;

    public FeedsViewHolder(View view, BaseFragment context, View mainToolbar) {
        super(view);
        this.context = context;
        this.mainToolbar = mainToolbar;
        ButterKnife.bind(this, view);
        feedsViewPager = (ViewPager) view.findViewById(R.id.main_feeds_view_pager);

        // A new holder's int fields start at 0, so both colors are loaded from resources here.
        if (COLOR_TAB_NORMAL == 0) {
            this.COLOR_TAB_NORMAL = context.getResources().getColor(R.color.black_333333);
        }
        if (COLOR_TAB_SELECTED == 0) {
            this.COLOR_TAB_SELECTED = context.getResources().getColor(R.color.colorPrimary);
        }
        if (mainToolbar != null) {
            mainToolbar.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Removing the listener first makes this a one-shot read of the toolbar's
                    // measured height.
                    mainToolbar.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    measuredHeight = mainToolbar.getMeasuredHeight();
                }
            });
        }
        rlMap.setOnClickListener(this);
        bindTabs();
    }

    private void bindTabs() {
        View.OnClickListener onTab1Clicked = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The page index is the clicked tab's position in tabList, so tab order must match
                // fragment order.
                int index = tabList.indexOf(v);
                feedsViewPager.setCurrentItem(index);
            }
        };

        // 标题
        mTitle.clear();
        mTitle.add("精选");

        mFragment.clear();
        mFragment.add(new HomeGoodListFragment());

        tabList.clear();
        tabList.add(itemTabTv1);
        mTitleList.clear();
        mTitleList.add(itemTabike);


        for (TextView tab : tabList) {
            tab.setOnClickListener(onTab1Clicked);
        }

        feedsViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                onTabChanged(position);
                isTop();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Styles the first tab as selected before any adapter or page change exists.
        onTabChanged(0);
    }

    public void initAdapter(BaseFragment fragment) {
        boolean isRefesh = MyApplication.getContext().isRefesh;
        // The flag is application-wide; resetting it below makes later calls skip until something
        // sets it again, so only one holder rebuilds per refresh.
        if (isRefesh) {
            MineOrderTabAdapters myOrderTabAdapter = new MineOrderTabAdapters(fragment.getChildFragmentManager(), mTitle, mFragment, null, false);
            feedsViewPager.setAdapter(myOrderTabAdapter);
            // ViewPager treats limits below 1 as 1.
            feedsViewPager.setOffscreenPageLimit(0);
            onTabChanged(0);
            MyApplication.getContext().isRefesh = false;
        }

    }

    /**
     * 判断小条目是否在屏幕最顶端
     */
    private boolean isTop() {
        boolean isTop = false;
        int[] location = new int[2];
        mTabLayout.getLocationOnScreen(location);
        int y = location[1];  //控件左上角在屏幕中顶部的y(单位:像素)
        // If the platform lacks status_bar_height, the identifier is 0 and getDimensionPixelSize
        // throws Resources.NotFoundException.
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        int height = context.getResources().getDimensionPixelSize(identifier);//获取状态栏高度

        Log.d("LYP", "状态栏--->" + "height : " + height + " measuredHeight : " + measuredHeight + " ======( height + measuredHeight) ====== " + (height + measuredHeight) + " ===  y :" + y);
        // Example: a status bar of 63 px and a toolbar of 168 px give a limit of 232, so a strip
        // at y 230 counts as top and one at y 240 does not.
        isTop = y <= height + measuredHeight + 1;

        return isTop;
    }

    private void onTabChanged(int index) {
        int count = tabList.size();
        for (int i = 0; i < count; i++) {
            TextView tv = tabList.get(i);
            TextView tvTitle = mTitleList.get(i);
            // The selected tab gets the primary color, bold and 16sp, and its highlight view a
            // shape_corner_fours background with white bold text; the others revert to the normal
            // color, 14sp, no background and C10_10_10 text.
            if (i == index) {
                tv.setTextColor(COLOR_TAB_SELECTED);
                tv.getPaint().setFakeBoldText(true);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                tvTitle.setBackgroundResource(R.drawable.shape_corner_fours);
                tvTitle.getPaint().setFakeBoldText(true);
                tvTitle.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                tv.setTextColor(COLOR_TAB_NORMAL);
                tv.getPaint().setFakeBoldText(false);
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                tvTitle.setBackgroundResource(0);
                tvTitle.getPaint().setFakeBoldText(false);
                tvTitle.setTextColor(context.getResources().getColor(R.color.C10_10_10));
            }
        }
    }


    @Override
    public void onClick(View v) {
        // The map button opens StoreMapActivity from the fragment's context.
        context.getContext().startActivity(new Intent(context.getContext(), StoreMapActivity.class));
    }
}
