/*
 * Drives a store detail list: row 0 is a header with the current shop's image, name, hours,
 * address, distance and collect state, and each later row shows one entry of the shop's shops
 * list. setData stores the bean and refreshes everything, and binding reads that shared bean, with
 * list rows shifted by one to skip the header. Header taps send a collect request for logged-in
 * users, hand a call request to the caller, or open a route in an external map app. Row taps go to
 * caller-supplied listeners.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.LogUtils;
import com.quaratra.praise.common_util.ToastUtils;
import com.quaratra.praise.view.StarBar;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.http.HttpBeanCallback;
import com.quaratra.yopro.base.http.HttpUtils;
import com.quaratra.yopro.entity.ShopBean;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.yopro.utils.IntentUtils;
import com.quaratra.yopro.utils.UserUtils;
import com.quaratra.yopro.view.CustomBanner.CustomRollPagerView;
import com.jude.rollviewpager.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class StoreDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private static final String TAG = "StoreDetailAdapter";
    /**
     * Supplies the login state and the user's saved location for the collect and route actions.
     */
    private UserUtils mUtils;
    /**
     * The single source for every row. It is null until setData, and while null only the empty
     * header row exists.
     */
    private StoreDetailBean mData;
    /**
     * Replaced by a new instance each time the header row is bound.
     */
    public GoodsBannerAdapter mBannerAdapter;
    /**
     * Image list for the header banner, rebuilt on each header bind.
     */
    private List<String> shopImg = new ArrayList<>();
    /**
     * The item and nav listeners are copied into each row holder when it is created, so setting
     * them later does not reach holders that already exist. The collect listener is read at click
     * time instead.
     */
    onItemClickListener mItemClickListener;
    onNavItemClickListener mNavClickListener;
    onColletItemClickListener mColletClickListener;

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface onNavItemClickListener {
        void onNavItemClick(View view, int position);
    }

    public interface onColletItemClickListener {
        void onColletItemClick(View view, int position);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Notified, with no arguments, when the header's phone text is tapped.
     */
    onCallUpClickListener onCallUpClickListener;

    public void setOnCallUpClickListener(StoreDetailAdapter.onCallUpClickListener onCallUpClickListener) {
        this.onCallUpClickListener = onCallUpClickListener;
    }

    public StoreDetailAdapter(Context context, UserUtils userUtils) {
        super();
        this.mContext = context;
        this.mUtils = userUtils;

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_store_detail_banner, parent, false);
            return new BannerViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_comment_store, parent, false);
            return new StoreItemViewHolder(view, mItemClickListener, mNavClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        // A header bind with no data yet leaves the row's views as they are.
        if (holder instanceof BannerViewHolder) {
            if (mData != null) {
                // Clearing before adding keeps rebinds from piling up copies of the doorway image.
                shopImg.clear();
                shopImg.add(mData.doorway);
                BannerViewHolder BannerViewHolder = (BannerViewHolder) holder;
                BannerViewHolder.mBanner.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {

                    }
                });
                BannerViewHolder.mBanner.stopNestedScroll();
                BannerViewHolder.mBanner.setHintView(null);
                // A fresh banner adapter is built on every header bind and kept in the public
                // mBannerAdapter.
                mBannerAdapter = new GoodsBannerAdapter(BannerViewHolder.mBanner, shopImg, mContext);
                BannerViewHolder.mBanner.setAdapter(mBannerAdapter);
                BannerViewHolder.mBanner.setScrollChangeListener(new CustomRollPagerView.ScrollChangeListener() {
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
                // With the single doorway image added above, the size is 1, so the banner is
                // paused. The timing branch needs more than one image.
                if (shopImg.size() > 1) {
                    //设置切换动画时长
                    BannerViewHolder.mBanner.setAnimationDurtion(3000);
                    //自定义轮播时间
                    BannerViewHolder.mBanner.setPlayDelay(5000);
                } else {
                    //不播放
                    BannerViewHolder.mBanner.pause();
                }

                // isCollection "0" or null shows the collect label and "1" shows the collected
                // label; any other value keeps the text already in the view.
                if (mData.isCollection != null) {
                    if (mData.isCollection.equals("0")) {
                        BannerViewHolder.tvCollect.setText("收藏");
                    } else if (mData.isCollection.equals("1")) {
                        BannerViewHolder.tvCollect.setText("已收藏");
                    }
                } else {
                    BannerViewHolder.tvCollect.setText("收藏");
                }
                BannerViewHolder.goodsBannerTvTitle.setText(mData.shopName);
                // The business flag follows the same pattern: "0" gives the open label, "1" the
                // resting label, and other values leave the text unchanged.
                if (mData.isBusiness.equals("0")) {
                    BannerViewHolder.tvShopTime1.setText("营业中");
                } else if (mData.isBusiness.equals("1")) {
                    BannerViewHolder.tvShopTime1.setText("已休息");
                }
                // For example, a start of 09:00 and an end of 21:00 give " |09:00 - 21:00".
                BannerViewHolder.tvShopTime2.setText(" |" + mData.businessStartTime + " - " + mData.businessEndTime);
                BannerViewHolder.tvShopLocation.setText(mData.addressDetail);
                BannerViewHolder.tvShopLocation1.setText("距你 " + mData.juli);
                // Any non-null phone swaps in a contact prompt instead of the number. The tap
                // itself is handled through onCallUpClickListener.
                if (mData.shopPhone != null) {
                    BannerViewHolder.tvShopTel.setText("请联系商家");
                }
            }
        } else if (holder instanceof StoreItemViewHolder) {
            // Rows are filled only when the shop list exists; otherwise their views keep what they
            // showed before.
            if (mData != null && mData.shops != null) {
                ((StoreItemViewHolder) holder).bindPosition(position);
            }
        }
    }

    /**
     * Notifies a full refresh, so every row, header included, is rebound from the new bean.
     */
    public void setData(StoreDetailBean data) {
        this.mData = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Null data or null shops give 1, the header alone. Otherwise the count is shops.size() +
        // 1, so 3 shops give 4 rows.
        return mData == null ? 1 : mData != null && mData.shops != null ? mData.shops.size() + 1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header, which keeps list index = position - 1 for every other
        // row.
        return position == 0 ? 0 : 1;
    }

    /**
     * Header holder. On a click it reads mData, mUtils and the listener fields of the enclosing
     * adapter.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        /**
         * Views are bound before the click listeners are attached, because the listeners go on the
         * bound fields.
         */
        public BannerViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            tvCollect.setOnClickListener(this);
            tvShopTel.setOnClickListener(this);
            tvShopLocation.setOnClickListener(this);
            tvShopLocation1.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Collect needs a logged-in user; otherwise the login screen opens. Both location
            // texts start the same route lookup.
            switch (v.getId()) {
                case R.id.tv_collect:
                    if (mUtils.isLogin()) {
                        doAsyncCollect(tvCollect);
                    } else {
                        IntentUtils.IntentToLogin((Context) mContext);
                    }
                    break;
                case R.id.tv_shop_tel:
                    if (onCallUpClickListener != null) {
                        onCallUpClickListener.onItemClick();
                    }
                    break;
                case R.id.tv_shop_location:
                case R.id.tv_shop_location_1:
                    checkGaodeMap();
                    break;
            }
        }
    }

    public interface onCallUpClickListener {
        void onItemClick();
    }

    /**
     * Does nothing without data. If the map package is installed, it builds a route URI from the
     * user's saved latitude, longitude and address to the shop's coordinates and address, then
     * starts a VIEW intent. Otherwise it shows a toast and opens that package's store page,
     * logging the error if no app handles it.
     */
    private void checkGaodeMap() {
        if (mData == null) {
            return;
        }
        boolean installGaodeMap = isInstallApk(mContext, "com.autonavi.minimap");
        if (installGaodeMap) {
            Uri uri = Uri.parse("amapuri://route/plan/?sid=&slat=" + mUtils.getLatitude() + "&slon=" + mUtils.getLongitude() + "&sname=" + mUtils.getLocAddress()
                    + "&did=&dlat=" + mData.shopLatitude + "&dlon=" + mData.shopLongitude + "&dname=" + mData.addressDetail + "&dev=0&t=0");
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            mContext.startActivity(intent);
        } else {
            ToastUtils.showToast(mContext, "您尚未安装高德地图");
            Uri mUri = Uri.parse("market://details?id=com.autonavi.minimap");
            Intent mIntent = new Intent("android.intent.action.VIEW", mUri);
            try {
                mContext.startActivity(mIntent);
            } catch (ActivityNotFoundException e) {
                Log.e("intent", e.getMessage());
            }
        }
    }

    /**
     * Scans every installed package, requesting no extra info, and returns true at the first exact
     * package name match, or false when none matches.
     */
    public static boolean isInstallApk(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(0);
        for (int i = 0; i < packageInfoList.size(); i++) {
            if (packageInfoList.get(i).packageName.equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends a collect request with the current shop id and three null arguments. The callback
     * updates the tapped text view: code 200 shows the collected label, 300 shows the collect
     * label, and any other code shows the server message as a toast.
     */
    public void doAsyncCollect(final TextView tvCollect) {
        if (mData == null) {
            return;
        }
        HttpUtils.doAsyncCollet(mData.shopId, null, null, null, new HttpBeanCallback() {
            @Override
            public void onSuccess(int resultCode, String msg, String result) {
                if (resultCode == 200) {
                    tvCollect.setText("已收藏");
                } else if (resultCode == 300) {
                    tvCollect.setText("收藏");
                } else {
                    ToastUtils.showToast(mContext, msg);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                super.onError(call, e);
                LogUtils.i("网络请求失败 " + e);
                // A cancelled call ends without a message; only other failures show the network
                // error toast.
                if (call.isCanceled()) {
                    call.cancel();
                } else {
                    ToastUtils.showToast(mContext, "网络故障,请稍后再试 ");
                }
            }
        });
    }

    /**
     * Store row holder whose views are filled from mData.shops at position - 1.
     */
    public final class StoreItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.goods_title_tv)
        TextView textView;
        @BindView(R.id.goods_price_tv)
        TextView textViewPic;
        @BindView(R.id.tv_shop_location)
        TextView tvShopLocation;
        @BindView(R.id.goods_similar_btn)
        ImageView tvGoodHosp;
        @BindView(R.id.iv_shop_collet)
        ImageView tvStoreCollet;
        @BindView(R.id.tv_do_business)
        TextView tvDobus;
        @BindView(R.id.tv_open_time)
        TextView tvOpenTime;
        @BindView(R.id.tv_collet)
        TextView tvCollet;
        @BindView(R.id.goods_imageview)
        RoundedImageView roundedImageView;
        @BindView(R.id.cl_shop_collet)
        ConstraintLayout clCollet;

        /**
         * Fixed at construction from the adapter's listener fields as they stood then.
         */
        private onItemClickListener mListener;
        private onNavItemClickListener mNavListener;

        /**
         * position is the adapter position, so position 1 reads shops.get(0). Business state "0"
         * shows the open label and anything else the rest label; the times join as "|start-end".
         */
        public void bindPosition(int position) {
            textView.setText(mData.shops.get(position - 1).shopName);
            textViewPic.setText("距离" + mData.shops.get(position - 1).juli);
            tvShopLocation.setText(mData.shops.get(position - 1).addressDetail);
            tvDobus.setText(mData.shops.get(position - 1).businessState.equals("0") ? "营业中" : "休息");
            tvOpenTime.setText("|" + mData.shops.get(position - 1).businessStartTime + "-" + mData.shops.get(position - 1).businessEndTime);

            // A null or "0" flag means not collected and gives the empty icon and grey text. Any
            // other non-null value gives the collected icon, label and colour.
            if (mData.shops.get(position - 1).isCollection != null) {
                if (mData.shops.get(position - 1).isCollection.equals("0")) {
                    tvStoreCollet.setImageResource(R.mipmap.icon_shop_home_collet_no);
                    tvCollet.setText("收藏");
                    tvCollet.setTextColor(mContext.getResources().getColor(R.color.C66_66_66));
                } else {
                    tvStoreCollet.setImageResource(R.mipmap.icon_shop_home_collet);
                    tvCollet.setText("已收藏");
                    tvCollet.setTextColor(mContext.getResources().getColor(R.color.CFF151B));
                }
            } else {
                tvCollet.setText("收藏");
                tvCollet.setTextColor(mContext.getResources().getColor(R.color.C66_66_66));
                tvStoreCollet.setImageResource(R.mipmap.icon_shop_home_collet_no);
            }


            // Loads the row's doorway image as a bitmap into the rounded image view.
            Glide.with(mContext)
                    .load(mData.shops.get(position - 1).doorway)
                    .asBitmap()
                    .into(roundedImageView);
        }


        /**
         * A tap on the whole row goes to the item listener, the nav image to the nav listener, and
         * the collect area to the adapter's current collect listener. All three report adapter
         * positions, so the header offset of 1 still applies.
         */
        public StoreItemViewHolder(View view, onItemClickListener listener, onNavItemClickListener listener1) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            this.mNavListener = listener1;
            view.setOnClickListener(this);
            tvGoodHosp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNavListener != null) {
                        mNavListener.onNavItemClick(v, getAdapterPosition());
                    }
                }
            });
            clCollet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mColletClickListener != null) {
                        mColletClickListener.onColletItemClick(v, getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Passes the holder's list position, which counts the header row.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public void setOnNavItemClickListener(onNavItemClickListener listener) {
        this.mNavClickListener = listener;
    }

    public void setOnColletItemClickListener(onColletItemClickListener listener) {
        this.mColletClickListener = listener;
    }

}
