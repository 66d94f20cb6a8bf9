package com.quaratra.yopro.ui.fragment;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/**
 * 我的订单 as a page of its own: a title bar over the tabs of order states (all, unpaid, to send,
 * to receive, to use, done), each a MineOrderFrag, as MineOrderActivity shows them.
 */
public class MyOrderFragment extends BaseFragment {
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.mine_order_vline)
    View vLine2;
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;

    private final List<String> mTitle = new ArrayList<>();
    private final List<Fragment> mFragment = new ArrayList<>();

    @Override
    public int initLayoutId() {
        return R.layout.fragment_my_order;
    }

    @Override
    public void initView() {
        // Cleared first so a second initView, after the view is rebuilt, does not double the tabs.
        mTitle.clear();
        mFragment.clear();
        // The title order must match states -1 to 4. There is no tab for refunds (5).
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待使用");
        mTitle.add("已完成");
        // Tab i lists order state i - 1, as in MineOrderActivity.
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(MineOrderFrag.instant(i - 1));
        }
        // The child manager ties the pages to this fragment, so they go with it rather than with
        // the activity.
        MineOrderTabAdapter tabAdapter = new MineOrderTabAdapter(getChildFragmentManager(), mTitle, mFragment, true);
        mViewpager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(mViewpager);
    }
}
