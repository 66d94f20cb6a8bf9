/*
 * A home screen fragment that fetches a single POST result into a list and shows a location label
 * above it. initView builds the list with loading more turned off. initData registers the refresh
 * listener and triggers it, and each refresh runs refreshData 500 ms later. While result is true,
 * each time the fragment is shown it checks location permissions, takes one location fix, saves
 * the coordinates through mUtils and reloads the list. A city picked in AddListActivity comes back
 * through onActivityResult, sets the label and coordinates instead, and stops further automatic
 * fixes.
 */
package com.quaratra.yopro.ui.fragment;

import android.Manifest;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.pinnedheader.PinnedHeaderItemDecoration;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.Variables;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.mConvertListEntity;
import com.quaratra.yopro.locationInfo.GmapLocation;
import com.quaratra.yopro.ui.activity.AddListActivity;
import com.quaratra.yopro.ui.activity.QRCodeActivity;
import com.quaratra.yopro.ui.adapter.convertHomeAdapter.ConverHomeAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.view.ConvertListHomeXRecyclerView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zhy.http.okhttp.OkHttpUtils;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 首页的间转布局
 */
public class ConverHomeFrag extends BaseFragment implements EasyPermissions.PermissionCallbacks {
    ConvertListHomeXRecyclerView mHeadRecyclerView;
    ProgressLayout mProgressLayout;
    /**
     * llTop and ivBg are handed to the adapter in initView and are not changed here.
     */
    RelativeLayout llTop;
    ImageView ivBg;
    TextView tvLocation;
    private ConverHomeAdapter converHomeAdapter;
    private static final String TAG = "ConverHomeFrag";
    /**
     * hasPermissions is true only when both of these are granted.
     */
    String[] perms = {Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION};//定位权限
    /**
     * Rationale text passed to EasyPermissions.requestPermissions.
     */
    String PERMISSION_STORAGE_MSG = "请授予所需的定位权限，为您推荐周边店铺";

    @Override
    public int initLayoutId() {
        return R.layout.activtity_convet_home_list;
    }

    private static final int RC_CAMERA_AND_LOCATION = 123;



    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // Passes !hidden, which is true here, while ClassifyFrags passes hidden.
            setToolBarColor(getActivity(), !hidden);//设置toolbar的颜色
        }
        Log.i(TAG, "手机顶部的标题栏 onHiddenChanged: " + hidden);
        // result stays true until a location fix succeeds or a city is picked, so every time the
        // fragment is shown it asks for permission and locates again until a city is found.
        if (!hidden && result) {
            testPermissionRequest();
        }


    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public void initData() {
        super.initData();
        // refresh() registers the listener and starts the first load through onRefresh.
        refresh();

    }


    @Override
    public void initView() {
        super.initView();
        mHeadRecyclerView.initLayoutManager();
        mHeadRecyclerView.setRefreshProgressStyle(22);
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);
        mHeadRecyclerView.setLoadingMoreEnabled(false);
        // The adapter is given the background image, the top bar and mUtils along with the
        // activity.
        converHomeAdapter = new ConverHomeAdapter(getActivity(), ivBg, llTop, mUtils);
        mHeadRecyclerView.setAdapter(converHomeAdapter);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // laying itself out again.
        mHeadRecyclerView.setHasFixedSize(true);
        mHeadRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());


    }

    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    public void testPermissionRequest() {
        // With both permissions held it locates at once, and any exception from location() is only
        // printed. Without them it asks, and a full grant runs this method again through the
        // annotation.
        if (EasyPermissions.hasPermissions(getContext(), perms)) {

            try {
                location();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Log.i(TAG, "testPermissionRequest:已经获取权限了 ");
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, RC_CAMERA_AND_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the results to EasyPermissions, which calls back onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Only logs; after a grant, the location work runs through the @AfterPermissionGranted
        // method.
        Log.i(TAG, "onPermissionsGranted: 我同意了你的权限 =================== " + perms.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // The message and the y200 dimension, rounded to whole pixels, go to the application's
        // custom method.
        MyApplication.instant.custom("您的权限已拒绝，请跳转到设置-应用管理-权限管理界面打开相关权限", Math.round(getResources().getDimension(R.dimen.y200)));

        try {
            // Location is still tried after a denial; if a result comes back, the list is reloaded
            // whether the fix worked or not.
            location();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * result true means a location is still wanted; it is set false after a successful fix and
     * when a city is picked in onActivityResult.
     */
    private boolean result = true;
    private boolean isNeedCheck = true;

    /**
     * Does nothing once result is false; otherwise it starts one fix from the GmapLocation
     * singleton with the application context and listens for the result.
     */
    private void location() throws Exception {
        if (result) {


            GmapLocation.getInstance().startSingleLocation(MyApplication.getContext()).setOnItemClickListener(new GmapLocation.onAMapLocationListener() {


                @Override
                public void getAMapLocation(AMapLocation location) {
                    Log.i(TAG, "getAMapLocation: " + String.valueOf(location.getErrorCode()));
                    // Error code 0 means success: the coordinates are saved as strings, the city
                    // is shown, and result is set false so later showings skip locating.
                    if (location.getErrorCode() == 0) {
                        //定位成功回调信息，设置相关消息
                        mUtils.saveLatitude(String.valueOf(location.getLatitude()));//获取纬度
                        mUtils.saveLongitude(String.valueOf(location.getLongitude()));//获取经度
                        tvLocation.setText(location.getCity());
                        Log.i(TAG, "location: longitude =====  " + mUtils.getLongitude() + "  === latitude  ===" + mUtils.getLatitude());
                        result = false;
                    } else {
                        //定位失败
                        Log.e("AmapError", "location Error, ErrCode:"
                                + location.getErrorCode() + ", errInfo:"
                                + location.getErrorInfo());
                        tvLocation.setText("定位失败");
                    }
                    // Reloads the list after success and failure alike.
                    refreshData();

                }
            });
        }


    }


    /**
     * onRefresh waits 500 ms and then calls refreshData; onLoadMore only posts an empty runnable.
     */
    private void refresh() {
        mHeadRecyclerView.setLoadingListener(new ConvertListHomeXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshData();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override public void run() {
                    }
                }, 500);

            }
        });
        // Triggers the first load through onRefresh.
        mHeadRecyclerView.refresh();
    }

    //转换过来的数据
    private void refreshData() {
        // POSTs with no body parameters added here, tagged with this fragment so OkHttpUtils can
        // cancel the request by that tag.
        OkHttpUtils
                .post()
                .url("https://www.shop.example/app/home/index")
                .tag(this)
                .build()
                .execute(new Utils.MyResultCallback<BaseEntity<mConvertListEntity>>() {
                    @Override
                    public BaseEntity<mConvertListEntity> parseNetworkResponse(Response response) throws Exception {
                        // The body is read once, trimmed, and parsed with a TypeToken so Gson
                        // keeps the generic BaseEntity<mConvertListEntity> type.
                        String json = response.body().string().trim();
                        LogUtils.i("doAsyncGetData -- json的值" + json);
                        Type type = new TypeToken<BaseEntity<mConvertListEntity>>() {
                        }.getType();
                        Gson gson = new Gson();
                        BaseEntity<mConvertListEntity> datas = gson.fromJson(json, type);
                        return datas;//这里返回的值要和onResponse，第一个参数一致
                    }

                    @Override
                    public void onResponse(BaseEntity<mConvertListEntity> response) {
                        // New data is set only when the body code is "200" and data is present;
                        // the content is shown and the refresh finished for any response.
                        if (response.getCode().equals("200") && response.getData() != null) {
                            // The first entry of xyProducts, if any, is marked as selected before
                            // the adapter gets the data.
                            if (!response.getData().xyProducts.isEmpty()) {
                                response.getData().xyProducts.get(0).isCheck = true;
                            }
                            converHomeAdapter.setData(response.getData());
                        }
                        mProgressLayout.showContent();
                        setRefreshComplete();
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        super.onError(call, e);
                        Log.i("TAG ", "onError: " + e.toString());
                        // The error view gets a listener that does nothing; the refresh is still
                        // closed below.
                        mProgressLayout.showNetError(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        });
                        setRefreshComplete();
                    }
                });
    }

    /**
     * Re-enables pull-to-refresh and closes the refresh header; it does nothing when
     * mHeadRecyclerView is null.
     */
    public void setRefreshComplete() {
        if (mHeadRecyclerView != null) {
            mHeadRecyclerView.setPullRefreshEnabled(true);
            mHeadRecyclerView.refreshComplete();
        }
    }

    /**
     * Handles the three header buttons, chosen by view id.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.scanning_layout://扫一扫的
                // Started for a result: the city picked there comes back to onActivityResult under
                // ADD_LIST_REQUEST_CODE.
                startActivityForResult(new Intent(getContext(), AddListActivity.class), Variables.ADD_LIST_REQUEST_CODE);

                break;
            case R.id.main_search_layout://搜索的

                IntentUtils.IntentToSearch(getContext(), "1");//传一个参数过去
                break;
            case R.id.advisory_layout://咨询的


                // An AuthorUtils is built with the context before the static checkPermissions
                // call.
                new AuthorUtils(getContext());
                //在此使用时，直接调用即可，传入String类型的 ======> needPermissions[i]
                if (AuthorUtils.checkPermissions(needPermissions)) {
                    doUpdateAvatar();
                } else {
                    ToastUtils.showToast(getContext(), "请开启您的权限");
                }
                break;
        }

    }

    /**
     * Camera and storage permissions, checked before the QR code screen opens.
     */
    protected String[] needPermissions = new String[]{
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    private static final int PERMISSON_REQUESTCODE = 0;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Either the request code or the city picker's result code is accepted; a missing or
        // empty city is ignored. Missing coordinates are stored as 0.0.
        if ((requestCode == Variables.ADD_LIST_REQUEST_CODE || resultCode == Variables.ADD_LIST_RESULT_CODE) && data != null) {
            if (null != data.getStringExtra("city") && !data.getStringExtra("city").equals("")) {
                // A picked city stands: showing the tab again does not locate over it.
                result = false;
                tvLocation.setText(data.getStringExtra("city"));
                // Saved through mUtils in the same String.valueOf form that location() uses for a
                // fix.
                mUtils.saveLatitude(String.valueOf(data.getDoubleExtra("latitude", 0.0)));
                mUtils.saveLongitude(String.valueOf(data.getDoubleExtra("longitude", 0.0)));
                // Reloads the list through the refresh listener, which calls refreshData after 500
                // ms.
                mHeadRecyclerView.refresh();
            }
        }
    }

    /**
     * Opens the QR code screen; its only caller is the permission check in onViewClicked.
     */
    private void doUpdateAvatar() {


        startActivity(new Intent(getContext(), QRCodeActivity.class));

    }

}
