/*
 * Drives a store detail screen as a RecyclerView with two rows. Row 0 is a header with the doorway
 * image, name, hours, address, distance, membership text and collect state; row 1 is a tabbed
 * pager of product categories. setData stores a StoreDetailBean and refreshes both rows, and
 * onBindViewHolder reads that bean for the header and passes its classifys to
 * StoreHomeListViewPageTitleViewHolder. Header clicks go to the adapter's listeners, open login or
 * goods screens, or send a collect request whose result rewrites the collect label.
 * getCurrentChildRecyclerView exposes the list of the category page on screen.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.praise.bannerviewpager.DashPointView;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.StarBar;
import com.quaratra.yopro.MainActivity;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.BannerListBean;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.view.CustomBanner.CustomRollPagerView;
import com.quaratra.yopro.view.StoreListHomeChildRecyclerView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jude.rollviewpager.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StoreHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MainHomeAdapter";

    int pageSize = 10;

    /**
     * Image list for the header banner. Each header bind clears it and adds only mData.doorway, so
     * after any bind it holds exactly one entry.
     */
    private List<String> shopImg = new ArrayList<>();

    /**
     * Null until setData runs. While it is null, two rows are still counted but neither row is
     * filled.
     */
    private StoreDetailBean mData;

    private Activity mContext;

    /**
     * The most recently created category-pager holder, kept so getCurrentChildRecyclerView can ask
     * it for the page on screen.
     */
    private StoreHomeListViewPageTitleViewHolder myViewPageTitleViewHolder;

    LayoutInflater inflater;

    private UserUtils mUtils;


    public GoodsBannerAdapter mBannerAdapter;
    GradientDrawable drawable;
    /**
     * Read at click time by the header's onClick, so it can be set before or after the header
     * holder exists.
     */
    onCallUpClickListener onCallUpClickListener;
    /**
     * Handed to the header holder when that holder is created, so setOnNavItemClickListener must
     * run before then for location clicks to reach it.
     */
    onNavItemClickListener mNavClickListener;

    Intent intent;


    public StoreHomeAdapter(Activity context, UserUtils utils) {
        mContext = context;
        mUtils = utils;
        // The cast requires shape_corner_banner_convert_bg to be a shape drawable; otherwise
        // construction throws ClassCastException.
        drawable = (GradientDrawable) context.getResources().getDrawable(R.drawable.shape_corner_banner_convert_bg);
        inflater = LayoutInflater.from(context);

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType: 0 for the header at position 0, and 1 for the
        // category pager.
        if (viewType == 0) {
            return new ClassIconGridViewHolder(LayoutInflater.from(mContext).inflate(R.layout.store_recycler_item_gridview, parent, false), mNavClickListener);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.store_recycler_item_home_title, parent, false);
            // Overwrites the saved holder, so only the latest pager holder answers
            // getCurrentChildRecyclerView.
            myViewPageTitleViewHolder = new StoreHomeListViewPageTitleViewHolder(mContext, view);
            return myViewPageTitleViewHolder;
        }

    }

    @Override
    public int getItemCount() {
        // mData.classifys must be non-null once data is set. For example, three categories give 2
        // rows and none gives 1; with mData null the count is 2.
        if (mData != null && mData.classifys.size() <= 0) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ClassIconGridViewHolder) {
            if (mData != null) {
                shopImg.clear();
                shopImg.add(mData.doorway);

                ClassIconGridViewHolder classIconHolder = (ClassIconGridViewHolder) holder;
                classIconHolder.mBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
                classIconHolder.mBanner.stopNestedScroll();
                classIconHolder.mBanner.setHintView(null);
                GoodsBannerAdapter adapter = new GoodsBannerAdapter(classIconHolder.mBanner, shopImg, mContext);
                classIconHolder.mBanner.setAdapter(adapter);
                classIconHolder.mBanner.setScrollChangeListener(new CustomRollPagerView.ScrollChangeListener() {
                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }

                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {


                    }
                });
                // Autoplay needs more than one image. Since shopImg holds only the doorway image,
                // its size is 1 and the banner is paused.
                if (shopImg.size() > 1) {
                    classIconHolder.mBanner.setAnimationDurtion(3000);
                    classIconHolder.mBanner.setPlayDelay(5000);
                } else {
                    classIconHolder.mBanner.pause();
                }

                // Null or "0" shows 收藏 and "1" shows 已收藏. Any other value leaves the text a
                // recycled view already had.
                if (mData.isCollection != null) {
                    if (mData.isCollection.equals("0")) {
                        classIconHolder.tvCollect.setText("收藏");
                    } else if (mData.isCollection.equals("1")) {
                        classIconHolder.tvCollect.setText("已收藏");
                    }
                } else {
                    classIconHolder.tvCollect.setText("收藏");
                }
                classIconHolder.goodsBannerTvTitle.setText(mData.shopName);
                // isBusiness must be non-null here. "0" shows 营业中, "1" shows 已休息, and other values
                // keep the old text.
                if (mData.isBusiness.equals("0")) {
                    classIconHolder.tvShopTime1.setText("营业中");
                } else if (mData.isBusiness.equals("1")) {
                    classIconHolder.tvShopTime1.setText("已休息");
                }
                // Example: a start of 09:00 and an end of 21:30 give " |09:00 - 21:30".
                classIconHolder.tvShopTime2.setText(" |" + mData.businessStartTime + " - " + mData.businessEndTime);
                classIconHolder.tvShopLocation.setText(mData.addressDetail);
                // Shows the distance as received: juli "1.2km" displays as 距你 1.2km.
                classIconHolder.tvShopLocation1.setText("距你 " + mData.juli);
                classIconHolder.tvShopContent.setText(mData.vipStr);
                // isShopVip "0" shows the members entry, any other non-null value hides it, and
                // null leaves the previous visibility.
                if (mData.isShopVip != null) {
                    if (mData.isShopVip.equals("0")) {
                        classIconHolder.tvShopMembers.setVisibility(View.VISIBLE);
                    } else {
                        classIconHolder.tvShopMembers.setVisibility(View.GONE);
                    }
                }


            }
        } else if (holder instanceof StoreHomeListViewPageTitleViewHolder) {
            // The pager holder rebuilds its pages from the categories and keeps the selected tab
            // index where it can.
            if (mData != null) {
                ((StoreHomeListViewPageTitleViewHolder) holder).bindData(mData.classifys);
            }
        }
    }


    public void setData(StoreDetailBean data) {
        mData = data;
        // Rebinds every row, and the row count can switch between 1 and 2 as classifys becomes
        // empty or not.
        notifyDataSetChanged();
    }

    public final StoreListHomeChildRecyclerView getCurrentChildRecyclerView() {
        // Returns null before the category row has been created, or when its holder has no current
        // page.
        if (myViewPageTitleViewHolder != null) {
            return myViewPageTitleViewHolder.getCurrentChildRecyclerView();
        }
        return null;
    }


    /**
     * An inner, not static, class, so clicks read the adapter's current mData, mUtils, mContext
     * and call-up listener.
     */
    class ClassIconGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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
        @BindView(R.id.tv_store_phone)
        TextView tvShopTel;
        @BindView(R.id.tv_store_content)
        TextView tvShopContent;
        @BindView(R.id.tv_to_members)
        TextView tvShopMembers;
        private onNavItemClickListener mNavListener;

        public ClassIconGridViewHolder(View itemView, onNavItemClickListener listener) {
            super(itemView);
            // 初始化banner
            ButterKnife.bind(this, itemView);
            this.mNavListener = listener;
            // Only these five views react to clicks, and onClick matches them by id.
            tvShopMembers.setOnClickListener(this);
            tvShopTel.setOnClickListener(this);
            tvCollect.setOnClickListener(this);
            tvShopLocation.setOnClickListener(this);
            tvShopLocation1.setOnClickListener(this);


        }

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.tv_collect:
                    // Collecting needs a logged-in user; without one the login screen opens and no
                    // request is sent.
                    if (mUtils.isLogin()) {
                        doAsyncCollect(tvCollect);
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                case R.id.tv_shop_location_1:
                case R.id.tv_shop_location:
                    if (mNavListener != null) {
                        // Both location views report through the same callback with the holder's
                        // current adapter position.
                        mNavListener.onNavItemClick(v, getAdapterPosition());
                    }
                    break;
                case R.id.tv_to_members:
                    if (mUtils.isLogin()) {
                        // productId must be non-null once data is set. An empty id makes the click
                        // do nothing.
                        if (mData != null && !mData.productId.equals("")) {
                            IntentUtils.IntentToGoodsDetial(mContext, mData.productId, v);
                        }
                    } else {
                        IntentUtils.IntentToLogin(mContext);
                    }
                    break;
                case R.id.tv_store_phone:
                    if (onCallUpClickListener != null) {
                        onCallUpClickListener.onItemClick();
                    }
                    break;
                default:
                    break;
            }

        }
    }


    /**
     * Does nothing without data. Otherwise it posts a collect request for mData.shopId and changes
     * only the given label, so mData.isCollection keeps its old value and a later rebind shows
     * that value again.
     */
    public void doAsyncCollect(TextView mTvCollect) {
        if (mData == null) {
            return;
        }
        HttpUtils.doAsyncCollet(mData.shopId, null, null, null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int code, String message, String data) {
                // Code 200 sets 已收藏 and 300 sets 收藏. Any other code shows the server's message as
                // a toast and leaves the label unchanged.
                if (code == 200) {
                    mTvCollect.setText("已收藏");

                } else if (code == 300) {
                    mTvCollect.setText("收藏");
                } else {
                    ToastUtils.showToast(mContext, message);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("网络请求失败 " + e);
                // A cancelled call is only logged; any other failure also shows a network-fault
                // toast.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");

                }

            }
        });
    }

    /**
     * 电话
     */
    public interface onCallUpClickListener {
        void onItemClick();
    }

    public void setOnCallUpClickListener(onCallUpClickListener l) {
        this.onCallUpClickListener = l;
    }

    public interface onNavItemClickListener {
        void onNavItemClick(View view, int position);
    }

    public void setOnNavItemClickListener(onNavItemClickListener l) {
        mNavClickListener = l;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to header type 0, and every later position maps to pager type 1.
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    /**
     * Sets up a BGABanner of BannerListBean items: each item's bannerImg is loaded into its
     * SimpleDraweeView, a DashPointView marks the page, and a tap opens a screen chosen by toType.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        BGABanner banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // 初始化banner
            ButterKnife.bind(this, itemView);
            banner.setDelegate(new BGABanner.Delegate<View,BannerListBean>() {
                @Override
                public void onBannerItemClick(BGABanner banner, View itemView, BannerListBean model, int position) {

                    // toType must be non-null. "0" opens bannerUrl in a web view, "1" opens goods
                    // detail for toId, "2" opens store detail for toId, and "3" starts
                    // MainActivity with extra page "1". Other values do nothing.
                    if (model.toType.equals("0")) {
                        IntentUtils.IntentToCommonWebView(mContext, true, false, R.color.CE8_3C_3C2, true, model.bannerUrl);
                    } else if (model.toType.equals("1")) {
                        IntentUtils.IntentToGoodsDetial(mContext, model.toId, itemView);
                    } else if (model.toType.equals("2")) {
                        IntentUtils.IntentToStoreDetail(mContext, model.toId);
                    } else if (model.toType.equals("3")){
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("page", "1");
                        mContext.startActivity(intent);
                    }
                }
            });

            banner.setAdapter(new BGABanner.Adapter<View, BannerListBean>() {
                // Each item view must contain a SimpleDraweeView with id sdv_item_fresco_content,
                // whose image URI is parsed from bannerImg.
                @Override
                public void fillBannerItem(BGABanner banner, View itemView, BannerListBean model, int position) {
                    ((SimpleDraweeView) itemView.findViewById(R.id.sdv_item_fresco_content)).setImageURI(Uri.parse(model.bannerImg));
                }
            });

            DashPointView dashPointView = new DashPointView(mContext);
            banner.setIndicator(dashPointView);

            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }


    }
}
