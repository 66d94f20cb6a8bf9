/*
 * Shows the user's orders, which the class comment calls group-buy orders, as tabs in a ViewPager
 * linked to a TabLayout. initData reads the "tag" intent extra to choose the tab titles and
 * whether the title bar is shown. It then builds one MineConvertOrderFrag per title and hands both
 * lists to MineOrderTabAdapter, with the "page" extra choosing the first tab. onNewIntent moves to
 * the requested page and tells the fragment now showing to refresh. The view fields are filled by
 * MyConvertOrderActivity_ViewBinding.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.MineConvertOrderFrag;

import java.util.ArrayList;
import java.util.List;

/**
 * 拼团订单
 */


public class MyConvertOrderActivity extends BaseActivity {


    /**
     * These fields are set by the binding class and are null before binding and after unbind.
     */
    RelativeLayout rlTitle;
    View vLine;
    ViewPager mViewpager;
    TabLayout tabLayout;
    /**
     * mTitle and mFragment are parallel, so index i in each describes pager page i, and
     * doFragRefresh depends on that match.
     */
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private boolean isAliPay = false;
    String keyWord ="";

    @Override
    protected int getContentView() {
        return R.layout.activity_my_convert_order;
    }

    @Override
    protected void initView() {
        // The title comes from the "title" intent extra each time the view is set up.
        setTitleText(getIntent().getStringExtra("title"));
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));

    }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    /**
     * 切换到新Intent指定的页并刷新
     */
      mViewpager.setCurrentItem(intent.getIntExtra("page", 0));
      // The page is switched first so doFragRefresh reads the new current item and refreshes that
      // fragment.
      doFragRefresh();
  }

    public void onViewClicked(View view) {
        view.getId();
    }


    @Override
    protected void initData() {
        // A missing tag is written back as "1", so every later read of the extra in this method
        // sees a value.
        if (getIntent().getStringExtra("tag") == null) getIntent().putExtra("tag", "1");
        // Tags "0" and "1" give three tabs and a visible title bar, and "2" gives one tab with the
        // bar hidden; any other tag leaves mTitle empty and builds no fragments.
        if (getIntent().getStringExtra("tag").equals("0")) {
            mTitle.add("拼团中");
            mTitle.add("免单成功");
            mTitle.add("免单失败");
            rlTitle.setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("tag").equals("1")) {
            mTitle.add("拼团中");
            mTitle.add("免单成功");
            mTitle.add("免单失败");
            rlTitle.setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra("tag").equals("2")){
            mTitle.add("拼团中");
            rlTitle.setVisibility(View.GONE);
        }

        for (int i = 0; i < mTitle.size(); i++) {
            // Each fragment gets its tab position and the tag, so tag "2" creates just instant(0,
            // "2").
            mFragment.add(MineConvertOrderFrag.instant(i, getIntent().getStringExtra("tag")));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment,true);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        // Runs after the adapter is set, so the requested start page exists when it is selected.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * 执行更新Fragment内容
     */
    public void doFragRefresh() {
        // The cast holds because only MineConvertOrderFrag instances are added to mFragment;
        // keyWord is passed through unchanged.
        MineConvertOrderFrag fragment =  (MineConvertOrderFrag) mFragment.get(mViewpager.getCurrentItem());
        if (fragment != null) {
            fragment.doRefresh(keyWord);
        }
    }
}
