/*
 * Shows a two-tab list whose tabs depend on the "page" extra: "0" adds two tabs from string
 * resources, and "1" adds two tabs with fixed text. initView picks the title from the same extra
 * and styles the title bar. initData creates one VipDialogListFrag per tab, passing it the tab
 * index and the page, and attaches the pages to the pager and the tab bar.
 */
package com.quaratra.yopro.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.VipDialogListFrag;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class VipDialogListActivity extends BaseActivity {
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.iv_viewPager)
    ViewPager mViewPager;
    @BindView(R.id.iv_close)
    ImageView ivClose;

    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private String page;

    @Override
    protected int getContentView() {
        return R.layout.popup_dialog_vip_list;
    }

    @Override
    protected void initView() {
        page = getIntent().getStringExtra("page");
        // Page "0" gets string_ys_fh and any other number gets string_hz_gq. initData adds tabs
        // only for "0" and "1", so any other value gives a titled screen with no tabs.
        setTitleText(getString(Integer.parseInt(page) == 0 ? R.string.string_ys_fh : R.string.string_hz_gq));
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        mTitle.clear();
        if (page.equals("0")) {
            mTitle.add(getString(R.string.string_zt_ys));
            mTitle.add(getString(R.string.string_jt_ys));
        } else if (page.equals("1")) {
            mTitle.add("直接股权");
            mTitle.add("间接股权");
        }
        mFragment.clear();
        // Fragments are created after the titles, so both lists have the same size; tab i gets
        // index i together with page.
        for (int i = 0; i < mTitle.size(); i++) {
            mFragment.add(VipDialogListFrag.instant(i, page));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewPager.setAdapter(adapter);
        tablayout.setupWithViewPager(mViewPager);
        tablayout.setTabsFromPagerAdapter(adapter);
        tabLayoutUtils.setTabWidth(tablayout, 100);
    }


    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        finish();
    }
}
