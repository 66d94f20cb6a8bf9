/*
 * Shows a merchant's detail screen. It reads a shop id from the launching intent, fetches the
 * shop's details over HTTP and hands them to a RecyclerView adapter, repeating the fetch on
 * pull-to-refresh. While the list scrolls, a running scroll offset fades the header and toolbar
 * from transparent to red and fades the back icon the other way. A call button in the adapter
 * starts a permission check; once READ_PHONE_STATE is held, a dialog offers to open the dialer
 * with the fetched shop phone. initView must run before initData, because the fetch callbacks use
 * the adapter it creates.
 */
package com.quaratra.yopro.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.ui.adapter.StoreInfoDetailAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observer;

/**
 * 商家详情
 */
public class StoreInfoDetailActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks{
    /**
     * initView and initData use these views directly, so they must be assigned before those
     * methods run.
     */
    SmartRefreshLayout refreshLayout;

    RelativeLayout goodsDetialRlReturn;

    TextView tvGoodDetailTitle;

    RelativeLayout goodsDetialRlShare;
    RecyclerView mRecyclerView;

    RelativeLayout rlToolbarAll;
    ImageView imReturn;

    View vHead;
    private LinearLayoutManager layoutManager;

    /**
     * Scroll distance over which the fade runs. It stays zero until the first layout pass computes
     * it.
     */
    private int mHeight;
    /**
     * Running sum of vertical scroll deltas, which serves as this screen's own measure of the
     * list's offset from the top.
     */
    private int tempY;

    /**
     * Shop id from the launching intent's shopId extra, passed unchanged to the detail request;
     * null if the extra is absent.
     */
    String shopId;

    private StoreInfoDetailAdapter storeDetailAdapter;

    /**
     * Kept while on screen. dismissDialog nulls it, so the next call builds a fresh one.
     */
    CustomNormalContentDialog mDialog;

    private static final int RC_CAMERA_AND_LOCATION = 123;
    String[] perms = {Manifest.permission.READ_PHONE_STATE};
    String PERMISSION_STORAGE_MSG = "请授予所需的权限，否则影响该功能的使用";
    private String TAG = "StoreDetailActivity";
    /**
     * Latest response payload, replaced on every onNext whatever the status code. The call dialog
     * reads the phone number from it.
     */
    private StoreDetailBean data;

    @Override
    protected int getContentView() {
        return R.layout.activity_store_info_detail;
    }



    @Override
    protected void initView() {
        hideTitle();
        transTitle(vHead);
        shopId = getIntent().getStringExtra("shopId");
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);
        ViewTreeObserver vto = vHead.getViewTreeObserver();
        storeDetailAdapter = new StoreInfoDetailAdapter(this);
        mRecyclerView.setAdapter(storeDetailAdapter);
        storeDetailAdapter.setOnCallUpClickListener(new StoreInfoDetailAdapter.onCallUpClickListener() {
            @Override
            public void onItemClick() {
                testPermissionRequest();
            }
        });
        //监听xml布局变化
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
               // Removing itself first means mHeight is computed once, from the first layout. It
               // is the dis150 dimension minus the header's measured height; for example, 450px
               // minus 75px gives 375.
               vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
               //反馈接口的图片的高度 - rlToolbar高度 = 之后的透明度
               mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The offset is summed from dy rather than read from the RecyclerView, so it stays
                // right only if every scroll passes through this listener.
                tempY += dy;
                LogUtils.i("tempY的值"+tempY);
                // At or above the top, everything is transparent and the back icon is fully
                // opaque.
                if (tempY <= 0) { //最顶部的高度
                    tvGoodDetailTitle.setTextColor(Color.argb(0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    rlToolbarAll.setBackgroundColor(Color.argb(0, 255, 255, 255));//最顶部无色
                    imReturn.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) { //滑动中
                    // Example: with mHeight 300 and tempY 150 this gives 127.5, cast to 127, so
                    // the toolbar is about half red and the back icon alpha is 128. Before the
                    // first layout mHeight is 0, so this branch cannot match and any positive
                    // offset falls to the solid branch.
                    float percent = (float) tempY / mHeight * 255;
                    vHead.setBackgroundColor(Color.argb((int) percent, 235, 57, 57));
                    rlToolbarAll.setBackgroundColor(Color.argb((int) percent, 235, 57, 57));
                    tvGoodDetailTitle.setTextColor(Color.argb((int) percent, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255-(int)percent);
                } else {
                    // Past the fade distance the toolbar is solid and the back icon is hidden.
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    rlToolbarAll.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    tvGoodDetailTitle.setTextColor(getResources().getColor(R.color.white));
                    imReturn.getBackground().setAlpha(0);
                }

            }
        });
    }

    /**
     * 权限控制
     */
    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    public void testPermissionRequest() {
        // Checked on each tap. If the permission is held, the dialog shows at once; otherwise
        // EasyPermissions prompts with the message and request code 123.
        if (EasyPermissions.hasPermissions(this, perms)) {
            showCallDialog(data == null ? null : data.shopPhone);
        } else {
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG, RC_CAMERA_AND_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // EasyPermissions routes the result to onPermissionsGranted or onPermissionsDenied and, on
        // grant, to the @AfterPermissionGranted method.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // The phone number comes from the last fetched data. If data is null or the phone is
        // empty, showCallDialog ends with its error toast.
        showCallDialog(data == null ? null : data.shopPhone);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.showToast(this, "你已经拒绝了相关的权限");
    }

    private void showCallDialog(final String contactTel) {
        // A null or empty number stops here with a toast, so the dialer is never opened with an
        // empty tel: URI.
        if (TextUtils.isEmpty(contactTel)){
            ToastUtils.showToast(this,"无法获取联系电话，请检查网络稍后再试");
            return;
        }
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(this);
        }
        // Shown before the texts are set. The texts and both listeners are replaced on every call.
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
                // ACTION_DIAL only fills in the dialer and does not place the call, so it needs no
                // call permission.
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

    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            // Nulling makes the next showCallDialog create a new dialog instead of reusing the
            // dismissed one.
            mDialog = null;
        }
    }

    @Override
    protected void initData() {
        // One fetch on open; each pull-to-refresh repeats the same request with the same shopId.
        doAsyncGetStoreInfo();
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                doAsyncGetStoreInfo();
            }
        });
    }

    /**
     * Only the return button's id is handled; clicks from other ids do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
        }
    }

    private void doAsyncGetStoreInfo() {
        HttpUtils.doAsyncGeyStoreInfoDetail(shopId, new Observer<BaseEntity<StoreDetailBean>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // finishRefresh is called on error too, so the refresh indicator stops either way.
                Log.i(TAG,"onError: "+e.toString());
                refreshLayout.finishRefresh();
            }

            @Override
            public void onNext(BaseEntity<StoreDetailBean> baseEntity) {
                Log.i(TAG,"onNext: "+baseEntity);
                data = baseEntity.getData();
                // getCode is parsed with Integer.valueOf, so it must be numeric. Only 200 updates
                // the adapter, but data has already been replaced, so a failed response still
                // changes the phone used by the call dialog.
                if (Integer.valueOf(baseEntity.getCode()) == 200) {
                    storeDetailAdapter.setData(baseEntity.getData());
                }
                refreshLayout.finishRefresh();
            }
        });
    }

}
