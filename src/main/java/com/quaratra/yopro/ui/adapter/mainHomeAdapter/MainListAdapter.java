/*
 * Drives a home list with four fixed slots: a carousel at position 0, a menu built from
 * mHomeTopData at 1, a sec-kill section at 2, and at 3 either a loading footer or the feeds
 * section. Slot 3 starts as the footer, and binding it asks loadingTabsListener to fetch tab data.
 * Once onTabsLoaded sets tabsLoaded and calls notifyItemChanged(3), that slot is rebuilt as a
 * FeedsViewHolder. setData must run before the menu row is created.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.HomeDataBean;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder.CarouselViewHolder;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder.FeedsViewHolder;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder.KillViewHolder;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder.LoadingViewHolder;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder.MenuViewHolder;

public class MainListAdapter extends RecyclerView.Adapter {
    /**
     * getItemViewType returns only 0 to 4 here. Types 3 and 4 are the two forms of the last slot,
     * and onCreateViewHolder sends every type other than 0, 1, 2 and 4 to the feeds holder.
     */
    private static final int VIEW_TYPE_CAROUSEL = 0,
            VIEW_TYPE_MENU = 1,
            VIEW_TYPE_SEC_KILL_PREFIX = 2,
            VIEW_TYPE_TODAY_RECOMMEND = 3,
            VIEW_TYPE_NEW_YEAR_STREET = 4,
            VIEW_TYPE_LOADING_TABS = 7,
            VIEW_TYPE_FEEDS = 6;

    private static final String TAG = "MainListAdapter";

    private BaseFragment context;

    private ImageView ivBannerHeadBg;
    View mainToolbar;
    private BaseEntity<HomeDataBean> mHomeTopData;
    /**
     * Stays false until onTabsLoaded or setTabsLoaded(true) is called, and decides the type of
     * position 3.
     */
    private boolean tabsLoaded;

    public interface LoadingTabsListener {
        void invoke();
    }

    private LoadingTabsListener loadingTabsListener;

    private LayoutInflater inflater;

    public MainListAdapter(
            BaseFragment context,
            ImageView ivBannerHeadBg,
            View mainToolbar) {
        this.context = context;
        this.ivBannerHeadBg = ivBannerHeadBg;
        this.mainToolbar = mainToolbar;
        inflater = LayoutInflater.from(context.getContext());
    }


    @Override
    public int getItemViewType(int position) {
        switch (position) {
            case 0:
                return VIEW_TYPE_CAROUSEL;
            case 1:
                return VIEW_TYPE_MENU;
            case 2:
                return VIEW_TYPE_SEC_KILL_PREFIX;
            case 3:
                // When tabsLoaded is false this gives type 4 and the loading footer; when it is
                // true it gives type 3, which becomes a FeedsViewHolder.
                return tabsLoaded ? VIEW_TYPE_TODAY_RECOMMEND : VIEW_TYPE_NEW_YEAR_STREET;
        }
        // Not reached while getItemCount returns 4.
        return -1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (0 == viewType) {
            View viewStrategy = inflater.inflate(R.layout.item_main_carousel, parent, false);
            return new CarouselViewHolder(viewStrategy, context.getContext(), null, null);
        } else if (1 == viewType) {
            View viewHomeOperation = inflater.inflate(R.layout.item_main_menu, parent, false);
            // mHomeTopData must already be set through setData, because getData() is called on it
            // here.
            return new MenuViewHolder(viewHomeOperation, context.getContext(), null, mHomeTopData.getData().strings);
        } else if (2 == viewType) {
            View secKillView = inflater.inflate(R.layout.item_sec_kill_content, parent, false);
            return new KillViewHolder(secKillView, context, null);
        } else if (VIEW_TYPE_NEW_YEAR_STREET == viewType) {
            View loadFooter = inflater.inflate(R.layout.item_loading_footer, parent, false);
            return new LoadingViewHolder(loadFooter);
        } else {
            View nearbyView = inflater.inflate(R.layout.item_main_feedss, parent, false);
            return new FeedsViewHolder(nearbyView, context, mainToolbar);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoadingViewHolder) {
            // 加载中的条目显示时，通知拉取标签数据
            loadingTabsListener.invoke();
        } else if (holder instanceof CarouselViewHolder) {
            ((CarouselViewHolder) holder).invalidate();
        } else if (holder instanceof FeedsViewHolder) {
            ((FeedsViewHolder) holder).initAdapter(context);
        }
    }

    public void setData(BaseEntity<HomeDataBean> homeTopData) {
        this.mHomeTopData = homeTopData;
        notifyDataSetChanged();
    }

    public void setTabsLoaded(boolean tabsLoaded) {
        // Sends no change notification, unlike onTabsLoaded, so the new type shows only after
        // position 3 rebinds or the data is refreshed.
        this.tabsLoaded = tabsLoaded;
    }

    public void onTabsLoaded() {
        this.tabsLoaded = true;
        // 第 4 个条目（位置 3）随 tabsLoaded 切换类型
        notifyItemChanged(3);
    }

    public void setLoadingTabsListener(LoadingTabsListener loadingTabsListener) {
        this.loadingTabsListener = loadingTabsListener;
    }

    @Override
    public int getItemCount() {
        // The four slots are fixed and do not depend on mHomeTopData.
        return 4;
    }
}
