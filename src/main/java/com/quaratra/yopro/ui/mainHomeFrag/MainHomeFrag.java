/*
 * Shows a home screen: a refreshable list whose adapter is filled by a home-data request, plus
 * actions for messages, QR scanning and search. initData builds the adapter, then the handler.
 * initAdapter wires the list, measures the header, makes the first request and points
 * pull-to-refresh at the same refreshData. refreshData parses the response into
 * BaseEntity<HomeDataBean>, gives it to the adapter and ends the refresh animation on both the
 * success and the error path. The adapter's tab-loading callback reaches the adapter again through
 * uiHandler after 800 ms. onActivityResult keeps a chosen city and stores its coordinates through
 * mUtils.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.pinnedheader.PinnedHeaderItemDecoration;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.Variables;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.HomeDataBean;
import com.quaratra.yopro.ui.activity.QRCodeActivity;
import com.quaratra.yopro.ui.adapter.homeListAdapter.MainHomeAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.view.HomeXRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import okhttp3.Call;

public class MainHomeFrag extends BaseFragment {


    /**
     * This field and the view fields below are assigned by MainHomeFrag_ViewBinding and are set
     * back to null by its unbind.
     */
    SmartRefreshLayout refreshLayout;

    View vHead;
    ProgressLayout mProgressLayout;
    HomeXRecyclerView mHeadRecyclerView;

    RelativeLayout llTop;
    ImageView ivBannerHeadBg;

    private int tempY;
    private int mHeight;
    private MainHomeAdapter mainHomeAdapter;
    private boolean result;
    /**
     * latitude, longitude and city are filled only in onActivityResult, when a result carries a
     * non-empty city.
     */
    private double latitude;
    private double longitude;
    private String city;

    private boolean isNeedCheck = true;
    private final static String TAG = "MainHomeFrag";


    private static final int PERMISSON_REQUESTCODE = 0;

    // 需要进行检测的权限数组
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    @Override
    public void init() {
        super.init();

        setToolBarColor(getActivity(), false);

    }

    @Override
    public void initData() {
        super.initData();

        // initAdapter runs before initHandler, so the tab-loading listener registered there checks
        // that uiHandler is not null before posting.
        initAdapter();
        initHandler();
    }


    /**
     * android  消息机制
     */
    private static final int MSG_TYPE_REFRESH_FINISHED = 0;
    private static final int MSG_TYPE_TABS_LOADED = 1;
    private Handler uiHandler;

    private void initHandler() {
        // The Handler is built without a Looper, so it uses the looper of the thread that calls
        // initData. Returning false below lets Handler's own handleMessage run as well.
        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message msg) {
                if (msg.what == MSG_TYPE_REFRESH_FINISHED) {
                    // On refresh-finished, the adapter's tabs-loaded flag is reset and the
                    // app-wide MyApplication.isRefesh flag is set.
                    mainHomeAdapter.setTabsLoaded(false);
                    MyApplication.getContext();
                    MyApplication.isRefesh = true;
                } else if (msg.what == MSG_TYPE_TABS_LOADED) {
                    // The message arrives 800 ms after it is posted, so the adapter is checked for
                    // null again at delivery time.
                    if (mainHomeAdapter != null) mainHomeAdapter.onTabsLoaded();
                }
                return false;
            }
        });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        Log.i(TAG, "onHiddenChanged: " + hidden);
        if (!hidden) setToolBarColor(getActivity(), hidden);
    }

    private void initAdapter() {
        mHeadRecyclerView.initLayoutManager();
        // The adapter reads llTop, ivBannerHeadBg and mUtils here, so these must already be bound
        // when initData runs.
        mainHomeAdapter = new MainHomeAdapter(MainHomeFrag.this, llTop, ivBannerHeadBg, mUtils);
        mHeadRecyclerView.setAdapter(mainHomeAdapter);
        mainHomeAdapter.setLoadingTabsListener(new MainHomeAdapter.LoadingTabsListener() {
            @Override
            public void invoke() {
                if (uiHandler != null) uiHandler.sendEmptyMessageDelayed(MSG_TYPE_TABS_LOADED, 800);
            }
        });
        // setHasFixedSize tells RecyclerView that adapter content changes do not change the list's
        // own size, which lets it skip a full relayout on updates.
        mHeadRecyclerView.setHasFixedSize(true);
        mHeadRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());

        /**
         * 头布局的高度
         */
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removing the listener first makes this measurement run once, because a global
                // layout listener otherwise fires on every layout pass.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // mHeight is the dis150 dimension minus the measured header height, rounded to
                // whole pixels. For example, a 450.0 px dimension and a 120 px header give 330.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });

        // The first load starts here, before pull-to-refresh is hooked up, and later refreshes
        // reuse the same method.
        refreshData();

        mHeadRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public final void onRefresh(RefreshLayout refreshLayout) {
                refreshData();
            }
        });
    }

    private void refreshData() {
        HttpUtils.getMainHomeTopDatail(new HttpBeanCallback() {

            @Override
            public void onSuccess(int code, String msg, String response) {

                Log.i(TAG, "获取首页上半部分的数据 onSuccess: " + code + "  msg:  " + msg + " response : " + response);
                Gson gson = new Gson();
                // The TypeToken keeps the generic HomeDataBean type, which erasure would otherwise
                // lose, so Gson builds the nested data object and not a plain map.
                BaseEntity<HomeDataBean> typeUserData = gson.fromJson(response, new TypeToken<BaseEntity<HomeDataBean>>() {
                }.getType());
                // Only code 200 updates the list, and any other code just falls through to
                // finishRefresh.
                if (code == 200) {
                    if (typeUserData.getData() != null) {
                        // The first product is marked checked when the xyProducts list is not
                        // empty.
                        if (!typeUserData.getData().xyProducts.isEmpty()) {
                            typeUserData.getData().xyProducts.get(0).isCheck = true;
                        }
                        // The data is set before showContent and notifyDataSetChanged, so the list
                        // redraws from the new entity once the content is visible.
                        mainHomeAdapter.setData(typeUserData);
                        mProgressLayout.showContent();
                        mainHomeAdapter.notifyDataSetChanged();
                    } else {
                        // A 200 response with null data shows the server's msg as a toast instead
                        // of changing the list.
                        ToastUtils.showToast(getContext(), msg);
                    }
                }
                // This is reached for every response code, so the pull-to-refresh indicator stops
                // even when nothing was loaded.
                refreshLayout.finishRefresh();
            }

            /**
             * 网络连接异常
             * @param call
             * @param e
             */
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                Log.i(TAG, "onError:------- " + e.toString());
                // A failed request switches the progress layout to its network-error state.
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                refreshLayout.finishRefresh();
            }
        });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_msg://消息
                Intent intent1 = new Intent(getContext(), MainActivity.class);
                // The "page" extra is passed as the string "3", not as an int.
                intent1.putExtra("page", "3");
                getContext().startActivity(intent1);
                break;
            case R.id.layout_qr://扫码
                AuthorUtils utils = new AuthorUtils(getContext());
                // The QR screen opens only when checkPermissions accepts the camera and storage
                // permissions in needPermissions. Otherwise a toast asks the user to grant them.
                if (AuthorUtils.checkPermissions(needPermissions)) {
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(getContext(), "请开启您的权限");
                }
                break;
            case R.id.main_search_layout://搜索

                IntentUtils.IntentToSearch(getContext(), "0");
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Runs when either the request code or the result code matches, not both, and only when
        // data is present.
        if (data != null && (requestCode == Variables.ADD_LIST_REQUEST_CODE || resultCode == Variables.ADD_LIST_RESULT_CODE)) {
            // The city must be non-null and non-empty. Missing coordinate extras fall back to 0.0,
            // so a result with a city but no coordinates stores 0.0 for both.
            if (data.getStringExtra("city") != null &&
                    !data.getStringExtra("city").equals("")) {
                result = true;
                latitude = data.getDoubleExtra("latitude", 0.0);
                longitude = data.getDoubleExtra("longitude", 0.0);
                city = data.getStringExtra("city");
                // Only the coordinates are persisted through mUtils, as strings, while city stays
                // in this fragment's field.
                mUtils.saveLatitude(String.valueOf(latitude));
                mUtils.saveLongitude(String.valueOf(longitude));
            }
        }
    }

    private void doUpdateAvatar() {
        Intent intent = new Intent(getContext(), QRCodeActivity.class);
        startActivity(intent);
    }

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_home;
    }

}
