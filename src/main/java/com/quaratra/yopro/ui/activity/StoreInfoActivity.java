/*
 * Runs a shop dashboard screen. On start it reads the shop id from the launching Intent and
 * requests the shop summary. The first successful reply fills four totals and the banner, then
 * requests one page of recommended products for a two-column grid. Taps open the profit list, the
 * orders screen or the shop details, or show a discount dialog or a QR-code dialog. Both dialogs
 * read the summary kept in `data`. A saved discount triggers a fresh summary request, but
 * `isFrist` is then false, so only `data` is replaced.
 */
package com.quaratra.yopro.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.common_util.AuthorUtils;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.dialog.StoreQRCodeDialog;
import com.quaratra.praise.dialog.StoreSaleDialog;
import com.quaratra.praise.itemDecoration.SpacesItemDecoration;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpListBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BannerListBean;
import com.quaratra.yopro.entity.BaseEntity;
import com.quaratra.yopro.entity.BaseListEntity;
import com.quaratra.yopro.entity.RecomGoodBean;
import com.quaratra.yopro.entity.ShopIndexBean;
import com.quaratra.yopro.ui.adapter.CommendListAdapter;
import com.quaratra.yopro.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.yopro.utils.DonwloadSaveImg;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.view.CommonTextView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import me.jessyan.autosize.utils.ScreenUtils;

import okhttp3.Call;

public class StoreInfoActivity extends BaseActivity {
    @BindView(R.id.title_top_right_iv)
    ImageView titleTopRightIv;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_sy)
    TextView tvSy;
    @BindView(R.id.tv_zk)
    TextView tvZk;
    @BindView(R.id.tv_qr)
    TextView tvQr;
    @BindView(R.id.iv_dividend_total_pic_text)
    ImageView ivDividendTotalPicText;
    @BindView(R.id.iv_dividend_freeze_pic_text)
    ImageView ivDividendFreezePicText;
    @BindView(R.id.iv_dividend_freeze_pic_zk)
    ImageView ivDividendFreezePicZk;
    @BindView(R.id.iv_dividend_yset_pic_text)
    ImageView ivDividendYsetPicText;
    @BindView(R.id.tv_dividend_yset_pic)
    CommonTextView tvDividendYsetPic;
    @BindView(R.id.tv_dividend_pic)
    CommonTextView tvDividendPic;
    @BindView(R.id.tv_dividend_yset_pic_text)
    TextView tvDividendYsetPicText;
    @BindView(R.id.tv_dividend_total_pic)
    CommonTextView tvDividendTotalPic;
    @BindView(R.id.tv_dividend_total_pic_text)
    TextView tvDividendTotalPicText;
    @BindView(R.id.tv_dividend_freeze_pic)
    CommonTextView tvDividendFreezePic;
    @BindView(R.id.tv_dividend_freeze_pic_text)
    TextView tvDividendFreezePicText;
    @BindView(R.id.tv_withdraw_title)
    TextView tvWithdrawTitle;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    /**
     * Created on first use and set back to null after OK is pressed, so the next open builds a new
     * dialog.
     */
    StoreSaleDialog storeOrderDialog;

    @Override
    protected int getContentView() {
        return R.layout.activity_shop_info_view;
    }

    /**
     * banner
     */
    @BindView(R.id.banner)
    BGABanner banner;
    @BindView(R.id.title_left_tv)
    TextView titleLeftTv;
    @BindView(R.id.title_rl_next)
    RelativeLayout titleRlNext;
    @BindView(R.id.title_tv_next)
    TextView titleTvNext;
    @BindView(R.id.title_ll_white_iv)
    ImageView titleLlWhiteIv;
    @BindView(R.id.title_ll_back)
    RelativeLayout titleLlBack;
    @BindView(R.id.title_fm)
    RelativeLayout titleFm;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.title_view)
    View titleView;
    @BindView(R.id.title_ll_black_iv)
    ImageView titleLlBlackIv;

    private GoodsBannerAdapter mBannerAdapter;
    private String shopId;
    /**
     * Stays null until the first successful shop-index reply. The click handlers and
     * `showStoreSaleDialog` check it before reading fields.
     */
    private ShopIndexBean data;
    private static final String TAG = "StoreInfoActivity";
    private Intent intent;
    /**
     * 图片列表
     */
    private List<String> shopImg = new ArrayList<>();
    /**
     * While true, a shop-index reply also rebuilds the totals, the banner and the product list.
     * `setStoreSale` sets it to false, so later replies only replace `data`.
     */
    private boolean isFrist = true;
    private CommendListAdapter adapter;
    private List<RecomGoodBean> mListData = new ArrayList<>();
    /**
     * Page number sent with the recommend request. Page 1 replaces the list and any higher page
     * appends to it. On an empty later page or an error it is stepped back by one.
     */
    private int pageNum = 1;

    @Override
    protected void initView() {
        tvTitle.setText("我的小店");
        setNextText("店铺详情");
        setNextTextColor(getResources().getColor(R.color.black));
        setTitleColor(getResources().getColor(R.color.black));
        setBlackVisibility();
        setTablayoutColor(getResources().getColor(R.color.white));
    }

    @Override
    protected void initData() {
        // The id is read before any request. It is passed to the profit list, the shop details,
        // the discount save and the QR image download.
        shopId = getIntent().getStringExtra("shopId");
        doRefreshData();
        mRecyclerView.setLayoutManager(new GridLayoutManager(StoreInfoActivity.this, 2));
        // The spacing values are given in dp and converted to pixels, so the gaps scale with
        // screen density.
        SpacesItemDecoration spacesItemDecoration = new SpacesItemDecoration(AuthorUtils.dip2px(this, 10), AuthorUtils.dip2px(this, 7), 4);
        mRecyclerView.addItemDecoration(spacesItemDecoration);
        // The adapter gets the same `mListData` instance the click handler indexes, so a tapped
        // position maps straight to its product's `productId`.
        adapter = new CommendListAdapter(StoreInfoActivity.this, mListData);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new CommendListAdapter.ProductDetailClickListener() {
            @Override
            public void onItemClicks(View view, int position) {
                IntentUtils.IntentToGoodsDetial(StoreInfoActivity.this, mListData.get(position).productId, view);
            }
        });
    }

    private void doRefreshData() {
        HttpUtils.doAsyncGetShopIndex(new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // The reply is parsed before `code` is checked.
                BaseEntity<ShopIndexBean> mEntity = new Gson().fromJson(json, new TypeToken<BaseEntity<ShopIndexBean>>() {
                }.getType());
                if (code == 200) {
                    data = mEntity.getData();
                    // Only the first load builds the screen. After a discount change the new bean
                    // is stored for the dialogs and the visible totals stay as they were.
                    if (isFrist) {
                        setData();
                    }
                } else {
                    // For a non-200 code, the server's message is shown as a toast.
                    ToastUtils.showToast(StoreInfoActivity.this, msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                if (call.isCanceled()) {
                    call.cancel();
                }
            }
        });
    }

    /**
     * Fills the four totals straight from the bean's string fields. It then wires the banner's
     * click delegate and item filler, and finally starts the product list load, so the grid is
     * only requested after the summary has arrived.
     */
    private void setData() {
        tvDividendPic.setText(data.money);
        tvDividendYsetPic.setText(data.count);
        tvDividendTotalPic.setText(data.couponMoney);
        tvDividendFreezePic.setText(data.cashMoney);
        banner.setDelegate(new BGABanner.Delegate<View, BannerListBean>() {
            @Override
            public void onBannerItemClick(BGABanner banner, View itemView, BannerListBean model, int position) {
                Log.i(TAG, "onBannerItemClick: " + position + " =========== " + model.toType);
                // Routes by `toType`: "0" opens `bannerUrl` in a web view, "1" opens goods detail
                // for `toId`, "2" opens store detail for `toId`, and "3" opens `MainActivity` with
                // page "1". Any other value ignores the tap.
                if (model.toType.equals("0")) {
                    IntentUtils.IntentToCommonWebView(StoreInfoActivity.this, true, false, R.color.CE8_3C_3C2, true, model.bannerUrl);
                } else if (model.toType.equals("1")) {
                    IntentUtils.IntentToGoodsDetial(StoreInfoActivity.this, model.toId, itemView);
                } else if (model.toType.equals("2")) {
                    IntentUtils.IntentToStoreDetail(StoreInfoActivity.this, model.toId);
                } else if (model.toType.equals("3")) {
                    Intent intent = new Intent(StoreInfoActivity.this, MainActivity.class);
                    intent.putExtra("page", "1");
                    startActivity(intent);
                }
            }
        });
        banner.setAdapter(new BGABanner.Adapter<View, BannerListBean>() {
            @Override
            public void fillBannerItem(BGABanner banner, View itemView, BannerListBean model, int position) {
                // Each banner page is inflated from the layout passed to `setData` below, which
                // holds the image view looked up here.
                SimpleDraweeView simpleDraweeView = (SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content);
                simpleDraweeView.setImageURI(Uri.parse(model.bannerImg));
            }
        });
        banner.setData(R.layout.mine_recycle_wall_banner_content, data.bannerList, null);
        // Auto-play is on only with two or more items. For example, a single banner stays still
        // and three banners rotate.
        banner.setAutoPlayAble(data.bannerList.size() > 1);
        doAsyncGetList();
    }

    private void doAsyncGetList() {
        /**
         * 从服务器获取Product List
         * 进行商品展示数据
         * 工具类方法 调用进行获取 指定界面当前是第几页
         */
        HttpUtils.getRecommendProductList(String.valueOf(pageNum), new HttpListBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // Example: with `pageNum` 2 and an empty data list, nothing is appended and
                // `pageNum` drops back to 1, so the next request asks for page 2 again.
                BaseListEntity<RecomGoodBean> mEntity = new Gson().fromJson(json, new TypeToken<BaseListEntity<RecomGoodBean>>() {
                                }.getType());
                if (code == 200) {
                    if (null != mEntity.getData()) {
                        // Clearing before adding keeps a repeated page-1 load from duplicating
                        // items.
                        if (pageNum == 1) {
                            mListData.clear();
                            mListData.addAll(mEntity.getData());
                            adapter.setAdapter(mListData);
                        } else {
                            if (mEntity.getData().size() != 0) {
                                mListData.addAll(mEntity.getData());
                                adapter.setAdapter(mListData);
                            } else if (mEntity.getData().size() == 0) {
                                pageNum--;
                            }
                        }
                    } else {
                        // A 200 reply with no data list is only logged, and the current list
                        // stays.
                        LogUtils.i("返回错误了" + msg);
                    }
                } else {
                    LogUtils.i("我挂了" + msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                // A cancelled call returns early, with no toast and no page change.
                if (call.isCanceled()) {
                    LogUtils.i("我进入到加载更多cancel了");
                    call.cancel();
                    return;
                }
                // A failure on page 1 is silent. On later pages a toast appears and the page is
                // stepped back so it can be retried.
                if (pageNum != 1) {
                    LogUtils.i("加载更多的Log");
                    ToastUtils.showToast(StoreInfoActivity.this, "网络故障,请稍后再试");
                    pageNum--;
                }
            }
        });
    }


    /**
     * Icons and text labels are paired under shared cases, so either view triggers the same
     * action.
     */
    @OnClick({R.id.title_top_right_iv, R.id.iv_dividend_total_pic_text, R.id.iv_dividend_freeze_pic_text, R.id.iv_dividend_freeze_pic_zk, R.id.iv_dividend_yset_pic_text, R.id.tv_sy, R.id.tv_zk, R.id.tv_qr, R.id.tv_order,R.id.title_rl_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_dividend_freeze_pic_text:
            case R.id.tv_sy:
                intent = new Intent(this, StoreProfitListActivity.class);
                intent.putExtra("shopId",shopId);
                startActivity(intent);
                break;
            case R.id.iv_dividend_freeze_pic_zk:
            case R.id.tv_zk:
                showStoreSaleDialog();
                break;
            case R.id.tv_qr:
            case R.id.iv_dividend_yset_pic_text:
                // The QR dialog opens only when the summary has loaded and has a collection code.
                // Otherwise the tap does nothing.
                if (data != null && data.collectionCode != null) {
                    showStoreQRCodeDialog(data.collectionCode);
                }
                break;
            case R.id.tv_order:
            case R.id.iv_dividend_total_pic_text:
                // Unlike the profit list and the shop details, the orders screen is started
                // without the shop id.
                intent = new Intent(this, StoreOrderActivity.class);
                startActivity(intent);
                break;
            case R.id.title_rl_next:
                intent = new Intent(this, StoreInfoDetailActivity.class);
                intent.putExtra("shopId",shopId);
                startActivity(intent);
                break;
        }
    }

    /**
     * The dialog is shown first, and its texts are then refreshed from `data`. The range line
     * shows `minShopProfit` and `maxShopProfit`, and the hint shows the current `shopProfit`.
     */
    private void showStoreSaleDialog() {
        // shop data not loaded yet
        if (data == null) {
            return;
        }
        if (storeOrderDialog == null) {
            storeOrderDialog = new StoreSaleDialog(this);
        }
        if (!storeOrderDialog.isShowing()) {
            storeOrderDialog.show();
        }
        storeOrderDialog.getTvMaxAndMin().setText("折扣不得低于" + data.minShopProfit + "折，且不得高于" + data.maxShopProfit + "折");
        storeOrderDialog.getInputSale().setHint(String.valueOf(data.shopProfit));
        // The OK listener is set again on every open, so only the latest one is active.
        storeOrderDialog.getOK().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text is read before the dialog is dismissed and dropped. It goes to
                // `setStoreSale` unchanged.
                String StoreSale = storeOrderDialog.getInputSale().getText().toString();
                storeOrderDialog.dismiss();
                storeOrderDialog = null;
                setStoreSale(StoreSale);
            }
        });
    }

    /**
     * Unlike the discount dialog, this one is kept and reused across opens. Each open loads the
     * image again into the same view.
     */
    StoreQRCodeDialog storeQRCodeDialog;
    private void showStoreQRCodeDialog(String image) {
        if (storeQRCodeDialog == null) {
            storeQRCodeDialog = new StoreQRCodeDialog(this);
        }
        if (!storeQRCodeDialog.isShowing()) {
            storeQRCodeDialog.show();
        }
        // The image is sized as a square of screen width by screen width and fitted centered.
        // SOURCE disk caching keeps the downloaded original. Both listener methods return false,
        // so Glide handles errors and results as it normally would.
        Glide.with(this).load(image).override(ScreenUtils.getScreenSize(this)[0], ScreenUtils.getScreenSize(this)[0] * 1)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).listener(new RequestListener<String, GlideDrawable>() {
            @Override
            public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                return false;
            }
        }).fitCenter().into(storeQRCodeDialog.getBack());

        // A long press saves the image from `data.collectionCode` under the shop id. It is the
        // same value this method receives from its only caller.
        storeQRCodeDialog.getBack().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                DonwloadSaveImg.donwloadImg(StoreInfoActivity.this, data.collectionCode,shopId);
                return true;
            }
        });
    }

    /**
     * Sends only the shop id and the discount text. The four null arguments leave those parameters
     * empty in the request.
     */
    private void setStoreSale(String saleCount) {
        HttpUtils.doAsyncStateSale(shopId, null, null, null, null,saleCount, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String msg, String json) {
                // Both branches show the server message through the same custom toast with 300.
                if (code == 200) {
                    ToastUtils.instant();
                    ToastUtils.init(StoreInfoActivity.this);
                    ToastUtils.custom(msg, 300);
                } else {
                    ToastUtils.instant();
                    ToastUtils.init(StoreInfoActivity.this);
                    ToastUtils.custom(msg, 300);
                }
                // After either outcome the summary is requested again, so `data.shopProfit` and
                // the limits are current when the dialog is next opened. `isFrist` is set first so
                // that refresh skips `setData`.
                isFrist = false;
                doRefreshData();
            }
        });
    }
}
