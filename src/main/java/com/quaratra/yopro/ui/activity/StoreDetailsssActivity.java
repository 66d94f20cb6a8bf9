/*
 * Shows one store's details as a header with text and images above a two-tab pager. initView reads
 * the shopId extra, and initData fetches the store once. On code 200 the response is saved in
 * data, then a fresh pager adapter is built from it and attached to the pager and tab strip, and
 * setData fills the header views. The dialing dialog and map launch use the saved data in the same
 * way as the list-based store screen: the phone number opens the dialer, and the coordinates open
 * the map app or its market page.
 */
package com.quaratra.yopro.ui.activity;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.views.MerchantFoodLayout;
import com.quaratra.yopro.fragments.MerchantInfoLayout;
import com.quaratra.yopro.ui.adapter.convertHomeAdapter.StoreHomeAdapter;
import com.quaratra.yopro.view.SmartTabLayout1;
import com.quaratra.yopro.view.ViewPager2;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import rx.Observer;

public class StoreDetailsssActivity extends BaseActivity implements StoreHomeAdapter.onNavItemClickListener {

    private static final String TAG = "ConvertHomeListActivity";
    @BindView(R.id.tabLayout)
    SmartTabLayout1 smartTabLayout1;
    @BindView(R.id.viewPager)
    ViewPager2 viewPager2;
    @BindView(R.id.goods_banner_tvTitle)
    TextView tvTitle;
    @BindView(R.id.tv_subtitle)
    TextView tvSubtitle;
    @BindView(R.id.tv_shop_time_1)
    TextView tvTime;
    @BindView(R.id.tv_shop_time_2)
    TextView tvTime2;
    @BindView(R.id.tv_shop_location)
    TextView tvShopLocation;
    @BindView(R.id.tv_shop_location_1)
    TextView tvShopLocation1;
    @BindView(R.id.tv_store_content)
    TextView tvShopContent;
    @BindView(R.id.img_vCover)
    ImageView imgCover;
    @BindView(R.id.img_Avatar)
    ImageView ivAvatar;
    /**
     * Store id from the launching intent's "shopId" extra, used for the single store request.
     */
    String shopId;
    private StoreDetailBean data;
    CustomNormalContentDialog mDialog;

    /**
     * Built anew on each successful response; null until then.
     */
    MerchantPageAdapter pagerAdapter;

    @Override
    protected int getContentView() {
        return R.layout.activtity_store_home_lists;
    }


    @Override
    protected void initView() {
        shopId = getIntent().getStringExtra("shopId");
    }


    /**
     * 拨打电话弹框
     */
    private void showCallDialog(String contactTel) {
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
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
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
        if (isInstallApk(StoreDetailsssActivity.this, "com.autonavi.minimap")) {
            try {

                Intent intent = Intent.getIntent("androidamap://viewMap?sourceApplication=appname" + "&poiname=" + Uri.encode(poiname) + "&lat=" + latitude + "&lon=" + longitude + "&dev=0");
                startActivity(intent);
            } catch (URISyntaxException e) {
                Log.e("intent", e.getMessage());
            }
        } else {
            ToastUtils.showToast(StoreDetailsssActivity.this, "您尚未安装高德地图");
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
     * Walks all installed packages and returns true on an exact package-name match, false
     * otherwise.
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
     * Asks the view of the page currently shown whether it can still scroll up (direction -1);
     * page 0 is the food view and page 1 is the info view.
     */
    public Boolean canScrollVertically() {
        return pagerAdapter.getItem(viewPager2.getCurrentItem()).canScrollVertically(-1);
    }

    /**
     * 加载数据
     */
    private void refresh() {
        doAsyncGetStoreInfo();
    }

    /**
     * 获取店铺详情
     */
    private void doAsyncGetStoreInfo() {
        // Only this request loads the store; the screen has no pull-to-refresh, so it runs once
        // per initData call.
        HttpUtils.doAsyncGeyStoreInfo(shopId, new Observer<BaseEntity<StoreDetailBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                Log.i(TAG, "onError: " + e.toString());
                setRefreshComplete();
            }

            @Override
            public void onNext(BaseEntity<StoreDetailBean> storeEntity) {
                Log.i(TAG, "onNext: " + storeEntity.getData() + "storeEntity.getCode() ==== " + storeEntity.getCode());
                if (Integer.valueOf(storeEntity.getCode()) == 200) {
                    // data must be assigned before the adapter is built, because the food page
                    // takes data in its constructor and would otherwise receive the previous
                    // store.
                    data = storeEntity.getData();
                    pagerAdapter = new MerchantPageAdapter(getBaseContext());
                    viewPager2.setAdapter(pagerAdapter);
                    // The tab strip is attached after the adapter so it can read the two page
                    // titles from it.
                    smartTabLayout1.setViewPager(viewPager2);
                    setData();
                }
                setRefreshComplete();
            }
        });
    }

    /**
     * 完成刷新
     */
    public void setRefreshComplete() {
    }

    public void setData() {
        // A null data leaves every header view as the layout set it.
        if (data != null) {
            tvTitle.setText(data.shopName);
            // "0" shows the open label and "1" the resting label; any other value leaves tvTime
            // unchanged.
            if (data.isBusiness.equals("0")) {
                tvTime.setText("营业中");
            } else if (data.isBusiness.equals("1")) {
                tvTime.setText("已休息");

            }
            // Example: start "09:00" and end "21:00" give " | 09:00 - 21:00".
            tvTime2.setText(" | " + data.businessStartTime + " - " + data.businessEndTime);

            tvShopLocation.setText(data.addressDetail);
            // juli is shown after the "距你 " prefix unformatted, e.g. "1.2km" becomes "距你 1.2km".
            tvShopLocation1.setText("距你 " + data.juli);

            tvShopContent.setText(data.vipStr);

            // The same doorway image fills both the cover and the avatar, and each falls back to
            // default_goods if loading fails.
            Glide.with(this)
                    .load(data.doorway)
                    .error(R.mipmap.default_goods)
                    .centerCrop()
                    .into(imgCover);
            Glide.with(this)
                    .load(data.doorway)
                    .error(R.mipmap.default_goods)
                    .centerCrop()
                    .into(ivAvatar);
        }
    }

    @Override
    public void onNavItemClick(View v, int position) {
        // StoreHomeAdapter reports this only from the header's address, so the route is to this store.
        double latitude;
        double longitude;
        try {
            // Null data or missing coordinates raise NullPointerException, and non-numeric text
            // raises NumberFormatException; both end with the location toast and no map launch.
            latitude = Double.parseDouble(data.shopLatitude);
            longitude = Double.parseDouble(data.shopLongitude);
        } catch (NullPointerException | NumberFormatException e) {
            ToastUtils.showToast(this, "无法获取店铺位置");
            return;
        }
        checkGaodeMap(latitude, longitude, data.addressDetail);
    }

    /*商家主页*/
    class MerchantPageAdapter extends PagerAdapter {

        private List<String> title = new ArrayList<>();
        List<View> mPagerList = new ArrayList<>();
        MerchantFoodLayout layFood;
        MerchantInfoLayout layInfo;

        public MerchantPageAdapter(Context context) {
            title.add("首页");
            title.add("商家信息");

            layFood = new MerchantFoodLayout(context, data);
            layInfo = new MerchantInfoLayout(context);

            mPagerList.add(layFood);
            mPagerList.add(layInfo);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same view objects are reused, so destroyItem must remove a view from the
            // container before it can be added again here.
            container.addView(mPagerList.get(position));
            return mPagerList.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object objectmWindow) {
            container.removeView((View) objectmWindow);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Pages are the views themselves, so identity comparison is enough to match a view
            // with its key.
            return view == object;
        }

        @Override
        public int getCount() {
            // Fixed at 2, matching the two views and two titles added in the constructor.
            return 2;
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return title.get(position);
        }

        public View getItem(int position){
            return mPagerList.get(position);
        }

    }

    interface ScrollableViewProvider
    {
        void getScrollableView();
    }

}
