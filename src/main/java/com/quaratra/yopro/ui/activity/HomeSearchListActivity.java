/*
 * Shows search results in a tabbed pager that holds one goods tab. initView reads the title,
 * search text, category id and label id from the intent. initData then builds the goods fragment
 * from those values and attaches the pager to the tab bar.
 */
package com.quaratra.yopro.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.searchFrag.SearchGoodListFrag;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

public class HomeSearchListActivity extends BaseActivity {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_rl)
    RelativeLayout rlTitle;
    @BindView(R.id.title_view)
    View vLine;

    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();
    private String searchTag;
    private String classifyId;
    private String laberId;


    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_presenter;
    }

    @Override
    protected void initView() {

        // A missing title extra falls back to the default list title.
        setTitleText(getIntent().getStringExtra("title") == null ? "列表" : getIntent().getStringExtra("title"));
        searchTag = getIntent().getStringExtra("searchTag");
        classifyId = getIntent().getStringExtra("classifyId");
        laberId = getIntent().getStringExtra("laberId");
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        showShadow(rlTitle);
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));


    }

    @Override
    protected void initData() {
        mTitle.add("商品");
        // The last two arguments are passed as null, and the fragment receives the three values
        // read in initView, so initView must run first.
        mFragment.add(SearchGoodListFrag.newInstance(searchTag, classifyId, laberId, null, null));

        MineOrderTabAdapter adapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewpager.setAdapter(adapter);
        // setupWithViewPager makes the tab bar follow the pager, so selecting a tab switches pages
        // and swiping moves the selected tab.
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(adapter);
        tabLayoutUtils.setTabWidth(tabLayout, 80);
    }

}
