/*
 * Drives the product detail screen as a single RecyclerView list built from a GoodDetailBean and
 * an optional list of recommended ProductsBean. Positions 0, 1 and 2 are fixed rows: the banner
 * with price, shop and collect info; the latest-reviews grid; and a WebView page. Every position
 * from 3 on is a recommendation card that reads recomData at position - 3. getItemCount,
 * getItemViewType and onCreateViewHolder must agree on that layout, and onBindViewHolder branches
 * on the holder class to fill each row. The host replaces content through setData and
 * setRecomData, both of which rebind every row, and receives taps through the listener interfaces
 * it registers.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.MyApplication;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.GoodDetailBean;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.ui.activity.HospDeatilsActivity;
import com.quaratra.yopro.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.view.CustomBanner.CustomRollPagerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.jude.rollviewpager.OnItemClickListener;

import java.util.List;

public class GoodsDetailContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static String TAG = GoodsDetailContentAdapter.class.getSimpleName();
    float ratio;
    private int height;
    /**
     * Set to false after the first loadUrl so that repeated binds of row 2 do not reload the page.
     * Nothing in this class sets it back to true.
     */
    boolean isLoadUrl = true;
    /**
     * Replaced by a new GoodsBannerAdapter on every bind of row 0. The page listener in
     * onBindViewHolder reads whichever instance is current to wrap the pager index.
     */
    public GoodsBannerAdapter mBannerAdapter;
    /**
     * May be null. Every bind branch except the recommendation cards checks it and leaves its row
     * untouched when it is missing.
     */
    private GoodDetailBean data;
    RecommentItemClickListener mItemClickListener;
    SpecItemClickListener mSpecItemClickListener;
    ParameterItemClickListener mParameterItemListener;
    onColletItemClickListener mColletClickListener;
    CustomNormalContentDialog mDialog;
    private CustomProgressDialog loadingDialog;
    private BaseActivity mContext;
    private UserUtils uid;
    /**
     * Recommended products for rows 3 and beyond. A null or empty list yields exactly the three
     * fixed rows.
     */
    private List<ProductsBean> recomData;

    /**
     * data may be null here and supplied later through setData. uid is only stored.
     */
    public GoodsDetailContentAdapter(BaseActivity context, GoodDetailBean data, UserUtils uid) {
        mContext = context;
        this.data = data;
        this.uid = uid;
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Example: position 2 (the WebView row) and position 3 (the first card) both
                    // return 2, while position 5 returns whatever XRecyclerView.getSpanSize
                    // reports for 5 with this manager.
                    return (position > 3) ? ((XRecyclerView) recyclerView).getSpanSize(position, gridManager) : 2;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (recomData != null && recomData.size() > 0) {
            return 3 + recomData.size();
        } else {
            return 3;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_banner, parent, false));
        } else if (viewType == 1) {
            // The review click listener is copied into the holder at this point.
            // setOnRecommentItemClickListener must therefore run before row 1 is first created to
            // have any effect on it.
            return new JudgeViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detial_judge, parent, false), mItemClickListener);
        } else if (viewType == 2) {
            return new GoodRecommendTitleViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_title, parent, false));
        } else {
            return new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_goods_detail_recommend_item, parent, false));
        }
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof BannerViewHolder) {

            if (data != null) {
                final BannerViewHolder bannerViewHolder = (BannerViewHolder) holder;

                /**
                 * banner
                 */
                bannerViewHolder.mBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(final int i) {
                    }
                });
                bannerViewHolder.mBanner.stopNestedScroll();
                bannerViewHolder.mBanner.setHintView(null);
                // A new banner adapter is built from productListimg on every bind and replaces
                // mBannerAdapter. The scroll listener set next reads whichever adapter is current.
                mBannerAdapter = new GoodsBannerAdapter(bannerViewHolder.mBanner, data.productListimg, mContext);
                bannerViewHolder.mBanner.setAdapter(mBannerAdapter);

                bannerViewHolder.mBanner.setScrollChangeListener(new CustomRollPagerView.ScrollChangeListener() {
                    @Override
                    public void onPageSelected(int position1) {
                        // The selected page is wrapped by the real image count, so values above
                        // that count still map onto an image. With 4 images, page 9 gives 9 % 4 =
                        // 1, and tvNow shows 2.
                        int i = position1 % mBannerAdapter.getRealCount();
                        // tvNow is one-based and sits next to tvAll's "/N" text, so together they
                        // read like 2/4.
                        String end = "" + (i + 1);
                        ((BannerViewHolder) holder).tvNow.setText(end);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }
                });

                // The n/N counter appears only with two or more images. A null, empty or
                // single-image list hides llTag.
                if (data.productListimg != null && data.productListimg.size() > 1) {
                    final String string = "/" + data.productListimg.size();
                    bannerViewHolder.tvAll.setText(string);
                    bannerViewHolder.llTag.setVisibility(View.VISIBLE);
                } else {
                    bannerViewHolder.llTag.setVisibility(View.GONE);
                }
                // Like the check above, this one tests productListimg for null first, so a missing
                // list pauses the banner.
                if (data.productListimg != null && data.productListimg.size() > 1) {
                    // Autoplay timing (3000 and 5000) is set only when there is more than one
                    // image to cycle through.
                    bannerViewHolder.mBanner.setAnimationDurtion(3000);
                    bannerViewHolder.mBanner.setPlayDelay(5000);
                } else {
                    bannerViewHolder.mBanner.pause();
                }

                //==============     剩余的信息  =============================================
                /**
                 * 设置商品标题
                 */
                if (data.productName != null) {
                    // With a null productName the title keeps whatever text it had before, from
                    // the layout or an earlier bind.
                    bannerViewHolder.tvTitle.setText(data.productName);
                }
                //设置副标题
                if (data.productIntro != null && !data.productIntro.equals("")) {
                    bannerViewHolder.tvProductIntro.setText(data.productIntro);
                    bannerViewHolder.tvProductIntro.setVisibility(View.VISIBLE);
                } else {
                    // A null or empty productIntro hides the subtitle rather than leaving a blank
                    // line.
                    bannerViewHolder.tvProductIntro.setVisibility(View.GONE);
                }

                /**
                 *    设置商铺还是商品
                 */
                if (data.productType != null && data.productType.equals("0")) {
                    //商品
                    bannerViewHolder.clGoodContent.setVisibility(View.VISIBLE);
                    // productType 0 shows only the goods panel and 1 shows only the shop panel.
                    // Null or any other value changes neither panel, so both keep the visibility
                    // set by the layout or a previous bind.
                    bannerViewHolder.clShopContent.setVisibility(View.GONE);
                } else if (data.productType != null && data.productType.equals("1")) {
                    //商铺
                    bannerViewHolder.clGoodContent.setVisibility(View.GONE);
                    // Only this branch fills the shop fields and sets the shop panel's click
                    // handler. The goods branch leaves them as they were.
                    bannerViewHolder.clShopContent.setVisibility(View.VISIBLE);

                    //加载商铺门头照
                    Glide.with(mContext).load(URLBuilder.getUrl(data.doorway)).error(R.mipmap.default_goods).centerCrop().into(bannerViewHolder.ivShopDoorway);
                    //商铺名字
                    bannerViewHolder.tvShopTitle.setText(data.shopName);
                    //商铺距离
                    bannerViewHolder.tvJuLi.setText("距离" + data.juli);
                    //商铺位置
                    bannerViewHolder.tvshoploctaion.setText(data.addressDetail);
                    //店铺营业时间
                    bannerViewHolder.tvShopTime.setText(data.businessStartTime + "-" + data.businessEndTime);
                    //商铺营业状态
                    if (data.businessState.equals("0")) {
                        // businessState 0 and 1 select the open and resting labels. Any other
                        // value leaves tvShopState unchanged.
                        bannerViewHolder.tvShopState.setText("营业中");
                    } else if (data.businessState.equals("1")) {
                        bannerViewHolder.tvShopState.setText("已休息");
                    }

                    bannerViewHolder.clShopContent.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //                            跳转到商铺详情
                            IntentUtils.IntentToStoreDetail(mContext, data.shopId);
                            // Opening the store detail also finishes the current activity, so
                            // going back from the store does not return to this product page.
                            mContext.finish();
                        }
                    });
                }

                /**
                 * 根据活动类型设置价格标题
                 */
                if (data.activityType != null && data.activityType.equals("0")) {
                    // activityType 0 selects the first price label. Null or any other value
                    // selects the second.
                    bannerViewHolder.tvTitle1.setText("兑购价");
                } else {
                    bannerViewHolder.tvTitle1.setText("活动价");
                }
                //                    产品参数
                if (data.productParameter != null && data.productParameter.size() > 0) {
                    // A non-empty productParameter list shows ivFreightIcon with the
                    // view-parameters prompt. A null or empty list shows the default-parameters
                    // text and hides the icon.
                    bannerViewHolder.ivFreightIcon.setVisibility(View.VISIBLE);
                    bannerViewHolder.tvFreight.setText("查看产品相关参数");

                } else {
                    bannerViewHolder.tvFreight.setText("已选产品默认参数");
                    bannerViewHolder.ivFreightIcon.setVisibility(View.GONE);
                }

                //                    当前价格
                if (data.productCouponPrice != null) {
                    // productPrice is written only while productCouponPrice is non-null. Otherwise
                    // tvPrice1 keeps its previous text.
                    bannerViewHolder.tvPrice1.setText(data.productPrice);
                }

                // Set unconditionally, so a null productCouponPrice reaches setText as null, which
                // a TextView shows as empty.
                bannerViewHolder.tvDisPic2.setText(data.productCouponPrice);

                //                    原价，加删除线
                bannerViewHolder.tvDisPic3.setText("¥" + data.productOriginalPrice);
                // setFlags replaces the paint's whole flag set with strike-through plus
                // anti-aliasing, drawing the original price crossed out. A null
                // productOriginalPrice still prints as ¥null through string concatenation.
                bannerViewHolder.tvDisPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                //    设置收藏
                if (data.isCollection == 0) {
                    // isCollection 0 and 1 set the text, colour and icon to not-collected and
                    // collected respectively. Any other value leaves the previous state.
                    bannerViewHolder.tvCollet_.setText("收藏");
                    bannerViewHolder.tvCollet_.setTextColor(mContext.getResources().getColor(R.color.C64_64_64));
                    bannerViewHolder.ivCollects.setImageResource(R.mipmap.icon_good_no_collect);
                } else if (data.isCollection == 1) {
                    bannerViewHolder.tvCollet_.setText("已收藏");
                    bannerViewHolder.tvCollet_.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
                    bannerViewHolder.ivCollects.setImageResource(R.mipmap.icon_good_collect);
                }

                //                    sku列表
                if (data.isSku != null && !data.isSku.equals("")) {
                    // isSku 0 shows the default-spec text and makes ivIcon INVISIBLE, which keeps
                    // its layout space. Any other non-empty value shows the choose prompt and the
                    // icon. Null or empty leaves both views untouched.
                    if (data.isSku.equals("0")) {
                        bannerViewHolder.tvDesc.setText("默认规格");
                        bannerViewHolder.ivIcon.setVisibility(View.INVISIBLE);
                    } else {
                        bannerViewHolder.tvDesc.setText("请选择");
                        bannerViewHolder.ivIcon.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else if (holder instanceof JudgeViewHolder) {
            if (data != null) {
                // A null data skips this row entirely. A present but null or empty randList hides
                // rlJudge.
                if (data.randList != null && data.randList.size() > 0) {
                    JudgeViewHolder judgeViewHolder = (JudgeViewHolder) holder;
                    //显示最新评论
                    judgeViewHolder.rlJudge.setVisibility(View.VISIBLE);

                    if (data.randList != null && data.randList.size() > 0) {
                        // A fresh GridViewAdapter is installed on every bind, so the grid mirrors
                        // the current randList. Taps on grid cells reach mItemClickListener
                        // through the holder, with the cell position.
                        GridViewAdapter adapter = new GridViewAdapter(mContext, data.randList);
                        judgeViewHolder.mGridView.setAdapter(adapter);
                        judgeViewHolder.mGridView.setVisibility(View.VISIBLE);
                    } else {
                        judgeViewHolder.mGridView.setVisibility(View.GONE);
                    }
                } else {
                    //隐藏最新评论
                    JudgeViewHolder judgeViewHolder = (JudgeViewHolder) holder;
                    judgeViewHolder.rlJudge.setVisibility(View.GONE);
                }
            }
        } else if (holder instanceof GoodRecommendTitleViewHolder) {//猜你喜欢
            GoodRecommendTitleViewHolder recommendTitleViewHolder = (GoodRecommendTitleViewHolder) holder;
            // webViewInit runs on every bind of this row and clears the WebView cache each time,
            // even when no new URL is loaded.
            this.webViewInit(recommendTitleViewHolder.mWebView);
            //            webview
            if (data != null) {
                if(!TextUtils.isEmpty(data.url)){
                    Log.i(TAG, "onBindViewHolder: " + data + " =============== " + data.url);
                    // Only the first bind with a non-empty url loads the page. Because isLoadUrl
                    // stays false afterwards, a later setData carrying another url does not reload
                    // it.
                    if (isLoadUrl) {
                        recommendTitleViewHolder.mWebView.loadUrl(URLBuilder.getUrl(data.url));
                        isLoadUrl = false;
                    }
                }
            }
        } else if (holder instanceof GoodRecommendItemViewHolder) {
            // Cards depend only on recomData. position - 3 maps the first card, at position 3, to
            // index 0.
            if (recomData != null) {
                GoodRecommendItemViewHolder recommendItemViewHolder = (GoodRecommendItemViewHolder) holder;
                // tvPic shows productPrice followed by the points suffix, and tvContent gets
                // productCouponPrice.
                recommendItemViewHolder.tvPic.setText(recomData.get(position-3).productPrice + "积分");
                //设置副标题
                recommendItemViewHolder.tvContent.setText(recomData.get(position-3).productCouponPrice);
                //设置商品标题
                recommendItemViewHolder.tvTitle.setText(recomData.get(position-3).productName);
                recommendItemViewHolder.tvGoodPics.setText("¥" + recomData.get(position-3).productOriginalPrice);
                // As on the banner, setFlags strikes through the original price and replaces the
                // paint's other flags.
                recommendItemViewHolder.tvGoodPics.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Glide loads the product image center-cropped and falls back to default_goods
                // when the load fails.
                Glide.with(mContext).load(URLBuilder.getUrl(recomData.get(position-3).productImg)).error(R.mipmap.default_goods).centerCrop().into(recommendItemViewHolder.ItemImg);
            }
        }
    }

    /**
     * Walks the application's activity stack from index 0 and finishes only the first
     * HospDeatilsActivity it meets. break stops the scan, so any further instances stay open.
     */
    private void finishAty() {
        for (int i = 0; i < MyApplication.atyStack.size(); i++) {
            if (MyApplication.atyStack.get(i) instanceof HospDeatilsActivity) {
                LogUtils.i("我remove了");
                MyApplication.atyStack.get(i).finish();
                break;
            }
        }
    }

    /**
     * Configures the row's WebView for a single page: no caching, JavaScript and DOM storage on, a
     * wide viewport with overview mode, zoom allowed without built-in controls, and links kept
     * inside the view. It runs on every bind of row 2, so the cache is cleared on each bind.
     */
    private void webViewInit(View view) {
        WebView webView = (WebView) view;
        //缩放操作
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setSupportZoom(true); //支持缩放，默认为true。是下面那个的前提。
        webView.getSettings().setBuiltInZoomControls(false); //设置内置的缩放控件。若为false，则该WebView不可缩放
        // LOAD_NO_CACHE together with clearCache(true) makes each load fetch from the network. The
        // true argument also deletes cached files on disk.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        webView.clearCache(true);


        /**
         * 设置网页布局类型
         */
        webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        // Overview mode combined with the wide viewport zooms the page out to fit the WebView's
        // width.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setDomStorageEnabled(true);
        // 是否使用javascript渲染网页
        webView.getSettings().setJavaScriptEnabled(true);

        // 将图片调整到合适的大小
        webView.getSettings().setUseWideViewPort(true);
        // The custom clients keep navigation inside this WebView and re-measure the view when a
        // page finishes.
        webView.setWebViewClient(new MyWebViewClient());

        webView.setWebChromeClient(new MyWebChromeClient());

        // 允许加载网络图片
        webView.getSettings().setBlockNetworkImage(false);

        // 获取焦点, 是根据onTouch事件自动获取的, 这里直接请求
        webView.requestFocus();
        // Overrides the NORMAL layout algorithm set earlier: KitKat and later use text autosizing,
        // while older releases keep NORMAL.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        } else {
            webView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
        }

        // Applied last, after requestFocus, so the WebView finishes setup marked as non-focusable.
        webView.setFocusable(false);
    }


    /**
     * An inner class, so onPageFinished can write the adapter's height field.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            LogUtils.i("overrideUrl "+url);
            // Loading the URL here and returning true keeps every navigation in this WebView
            // instead of handing it to another app.
            view.loadUrl(url);
            return true;
        }

        /**
         * The request-based error callback is the one the platform calls on API 23 and later, and
         * the int-based one is used on older releases. Both only defer to WebViewClient.
         */
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);

        }

        //开始加载
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            LogUtils.i("pageStarted "+url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }


        /**
         * 加载结束后记录WebView的高度并重新测量
         * @param view
         * @param url
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            //使用回调参数view获取webview的高度
            height = view.getHeight();
            LogUtils.i("我加载结束了========"+url+"=========="+"view的高度"+height);
            LogUtils.i("height的值===="+height);
            // Measuring with UNSPECIFIED in both directions lets the WebView report the size its
            // content wants rather than its current bounds. height, read just before, holds the
            // bounds as they were before this measure.
            view.measure(View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0,View.MeasureSpec.UNSPECIFIED));
            super.onPageFinished(view, url);
        }
    }


    /**
     * Overrides only to call super, so it behaves like a plain WebChromeClient.
     */
    private class MyWebChromeClient extends WebChromeClient {
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
        }
    }


    /**
     * Replaces the list reference and rebinds every row. The count becomes 3 plus the new size,
     * and the banner adapter is rebuilt as well. Passing null or an empty list drops all cards.
     */
    public void setRecomData(List<ProductsBean> recomData) {
        this.recomData = recomData;
        notifyDataSetChanged();
    }

    /**
     * Rebinding all rows refreshes the banner, reviews and cards. The WebView row loads only if no
     * page has been loaded yet, because of isLoadUrl.
     */
    public void setData(GoodDetailBean data) {

        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * 评论点击事件回调
     */
    public void setOnRecommentItemClickListener(RecommentItemClickListener listener) {
        // Read only when a JudgeViewHolder is created. Holders built earlier keep the listener
        // they were given, so register this before the list first lays out row 1.
        mItemClickListener = listener;
    }

    /**
     * sku的点击事件回调
     */
    public void setOnSpecItemClickListener(SpecItemClickListener mSpecItemClickListener) {
        // Read at click time by the banner's spec row, so it can be set or changed at any point.
        this.mSpecItemClickListener = mSpecItemClickListener;
    }


    /**
     * 参数的点击事件回调
     */
    public void setOnParameterItemClickListener(ParameterItemClickListener listener) {
        // Called from the price-explanation image, and only when data.priceDesc is non-empty.
        mParameterItemListener = listener;
    }


    /**
     * SKU的点击回调接口
     */
    public interface SpecItemClickListener {
        void onItemClick(View v);
    }

    /**
     * 参数的点击回调接口
     */
    public interface ParameterItemClickListener {
        void onItemClick(View v);
    }

    /**
     * 收藏的点击事件回调
     */
    public void setOnColletItemClickListener(onColletItemClickListener listener) {
        // Read at click time, so it can be registered after the banner holder exists.
        mColletClickListener = listener;
    }

    /**
     * 收藏的点击回调接口
     */
    public interface onColletItemClickListener {
        /**
         * position is the banner holder's getAdapterPosition(): normally 0, or
         * RecyclerView.NO_POSITION if the holder is not bound at that moment.
         */
        void onColletItemClick(View v, int position);
    }

    /**
     * Closes loadingDialog and drops the reference, so repeated calls do nothing and the next use
     * has to build a new dialog.
     */
    private void dismissDialog3() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * 显示呼叫dialog
     *
     * @param contactTel
     */
    private void showCallDialog(final String contactTel) {
        // A null or empty number shows a toast and returns before any dialog is made.
        if (TextUtils.isEmpty(contactTel)) {
            ToastUtils.showToast(mContext, "无法获取联系电话，请检查网络稍后再试");
            return;
        }
        // The dialog is created lazily and reused until dismissDialog nulls it. show is skipped if
        // the dialog is already visible, but the title, text and both button handlers are set on
        // every call so they reflect the latest number.
        if (mDialog == null) {
            mDialog = new CustomNormalContentDialog(mContext);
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
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_DIAL);
                // ACTION_DIAL with a tel: URI opens the dialer with the number filled in. It does
                // not place the call itself.
                intent.setData(Uri.parse("tel:" + contactTel));
                mContext.startActivity(intent);
                // Dismissing nulls mDialog, so the next showCallDialog builds a fresh dialog.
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
     * Shared by the confirm and cancel buttons. Clearing the field is what forces a new dialog
     * next time.
     */
    private void dismissDialog() {
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * 评论条目的点击事件
     */
    public interface RecommentItemClickListener {
        /**
         * position is the tapped cell's index in the review grid, not a RecyclerView position.
         */
        void onItemClick(View v, int position);
    }

    /**
     * goods  top
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields stay package-private because
         * GoodsDetailContentAdapter$BannerViewHolder_ViewBinding writes them directly. Each id and
         * type here must match that class.
         */
        @BindView(R.id.goods_detial_banner)
        CustomRollPagerView mBanner;
        @BindView(R.id.goods_detial_banner_tvnow)
        TextView tvNow;
        @BindView(R.id.goods_detial_banner_tvall)
        TextView tvAll;
        @BindView(R.id.goods_detial_banner_ll)
        LinearLayout llTag;
        @BindView(R.id.goods_detial_seckill_rl)
        RelativeLayout rlShow;
        @BindView(R.id.goods_banner_ll1)
        ConstraintLayout rlPic;
        @BindView(R.id.rl_desc)
        RelativeLayout spec;
        @BindView(R.id.rl_freight)
        RelativeLayout rlParameter;
        @BindView(R.id.goods_detial_banner_sec_price)
        TextView tvsecPrice;
        @BindView(R.id.goods_detial_banner_tv_op)
        TextView tvHot;
        @BindView(R.id.goods_detial_banner_tv_number)
        TextView tvNumber;
        @BindView(R.id.goods_detial_banner_tv_precent)
        TextView tvrecent;
        @BindView(R.id.goods_detial_banner_pb)
        ProgressBar pb;
        @BindView(R.id.goods_banner_tvTitle)
        TextView tvTitle;
        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        TextView tvPrice1;
        @BindView(R.id.goods_detial_banner_original_price2)
        TextView tvDisPic2;
        @BindView(R.id.goods_detial_banner_original_price3)
        TextView tvDisPic3;
        @BindView(R.id.goods_detial_tv_integral)
        TextView tvIntegral;
        @BindView(R.id.goods_banner_productIntro)
        TextView tvProductIntro;
        @BindView(R.id.goods_detial_store)
        RelativeLayout llCollects;
        @BindView(R.id.goods_detial_iv_store)
        ImageView ivCollects;
        @BindView(R.id.tv_collet_)
        TextView tvCollet_;
        @BindView(R.id.tv_title_1)
        TextView tvTitle1;
        @BindView(R.id.ll_collect)
        LinearLayout llCollect;
        @BindView(R.id.goods_detial_like)
        ImageView ivCollect;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.iv_real_name)
        ImageView ivIcon;

        @BindView(R.id.tv_shop_title)
        TextView tvShopTitle;

        @BindView(R.id.iv_shop_small_iv)
        ImageView ivShopDoorway;

        @BindView(R.id.tv_location)
        TextView tvshoploctaion;

        @BindView(R.id.tv_store_state)
        TextView tvShopState;

        @BindView(R.id.tv_store_time)
        TextView tvShopTime;

        @BindView(R.id.tv_store_phone)
        TextView tvShopTel;

        @BindView(R.id.cl_good_title)
        ConstraintLayout clGoodContent;

        @BindView(R.id.cl_shop_title)
        ConstraintLayout clShopContent;

        @BindView(R.id.goods_detial_banner_tv_op_normal)
        TextView tvSku;

        @BindView(R.id.tv_juli)
        TextView tvJuLi;

        @BindView(R.id.tv_freight)
        TextView tvFreight;

        @BindView(R.id.iv_freight_name)
        ImageView ivFreightIcon;

        @BindView(R.id.iv_pic_explanation)
        ImageView ivPicExplanation;

        public BannerViewHolder(View view) {
            super(view);
            // Must run before the listeners below are attached, because spec, ivPicExplanation and
            // llCollects stay null until ButterKnife.bind returns.
            ButterKnife.bind(this, view);

            //sku以及product参数
            spec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter's listener field is read on each click, so a listener registered
                    // after this holder was made still receives taps.
                    if (mSpecItemClickListener != null) {
                        mSpecItemClickListener.onItemClick(view);
                    }
                }
            });
            ivPicExplanation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Taps on the explanation image do nothing unless data exists, priceDesc is a
                    // non-empty list, and a listener is set.
                    if (data != null && data.priceDesc != null) {
                        if (data.priceDesc.size() > 0) {
                            if (mParameterItemListener != null) {
                                mParameterItemListener.onItemClick(view);
                            }
                        }
                    }
                }
            });
            //收藏的点击事件
            llCollects.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mColletClickListener != null) {
                        // Like the spec row, this reads the adapter field at click time and passes
                        // the holder's current adapter position.
                        mColletClickListener.onColletItemClick(view, getAdapterPosition());
                    }
                }
            });
        }
    }

    /**
     * 评论
     */
    class JudgeViewHolder extends RecyclerView.ViewHolder implements AdapterView.OnItemClickListener {
        @BindView(R.id.rl_judge)
        RelativeLayout rlJudge;
        @BindView(R.id.grid_view)
        WrapContentGridView mGridView;
        /**
         * Captured once from the constructor. Unlike the banner's listeners, later calls to
         * setOnRecommentItemClickListener do not reach this holder.
         */
        private RecommentItemClickListener mListener;

        public JudgeViewHolder(View view, RecommentItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            // The holder itself serves as the grid's item listener, so each tap is forwarded with
            // the cell position.
            mGridView.setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (mListener != null) {
                mListener.onItemClick(view, position);
            }
        }
    }


    /**
     * 这里猜你喜欢
     */
    class GoodRecommendTitleViewHolder extends RecyclerView.ViewHolder {
        /**
         * The WebView that webViewInit configures and that is loaded once per adapter.
         */
        @BindView(R.id.goods_detial_web)
        WebView mWebView;

        public GoodRecommendTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }

    }


    /**
     * One recommendation card. Every position from 3 on uses this holder class.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.mine_item_img)
        ImageView ItemImg;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;
        @BindView(R.id.tv_comment_content)
        TextView tvContent;
        @BindView(R.id.tv_good_pics)
        TextView tvGoodPics;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_hospital_name)
        TextView tvHospitalName;



        public GoodRecommendItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Positions 0, 1 and 2 map to the fixed rows. Position 3 gets its own type 3 and every later
     * position shares type 4, although onCreateViewHolder builds the same card holder for both.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        } else if (position == 2) {
            return 2;
        } else if (position == 3) {
            return 3;
        } else {
            return 4;
        }
    }
}
