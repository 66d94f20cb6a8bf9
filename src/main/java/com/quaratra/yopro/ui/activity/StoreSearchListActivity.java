/*
 * Shows search results in a ViewPager, with tabs and pages chosen by the "isShow" intent extra.
 * The other extras (searchTag, classifyId, laberId, shopId, isActivity) are passed to the
 * fragments. initView reads all the extras and styles the title. initData builds matching title
 * and fragment lists, hands both to one adapter and ties the tab bar to the pager.
 */
package com.quaratra.yopro.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.praise.common_util.tabLayoutUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.searchFrag.SearchGoodListFrag;
import com.quaratra.yopro.ui.fragment.searchFrag.SearchHospListFrag;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

/*搜索结果列表页面
    isShow 为 "0" 时显示商品和店铺两个页签
    否则只显示店铺列表，并隐藏页签栏
* */
public class StoreSearchListActivity extends BaseActivity {
    private static final String TAG = "StoreSearchListActivity";
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    private String searchTag;
    private String classifyId;
    private String isShow, laberId, activityType, shopId;
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_doctor_presenter;
    }

    @Override
    protected void initView() {
        // Uses the "title" extra when present, otherwise a default title.
        setTitleText(getIntent().getStringExtra("title") == null ? "列表" : getIntent().getStringExtra("title"));
        isShow = getIntent().getStringExtra("isShow");
        searchTag = getIntent().getStringExtra("searchTag");
        classifyId = getIntent().getStringExtra("classifyId");
        laberId = getIntent().getStringExtra("laberId");
        shopId = getIntent().getStringExtra("shopId");
        activityType = getIntent().getStringExtra("isActivity");
        Log.i(TAG, "initView: " + isShow);
        vLine.setVisibility(View.GONE);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // isShow "0" gives two pages, goods then shops, with one title per fragment, and the shop
        // page gets only searchTag and classifyId. Any other value gives the shop page alone and
        // hides the title bar that holds the tabs.
        if (isShow.equals("0")) {
            rlTitle.setVisibility(View.VISIBLE);
            mTitle.add("商品");
            mTitle.add("店铺");
            mFragment.add(SearchGoodListFrag.newInstance(searchTag, classifyId, laberId, shopId, activityType));
            mFragment.add(SearchHospListFrag.newInstance(searchTag, classifyId));
        } else {
            mTitle.add("店铺");
            mFragment.add(SearchHospListFrag.newInstance(searchTag, classifyId));
            rlTitle.setVisibility(View.GONE);
        }
        MineOrderTabAdapter mOrderAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewpager.setAdapter(mOrderAdapter);
        // 需在设置 adapter 之后再选中页面，否则无效
        mViewpager.setCurrentItem(getIntent().getIntExtra("page", 0));
        // setupWithViewPager makes tabs from the adapter's page titles and keeps tab and page
        // selection in step.
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(mOrderAdapter);
        tabLayoutUtils.setTabWidth(tabLayout, 80);
    }
}
