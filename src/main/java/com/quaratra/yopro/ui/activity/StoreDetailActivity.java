/*
 * Shows one store's detail screen and loads its data from the server. initView wires the list
 * adapter's click listeners, measures the header once to get the toolbar fade distance, and fades
 * the toolbar as the list scrolls. initData fetches the store at startup and on each
 * pull-to-refresh; a 200 response is stored in `data`, handed to the adapter and drawn by setData,
 * while any other code shows a toast and closes the screen. Click handlers read the shared `data`
 * field, and the call dialog only opens after the READ_PHONE_STATE check in testPermissionRequest.
 */
package com.quaratra.yopro.ui.activity;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.StarBar;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.ui.adapter.MineOrderTabAdapter;
import com.quaratra.yopro.ui.adapter.StoreDetailAdapter;
import com.quaratra.yopro.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.yopro.ui.fragment.MineOrderFrag;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.view.CustomBanner.CustomRollPagerView;
import com.jude.rollviewpager.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observer;

public class StoreDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks,
        StoreDetailAdapter.onItemClickListener, StoreDetailAdapter.onNavItemClickListener, StoreDetailAdapter.onColletItemClickListener {
    private static final int RC_CAMERA_AND_LOCATION = 123;
    @BindView(R.id.goods_detial_banner)
    CustomRollPagerView mBanner;
    @BindView(R.id.goods_detial_banner_tvnow)
    TextView goodsDetialBannerTvnow;
    @BindView(R.id.goods_detial_banner_tvall)
    TextView goodsDetialBannerTvall;
    @BindView(R.id.goods_detial_banner_ll)
    LinearLayout goodsDetialBannerLl;
    @BindView(R.id.goods_banner_tvTitle)
    TextView goodsBannerTvTitle;
    @BindView(R.id.goods_banner_productIntro)
    TextView goodsBannerProductIntro;
    @BindView(R.id.judge_show_rating)
    StarBar judgeShowRating;
    @BindView(R.id.tv_evaluate)
    TextView tvEvaluate;
    @BindView(R.id.tv_collect)
    TextView tvCollect;
    @BindView(R.id.tv_shop_time_1)
    TextView tvShopTime1;
    @BindView(R.id.tv_shop_time_2)
    TextView tvShopTime2;
    @BindView(R.id.tv_shop_location)
    TextView tvShopLocation;
    @BindView(R.id.tv_shop_location_1)
    TextView tvShopLocation1;
    @BindView(R.id.tv_shop_tel)
    TextView tvShopTel;
    @BindView(R.id.frag_home_v_head)
    View vHead;
    @BindView(R.id.im_return)
    ImageView imReturn;
    @BindView(R.id.store_tablayout_)
    TabLayout tabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.tv_good_detail_title)
    TextView tvGoodDetailTitle;
    @BindView(R.id.rl_toolbar_all)
    RelativeLayout rlToolbarAll;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.swipeRefreshlayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Read from the "shopId" intent extra in initView and sent with every store-info request,
     * including refreshes.
     */
    String shopId;
    private LinearLayoutManager layoutManager;
    /**
     * Scroll distance over which the toolbar fades, set once after the first layout as dis150
     * minus the header height; for example 450 px minus a 75 px header gives 375. It stays 0 until
     * that layout runs.
     */
    private int mHeight;
    /**
     * Running sum of every dy the list reports; it is never reset, so it tracks the list's offset
     * from the top.
     */
    private int tempY;
    private StoreDetailAdapter storeDetailAdapter;
    /**
     * Created lazily by showCallDialog and set back to null by dismissDialog, so each call after a
     * dismiss builds a new dialog.
     */
    CustomNormalContentDialog mDialog;
    public GoodsBannerAdapter mBannerAdapter;
    String[] perms = {Manifest.permission.READ_PHONE_STATE};
    String PERMISSION_STORAGE_MSG = "请授予所需的权限，否则影响该功能的使用";
    /**
     * Last response body from onNext, assigned even when the code is not 200; null until the first
     * response arrives.
     */
    private StoreDetailBean data;
    private String TAG = "StoreDetailActivity";
    private List<String> mTitle = new ArrayList();
    private List<Fragment> mFragment = new ArrayList();
    /**
     * Banner image list; setData clears it and adds only the store's doorway image.
     */
    private List<String> shopImg = new ArrayList<>();

    @Override
    protected void initView() {
        hideTitle();
        transTitle(vHead);
        shopId = getIntent().getStringExtra("shopId");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // The listener removes itself on its first callback, so mHeight is computed from the first
        // measured header height only.
        ViewTreeObserver vto = vHead.getViewTreeObserver();
        storeDetailAdapter = new StoreDetailAdapter(this, mUtils);
        mRecyclerView.setAdapter(storeDetailAdapter);
        storeDetailAdapter.setOnItemClickListener(this);
        storeDetailAdapter.setOnNavItemClickListener(this);
        storeDetailAdapter.setOnColletItemClickListener(this);
        storeDetailAdapter.setOnCallUpClickListener(new StoreDetailAdapter.onCallUpClickListener() {
            @Override
            public void onItemClick() {
                testPermissionRequest();
            }
        });
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                int height = vHead.getHeight();
                // getDimension returns pixels as a float, so the difference is rounded to whole
                // pixels.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - height);
            }
        });
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                tempY = tempY + dy;
                LogUtils.i("tempY的值" + tempY);
                // At or above the top: toolbar, header and title are fully transparent and the
                // return icon's background is opaque.
                if (tempY <= 0) {
                    tvGoodDetailTitle.setTextColor(Color.argb((int) 0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    rlToolbarAll.setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    float percent = (float) tempY / mHeight;
                    int alpha = (int) (percent * 255);
                    vHead.setBackgroundColor(Color.argb((int) alpha, 235, 57, 57));
                    rlToolbarAll.setBackgroundColor(Color.argb((int) alpha, 235, 57, 57));
                    tvGoodDetailTitle.setTextColor(Color.argb((int) alpha, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255 - alpha);
                } else {
                    tvGoodDetailTitle.setTextColor(getResources().getColor(R.color.white));
                    rlToolbarAll.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                }
            }
        });

    }

    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    public void testPermissionRequest() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            // With no response loaded yet, showCallDialog gets null and only shows its "no phone
            // number" toast.
            showCallDialog(data == null ? null : data.shopPhone);
        } else {
            EasyPermissions.requestPermissions(
                    this,
                    PERMISSION_STORAGE_MSG,
                    RC_CAMERA_AND_LOCATION,
                    perms);
        }
    }

    /**
     * Passing the result to EasyPermissions lets it call onPermissionsGranted or
     * onPermissionsDenied and the method annotated with this request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }


    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> permissionList) {
        showCallDialog(data == null ? null : data.shopPhone);
    }

    /**
     * 当权限被拒绝的时候执行
     *
     * @param requestCode  请求码
     * @param permissionList 申请的权限列表
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> permissionList) {
        ToastUtils.showToast(this, "你已经拒绝了相关的权限");
    }


    @Override
    protected void initData() {
        // The first fetch runs at startup; pull-to-refresh repeats the same request, and both
        // response callbacks call finishRefresh to end the refresh spinner.
        doAsyncGetStoreInfo();

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                doAsyncGetStoreInfo();

            }
        });
    }


    @OnClick({R.id.goods_detial_rl_return})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.goods_detial_rl_return:
                this.onBackPressed();
                break;

        }
    }

    /**
     * onError only logs and stops the refresh; onNext decides between drawing the store and
     * closing the screen.
     */
    private void doAsyncGetStoreInfo() {
        HttpUtils.doAsyncGeyStoreInfo(shopId, new Observer<BaseEntity<StoreDetailBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: " + e.toString());
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(BaseEntity<StoreDetailBean> homeBannerBean) {
                Log.i(TAG, "onNext: " + homeBannerBean + "==============" + homeBannerBean.getCode());
                // Stored before the code check, so the click handlers see the latest body whatever
                // the code.
                data = homeBannerBean.getData();
                // The code string is parsed as an integer; only 200 leads to the adapter update
                // and setData.
                if (Integer.valueOf(homeBannerBean.getCode()) == 200) {
                    storeDetailAdapter.setData(homeBannerBean.getData());
                    setData();
                } else {
                    ToastUtils.showToast(StoreDetailActivity.this, "店铺信息不存在~");
                    // The screen closes 1500 ms after the "store does not exist" toast is shown.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            finish();
                        }
                    }, 1500);

                }
                // Reached on both branches, so the spinner stops whether or not the store exists.
                refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Fills the banner, header labels and order tabs from `data`, which must already be non-null.
     */
    private void setData() {
        shopImg.clear();
        shopImg.add(data.doorway);
        mBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
        mBanner.stopNestedScroll();
        mBanner.setHintView(null);
        mBannerAdapter = new GoodsBannerAdapter(mBanner, shopImg, StoreDetailActivity.this);
        mBanner.setAdapter(mBannerAdapter);
        mBanner.setScrollChangeListener(new CustomRollPagerView.ScrollChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

            }
        });

        // shopImg was just cleared and given one image, so the else branch runs here and autoplay
        // is paused.
        if (shopImg.size() > 1) {
            mBanner.setAnimationDurtion(3000);
            mBanner.setPlayDelay(5000);
        } else {
            mBanner.pause();
        }
        // Null or "0" shows "收藏" and "1" shows "已收藏"; any other value leaves the label as it was.
        if (data.isCollection != null) {
            if (data.isCollection.equals("0")) {
                tvCollect.setText("收藏");
            } else if (data.isCollection.equals("1")) {
                tvCollect.setText("已收藏");
            }
        }else {
            tvCollect.setText("收藏");
        }
        Log.i(TAG, "setData:------------------ " + data.shopName);
        goodsBannerTvTitle.setText(data.shopName);
        // "0" maps to "营业中" and "1" to "已休息"; other values keep the previous text.
        if (data.isBusiness.equals("0")) {
            tvShopTime1.setText("营业中");
        } else if (data.isBusiness.equals("1")) {
            tvShopTime1.setText("已休息");
        }
        // Produces text such as " |09:00 - 21:00" from the two time strings.
        tvShopTime2.setText(" |" + data.businessStartTime + " - " + data.businessEndTime);
        tvShopLocation.setText(data.addressDetail);
        tvShopLocation1.setText("距你 " + data.juli);
        // The label changes only when a phone number is present; otherwise the layout's own text
        // stays.
        if (data.shopPhone!=null){
            tvShopTel.setText("请联系商家");
        }
        // setData runs again on every refresh, so the tabs are rebuilt from scratch
        mTitle.clear();
        mFragment.clear();
        mTitle.add("全部");
        mTitle.add("待付款");
        mTitle.add("待发货");
        mTitle.add("待收货");
        mTitle.add("待使用");
        mTitle.add("已完成");
        for (int i = 0; i < mTitle.size(); i++) {
            // Fragment argument is the tab index minus one, so the six tabs get -1 through 4 and
            // "全部" gets -1.
            mFragment.add(MineOrderFrag.instant(i - 1));
        }
        MineOrderTabAdapter orderFragmentAdapter = new MineOrderTabAdapter(getSupportFragmentManager(), mTitle, mFragment, true);
        mViewpager.setAdapter(orderFragmentAdapter);
        tabLayout.setupWithViewPager(mViewpager);
        // Runs after setupWithViewPager, so the tabs are filled again from the adapter's titles.
        tabLayout.setTabsFromPagerAdapter(orderFragmentAdapter);

    }

    /**
     * The list position includes a header row, so position 1 opens the first entry of data.shops
     * in StoreDetailsActivity.
     */
    @Override
    public void onItemClick(View view, int position) {
        Log.i(TAG, "onItemClick: " + position);
        Intent intent = new Intent(this, StoreDetailsActivity.class);
        intent.putExtra("shopId", data.shops.get(position - 1).shopId);
        startActivity(intent);
    }

    /**
     * As in onItemClick, the position counts the header row, so data.shops is read at position − 1.
     */
    @Override
    public void onNavItemClick(View view, int position) {
        checkGaodeMap(data.shops.get(position - 1).shopLatitude, data.shops.get(position - 1).shopLongitude, data.shops.get(position - 1).addressDetail);
    }

//检测是否安装高德

    private void checkGaodeMap(double latitude, double longitude, String address) {
        if (isInstallApk(this, "com.autonavi.minimap")) {
            try {
                // address is URI-encoded, so spaces or '&' in it stay part of the name.
                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname" + "&poiname=" + Uri.encode(address) + "&lat="
                        + latitude + "&lon=" + longitude + "&dev=0");
                // Intent.getIntent parses the URI string and throws URISyntaxException if it is
                // malformed; for lat 30.5, lon 114.3 and address "A B" the query ends
                // poiname=A%20B&lat=30.5&lon=114.3&dev=0.
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showToast(this, "您尚未安装高德地图");
            Uri uri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            // If nothing can open the market: URI, the ActivityNotFoundException is logged and no
            // screen opens.
            try {
                startActivity(intent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }

        }

    }

    /**
     * Scans every installed package for an exact package-name match and returns true on the first
     * one; an empty list gives false.
     */
    public static boolean isInstallApk(Context context, String pkg) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> apkList = pm.getInstalledPackages(0);
        for (int i = 0; i < apkList.size(); ++i) {
            if (apkList.get(i).packageName.equals(pkg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * position is final because the callback reads it later, and the callback's `data` parameter
     * hides the field, so the field is reached through StoreDetailActivity.this. Status 200 marks
     * that shop "1", any other status marks it "0", then the server message is shown and the list
     * redrawn.
     */
    @Override
    public void onColletItemClick(View view, final int position) {
        if (mUtils.isLogin()) {
            HttpUtils.doAsyncCollet(data.shops.get(position - 1).shopId, null, null, null, new HttpBeanCallback() {
                @Override
                public void onSuccess(int status, String msg, String data) {
                    if (status == 200) {
                        StoreDetailActivity.this.data.shops.get(position - 1).isCollection = "1";
                    } else {
                        StoreDetailActivity.this.data.shops.get(position - 1).isCollection = "0";
                    }

                    ToastUtils.showToast(StoreDetailActivity.this, msg);
                    storeDetailAdapter.notifyDataSetChanged();
                }

            });

        } else {
            // A user who is not logged in is sent to the login screen and no request is made.
            IntentUtils.IntentToLogin(this);
        }
    }

    /**
     * Null or empty numbers stop at a toast; otherwise the dialog is reused or created, shown, and
     * its text and buttons set. Confirm opens the dialer with a "tel:" URI, which fills in the
     * number without placing the call.
     */
    private void showCallDialog(final String contactTel) {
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
            mDialog.getTvContent().setText("拨打" + contactTel + "热线，联系官方客服");
        }
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + contactTel));
                startActivity(intent);
                dismissDialog();
            }
        });
        mDialog.getTvCancel().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog();
            }
        });
    }

    /**
     * Clearing mDialog makes the next showCallDialog build a new dialog instead of reusing the
     * dismissed one.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }


    @Override
    protected int getContentView() {
        // Layout resource that holds every view bound to the fields above.
        return R.layout.activity_store_detail;
    }
}
