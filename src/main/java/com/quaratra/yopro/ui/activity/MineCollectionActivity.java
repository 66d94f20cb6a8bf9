/*
 * Shows the user's collections in two tabs, goods and shops, each a MineCollectFrag created with
 * its tab index and shown in a NoScrollViewPager linked to a TabLayout. The intent's int extra
 * page chooses the starting tab and is 0 when absent.
 */
package com.quaratra.yopro.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.MineCollectFrag;
import com.quaratra.yopro.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

public class MineCollectionActivity extends BaseActivity {


    @BindView(R.id.viewpager)
    NoScrollViewPager mViewpager;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;

    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected void initView() {
        setTitleText("我的收藏");
        setTitleColor(getResources().getColor(R.color.white));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        hideTitle();
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
        tabLayoutUtils.setTabWidth(tabLayout, 100);
        mTitle.add("商品");
        mTitle.add("店铺");
        // Fragment i is paired with title i, so tab 0 is 商品 and tab 1 is 店铺; a page extra of 1
        // opens the shops tab.
        for (int i = 0; i < mTitle.size(); i++) {
            LogUtils.i("我添加了" + i);
            mFragment.add(MineCollectFrag.instant(i));
        }
        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewpager.setAdapter(adapter);
        tabLayout.setupWithViewPager(mViewpager);
        //将TabLayout和ViewPager进行关联，让两者联动起来
        tabLayout.setTabsFromPagerAdapter(adapter);


    }

    @Override
    protected void initData() {
        // Selects the start tab from the adapter's pages; ViewPager clamps values outside 0 to 1
        // to the nearest existing page.
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_collection;
    }
}
