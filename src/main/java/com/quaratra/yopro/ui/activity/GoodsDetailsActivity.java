/*
 * Shows one product's detail screen and drives buying, sharing, favoriting and a paged list of
 * recommended products below it. initView builds a two-column XRecyclerView around
 * GoodsDetailContentAdapter, and initData starts the detail request, whose result fills `data`;
 * the bottom buttons, SKU dialog, order navigation and favorite call all read it. The buy/add
 * buttons and the spec row set productChooseType, fetch SKUs, may show SpecSelectFragment, and
 * then toType opens the order screen with skuId and productNum. Sharing fetches a share bean,
 * shows ProjectShareDialog, and either saves its image after a storage-permission check or hands
 * it to OnekeyShare. A running scroll offset fades the header in.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.GoodDetailBean;
import com.quaratra.yopro.entity.GoodsCommentData;
import com.quaratra.yopro.entity.NormalEntity;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.entity.ProjectShareBean;
import com.quaratra.yopro.ui.adapter.ExplanDialogAdapters;
import com.quaratra.yopro.ui.adapter.GoodsDetailContentAdapter;
import com.quaratra.yopro.utils.ActivityUtil;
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

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/*
商品详情界面
* */

public class GoodsDetailsActivity extends BaseActivity implements GoodsDetailContentAdapter.onColletItemClickListener, EasyPermissions.PermissionCallbacks {
    private GoodsCommentData mJudge;
    /**
     * Value handed to SpecSelectFragment; showProductSku sets it to "1" or "2" from
     * productChooseType and data.activityType.
     */
    private String chooseType;
    /**
     * Purchase mode: "1" from the buy button, or "1"/"2" from the add button and spec row
     * depending on activityType; it must be set before doAsyncGetPream, because showProductSku and
     * toType branch on it.
     */
    private String productChooseType;
    /**
     * Progress dialog shared by the detail, add-to-cart and favorite requests; onBefore creates it
     * on demand and dismissDialog3 sets it back to null, so the next request builds a fresh one.
     */
    private CustomProgressDialog loadingDialog;
    /**
     * QR image URL from the last successful share-info response; it stays null until then and is
     * what the save-image option downloads.
     */
    private String shareImgUrl;//分享的图片

    /**
     * Set only when getShareInfo succeeds; showShare reads its fields, so sharing is reachable
     * only after that response.
     */
    private ProjectShareBean shareBeanData;


    /**
     * Layout resource for this screen, returned to BaseActivity.
     */
    @Override
    protected int getContentView() {
        return R.layout.activity_goods_detail;
    }

    /**
     * Fake header bar; its measured height sets mHeight, and its background alpha follows the
     * scroll.
     */
    @BindView(R.id.goods_detial_view_head)
    View vHead;
    @BindView(R.id.goods_detial_recyclerView)
    XRecyclerView mRecyclerView;
    @BindView(R.id.goods_detial_iv_collect)
    ImageView ivCollect;

    @BindView(R.id.goods_detial_rl_share)
    RelativeLayout rlShare;
    @BindView(R.id.goods_detial_rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.goods_detial_rl_return)
    RelativeLayout rlReturn;
    @BindView(R.id.goods_detial_im_return)
    ImageView imReturn;
    @BindView(R.id.goods_detial_rl_top_tablayout)
    RelativeLayout rlGoodTopTablayout;
    @BindView(R.id.goods_detial_tv_title)
    TextView tvTitle;
    @BindView(R.id.goods_detial_img_share)
    ImageView imgShare;
    /**
     * Separate-purchase button; setData hides it for activityType "0" and shows it for "1", "2"
     * and "3".
     */
    @BindView(R.id.goods_detial_go_to)
    TextView tvGoBuy;
    /**
     * Main buy button; setData writes its two-line price label, and a click always uses purchase
     * mode "1".
     */
    @BindView(R.id.goods_detial_buy)
    TextView btnBuy;
    @BindView(R.id.goods_detial_tv_collect)
    TextView tvCollet;

    ProjectShareDialog shareDialog;//分享的dialog
    /**
     * Recommended products collected across all loaded pages; page 1 replaces it, later pages
     * append, and whether it is empty decides if onLoadMore moves to the next page.
     */
    List<ProductsBean> RecomData = new ArrayList<>();
    /**
     * Page requested by doAsyncGetList; starts at 1 and is stepped back by one whenever a later
     * page comes back empty or fails, so the same page is tried again.
     */
    private int pageNum = 1;
    /**
     * Quantity sent to the order screen as a string; "1" until the spec dialog reports buyAmount.
     */
    private String productNum = "1";
    /**
     * Chosen SKU combination id; null until a spec is submitted, and then kept for later orders
     * from this screen.
     */
    private String skuId = null;
    /**
     * Read from the "goodsId" extra in initView and used as the key for every product request
     * here.
     */
    private String productId;
    private GoodsDetailContentAdapter mGoodsDetailAdapter;
    /**
     * Product detail from the server; null until doAsyncGetDetial succeeds, which is why most
     * readers check it first.
     */
    private GoodDetailBean data;
    /**
     * Scroll distance over which the header goes from transparent to opaque; it is 0 until the
     * first layout pass, so any positive scroll before then takes the fully opaque branch.
     */
    private int mHeight;
    CustomRefundDialog refundDialog;
    /**
     * Sum of every dy seen by the scroll listener, i.e. the list's vertical offset from the top.
     */
    private int tempY;
    CustomNormalContentDialog mDialog;
    // 分享结果的消息类型
    final int Finish = 17;
    /**
     * The three share-result what codes only need to differ from each other; mHandler switches on
     * them.
     */
    final int Cancel = 136;
    final int Failed = 153;

    /**
     * Share callbacks post their result here instead of acting on it directly; Finish and Failed
     * are only logged, and Cancel does nothing.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {

                case Finish:
                    LogUtils.i("我在handler这");

                    break;
                case Cancel:

                    break;
                case Failed:

                    // The Failed sender always attaches a bundle with an "error" string, so this
                    // normally holds the stringified throwable.
                    if (!msg.getData().isEmpty()) {
                        String error = msg.getData().getString("error", null);
                        LogUtils.i("error" + error);

                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Loading dialog shown around the SKU and share-info requests; it is separate from
     * loadingDialog and is built once in initView.
     */
    private Dialog mLoading;

    private static final int RC_CAMERA_AND_LOCATION = 123;
    private static final String TAG = "GoodsDetailsActivity ";

    /**
     * Runs before initData, so the adapter, listeners and productId exist before any request is
     * sent.
     */
    @Override
    protected void initView() {
        // Registers this screen in ActivityUtil.activityList; the recommended-item click reads
        // that list's size and onDestroy removes the entry.
        ActivityUtil.addActivity(this);
        productId = getIntent().getStringExtra("goodsId");
        hideTitle();
        transTitle(vHead);
        mLoading = DialogUtil.loadingDialog(this, WordUtil.getString(R.string.video_pub_ing));
        // Two columns, so recommended products appear in pairs.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setHeaderShow(false);

        // data is still null here; the detail callback passes the real bean later through setData
        // on the adapter.
        mGoodsDetailAdapter = new GoodsDetailContentAdapter(GoodsDetailsActivity.this, data, mUtils);
        mRecyclerView.setAdapter(mGoodsDetailAdapter);

        SpacesItemDecoration decoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils
                .dip2px(this, 7), 4);

// 间距根据你的业务而定 一般传px 不推荐传dp 需要在drawble里用dp
        mRecyclerView.addItemDecoration(decoration);
        decoration.setCurrentChildPosition(4); //为分割线添加四周的padding ,一般第一个显示在左上角是 0, 如果需要在列表中间显示，就需要传入中间的那个position;

        // 获取伪头布局的高度，计算颜色渐变的滑动距离
        vHead.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Runs on the first layout pass, the earliest point where vHead has a real height.
            @Override
            public void onGlobalLayout() {
                // Removed first so the height is computed only once and not on every later layout.
                vHead.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                // Example: if dis150 resolves to 450 px and the header is 150 px tall, mHeight is
                // 300, so the header becomes fully opaque after 300 px of scrolling.
                mHeight = Math.round(getResources().getDimension(R.dimen.dis150) - vHead.getHeight());
            }
        });


        // A tapped recommended item opens another instance of this screen; position indexes
        // data.randList.
        mGoodsDetailAdapter.setOnRecommentItemClickListener(new GoodsDetailContentAdapter.RecommentItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent = new Intent(GoodsDetailsActivity.this, GoodsDetailsActivity.class);
                intent.putExtra("goodsId", data.randList.get(position).productId);
                startActivity(intent);
                Log.i(TAG, "mGoodsDetailAdapter onItemClick: " + ActivityUtil.activityList.size());

                //页面叠加多于一个时移除旧页面
                if (ActivityUtil.activityList.size() > 1) {
                    ActivityUtil.removeOldActivity();
                }

            }
        });

        // The spec row uses the same activityType rule as the add button: "0" gives mode "1", and
        // any other value or missing data gives "2".
        mGoodsDetailAdapter.setOnSpecItemClickListener(new GoodsDetailContentAdapter.SpecItemClickListener() {
            @Override
            public void onItemClick(View v) {
                mLoading.show();
                if (data != null && data.activityType != null && data.activityType.equals("0")) {//如果活动类型是0 为现金购买
                    productChooseType = "1";
                } else {
                    productChooseType = "2";
                }
                doAsyncGetPream();//获取sku
            }
        });

        // The price-explanation dialog opens only once the detail has loaded and carries
        // priceDesc.
        mGoodsDetailAdapter.setOnParameterItemClickListener(new GoodsDetailContentAdapter.ParameterItemClickListener() {
            @Override
            public void onItemClick(View v) {
                if (data != null && data.priceDesc != null) {
                    showDialogs(data.priceDesc);
                }

            }
        });


        mGoodsDetailAdapter.setOnColletItemClickListener(this);
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // Maps tempY to header alpha in three bands: at or above the top, during the fade, and
            // past mHeight.
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // 处理头部布局颜色渐变
                tempY = tempY + dy;
                LogUtils.i("tempY的值" + tempY);
                // At the top, the title and both backgrounds are fully transparent while the
                // return and share icon backgrounds are fully opaque.
                if (tempY <= 0) {
                    tvTitle.setTextColor(Color.argb(0, 255, 255, 255));//字体显示0，正好等于textview背景颜色，也就是隐藏了全部
                    vHead.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    imReturn.getBackground().setAlpha(255);
                    imgShare.getBackground().setAlpha(255);
                } else if (tempY > 0 && tempY < mHeight) {
                    // Example: mHeight 300 and tempY 150 give percent 0.5, bgAlpha 127 and
                    // charAlpha 128, so the header is half-tinted while the icon circles are
                    // half-faded.
                    float percent = (float) tempY / mHeight;
                    int bgAlpha = (int) (percent * 255);
                    int charAlpha = 255 - bgAlpha;
                    vHead.setBackgroundColor(Color.argb(bgAlpha, 240, 134, 57));
                    rlGoodTopTablayout.setBackgroundColor(Color.argb(bgAlpha, 240, 134, 57));
                    tvTitle.setTextColor(Color.argb(bgAlpha, 255, 255, 255));
                    imReturn.getBackground().setAlpha(charAlpha);
                    imgShare.getBackground().setAlpha(charAlpha);
                } else {
                    tvTitle.setTextColor(getResources().getColor(R.color.white));
                    rlGoodTopTablayout.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    vHead.setBackgroundColor(getResources().getColor(R.color.CE8_3C_3C));
                    imReturn.getBackground().setAlpha(0);
                    imgShare.getBackground().setAlpha(0);
                }

            }
        });

    }

    /*
    * 展示整体价格说明
    * */
    public void showDialogs(List<GoodDetailBean.PriceDescBean> mList) {

        // The refund dialog is built once and reused; its list adapter and finish listener are
        // replaced on each call, so the dialog always shows the latest mList.
        if (refundDialog == null) {
            refundDialog = new CustomRefundDialog(this);
            refundDialog.setCustomDialog();
        }
        refundDialog.getDialogRy().setAdapter(new ExplanDialogAdapters(this, mList));
        refundDialog.getTitle().setText("价格说明");
        if (!refundDialog.isShowing()) {
            refundDialog.show();
        }

        refundDialog.getBtnFinish().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refundDialog.dismiss();
            }
        });
    }


    /**
     * All six bound views route here; buy, add and share need a login and otherwise open the login
     * screen.
     */
    @OnClick({R.id.goods_detial_add, R.id.goods_detial_buy, R.id.goods_detial_rlcart,
            R.id.goods_detial_rl_share, R.id.goods_detial_rl_like, R.id.goods_detial_rl_return})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.goods_detial_buy:
                if (mUtils.isLogin()) {
                    mLoading.show();
                    // The buy button always uses mode "1", whatever the activityType.
                    productChooseType = "1";
                    doAsyncGetPream();
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.goods_detial_add:
                if (mUtils.isLogin()) {
                    if (data != null && data.activityType != null && data.activityType.equals("0")) {//如果活动类型是0 为现金购买
                        productChooseType = "1";
                    } else {
                        productChooseType = "2";
                    }
                    mLoading.show();
                    doAsyncGetPream();//获取sku
                } else {
                    IntentUtils.IntentToLogin(this);
                }
                break;
            case R.id.goods_detial_rlcart:
                // Switches MainActivity to page "0", then closes this screen with onBackPressed.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("page", "0");
                startActivity(intent);
                onBackPressed();
                break;
            case R.id.goods_detial_rl_share:
                if (mUtils.isLogin()) {
                    getShareInfo(productId);
                    mLoading.show();
                } else {
                    IntentUtils.IntentToLogin(this);
                }

                break;
            case R.id.goods_detial_rl_like:
                // The hotline dialog opens only when the detail carries a non-empty phone number.
                if (data != null && data.phone != null && !data.phone.equals("")) {
                    showCallDialog(data.phone);
                }
                break;
            case R.id.goods_detial_rl_return:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /*
    * 获取向好友分享的信息
    * */
    public void getShareInfo(String id) {
        // On code 200 this stores the share bean and its QR URL, shows the share dialog and loads
        // the QR image into it; any other code shows the server message. mLoading is dismissed on
        // every outcome.
        HttpUtils.getProjectShare(id, new HttpBeanCallback() {
            @Override
            public void onError() {
                super.onError();
                mLoading.dismiss();
            }

            @Override
            public void onSuccess(int code, String res, String data) {
                // The callback's data string shadows the data field, so this parses the raw
                // response and not the product bean.
                BaseEntity<ProjectShareBean> bRes = new Gson()
                        .fromJson(data,
                                new TypeToken<BaseEntity<ProjectShareBean>>() {
                                }.getType());
                if (code == 200) {
                    shareBeanData = bRes.getData();
                    shareImgUrl = shareBeanData.productQrCode;
                    // dismissDialog2 sets shareDialog back to null, so a share after a grid pick
                    // builds a new dialog; the grid listener is attached only when the dialog is
                    // newly shown.
                    if (shareDialog == null) {
                        shareDialog = new ProjectShareDialog(GoodsDetailsActivity.this);
                    }
                    if (!shareDialog.isShowing()) {
                        shareDialog.show();
                        setItemClickListener();
                    }

                    // 220×300 dp converted to pixels for Glide's override, e.g. 660×900 px at
                    // density 3.
                    int px_w = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 220f, getResources().getDisplayMetrics());
                    int px_h = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 300f, getResources().getDisplayMetrics());
                    Glide.with(GoodsDetailsActivity.this)
                            .load(shareBeanData.productQrCode)
                            .error(R.mipmap.default_goods)
                            .override(px_w, px_h)
                            .into(shareDialog.getSharePictorial());
                    mLoading.dismiss();
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, res);
                    mLoading.dismiss();
                }
            }
        });
    }

    /**
     * Grid positions: 0 closes the dialog and starts the save-image permission flow, 1 shares to
     * Wechat, 2 to WechatMoments, and 3 does nothing.
     */
    private void setItemClickListener() {
        if (shareDialog != null) {
            shareDialog.setOnGridItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    switch (position) {
                        case 0:

                            dismissDialog2();
                            testPermissionRequest();
                            break;
                        case 1:
                            showShare(Wechat.NAME);
                            dismissDialog2();
                            break;
                        case 2:
                            showShare(WechatMoments.NAME);
                            dismissDialog2();
                            break;
                        case 3:

                            break;

                    }
                }

            });

        }
    }


    //通过OneKeyShar实现各个平台的分享
    private void showShare(String platformName) {
        // The fields set depend on the platform: SinaWeibo gets only the image, WechatMoments uses
        // productShareStr as both title and text, and any other platform uses productName as
        // title; all but SinaWeibo also get the url. It relies on shareBeanData having been set by
        // getShareInfo.
        OnekeyShare oks = new OnekeyShare();
        //关闭sso授权
        oks.disableSSOWhenAuthorize();
        LogUtils.i("我在data部位空里" + platformName);
        if (platformName.equals(SinaWeibo.NAME)) {
            oks.setImageUrl(shareBeanData.productImg);
        } else if (platformName.equals(WechatMoments.NAME)) {
            oks.setTitle(shareBeanData.productShareStr);
            oks.setText(shareBeanData.productShareStr);
            oks.setUrl(shareBeanData.url);
            oks.setImageUrl(shareBeanData.productImg);
        } else {
            oks.setText(shareBeanData.productShareStr);
            oks.setUrl(shareBeanData.url);
            oks.setTitle(shareBeanData.productName);
            oks.setImageUrl(shareBeanData.productImg);
        }
        // comment是我对这条分享的评论，仅在人人网和QQ空间使用
        oks.setComment("请输入您的评论");
        // site是分享此内容的网站名称，仅在QQ空间使用
        oks.setSite(getString(R.string.app_name));
        // siteUrl是分享此内容的网站地址，仅在QQ空间使用
        oks.setSiteUrl("http://www.share-site.example");
        LogUtils.i("分享信息设置结束了");
        if (platformName != null) {
            LogUtils.i("我在设置分享平台");
            // Naming the platform makes OnekeyShare share straight to that target.
            oks.setPlatform(platformName);

        }
        // 分享结果回调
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
                Bundle data = new Bundle();
                // String concatenation makes this "null" when throwable is null, so the bundle
                // always has a non-null string.
                data.putString("error", "" + throwable);
                Message msg = mHandler.obtainMessage();
                msg.what = Failed;
                msg.setData(data);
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

    // 下载图片所需的存储权限
    String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Explanation text that EasyPermissions shows when it asks for perms.
     */
    String PERMISSION_STORAGE_MSG = "请授予所需的权限，否则无法下载图片到本地";

    /**
     * Downloads shareImgUrl, named with productId, when both storage permissions are held;
     * otherwise it asks for them, and the annotation calls this method again once they are all
     * granted.
     */
    @AfterPermissionGranted(RC_CAMERA_AND_LOCATION)//申请权限成功之后回调
    public void testPermissionRequest() {
        boolean hasStoragePermission = EasyPermissions.hasPermissions(GoodsDetailsActivity.this, perms);

        if (hasStoragePermission) {
            DonwloadSaveImg.donwloadImg(this, shareImgUrl, productId);
        } else {
            EasyPermissions.requestPermissions(
                    this, PERMISSION_STORAGE_MSG,
                    RC_CAMERA_AND_LOCATION, perms);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // EasyPermissions handles the request result.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Log.i(TAG, "onPermissionsGranted: 我同意了你的权限 =================== " + perms.toString());
    }

    /**
     * Shows a toast telling the user to enable the permissions in system settings; nothing is
     * downloaded.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        ToastUtils.custom("您的权限已拒绝，请跳转到设置-应用管理-权限设置界面打开相关权限", Math.round(getResources().getDimension(R.dimen.y200)));
    }

    /*
   * dismiss
   *
   * */
    private void dismissDialog2() {
        // Clearing the reference forces getShareInfo to build a new dialog and rebind its grid
        // listener next time.
        if (shareDialog != null) {
            shareDialog.dismiss();
            shareDialog = null;
        }
    }

    /*
    *
    * 显示打電話的dialog
    * */
    private void showCallDialog(String tel) {
        // An empty number gives a toast and no dialog; otherwise the reused dialog gets a new
        // title, text and both button listeners on each call.
        if (TextUtils.isEmpty(tel)) {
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
        if (!TextUtils.isEmpty(tel)) {
            mDialog.getTvContent().setText("拨打" + tel + "热线，联系官方客服");
        }
        mDialog.getTvConfirm().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_DIAL opens the dialer with the number filled in; the user still has to
                // start the call.
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                intent.setData(Uri.parse("tel:" + tel));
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

    /*dismiss
    *
    * */
    private void dismissDialog() {
        // Also sets mDialog to null, so showCallDialog builds a fresh dialog next time.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /*
    * 添加购物车
    *
    * */
    private void doAddCart() {
        // Sends nothing unless the detail has loaded with a productId; skuId is added only once a
        // spec has been chosen.
        Map<String, String> params = new HashMap<>();
        params.put("userId", mUtils.getUid());
        if (data != null && data.productId != null) {
            params.put("productId", data.productId);
            params.put("productNum", productNum);
            if (skuId != null) {
                params.put("skuId", skuId);
            }

            // URLBuilder.format turns the params map into the plaintext that the AES step below
            // encrypts.
            LogUtils.i("传输的值" + URLBuilder.format(params));
            try {
                // The form carries two fields: "data" is the formatted params encrypted with
                // HttpUtils.AES_KEY, and "key" is that AES key encrypted with the RSA public key;
                // tag(this) links the request to this activity.
                OkHttpUtils
                        .post()
                        .url("https://www.shop-api.example/app/product/saveCart")
                        .addParams("data", AESUtils.encryptData(HttpUtils.AES_KEY, URLBuilder.format(params)))
                        .addParams("key", RSAUtils.encryptByPublicKey(HttpUtils.AES_KEY))
                        .tag(this)
                        .build()
                        .execute(new Utils.MyResultCallback<NormalEntity>() {
                            // Shows the shared loadingDialog, creating it if it is null, and skips
                            // showing it while the activity is finishing.
                            @Override
                            public void onBefore(Request request) {
                                super.onBefore(request);
                                if (loadingDialog == null) {
                                    loadingDialog = new CustomProgressDialog(GoodsDetailsActivity.this);
                                    if (!isFinishing()) {
                                        loadingDialog.show();
                                    }
                                } else {
                                    if (!isFinishing()) {
                                        loadingDialog.show();
                                    }
                                }
                            }

                            // The body is trimmed before Gson maps it into NormalEntity.
                            @Override
                            public NormalEntity parseNetworkResponse(Response response) throws Exception {
                                Gson gson = new Gson();
                                String jsonValue = response.body().string().trim();
                                LogUtils.i("json的值" + jsonValue);
                                return gson.fromJson(jsonValue, NormalEntity.class);
                            }

                            // The status code arrives as a string; "200" means success and
                            // anything else shows the server message. The loading dialog is
                            // dismissed in every case.
                            @Override
                            public void onResponse(NormalEntity response) {
                                if (response != null) {
                                    if (response.getCode().equals("200")) {
                                        ToastUtils.showToast(GoodsDetailsActivity.this, "添加成功");
                                    } else {
                                        ToastUtils.showToast(GoodsDetailsActivity.this, response.getMsg());
                                    }
                                } else {
                                    ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试 ");
                                }
                                dismissDialog3();
                            }

                            // Canceled calls end quietly; other failures show a network-error
                            // toast.
                            @Override
                            public void onError(Call call, Exception e) {
                                super.onError(call, e);
                                dismissDialog3();
                                LogUtils.i("网络请求失败 获取轮播图错误" + e);
                                if (call.isCanceled()) {
                                    call.cancel();
                                } else {
                                    ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试 ");
                                }
                            }
                        });


            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * The detail request starts first; recommended products wait until the list asks to load more.
     */
    @Override
    protected void initData() {
        doAsyncGetDetial();
        setRefresh();
    }


    /**
     * onRefresh is left empty, so a pull-to-refresh does not request anything.
     */
    private void setRefresh() {
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
                // Requests page 1 first (nothing else loads it), then the next page each time.
                // Pull-to-refresh is turned off half a second later.
                if (!RecomData.isEmpty()) {
                    pageNum++;
                }
                doAsyncGetList();

                // 加载更多时延迟关闭下拉刷新
                new Handler().postDelayed(
                        new Runnable() {
                            public void run() {
                                mRecyclerView.setPullRefreshEnabled(false);
                            }
                        }
                        , 500);
            }

        });
    }

    /*
  *
  * 获取商品的Sku 规格 然后弹出
  * */
    private void doAsyncGetPream() {
        // The caller has already shown mLoading; this dismisses it on every outcome and opens the
        // spec flow only on code 200.
        HttpUtils.getProductPreameter(productId, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String res, String data) {
                BaseEntity<GoodsSkuBean> bRes = new Gson()
                        .fromJson(data,
                                new TypeToken<BaseEntity<GoodsSkuBean>>() {
                                }.getType());
                if (code == 200) {
                    showProductSku(bRes);
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, res);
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

    /*
    * 显示规格选择弹窗
    * */
    private void showProductSku(BaseEntity<GoodsSkuBean> bRes) {
        // chooseType rule: mode "1" always gives "1"; mode "2" gives "1" when activityType is "0"
        // and "2" otherwise. Any other mode leaves chooseType unchanged.
        if (productChooseType.equals("1")) {//现金购买
            if (data != null && data.activityType != null && data.activityType.equals("0")) {//如果活动类型是0 为现金购买
                chooseType = "1";
            } else {
                chooseType = "1";
            }
        } else if (productChooseType.equals("2")) {//随机购买
            if (data != null && data.activityType != null && data.activityType.equals("0")) {//现金
                chooseType = "1";
            } else {
                chooseType = "2";
            }
        }


        // A product without attributes skips the dialog and goes straight to the order screen with
        // the current skuId and productNum.
        if (bRes.getData().getAttrs().size() == 0 && bRes.getData().getAttrs().size() == 0) {
            toType();
        } else {
            // Flattens every attribute value into one list, walking attributes and their values
            // from last to first; example: attrs [Color: red, blue; Size: S] give [S, blue, red].
            List<ProductModel.AttributesEntity.AttributeMembersEntity> skuData = new ArrayList<>();

            for (int i = bRes.getData().getAttrs().size() - 1; i >= 0; i--) {
                ProductModel.AttributesEntity attributesEntitya = new ProductModel.AttributesEntity();
                attributesEntitya.setName(bRes.getData().getAttrs().get(i).getKeyName());
                attributesEntitya.setId(0);
                for (int j = bRes.getData().getAttrs().get(i).getValue().size() - 1; j >= 0; j--) {
                    skuData.add(new ProductModel.AttributesEntity.AttributeMembersEntity(0, bRes.getData().getAttrs().get(i).getValue().get(j).getId(), bRes.getData().getAttrs().get(i).getValue().get(j).getName()));
                }
            }
            // data.productImg is read here once the detail response has arrived; before that no
            // image is passed.
            SpecSelectFragment.showDialog(GoodsDetailsActivity.this, data != null ? data.productImg : null, skuData, chooseType, bRes.getData(), "该规格已无库存！")
                    .setShowGoodImgListener(new ShowGoodImgListener() {
                        @Override
                        public void displayImg(ImageView view, String url) {
                            Glide.with(GoodsDetailsActivity.this)
                                    .load(url)
                                    .asBitmap()
                                    .error(R.mipmap.img_defult_square)
                                    .transform(new CornerTransform(GoodsDetailsActivity.this, DensityUtil.dip2px(getBaseContext(), 5)))
                                    .into(view);
                        }
                    })
                    .setSubmitSpecCombListener(new SubmitSpecCombListener() {//点击购买之后的回调方法

                        // Keeps the chosen combination id and amount (e.g. buyAmount 3 becomes
                        // "3") for toType, which runs only if the user is still logged in.
                        @Override
                        public void onSubmit(GoodsSkuBean.CombsBean combsBeans, int buyAmount, String goodsImg, List<ProductModel.AttributesEntity.AttributeMembersEntity> selectInfo) {
                            skuId = combsBeans.getId();
                            productNum = String.valueOf(buyAmount);
                            if (mUtils.isLogin()) {
                                toType();
                            } else {
                                IntentUtils.IntentToLogin(GoodsDetailsActivity.this);
                            }


                        }
                    });

        }

    }

    /**
     * Every path opens the order screen with productId, productNum and skuId; the last argument is
     * data.activityType only for mode "2" with an activityType other than "0", and null in all
     * other cases. Example: activityType "1" via the add button passes "1". A mode that is neither
     * "1" nor "2" opens nothing.
     */
    private void toType() {
        if (productChooseType.equals("1")) {//现金购买
            if (data != null && data.activityType != null && data.activityType.equals("0")) {//如果活动类型是0 为现金购买
                IntentUtils.IntentToGoodsOrder(this, productId, productNum, skuId, null, null);
            } else {
                IntentUtils.IntentToGoodsOrder(this, productId, productNum, skuId, null, null);
            }
        } else if (productChooseType.equals("2")) {//随机购买
            if (data != null && data.activityType != null && data.activityType.equals("0")) {//现金
                IntentUtils.IntentToGoodsOrder(this, productId, productNum, skuId, null, null);
            } else {
                IntentUtils.IntentToGoodsOrder(this, productId, productNum, skuId, null, data != null ? data.activityType : null);
            }
        }
    }

    /*
    *
    * 获取商品列表
    * */
    private void doAsyncGetList() {
        // Page 1 replaces RecomData and ends the refresh state; a later non-empty page is appended
        // and ends load-more, while an empty one marks the list as finished and steps pageNum
        // back. A non-200 code or null data is only logged.
        HttpUtils.getRecommendProductList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String res, String data) {
                BaseListEntity<ProductsBean> bRes = new Gson()
                        .fromJson(data,
                                new TypeToken<BaseListEntity<ProductsBean>>() {
                                }.getType());
                if (code == 200) {
                    if (bRes.getData() != null) {
                        if (pageNum == 1) {
                            RecomData.clear();
                            RecomData.addAll(bRes.getData());
                            mGoodsDetailAdapter.setRecomData(RecomData);
                            mRecyclerView.setPullRefreshEnabled(true);
                            mRecyclerView.refreshComplete();
                        } else {
                            if (bRes.getData().size() != 0) {
                                RecomData.addAll(bRes.getData());
                                mGoodsDetailAdapter.setRecomData(RecomData);
                                mRecyclerView.loadMoreComplete();
                            } else if (bRes.getData().size() == 0) {
                                mRecyclerView.setNoMore(true);
                                // Example: pages 1 and 2 loaded and page 3 empty, so pageNum
                                // returns to 2 and the next onLoadMore asks for page 3 again.
                                pageNum--;
                            }
                            mRecyclerView.setPullRefreshEnabled(true);
                        }
                    } else {
                        LogUtils.i("返回错误了" + res);
                    }
                } else {
                    LogUtils.i("我挂了" + res);
                }
            }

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
                        ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试");
                        pageNum--;
                    }
                }


            }
        });

    }

    /*
    * 获取商品的详情
    * */
    private void doAsyncGetDetial() {
        // onBefore shows loadingDialog; on code 200 the bean is stored, given to the adapter and
        // used to label the bottom buttons, and any other code shows the server message.
        HttpUtils.getProductDetails(productId, null, new HttpBeanCallback() {
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(GoodsDetailsActivity.this);
                    if (!isFinishing()) {
                        loadingDialog.show();
                    }
                } else {
                    if (!isFinishing()) {
                        loadingDialog.show();

                    }
                }
            }

            @Override
            public void onSuccess(int code, String res, String data) {
                BaseEntity<GoodDetailBean> bRes = new Gson()
                        .fromJson(data,
                                new TypeToken<BaseEntity<GoodDetailBean>>() {
                                }.getType());
                if (code == 200) {
                    GoodsDetailsActivity.this.data = null;
                    GoodsDetailsActivity.this.data = bRes.getData();
                    // The adapter gets the same bean instance held in the data field, so changes
                    // made later through the field, such as setIsCollection, appear once the
                    // adapter is notified.
                    mGoodsDetailAdapter.setData(bRes.getData());
                    dismissDialog3();
                    setData();
                } else {
                    dismissDialog3();
                    ToastUtils.showToast(GoodsDetailsActivity.this, res);
                }

            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissDialog3();
                LogUtils.i("网络请求失败" + e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,无法获取商品详情信息 ");
                }

            }
        });

    }

    /*
    * 设置数据
    *
    * */

    private void setData() {
        // Builds the two-line bottom-button labels from activityType "0" to "3"; any other value
        // leaves them unchanged.
        if (data != null) {
            if (data.activityType.equals("0")) {
                tvGoBuy.setVisibility(View.GONE);
                // The return amount is productPrice minus productCouponPrice, both parsed as
                // floats, with two decimals; example "99.00" and "89.50" give "9.50".
                btnBuy.setText("¥" + data.productPrice + "\n"
                        + " " + "现金下单返" + new DecimalFormat("##0.00").format(Float.parseFloat(String.valueOf(Float.parseFloat(data.productPrice) - Float.parseFloat(data.productCouponPrice))))
                        + "免单券");
            } else if (data.activityType.equals("1")) {
                tvGoBuy.setVisibility(View.VISIBLE);
                tvGoBuy.setText("¥" + data.productPrice + "\n"
                        + " " + "单独购买");
                btnBuy.setText("¥" + data.productPrice + "\n"
                        + " " + "帮砍PK免单");
            } else if (data.activityType.equals("2")) {
                tvGoBuy.setVisibility(View.VISIBLE);
                tvGoBuy.setText("¥" + data.productPrice + "\n"
                        + " " + "单独购买");
                btnBuy.setText("¥" + data.productPrice + "\n"
                        + " " + "邀好友开团免单");

            } else if (data.activityType.equals("3")) {
                tvGoBuy.setVisibility(View.VISIBLE);
                tvGoBuy.setText("¥" + data.productPrice + "\n"
                        + " " + "单独购买");
                btnBuy.setText("¥" + data.productPrice + "\n"
                        + " " + "幸运免单");
            }
        }
    }

    /*
   * dismiss
   *
   * */
    private void dismissDialog3() {
        // Setting the field to null makes the next onBefore create a new CustomProgressDialog.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }


    /**
     * Removes this screen from ActivityUtil.activityList so the recommended-item check counts only
     * live screens.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        ActivityUtil.removeActivity(this);
    }

    /**
     * Adapter callback for the favorite button; logged-in users toggle the favorite, and others
     * are sent to login.
     */
    @Override
    public void onColletItemClick(View v, int position) {
        if (mUtils.isLogin()) {
            doAsyncCollect();
        } else {
            IntentUtils.IntentToLogin(this);
        }

    }

    /**
     * Sends productType plus one as a string (e.g. "0" becomes "1"), so it needs the loaded detail
     * with an integer productType.
     */
    public void doAsyncCollect() {
        HttpUtils.doAsyncCollet(null, productId, String.valueOf(Integer.parseInt(data.productType) + 1), null, new HttpBeanCallback() {
            // Code 200 marks the product as favorited (1), code 300 as not favorited (0), and
            // anything else shows the server message; the field is reached through
            // GoodsDetailsActivity.this because the callback parameter shadows it.
            @Override
            public void onSuccess(int code, String res, String data) {
                if (code != 200) {
                    if (code == 300) {
                        GoodsDetailsActivity.this.data.setIsCollection(0);
                        mGoodsDetailAdapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.showToast(GoodsDetailsActivity.this, res);
                    }
                } else {
                    GoodsDetailsActivity.this.data.setIsCollection(1);
                    mGoodsDetailAdapter.notifyDataSetChanged();
                }
                dismissDialog3();
            }

            // Unlike the other requests, this shows loadingDialog without checking isFinishing.
            @Override
            public void onBefore(Request request) {
                super.onBefore(request);
                if (loadingDialog == null) {
                    loadingDialog = new CustomProgressDialog(GoodsDetailsActivity.this);
                    loadingDialog.show();
                } else {
                    loadingDialog.show();

                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                dismissDialog3();
                LogUtils.i("网络请求失败 " + e);
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(GoodsDetailsActivity.this, "网络故障,请稍后再试 ");
                }
                dismissDialog3();
            }
        });
    }
}
