/*
 * Shows a home screen built from a local JSON file, main_home_top_data.txt, with a list driven by
 * MainListAdapter and scrolling tied to the toolbar and background through SyncScrollHelpers. init
 * parses the JSON, creates uiHandler and builds the adapter, and initView then attaches the
 * adapter and sets up scroll syncing. A pull-to-refresh waits 800 ms and then ends the animation
 * and resets the adapter's tabs state. The adapter's tab-loading callback comes back to it through
 * the same handler, also after 800 ms.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.quaratra.praise.common_util.JsonUtils;
import com.quaratra.praise.view.customrecyclerview.ParentRecyclerView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.entity.MainHomeTopDataBean;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.MainListAdapter;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.helper.SyncScrollHelpers;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class MainHomeFrags extends BaseFragment {

    ImageView mainBackImg2;
    ImageView mainBackImg1;
    ImageView mainTopLogo;
    TextView mainMessage;
    TextView mainScan;
    ConstraintLayout mainToolbar;
    ParentRecyclerView parentRecyclerView;
    SmartRefreshLayout smartRefreshLayout;
    View mainSearchBack;
    ImageView mainSearchIcon;
    ImageView mainSearchCamera;
    ConstraintLayout mainSearchLayout;
    ImageView homeFloatCloseBtn;
    FrameLayout homeFloatLayout;

    private MainHomeTopDataBean mainHomeTopDataBean;
    MainListAdapter listAdapter;

    @Override
    public void init() {
        super.init();

        // JsonUtils reads the named text file through the fragment's context, and Gson maps its
        // content onto MainHomeTopDataBean.
        String json = JsonUtils.getJson("main_home_top_data.txt", getContext());
        mainHomeTopDataBean = new Gson().fromJson(json, MainHomeTopDataBean.class);
        // The handler is created before the adapter, so uiHandler already exists when the
        // adapter's listener could first post to it.
        initHandler();
        // initAdapter makes listAdapter, which initView then attaches to the list.
        initAdapter();
    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public void initView() {
        super.initView();

        // A LinearLayoutManager gives a vertical, single-column list.
        parentRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        parentRecyclerView.setAdapter(listAdapter);

        SyncScrollHelpers syncScroll = new SyncScrollHelpers(getActivity(), getmView());
        // initLayout runs before the two sync calls that attach SyncScrollHelpers to the list and
        // to the refresh layout.
        syncScroll.initLayout();
        syncScroll.syncRecyclerViewScroll(parentRecyclerView);
        syncScroll.syncRefreshPullDown(smartRefreshLayout);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                // finishRefresh runs in the handler, so the refresh indicator stays up for at
                // least the 800 ms delay.
                if (uiHandler != null) uiHandler.sendEmptyMessageDelayed(MSG_TYPE_REFRESH_FINISHED, 800);
            }
        });
    }

    /**
     * android  消息机制
     */
    private static final int MSG_TYPE_REFRESH_FINISHED = 0;
    private static final int MSG_TYPE_TABS_LOADED = 1;
    private Handler uiHandler;

    private void initHandler() {
        // Built without a Looper, the handler runs on the thread that called init, which is also
        // where the views are touched below.
        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message msg) {
                if (msg.what == MSG_TYPE_REFRESH_FINISHED) {
                    // Refresh-finished stops the animation, resets the adapter's tabs-loaded flag
                    // and sets the app-wide MyApplication.isRefesh flag.
                    smartRefreshLayout.finishRefresh();
                    listAdapter.setTabsLoaded(false);
                    MyApplication.getContext();
                    MyApplication.isRefesh = true;
                } else if (msg.what == MSG_TYPE_TABS_LOADED) {
                    // The null check runs when the delayed message is delivered, 800 ms after the
                    // adapter asked for it.
                    if (listAdapter != null) listAdapter.onTabsLoaded();
                }
                return false;
            }
        });
    }

    private void initAdapter() {
        // mainBackImg1 and mainToolbar are read here, so they must already be bound when init
        // runs, or the adapter receives null.
        listAdapter = new MainListAdapter(this, mainBackImg1, mainToolbar);
        listAdapter.setLoadingTabsListener(new MainListAdapter.LoadingTabsListener() {
            @Override
            public void invoke() {
                if (uiHandler != null) uiHandler.sendEmptyMessageDelayed(MSG_TYPE_TABS_LOADED, 800);
            }
        });
    }


    @Override
    public int initLayoutId() {
        // The layout inflated here has to contain every id that MainHomeFrags_ViewBinding looks
        // up.
        return R.layout.fragment_main_homes;
    }

}
