/*
 * Shows the user's orders as six tabs ("全部", "待付款", "待发货", "待收货", "待使用", "已完成"), each backed by a
 * MineOrderFrag inside a ViewPager that is linked to a TabLayout. The starting tab comes from the
 * "page" intent extra and the title from the "title" extra. A new intent reuses the activity to
 * switch tab and refresh. doFragRefresh reloads the visible page after a new intent, after a
 * matching activity result with a non-empty "refresh" extra, or when a SwitchViewPageEvent arrives
 * from EventBus. The EventBus registration made in initView is undone in onDestroy.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.event.SwitchViewPageEvent;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.MineOrderFrag;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MineOrderActivity extends BaseActivity {
    private static final String TAG = "MineOrderActivity";
    private List<String> mTitle = new ArrayList<>();
    private List<Fragment> mFragment = new ArrayList<>();


    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_vline)
    View vLine2;
    private MineOrderFrag currentFragment;

    private String keyWord = "";
    View vLine;
    private String title;

    @Override
    protected int getContentView() {
        return R.layout.activity_my_project_order;
    }

    @Override
    protected void initView() {
        title = getIntent().getStringExtra("title");
        // A missing "title" extra falls back to the default "我的订单" label.
        setTitleText(title == null ? "我的订单" : title);
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        // Paired with the unregister in onDestroy; without this call, onFollowEvent never receives
        // events.
        EventBus.getDefault().register(this);
        setTablayoutColor(getResources().getColor(R.color.white));
        vLine.setVisibility(View.GONE);

        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待使用");
        mTitle.add("已完成");
        // Tab 0 ("all") maps to order state -1, the rest to their index minus one
        for (int i = 0; i < mTitle.size(); i++) {
            // After the loop, currentFragment holds the last fragment created, the "已完成" one.
            currentFragment = MineOrderFrag.instant(i - 1);
            // The order of mFragment matches the pager positions, which doFragRefresh relies on
            // when it indexes by getCurrentItem.
            mFragment.add(currentFragment);
        }
        MineOrderTabAdapter tabAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, true);
        mViewpager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(mViewpager);
        tabLayout.setTabsFromPagerAdapter(tabAdapter);
    }


    @OnClick({R.id.search_rl_back, R.id.search_modify_cancel, R.id.search_modify_et})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.search_rl_back:
                onBackPressed();
                break;
            case R.id.search_modify_cancel:
                break;
            case R.id.search_modify_et:
                startActivity(new Intent(this, MineOrderSearchActivity.class));
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Defaults to tab 0 when the extra is absent. ViewPager clamps values that are too large,
        // so a page of 9 selects tab 5.
        int page = intent.getIntExtra("page", 0);
        title = intent.getStringExtra("title");
        setTitleText(title == null ? "我的订单" : title);

        mViewpager.setCurrentItem(page);

        doFragRefresh();
    }

    @Override
    protected void initData() {
        int page = getIntent().getIntExtra("page", 0);
        mViewpager.setCurrentItem(page);
    }

    private void showShadow() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            rlTitle.setElevation(getResources().getDimension(R.dimen.dis2));
            rlTitle.setOutlineProvider(ViewOutlineProvider.BOUNDS);
            vLine2.setVisibility(View.GONE);
        }
    }

    private int setDrawerGravity() {
        return Gravity.RIGHT;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.i("resultCode" + resultCode);

        // Refreshes only when the request and result codes are both this same value and the
        // returned intent has a non-empty "refresh" extra. A null data intent is skipped.
        if (requestCode == 10376 && resultCode == 10376) {
            LogUtils.i("我进入resultCode相等了");
            if (data != null && !TextUtils.isEmpty(data.getStringExtra("refresh"))) {
                LogUtils.i("我进入refresh了");
                doFragRefresh();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(SwitchViewPageEvent switchViewPageEvent) {
        Log.i(TAG, "onFollowEvent: " + switchViewPageEvent.getIsAttention());
        doFragRefresh();
        // After the refresh, the pager is set again to its own current item one second later. The
        // null check keeps the delayed task from failing if the pager field has become null by
        // then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mViewpager != null) {
                    mViewpager.setCurrentItem(mViewpager.getCurrentItem());
                }
            }
        }, 1000);

    }

    public void doFragRefresh() {
        // Casts the fragment at the selected position; with six tabs, positions 0 to 5 all hold a
        // MineOrderFrag. The refresh receives the current keyWord.
        MineOrderFrag frag = (MineOrderFrag)
                mFragment.get(mViewpager.getCurrentItem());
        if (frag != null) {
            frag.doRefresh(keyWord);
        }
    }
}
