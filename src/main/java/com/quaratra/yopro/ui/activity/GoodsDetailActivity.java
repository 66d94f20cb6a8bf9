/*
 * Shows one product's detail page. It reads the product id from the launching intent, fetches the
 * detail record into the shared `data` field and hands that record to a two-column RecyclerView
 * adapter, then labels the bottom buttons by the record's activity type. Later handlers read
 * `data` and check it for null, since it stays null until the detail request succeeds. Buy, add
 * and the spec row all fetch the product's SKU parameters and open a spec picker; on submit it
 * stores skuId and productNum, and toType opens the order screen using the branch recorded in
 * productChooseType. Sharing fetches share info, then shows a dialog whose grid either saves a QR
 * image after a storage-permission check or starts a one-key share, while a scroll listener fades
 * the header in as the list moves.
 */
package com.quaratra.yopro.ui.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.DensityUtil;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.CustomRefundDialog;
import com.quaratra.praise.dialog.ProjectShareDialog;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.praise.utils.AESUtils;
import com.quaratra.praise.utils.RSAUtils;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.GoodDetailBean;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.entity.ProjectShareBean;
import com.quaratra.yopro.event.SwitchViewPageEvent;
import com.quaratra.yopro.ui.adapter.ExplanDialogAdapters;
import com.quaratra.yopro.ui.adapter.GoodsDetailContentAdapter;
import com.quaratra.yopro.utils.CornerTransform;
import com.quaratra.yopro.utils.DialogUtil;
import com.quaratra.yopro.utils.DonwloadSaveImg;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.Utils;
import com.quaratra.yopro.utils.WordUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;

import io.github.wongxd.skulibray.specSelect.SpecSelectFragment;
import io.github.wongxd.skulibray.specSelect.bean.GoodsSkuBean;
import io.github.wongxd.skulibray.specSelect.listener.ShowGoodImgListener;
import io.github.wongxd.skulibray.specSelect.listener.SubmitSpecCombListener;
import io.github.wongxd.skulibray.specSelect.sku.ProductModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import onekeyshare.OnekeyShare;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the adapter's collect-click listener and as the callback target for the EasyPermissions
 * storage request.
 */
public class GoodsDetailActivity extends BaseActivity implements GoodsDetailContentAdapter.onColletItemClickListener, EasyPermissions.PermissionCallbacks {

    ImageView imReturn;
    RelativeLayout rlReturn;
    TextView tvCollet;
    TextView tvGoBuy;
    ImageView imgShare;
    RelativeLayout rlShare;
    TextView btnBuy;
    XRecyclerView mRecyclerView;
    ImageView ivCollect;
    RelativeLayout rlLike;
    LinearLayout llGoodDetail;
    RelativeLayout rlGoodTopTablayout;
    RelativeLayout rlNoDetail;
    TextView tvTitle;
    View vHead;
    /**
     * Scroll distance over which the header goes from transparent to opaque, set once after the
     * first layout; while it is still 0 any positive scroll falls straight into the opaque branch.
     */
    private int mHeight;
    /**
     * Running sum of every dy reported to onScrolled, used as the list's current vertical offset;
     * nothing in this class resets it.
     */
    private int tempY;
    /**
     * Recommendation page index, starting at 1; load-more increments it and doAsyncGetList rolls
     * it back when a later page is empty or fails.
     */
    private int pageNum = 1;
    /**
     * Quantity sent with cart and order requests, kept as a string; stays "1" until the spec
     * picker submits a count.
     */
    private String productNum= "1";
    /**
     * Id of the chosen SKU combination; null until the spec picker submits, and the cart request
     * adds it only when it is non-null.
     */
    private String skuId = null;
    private Dialog mLoading;
    /**
     * productChooseType is "1" or "2" depending on the entry point that opened the spec picker,
     * and later selects the branch in showProductSku and toType; chooseType is the value derived
     * from it for the picker.
     */
    private String productId, chooseType, productChooseType;
    CustomNormalContentDialog mDialog;
    /**
     * Accumulated recommendation items handed to the adapter: cleared and refilled on page 1,
     * appended to on later pages.
     */
    List<ProductsBean> RecomData = new ArrayList<>();
    private GoodsDetailContentAdapter mGoodsDetailAdapter;
    CustomRefundDialog refundDialog;
    /**
     * Detail record from doAsyncGetDetial; many handlers guard on it because it is null until that
     * request returns code 200.
     */
    private GoodDetailBean data;
    /**
     * Share info from getShareInfo; showShare reads its fields without a null check, so it relies
     * on a prior successful share-info request.
     */
    private ProjectShareBean shareBeanData;
    ProjectShareDialog shareDialog;
    private String shareImgUrl;
    /**
     * These what codes carry the share callback's outcome to mHandler; Failed also carries the
     * error text in its Bundle under the key "error".
     */
    final int Finish = 17;   //正常分享完毕
    final int Cancel = 136;   //取消分享
    final int Failed = 153;   //分享失败
    /**
     * Built without a Looper, so it binds to the looper of the thread creating the activity; it
     * only logs the Finish and Failed outcomes and ignores Cancel.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case Finish:
                    LogUtils.i("我在handler这");
                    break;
                case Cancel:

                    break;
                case Failed:
                    //错误信息不为空
                    if (!msg.getData().isEmpty()) {
                        LogUtils.i("error" + msg.getData().getString("error"));
                    }
                    break;
            }

        }
    };
    private static final String TAG = "GoodsDetailActivity";
    private static final int RC_CAMERA_AND_LOCATION = 123;
    /**
     * Both storage permissions must be held before the QR image is downloaded.
     */
    String[] perms = { Manifest.permission.WRITE_EXTERNAL_STORAGE,  Manifest.permission.READ_EXTERNAL_STORAGE};
    @Override
    protected void initView() {
        // Every request on this page uses this id; if the extra is missing it stays null.
        productId = getIntent().getStringExtra("productId");
        hideTitle();
        transTitle(vHead);
        // One loading dialog is shared by all requests; each flow shows it before or as its
        // request starts and dismisses it in that request's callbacks.
        mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        mRecyclerView.setLayoutManager(manager);
        //设置XRecyclerView动画
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);
        // The adapter starts with data still null; doAsyncGetDetial passes the record in through
        // setData once it arrives.
        mGoodsDetailAdapter = new GoodsDetailContentAdapter(this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);
        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 4);
        mRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(4);
        //获取view的指定高度，用于设置透明度
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: if dis150 resolves to 450 px and vHead measures 75 px, mHeight is 375,
                // so the header becomes fully opaque after 375 px of scrolling.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });

        //设置点击事件
        mGoodsDetailAdapter.setOnRecommentItemClickListener(new GoodsDetailContentAdapter.RecommentItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                // The position indexes data.randList, the recommendation list inside the detail
                // record, not RecomData.
                IntentUtils.IntentToOtherGoodsDetial(GoodsDetailActivity.this, data.randList.get(postion).productId);
            }
        });
        mGoodsDetailAdapter.setOnSpecItemClickListener(new GoodsDetailContentAdapter.SpecItemClickListener() {
            @Override
            public void onItemClick(View view) {

                // Activity type "0" maps to productChooseType "1", any other or missing type to
                // "2"; unlike the bottom buttons, this path neither checks login nor shows the
                // loading dialog.
                if (data != null && data.activityType != null && data.activityType.equals("0")){
                    productChooseType = "1";
                }else {
                    productChooseType = "2";
                }

                doAsyncGetPream();
            }
        });
        mGoodsDetailAdapter.setOnParameterItemClickListener(new GoodsDetailContentAdapter.ParameterItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // The price dialog opens only after the detail has loaded with a non-null
                // priceDesc list.
                if (data != null && data.priceDesc != null)
                    showDialogs(data.priceDesc);
            }
        });
        mGoodsDetailAdapter.setOnColletItemClickListener(this);
        //滑动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //滑动监听
                tempY += dy;
                LogUtils.i("tempY的值" + tempY);
                if (tempY <= 0) {//滑动处于顶部时的透明度，这里设置为0，即完全透明
                    tvTitle.setTextColor(Color.argb(0, 255, 255, 255));
                    vHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                    imgShare.getBackground().setAlpha(255);
                } else if ((tempY > 0) && (tempY < mHeight)) {//根据滑动处于变化的透明度，由于Y是一直在变化，所以透明度也会随着变化
                    float percent = (float) tempY / mHeight;
                    int alpha = (int) (255 * percent);
                    vHead.setBackgroundColor(Color.argb(alpha, 240, 134, 57));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb(alpha, 240, 134, 57));
                    tvTitle.setTextColor(Color.argb(alpha, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255 - alpha);
                    imgShare.getBackground().setAlpha(255 - alpha);
                } else {    //滑动到达一定距离以后就设置为不透明

                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));

                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                    imgShare.getBackground().setAlpha(0);
                }
            }
        });

    }
    /**
     * Creates the dialog once and reuses it; each call swaps in a fresh adapter over the given
     * list and reassigns the close button's listener.
     */
    public void showDialogs(List<GoodDetailBean.PriceDescBean> data) {
        if (refundDialog == null) {
            refundDialog = new CustomRefundDialog(this);
            refundDialog.setCustomDialog();
        }
        refundDialog.getDialogRy().setAdapter(new ExplanDialogAdapters(this,data));
        refundDialog.getTitle().setText("价格说明");

        if (!refundDialog.isShowing())
            refundDialog.show();
        refundDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                refundDialog.dismiss();
            }
        });
    }

    /**
     * Dispatches the page's bottom-bar and header clicks by view id.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            // Buy needs login, shows loading and sets productChooseType "2" before the SKU
            // request; doAsyncGetPream's callbacks dismiss the loading dialog.
            case R.id.goods_detial_buy:
                if (mUtils.isLogin()) {
                    mLoading.show();
                    productChooseType = "2";
                    doAsyncGetPream();
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            // Add follows the same path as buy but sets productChooseType "1", which changes how
            // showProductSku and toType branch.
            case R.id.goods_detial_add:
                if (mUtils.isLogin()) {
                    // This logs data.activityType, or null if the detail request has not
                    // succeeded yet.
                    Log.i(TAG, "onClick: "+ (data != null ? data.activityType : null));
                    mLoading.show();
                    productChooseType = "1";
                    doAsyncGetPream();

                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            //分享功能
            case R.id.goods_detial_rl_share:
                // getShareInfo's success and error callbacks both dismiss the loading dialog shown
                // here.
                if (mUtils.isLogin()) {
                    getShareInfo(productId);
                    mLoading.show();
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            //联系客服
            case R.id.goods_detial_rl_like:
                // The support row does nothing until the detail has loaded with a non-empty phone
                // number.
                if (data != null && data.phone != null && !data.phone.equals("")) {
                    showCallDialog(data.phone);
                }
                break;
            //跳转到购物车
            case R.id.goods_detial_rlcart:
                // Opens MainActivity with page "0" and then closes this page through
                // onBackPressed.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("page", "0");
                startActivity(intent);
                onBackPressed();
                break;
        }
    }

    /**
     * Shows a toast and returns for an empty number; otherwise it creates the dialog lazily, shows
     * it, and then fills in the title, text and buttons.
     */
    private void showCallDialog(final String contactTel) {
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(GoodsDetailActivity.this, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(GoodsDetailActivity.this);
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
            public void onClick(View v) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call.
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
     * Clearing mDialog makes the next showCallDialog build a fresh dialog instead of reusing this
     * one.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Sends nothing unless the detail record and its productId are present; userId and productNum
     * are always included, and skuId only once a spec has been chosen.
     */
    private void doAddCart() {
        Map<String, String> mapData = new HashMap<>();
        mapData.put("userId", mUtils.getUid());
        if (data != null && data.productId != null) {
            mapData.put("productId", data.productId);
            mapData.put("productNum", productNum);
            if (skuId != null) {
                mapData.put("skuId", skuId);
            }
            LogUtils.i("传输的值" + URLBuilder.format(mapData));
            try {
                // The form string is AES-encrypted with HttpUtils.AES_KEY and sent as "data", the
                // same key RSA-encrypted with the public key goes as "key", and tagging with this
                // activity ties the request to it.
                OkHttpUtils.post()
                        .url("https://shop.example/app/product/saveCart")
                        .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(mapData)))
                        .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                        .tag(this)
                        .build()
                        .execute(new Utils.MyResultCallback<NormalEntity>() {
                            @Override
                            public void onBefore(Request request) {
                                super.onBefore(request);
                                mLoading.show();
                            }

                            @Override
                            public NormalEntity parseNetworkResponse(Response response) throws Exception {
                                // The body is read once, trimmed and parsed with Gson, so a body
                                // that is not JSON ends in onError.
                                String json = response.body().string().trim();
                                LogUtils.i("json的值" + json);
                                NormalEntity entity = new Gson().fromJson(json, NormalEntity.class);
                                return entity;
                            }

                            @Override
                            public void onResponse(NormalEntity entity) {
                                // A null entity falls to the else branch, which shows the
                                // general failure toast.
                                if (entity != null) {
                                    String code = entity.getCode();
                                    // Only code "200" counts as success; any other code shows the
                                    // server's own message.
                                    if (code.equals("200")) {
                                        ToastUtils.showToast(GoodsDetailActivity.this, "添加成功");
                                    } else {
                                        ToastUtils.showToast(GoodsDetailActivity.this, entity.getMsg());
                                    }
                                } else {
                                    ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,请稍后再试 ");
                                }
                                dismissDialog3();
                            }

                            @Override
                            public void onError(Call call, Exception e) {
                                super.onError(call, e);
                                dismissDialog3();
                                LogUtils.i("网络请求失败 获取轮播图错误" + e);
                                // A cancelled call ends quietly, without the network-failure
                                // toast.
                                if (call.isCanceled()) {
                                    call.cancel();
                                } else {
                                    ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,请稍后再试 ");
                                }
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    protected int getContentView() {
        return R.layout.activity_goods_detail;
    }

    @Override
    protected void initData() {
        doAsyncGetDetial();
        setRefresh();
    }

    /**
     * 获取项目分享的信息
     *
     * @param project_id
     */
    public void getShareInfo(String project_id) {
        // The response is parsed before the code is checked; on 200 the share bean and QR URL are
        // stored, the dialog is created if needed, and the QR image is loaded into it.
        HttpUtils.getProjectShare(project_id, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseEntity<ProjectShareBean> entity = new Gson().fromJson(data, new TypeToken<BaseEntity<ProjectShareBean>>() {
                }.getType());
                if (code == 200) {
                    shareBeanData = entity.getData();

                    shareImgUrl = shareBeanData.productQrCode;


                    if (shareDialog == null) {
                        shareDialog = new ProjectShareDialog(GoodsDetailActivity.this);
                    }
                    // The grid listener is attached only when the dialog is opened here, so a
                    // dialog that is already showing keeps its existing listener.
                    if (!shareDialog.isShowing()) {
                        shareDialog.show();
                        setItemClickListener();
                    }
                    // The QR image is scaled to 220 by 300 dp in pixels; at a density of 2.0 that
                    // is 440 by 600 px, with default_goods shown if loading fails.
                    int width = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220, getResources().getDisplayMetrics());
                    int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300, getResources().getDisplayMetrics());
                    Glide.with(GoodsDetailActivity.this).load(shareBeanData.productQrCode).error(R.mipmap.default_goods)
                            .override(width, height).into(shareDialog.getSharePictorial());
                    mLoading.dismiss();
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this, msg);
                    mLoading.dismiss();
                }
            }

            @Override
            public void onError() {
                super.onError();
                mLoading.dismiss();
            }
        });
    }

    /**
     * 弹窗内部监听分享事件
     */
    private void setItemClickListener() {
        // Grid position 0 saves the QR image, 1 shares to WeChat and 2 to WeChat Moments; any
        // other position is ignored.
        if (shareDialog != null) {
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0: //保存到相册
                            // The save option closes the share dialog before the permission check,
                            // while the two share options start the share first and then close it.
                            dismissDialog2();

                            testPermissionRequest();

                            break;
                        case 1://分享到微信
                            showShare(Wechat.NAME);
                            dismissDialog2();
                            break;
                        case 2: //分享到朋友圈
                            showShare(WechatMoments.NAME);
                            dismissDialog2();
                            break;
                    }
                }
            });
        }

    }

    /**
     * 开始分享
     */
    private void showShare(String platform) {
        // Fields come from shareBeanData, so this runs only after getShareInfo has succeeded.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();

        LogUtils.i("我在data部位空里" + platform);
        //分享微博添加图片
        if (platform.equals(SinaWeibo.NAME)) {
            oks.setImageUrl(shareBeanData.productImg);
         }
        // 分享朋友圈添加标题字段
        else if (platform.equals(WechatMoments.NAME)) {
            oks.setTitle(shareBeanData.productShareStr);
            oks.setText(shareBeanData.productShareStr);
            oks.setUrl(shareBeanData.url);
            oks.setImageUrl(shareBeanData.productImg);
        }
        else {
            oks.setText(shareBeanData.productShareStr);
            //微信
            oks.setUrl(shareBeanData.url);
            oks.setTitle(shareBeanData.productName);
            oks.setImageUrl(shareBeanData.productImg);
        }

        oks.setComment("请输入您的评论");

        oks.setSite(getString(R.string.app_name));
        oks.setSiteUrl("http://www.site.example");
        LogUtils.i("分享信息设置结束了");
        if (platform != null) {
            LogUtils.i("我在设置分享平台");
            oks.setPlatform(platform);
        }
        //指定回调
        oks.setCallback(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                Message msg = mHandler.obtainMessage();
                msg.what = Finish;
                mHandler.sendMessage(msg);
                LogUtils.i("我完成分享了");
            }

            @Override
            public void onError(Platform platform, int i, Throwable throwable) {
                Message msg = mHandler.obtainMessage();
                Bundle bundle = new Bundle();
                // The throwable is turned into text through string concatenation, and mHandler
                // logs it as long as the Bundle is not empty.
                bundle.putString("error", throwable + "");
                msg.what = Failed;
                msg.setData(bundle);
                mHandler.sendMessage(msg);
                LogUtils.i("我分享失败了" + throwable);
            }

            @Override
            public void onCancel(Platform platform, int i) {
                Message msg = mHandler.obtainMessage();
                msg.what = Cancel;
                mHandler.sendMessage(msg);
                LogUtils.i("我分享退出了");
            }
        });
        LogUtils.i("我要启动分享的UI了");
        oks.show(this);
    }

    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)
    public void testPermissionRequest() {
        if (EasyPermissions.hasPermissions(this, perms)) {
            DonwloadSaveImg.donwloadImg(this, shareImgUrl, productId);
        }else{
            EasyPermissions.requestPermissions(this, PERMISSION_STORAGE_MSG,
                    RC_CAMERA_AND_LOCATION, perms);
        }
    }

    String PERMISSION_STORAGE_MSG = "请授予所需的权限，否则无法下载图片到本地";
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionsGranted: 我同意了你的权限 " + "=================== " + perms.toString());
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        MyApplication.instant.custom("您的权限已拒绝，请跳转到设置-应用管理-权限设置界面打开相关权限",
                Math.round(getResources().getDimension(R.dimen.y200)));
    }

    /**
     * Nulling shareDialog means the next share opens a fresh dialog and attaches the grid listener
     * again.
     */
    private void dismissDialog2() {
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity from the default EventBus when it is destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The body is empty, so a SwitchViewPageEvent has no effect on this page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFollowEvent(SwitchViewPageEvent event) {
    }

    private void setRefresh() {
        // Pull-to-refresh does nothing; load-more increments pageNum and, after 500 ms, marks the
        // list as having no more items and re-enables pull refresh, without requesting a page.
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                ++pageNum;
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mRecyclerView.setNoMore(true);
                        mRecyclerView.setPullRefreshEnabled(true);
                    }
                }, 500);


            }
        });
    }

    /**
     * Fetches SKU parameters for productId and parses them before checking the code; code 200
     * opens the picker, any other code shows the message, and loading is dismissed on both success
     * and error.
     */
    private void doAsyncGetPream() {

        HttpUtils.getProductPreameter(productId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseEntity<GoodsSkuBean> shopSkuBeanBaseEntity = new Gson().fromJson(data, new TypeToken<BaseEntity<GoodsSkuBean>>() {
                }.getType());
                if (code == 200) {
                    showProductSku(shopSkuBeanBaseEntity);
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this, msg);
                }
                mLoading.dismiss();
            }

            @Override
            public void onError() {
                super.onError();
                mLoading.dismiss();
            }
        });

    }

    private void showProductSku(BaseEntity<GoodsSkuBean> shopSkuBeanBaseEntity) {
        // productChooseType "1" always gives chooseType "1"; with "2", activity type "0" gives "1"
        // and any other type gives "2"; with any other value chooseType keeps its previous value.
        if (productChooseType.equals("1")){
            if (data != null && data.activityType != null && data.activityType.equals("0")){
                chooseType = "1";
            }else {
                chooseType = "1";
            }
        }else if (productChooseType.equals("2")){
            if (data != null && data.activityType != null && data.activityType.equals("0")){
                chooseType = "1";
            }else {
                chooseType = "2";
            }
        }

        // A product with no attributes skips the picker and goes straight to toType with the
        // current skuId and productNum.
        if (shopSkuBeanBaseEntity.getData().getAttrs().size() == 0 && shopSkuBeanBaseEntity.getData().getAttrs().size() == 0) {
            toType();
            return;
        }
        List<ProductModel.AttributesEntity.AttributeMembersEntity> list1 = new ArrayList<>();

        // Each value of each attribute becomes one member entry (0, value id, value name) in a
        // flat list, walking attributes and values backwards; for example, attrs Color[Red, Blue]
        // then Size[S] yield S, Blue, Red.
        for (int k = shopSkuBeanBaseEntity.getData().getAttrs().size() - 1; k >= 0; k--) {
            ProductModel.AttributesEntity attributesEntity = new ProductModel.AttributesEntity();
            attributesEntity.setName(shopSkuBeanBaseEntity.getData().getAttrs().get(k).getKeyName());
            attributesEntity.setId(0);
            for (int j = shopSkuBeanBaseEntity.getData().getAttrs().get(k).getValue().size() - 1; j >= 0; j--) {
                list1.add(new ProductModel.AttributesEntity.AttributeMembersEntity(0, shopSkuBeanBaseEntity.getData().getAttrs().get(k).getValue().get(j).getId(), shopSkuBeanBaseEntity.getData().getAttrs().get(k).getValue().get(j).getName()));
            }
        }
        // The product image comes from data, and is null if the detail request has not filled
        // data yet.
        SpecSelectFragment.showDialog(GoodsDetailActivity.this, data != null ? data.productImg : null, list1, chooseType, shopSkuBeanBaseEntity.getData(), "该规格已无库存！")
                .setShowGoodImgListener(new ShowGoodImgListener() {
                    @Override
                    public void displayImg(ImageView imgView, String url) {
                        // Picker images load as bitmaps with 5 dp rounded corners, falling back to
                        // img_defult_square.
                        Glide.with(GoodsDetailActivity.this).load(url).asBitmap()
                                .error(R.mipmap.img_defult_square)
                                .transform(new CornerTransform(GoodsDetailActivity.this, DensityUtil.dip2px(getBaseContext(), 5))
                                ).into(imgView);
                    }
                })
                .setSubmitSpecCombListener(new SubmitSpecCombListener() {
                    @Override
                    public void onSubmit(GoodsSkuBean.CombsBean resultBean, int count, String chooseSpec, List<ProductModel.AttributesEntity.AttributeMembersEntity> list) {
                        // Submitting stores the chosen combination's id and count, then checks
                        // login again before going to the order screen.
                        skuId = resultBean.getId();
                        productNum = String.valueOf(count);
                        if (mUtils.isLogin()) {
                            toType();
                        } else {
                            IntentUtils.IntentToLogin(GoodsDetailActivity.this);
                        }

                    }
                });
    }

    private void toType() {
        // Each branch opens the order screen with productId, productNum and skuId; only
        // productChooseType "2" with an activity type other than "0" also passes
        // data.activityType, and any value other than "1" or "2" opens nothing.
        if (productChooseType.equals("1")){
            if (data != null && data.activityType != null && data.activityType.equals("0")){
                IntentUtils.IntentToGoodsOrder(GoodsDetailActivity.this, productId, productNum, skuId, null,null);
            }else {
                IntentUtils.IntentToGoodsOrder(GoodsDetailActivity.this, productId, productNum, skuId, null,null);
            }
        }else if (productChooseType.equals("2")){
            if (data != null && data.activityType != null && data.activityType.equals("0")){
                IntentUtils.IntentToGoodsOrder(GoodsDetailActivity.this, productId, productNum, skuId, null,null);
            }else {
                IntentUtils.IntentToGoodsOrder(GoodsDetailActivity.this, productId, productNum, skuId, null,data != null ? data.activityType : null);
            }
        }

    }

    private void doAsyncGetList() {
        // Page 1 replaces RecomData and ends the refresh; a later non-empty page is appended; a
        // later empty page marks no more items and decrements pageNum, so the next load-more asks
        // for the same page again.
        HttpUtils.getRecommendProductList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String data) {
                BaseListEntity<ProductsBean> listEntity = new Gson().fromJson(data, new TypeToken<BaseListEntity<ProductsBean>>() {
                }.getType());
                if (code == 200) {
                    if (listEntity.getData() != null) {
                        if (pageNum == 1) {
                            RecomData.clear();
                            RecomData.addAll(listEntity.getData());
                            mGoodsDetailAdapter.setRecomData(RecomData);
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        } else {
                            if (listEntity.getData().size() != 0) {
                                RecomData.addAll(listEntity.getData());
                                mGoodsDetailAdapter.setRecomData(RecomData);
                                mRecyclerView.loadMoreComplete();
                            } else if (listEntity.getData().size() == 0) {
                                mRecyclerView.setNoMore(true);
                                --pageNum;
                            }
                            mRecyclerView.setPullRefreshEnabled(true);
                        }
                    } else {
                        LogUtils.i("返回错误了" + msg);
                    }
                } else {
                    LogUtils.i("我挂了" + msg);
                }
            }

            // Any error ends the load-more state; a cancelled call is only logged, while a failure
            // on a page after the first shows a toast and rolls pageNum back.
            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                mRecyclerView.loadMoreComplete();
                mRecyclerView.setPullRefreshEnabled(true);

                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                } else {
                    if (pageNum != 1) {
                        LogUtils.i("加载更多的Log");
                        ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,请稍后再试");
                        --pageNum;
                    }

                }
            }
        });

    }

    private void doAsyncGetDetial() {
        // Shows loading in onBefore; on code 200 it parses the record, logs each randList product
        // id, stores the record, passes it to the adapter and button labels, then shows the list.
        HttpUtils.getProductDetails(productId, null, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                mLoading.show();
            }

            @Override
            public void onSuccess(int code, String msg, String data) {
                Log.i(TAG, "onSuccess: ============= " + data);
                if (code == 200) {
                    BaseEntity<GoodDetailBean> goodsDetailBeans = new Gson().fromJson(data, new TypeToken<BaseEntity<GoodDetailBean>>() {
                    }.getType());
                    // This loop reads randList without a null check, so it expects the response to
                    // include that list.
                    for (int i = 0; i < goodsDetailBeans.getData().randList.size(); i++) {
                        Log.i(TAG, "goodsDetailBean: " + goodsDetailBeans.getData().randList.get(i).productId);
                    }
                    GoodsDetailActivity.this.data = goodsDetailBeans.getData();

                    mGoodsDetailAdapter.setData(goodsDetailBeans.getData());

                    dismissDialog3();

                    setData();

                    mRecyclerView.setVisibility(View.VISIBLE);
                } else {
                    dismissDialog3();
                    ToastUtils.showToast(GoodsDetailActivity.this, msg);
                    // On a non-200 code, the page shows the no-detail view, hides the content, and
                    // finishes itself 1.5 seconds later.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 1500);
                    rlNoDetail.setVisibility(View.VISIBLE);
                    llGoodDetail.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissDialog3();
                LogUtils.i("网络请求失败" + e);
                // A cancelled call ends without the toast, while other failures show a
                // network-error toast and the page stays open.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,无法获取商品详情信息 ");
                }
            }
        });
    }

    private void setData() {
        if (data != null) {
            // Labels the buttons by activity type "0" through "3"; any other value leaves them as
            // they are, and activityType must be non-null here.
            if (data.activityType.equals("0")){
                tvGoBuy.setVisibility(View.GONE);
                // For type "0", the label shows the coupon price subtracted from the product
                // price, formatted "##0.00"; for example, "99.00" and "19.90" give about 79.1 as a
                // float, shown as "79.10", and 0.5 would show as "0.50".
                btnBuy.setText("¥" + data.productPrice + "\n 现金下单返" + new DecimalFormat("##0.00").format(Float.parseFloat(Float.parseFloat(data.productPrice) - Float.parseFloat(data.productCouponPrice) + "")) + "免单券");
            }else if (data.activityType.equals("1")){
                tvGoBuy.setVisibility(View.VISIBLE);
                tvGoBuy.setText("¥" + data.productPrice + "\n 单独购买");
                btnBuy.setText("¥" + data.productPrice + "\n 帮砍PK免单");
            }else if (data.activityType.equals("2")){
                tvGoBuy.setVisibility(View.VISIBLE);
                tvGoBuy.setText("¥" + data.productPrice + "\n 单独购买");
                btnBuy.setText("¥" + data.productPrice + "\n 邀好友开团免单");
            }else if (data.activityType.equals("3")){
                tvGoBuy.setVisibility(View.VISIBLE);
                tvGoBuy.setText("¥" + data.productPrice + "\n 单独购买");
                btnBuy.setText("¥" + data.productPrice + "\n 幸运免单");
            }
        }

    }

    /**
     * Dismisses only the shared loading dialog, not the call or share dialogs.
     */
    private void dismissDialog3() {
        mLoading.dismiss();
    }

    @Override
    public void onColletItemClick(View v, int position) {
        if (mUtils.isLogin()) {
            doAsyncCollect();
        } else {
            IntentUtils.IntentToLogin(this);
        }
    }
    public void doAsyncCollect() {

        // The type sent is productType plus one, so "0" becomes "1"; this expects the detail to be
        // loaded with a numeric productType.
        String type = String.valueOf(Integer.parseInt(data.productType) + 1);
        String extId;
        extId = null;
        // The callback's own `data` parameter hides the activity field, which is why the record is
        // reached through GoodsDetailActivity.this.data.
        HttpUtils.doAsyncCollet(null, productId, type, extId, new HttpBeanCallback() {


            @Override
            public void onSuccess(int code, String msg, String data) {
                //已收藏
                if (code == 200) {
                    GoodsDetailActivity.this.data.setIsCollection(1);
                    mGoodsDetailAdapter.notifyDataSetChanged();

                    //取消收藏
                } else if (code == 300) {
                    GoodsDetailActivity.this.data.setIsCollection(0);
                    mGoodsDetailAdapter.notifyDataSetChanged();

                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this, msg);
                }
                dismissDialog3();
            }

            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                mLoading.show();
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissDialog3();
                LogUtils.i("网络请求失败 " + e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(GoodsDetailActivity.this, "网络故障,请稍后再试 ");
                }
                dismissDialog3();
            }
        });
    }
}
