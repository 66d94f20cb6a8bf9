package com.quaratra.yopro.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.event.SwitchViewPageEvent;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.fragment.MineOrderFrag;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 退款/售后: the user's orders with a refund applied for or made (order state 5, asked as
 * isRefund), in one tab of the order list; it reloads when an order changes.
 */
public class MineRefundListActivity extends BaseActivity {
    @BindView(R.id.mine_order_tablayout)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.title_view)
    View vLine;
    @BindView(R.id.mine_order_title)
    RelativeLayout rlTitle;
    @BindView(R.id.mine_order_vline)
    View vLine2;

    private final List<String> mTitle = new ArrayList<>();
    private final List<Fragment> mFragment = new ArrayList<>();

    @Override
    protected int getContentView() {
        return R.layout.activity_mine_refund_list;
    }

    @Override
    protected void initView() {
        setTitleText("退款/售后");
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
        vLine.setVisibility(View.GONE);
        // Paired with the unregister in onDestroy; EventBus refuses a second registration of the
        // same subscriber.
        EventBus.getDefault().register(this);

        mTitle.add("退款/售后");
        // 5 is the refund list of MineOrderFrag; the adapter must not overwrite it with the
        // tab's index, so isPvalue is false.
        mFragment.add(MineOrderFrag.instant(5));
        MineOrderTabAdapter tabAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, false);
        mViewpager.setAdapter(tabAdapter);
        tabLayout.setupWithViewPager(mViewpager);
    }

    @Override
    protected void initData() {
        // There is only one page, index 0.
        mViewpager.setCurrentItem(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Every SwitchViewPageEvent reloads the visible tab, whatever page it names. The cast holds
     * only while every fragment in mFragment is a MineOrderFrag. MAIN keeps the reload on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(SwitchViewPageEvent event) {
        ((MineOrderFrag) mFragment.get(mViewpager.getCurrentItem())).doRefresh("");
    }
}
