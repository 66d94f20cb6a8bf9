/*
 * Runs the home tab. It finds the user's position, shows the city, and loads home data for that
 * position into a MainListAdapter. It also handles pull refresh, a city picker, search and a QR
 * code screen. initData sets things up in order: initView starts location, initHandler creates
 * uiHandler, initAdapter creates listAdapter, and then the scroll helper and refresh listener are
 * attached. Coordinates come from either the location callback or the city picker's result and are
 * stored in latitude and longitude, which refreshData sends. A reply with code 200 replaces the
 * adapter's data, and uiHandler ends each pull refresh 500 ms after it starts.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.customrecyclerview.ParentRecyclerView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.Variables;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.HomeDataBean;
import com.quaratra.yopro.locationInfo.GmapLocation;
import com.quaratra.yopro.ui.activity.AddListActivity;
import com.quaratra.yopro.ui.activity.QRCodeActivity;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.MainListAdapter;
import com.quaratra.yopro.ui.adapter.mainHomeAdapter.helper.SyncScrollHelper;
import com.quaratra.yopro.utils.IntentUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import butterknife.BindView;
import butterknife.OnClick;
import okhttp3.Call;

public class HomeFragment extends BaseFragment{

    private static final String TAG = "MainHomeFrag";
    private double longitude;
    private double latitude;
    private String city;
    /**
     * Message codes for uiHandler: 0 ends a pull refresh, and 1 reports that the list's tabs
     * finished loading.
     */
    private static final int MSG_TYPE_REFRESH_FINISHED = 0;
    private static final int MSG_TYPE_TABS_LOADED = 1;
    // ================== begin === 静态变量定义 =====================
    private static final int PERMISSON_REQUESTCODE = 0;
    // ================== end === 静态变量定义 =======================

    // ================== begin === 通用成员变量定义 =================
    private boolean isNeedCheck = true;
    /**
     * Permissions that checkPermissions must accept before the advisory button opens the QR code
     * screen.
     */
    protected String[] needPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };
    @BindView(R.id.ivBannerHeadBg)
    ImageView ivBannerHeadBg;
    @BindView(R.id.main_toolbar)
    ConstraintLayout mainToolbar;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.magicIndicator)
    ParentRecyclerView mainRecyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * 列表Tab adapter
     */
    private MainListAdapter listAdapter;

    /**
     * Created in initHandler, so anything that sends to it must run after that call.
     */
    private Handler uiHandler;
    Intent intent;

    @Override
    public int initLayoutId() {
        return R.layout.fragment_main_home_;
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the tab is shown again, setToolBarColor is called with true.
        if (!hidden) {
            setToolBarColor(getActivity(), !hidden);
        }
    }

    @Override
    public void initData() {
        // initHandler and initAdapter must run before any refresh, because the refresh and tab
        // callbacks use uiHandler and listAdapter.
        initView();
        initHandler();
        initAdapter();
        mainRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        //toolbar移动的功能
        SyncScrollHelper syncScrollHelper = new SyncScrollHelper(getActivity(), getmView());
        syncScrollHelper.initLayout();
        syncScrollHelper.syncRecyclerViewScroll(mainRecyclerView);
        mainRecyclerView.getParentRecyclerViewState(new ParentRecyclerView.ParentRecyclerViewState() {
            @Override
            public void viewShow() {
                Log.i(TAG, "viewShow: ");
            }

            @Override
            public void viewHide() {
                Log.i(TAG, "viewHide: ");
            }
        });
        // 刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refreshData();
                MyApplication.getContext();
                // Sets the application-wide isRefesh flag. The pull is ended 500 ms later by
                // MSG_TYPE_REFRESH_FINISHED, not when the reply arrives.
                MyApplication.isRefesh = true;
                uiHandler.sendEmptyMessageDelayed(MSG_TYPE_REFRESH_FINISHED, 500);
            }
        });
    }

    @Override
    public void initView() {
        try {
            // location() declares Exception. A failure here is only logged, and the city text
            // stays unset.
            location();
        } catch (Exception e) {
            e.printStackTrace();
            Log.i(TAG, "initView: "+e.toString());
        }
    }
    @OnClick({
                R.id.tv_location,
                R.id.advisory_layout,
                R.id.main_search_layout
    })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advisory_layout:
                // Logged-out users go to login. Logged-in users need every permission in
                // needPermissions before the QR screen opens.
                if (mUtils.isLogin()) {
                    new AuthorUtils(getContext());
                    if (AuthorUtils.checkPermissions(needPermissions)) {
                        doUpdateAvatar();
                    } else {
                        ToastUtils.showToast(getContext(), "请开启您的权限");
                    }
                } else {
                    IntentUtils.IntentToLogin(getContext());
                }
                break;
            case R.id.main_search_layout://跳转至搜索界面
                IntentUtils.IntentToSearch(getContext(), "1");
                break;
            case R.id.tv_location://选择定位城市
                intent = new Intent(getContext(), AddListActivity.class);
                // The request code is the one onActivityResult checks when the city picker returns.
                startActivityForResult(intent, Variables.ADD_LIST_REQUEST_CODE);
                break;
        }
    }

    private void doUpdateAvatar() {
        Intent intent = new Intent(getContext(), QRCodeActivity.class);
        startActivity(intent);
        // The QR screen slides in from the bottom.
        getActivity().overridePendingTransition(R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * 响应授权
     */

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] paramArrayOfInt) {
        // Only the request with code 0 is handled. The QR screen opens only when verifyPermissions
        // accepts the granted results.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!AuthorUtils.verifyPermissions(paramArrayOfInt)) {
                isNeedCheck = false;
            } else {
                isNeedCheck = true;
            }
            if (isNeedCheck) {
                doUpdateAvatar();
            }
        }
    }

    /**
     * True once the city picker has returned a non-empty city. From then on, location() uses the
     * picked city instead of asking for a fix.
     */
    private boolean result = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepted when either the request code or the result code matches, so another request
        // whose result code is the city picker's also gets through.
        if (requestCode == Variables.ADD_LIST_REQUEST_CODE || resultCode == Variables.ADD_LIST_RESULT_CODE) {
            // A missing or empty city leaves the position and the flag unchanged.
            if (data != null && data.getStringExtra("city") != null && !data.getStringExtra("city").equals("")) {
                result = true;
                // Missing coordinates default to 0.
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("longitude", 0);
                Log.i(TAG, "onActivityResult: " + latitude + " longitude : " + longitude);
                city = data.getStringExtra("city");
                mUtils.saveLatitude(String.valueOf(latitude));
                mUtils.saveLongitude(String.valueOf(longitude));
                try {
                    // With result now true, location() shows the picked city and reloads data for
                    // the new coordinates.
                    location();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.i(TAG, "onActivityResult: " + e.toString());
                }
            }
        }
    }

    /**
     *  刷新数据
     */
    private void refreshData() {
        // Coordinates go out as decimal strings; before any position is known, both are "0.0".
        HttpUtils.doAsyncHomeTopData(String.valueOf(latitude), String.valueOf(longitude), new HttpListBeanCallback(){
            @Override
            public void onSuccess(int code, String message, String data) {
                // The reply is parsed before the code is checked. Only code 200 replaces the
                // adapter's data, and setting the adapter again makes the list rebuild its items.
                BaseEntity<HomeDataBean> baseEntity = new Gson().fromJson(data, new TypeToken<BaseEntity<HomeDataBean>>(){}.getType());
                if(code == 200){
                    listAdapter.setData(baseEntity);
                    mainRecyclerView.setAdapter(listAdapter);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
            }
        });

    }

    private void location() throws Exception {
        // There are two paths. A picked city is shown and reloaded at once; otherwise a single fix
        // is requested and its callback fills the coordinates.
        if (result) {
            tvLocation.setText(city);
            MyApplication.getContext();
            MyApplication.isRefesh = true;
            // Ends the refresh indicator 500 ms later through uiHandler, which must already exist
            // at this point.
            uiHandler.sendEmptyMessageDelayed(MSG_TYPE_REFRESH_FINISHED, 500);
            refreshData();
        } else {
            GmapLocation.getInstance().startSingleLocation(MyApplication.getContext()).setOnItemClickListener(new GmapLocation.onAMapLocationListener() {
                @Override

                public void getAMapLocation(AMapLocation location) {
                    Log.i(TAG, "getAMapLocation: " + location.getErrorCode());
                    // An error code of 0 means the fix succeeded. The coordinates and address are
                    // then saved through mUtils and the data is reloaded.
                    if (location.getErrorCode() == 0) {
                        longitude = location.getLongitude();
                        latitude = location.getLatitude();
                        tvLocation.setText(location.getCity());
                        mUtils.saveLatitude(String.valueOf(latitude));
                        mUtils.saveLongitude(String.valueOf(longitude));
                        mUtils.saveLocAddress(location.getAddress());
                        refreshData();
                        Log.i(TAG, "location: longitude =====  " + mUtils.getLongitude() + "  === latitude  ===" + mUtils.getLatitude() + "=== city =====" + location.getCity() + " Address " + location.getAddress());
                    } else if (repeat == 0) {
                        ToastUtils.instant();
                        ToastUtils.init(getContext());
                        ToastUtils.custom("定位失败,未获取到周边店铺", 300);
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                intent = new Intent(getContext(), AddListActivity.class);
                                startActivityForResult(intent, Variables.ADD_LIST_REQUEST_CODE);
                            }
                        }, 2500);
                    }
                    repeat++;
                }
            });
        }
    }

    /**
     * Counts location callbacks for the failure check in location().
     */
    int repeat = 0;

    //========================begin==========列表Tab处理===================

    private void initHandler() {
        uiHandler = new Handler(new Handler.Callback() {
            @Override
            public final boolean handleMessage(Message msg) {
                // When a refresh finishes, the indicator stops and the adapter's tabs are marked
                // not loaded.
                if (msg.what == MSG_TYPE_REFRESH_FINISHED) {
                    refreshLayout.finishRefresh();
                    listAdapter.setTabsLoaded(false);
                    MyApplication.getContext();
                    MyApplication.isRefesh = true;

                } else if (msg.what == MSG_TYPE_TABS_LOADED) {
                    if (listAdapter != null) {
                        listAdapter.onTabsLoaded();
                    }
                }
                // Returning false lets the Handler's own handleMessage run as well, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    /**
     * 初始化列表adapter
     */
    private void initAdapter() {
        // The adapter receives this fragment plus the banner background and toolbar views.
        listAdapter = new MainListAdapter(this, ivBannerHeadBg, mainToolbar);
        listAdapter.setLoadingTabsListener(new MainListAdapter.LoadingTabsListener() {
            @Override
            public void invoke() {
                // When the adapter starts loading tabs, onTabsLoaded is called back 800 ms later
                // through MSG_TYPE_TABS_LOADED.
                uiHandler.sendEmptyMessageDelayed(MSG_TYPE_TABS_LOADED, 800);
            }
        });
    }

}
