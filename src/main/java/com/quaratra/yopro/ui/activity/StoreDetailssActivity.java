/*
 * Shows one store's details in a pull-to-refresh list. initView reads the shopId extra and wires
 * the list, its adapter and the adapter's call and navigation callbacks. initData then starts a
 * refresh whose listener fetches the store after a 500 ms delay. A response with code 200 is kept
 * in data and handed to the adapter, and every response or error ends the refresh spinner. The
 * kept data drives both user actions: the call button opens a dialog that dials shopPhone, and the
 * address opens a map app at the parsed store coordinates, or that app's market page when it is
 * not installed.
 */
package com.quaratra.yopro.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.pinnedheader.PinnedHeaderItemDecoration;
import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.ui.adapter.convertHomeAdapter.StoreHomeAdapter;
import com.quaratra.yopro.view.StoreHomeListXRecyclerView;

import java.net.URISyntaxException;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observer;

public class StoreDetailssActivity extends BaseActivity implements StoreHomeAdapter.onNavItemClickListener {

    private static final String TAG = "ConvertHomeListActivity";
    /**
     * Store id read from the launching intent's "shopId" extra and sent with every store request;
     * null if the extra is absent.
     */
    String shopId;
    @BindView(R.id.xrecyclerView)
    StoreHomeListXRecyclerView mHeadRecyclerView;
    @BindView(R.id.progress_layout)
    ProgressLayout mProgressLayout;
    /**
     * Last store returned with code 200; null until the first such response, which the call and
     * navigation handlers check for.
     */
    private StoreDetailBean data;
    /**
     * Created lazily by showCallDialog and set back to null by dismissDialog, so each new call
     * after a dismissal builds a fresh dialog.
     */
    CustomNormalContentDialog mDialog;

    private StoreHomeAdapter converHomeAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activtity_store_home_list;
    }

    @Override
    protected void initView() {
        shopId = getIntent().getStringExtra("shopId");
        mHeadRecyclerView.initLayoutManager();
        mHeadRecyclerView.setRefreshProgressStyle(22);
        mHeadRecyclerView.setLoadingMoreProgressStyle(2);
        // Only a single store is loaded, so paging is turned off and onLoadMore never has work to
        // do.
        mHeadRecyclerView.setLoadingMoreEnabled(false);
        converHomeAdapter = new StoreHomeAdapter(this, mUtils);
        mHeadRecyclerView.setAdapter(converHomeAdapter);
        mHeadRecyclerView.setHasFixedSize(true);
        mHeadRecyclerView.addItemDecoration(new PinnedHeaderItemDecoration());
        converHomeAdapter.setOnCallUpClickListener(new StoreHomeAdapter.onCallUpClickListener() {
            @Override
            public void onItemClick() {
                // Before the first successful load data is null, so null is passed and
                // showCallDialog shows the "cannot get phone" toast instead of a dialog.
                showCallDialog(data == null ? null : data.shopPhone);
            }
        });
        converHomeAdapter.setOnNavItemClickListener(this);
    }


    /**
     * 拨打电话弹框
     */
    private void showCallDialog(String contactTel) {
        // Empty or null numbers stop here, so the dialog is only ever shown with a number to dial.
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(this, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(this);
        }
        if (!mDialog.isShowing()) {
            mDialog.show();
        }
        mDialog.getTvTitle().setText("客服热线");

        if (!TextUtils.isEmpty(contactTel)) {
            mDialog.getTvContent().setText(String.format("拨打%s热线，联系官方客服", contactTel));
        }
        // Listeners are reattached on every call so the confirm button dials the number passed
        // this time, not one captured by an earlier call.
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL only opens the dialer with the number filled in, e.g.
                // "tel:4001234567"; the user still places the call.
                intent.setData(Uri.parse("tel:" + contactTel));
                startActivity(intent);
                dismissDialog();
            }
        });
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }

    /**
     * 隐藏客服热线弹框
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    //打开高德地图，未安装时跳转应用市场
    private void checkGaodeMap(double latitude, double longitude, String poiname) {
        if (isInstallApk(StoreDetailssActivity.this, "com.autonavi.minimap")) {
            try {

                // Uri.encode keeps spaces or '&' in the address from breaking the query; the
                // doubles are appended as-is, e.g. lat=31.23&lon=121.47.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname" + "&poiname=" + Uri.encode(poiname) + "&lat=" + latitude + "&lon=" + longitude + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showToast(StoreDetailssActivity.this, "您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent it = new Intent(Intent.ACTION_VIEW, uri);
            try {
                startActivity(it);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }
        }
    }

    /**
     * Scans every installed package with flags 0 and compares names exactly, returning true on the
     * first match and false for an empty list.
     */
    public static boolean isInstallApk(Context context, String appPackageName) {
        PackageManager pManager = context.getPackageManager();
        List<PackageInfo> paklist = pManager.getInstalledPackages(0);
        for (int i = 0; i < paklist.size(); i++) {
            PackageInfo pak = paklist.get(i);
            if (pak.packageName.equals(appPackageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void initData() {
        refresh();
    }

    /**
     * 加载数据
     */
    private void refresh() {
        // The listener is installed before the refresh() call below so that the refresh it starts
        // reaches onRefresh and the store request.
        mHeadRecyclerView.setLoadingListener(new StoreHomeListXRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // The request is posted 500 ms later on the main-thread handler, so the spinner is
                // visible before the network call begins.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doAsyncGetStoreInfo();
                    }
                }, 500);
            }

            @Override
            public void onLoadMore() {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                    }
                }, 500);
            }
        });
        mHeadRecyclerView.refresh();
    }

    /**
     * 获取店铺详情
     */
    private void doAsyncGetStoreInfo() {
        HttpUtils.doAsyncGeyStoreInfo(shopId, new Observer<BaseEntity<StoreDetailBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: " + e.toString());
                mProgressLayout.showNetError(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                // The spinner is stopped on failure too; otherwise the list would stay in the
                // refreshing state.
                setRefreshComplete();
            }

            @Override
            public void onNext(BaseEntity<StoreDetailBean> storeEntity) {
                Log.i(TAG, "onNext: " + storeEntity.getData() + "storeEntity.getCode() ==== " + storeEntity.getCode());
                // Only code 200 replaces data and shows content; any other code leaves the
                // previous store on screen and only ends the refresh.
                if (Integer.valueOf(storeEntity.getCode()) == 200) {
                    data = storeEntity.getData();
                    converHomeAdapter.setData(storeEntity.getData());
                    mProgressLayout.showContent();
                }
                setRefreshComplete();
            }
        });
    }

    /**
     * 完成刷新
     */
    public void setRefreshComplete() {
        // Guarded because the callback can arrive after unbinding has cleared the list view.
        if (mHeadRecyclerView != null) {
            // Pull-to-refresh is switched back on so the user can reload the store by pulling
            // again.
            mHeadRecyclerView.setPullRefreshEnabled(true);
            mHeadRecyclerView.refreshComplete();
        }
    }

    @OnClick({R.id.goods_detial_rl_return})
    public void onClicked(View v) {
        switch (v.getId()) {
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onNavItemClick(View v, int position) {
        // StoreHomeAdapter reports this only from the header's address, so the route is to this store.
        double latitude;
        double longitude;
        // A null data throws NullPointerException and text like "abc" throws
        // NumberFormatException; both show the "no store location" toast, while "31.23" parses to
        // 31.23.
        try {
            latitude = Double.parseDouble(data.shopLatitude);
            longitude = Double.parseDouble(data.shopLongitude);
        } catch (NullPointerException | NumberFormatException e) {
            ToastUtils.showToast(this, "无法获取店铺位置");
            return;
        }
        checkGaodeMap(latitude, longitude, data.addressDetail);
    }
}
