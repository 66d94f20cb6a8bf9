/*
 * Shows one store's detail page as a RecyclerView with a single row. setData stores the
 * StoreDetailBean and requests a redraw; onCreateViewHolder always inflates the top banner layout;
 * onBindViewHolder fills that banner with the doorway image and the store's name, hours, address,
 * phone and bank card text. A tap on the phone text is forwarded to the registered call-up
 * callback. A tap on the screenage text opens a full-screen ImagePreview of the doorway and indoor
 * images. The holders are inner classes, so they read mData, the listeners and the reused image
 * lists straight from the adapter, while StoreItemViewHolder binds an entry of the shops list
 * offset by one row.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cc.shinichi.library.ImagePreview;
import cc.shinichi.library.view.listener.OnBigImageClickListener;
import cc.shinichi.library.view.listener.OnBigImageLongClickListener;
import cc.shinichi.library.view.listener.OnBigImagePageChangeListener;
import cc.shinichi.library.view.listener.OnOriginProgressListener;

import com.bumptech.glide.Glide;
import com.quaratra.praise.view.StarBar;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.StoreDetailBean;
import com.quaratra.yopro.ui.adapter.goodDetailAdapter.GoodsBannerAdapter;
import com.quaratra.yopro.view.CustomBanner.CustomRollPagerView;
import com.jude.rollviewpager.OnItemClickListener;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class StoreInfoDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "StoreInfoDetailAdapter";
    private Context mContext;
    /**
     * Null until setData is called. While it is null, both binding and the preview tap skip their
     * work.
     */
    private StoreDetailBean mData;

    /**
     * Replaced with a new GoodsBannerAdapter on every bind of the banner row, so it refers to the
     * banner bound most recently.
     */
    public GoodsBannerAdapter mBannerAdapter;

    /**
     * Reused buffer of banner image URLs. It is cleared and refilled on each bind and then handed
     * to the banner adapter.
     */
    private List<String> shopImg = new ArrayList<>();

    onItemClickListener mItemClickListener;

    /**
     * Reused list of preview URLs, rebuilt on each tap of the screenage text.
     */
    List<String> environmentList = new ArrayList<>();


    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    onCallUpClickListener onCallUpClickListener;

    public void setOnCallUpClickListener(StoreInfoDetailAdapter.onCallUpClickListener onCallUpClickListener) {
        this.onCallUpClickListener = onCallUpClickListener;
    }

    /**
     * Preview load strategy. BigImgShow overwrites it before each preview.
     */
    ImagePreview.LoadStrategy loadStrategy = ImagePreview.LoadStrategy.Default;


    public StoreInfoDetailAdapter(Context mContext) {
        this.mContext = mContext;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
                // The view type is ignored, so every row gets a BannerViewHolder. attachToRoot is
                // false because RecyclerView attaches the row itself.
                return new BannerViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_info_detail_top_banner, viewGroup, false));

    }



    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof BannerViewHolder) {
            if (mData != null) {
                // Clearing first keeps repeated binds from piling up URLs. After the add, the list
                // holds only the doorway URL, so its size is 1.
                shopImg.clear();
                shopImg.add(mData.doorway);
                ((BannerViewHolder) holder).mBanner.setOnItemClickListener(new OnItemClickListener() {

                    @Override
                    public void onItemClick(int position) {

                    }
                });
                ((BannerViewHolder) holder).mBanner.stopNestedScroll();
                //隐藏指示点
                ((BannerViewHolder) holder).mBanner.setHintView(null);
                // A fresh banner adapter is built over shopImg on each bind and stored in
                // mBannerAdapter.
                mBannerAdapter = new GoodsBannerAdapter(((BannerViewHolder) holder).mBanner, shopImg, mContext);
                ((BannerViewHolder) holder).mBanner.setAdapter(mBannerAdapter);

                ((BannerViewHolder) holder).mBanner.setScrollChangeListener(new CustomRollPagerView.ScrollChangeListener() {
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
                // The page counter shows "/N" only when there is more than one image. With the
                // single doorway URL added above the size is 1, so the counter row is hidden.
                if(shopImg != null && shopImg.size() > 1){
                    ((BannerViewHolder) holder).tvAll.setText("/"+shopImg.size());
                    ((BannerViewHolder) holder).llTag.setVisibility(View.VISIBLE);
                } else {
                    ((BannerViewHolder) holder).llTag.setVisibility(View.GONE);
                }
                // With several images the banner auto-rolls, using an animation duration of 3000
                // and a play delay of 5000. With one image it is paused, and that is the branch
                // taken after the single add above.
                if (shopImg.size() > 1) {
                    ((BannerViewHolder) holder).mBanner.setAnimationDurtion(3000);
                    ((BannerViewHolder) holder).mBanner.setPlayDelay(5000);
                }else {
                    ((BannerViewHolder) holder).mBanner.pause();
                }
                ((BannerViewHolder) holder).goodsBannerTvTitle.setText(mData.shopName);
                ((BannerViewHolder) holder).tvShopTime1.setText("营业中|"+mData.businessStartTime+" - "+mData.businessEndTime);
                ((BannerViewHolder) holder).tvShopLocation.setText(mData.addressNameDetail);
                ((BannerViewHolder) holder).tvShopTel.setText(mData.shopPhone);
                ((BannerViewHolder) holder).tvBankName.setText(mData.bankCardNumber);
            }

        }
    }

    @Override
    public int getItemCount() {
        // Always one row, the banner, whether or not data is set. When mData is null the row is
        // bound but its fields are left untouched.
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the position, which is 0 for the only row. onCreateViewHolder does not branch on
        // it.
        return position;
    }


    public final class StoreItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.goods_title_tv)
        TextView textView;
        @BindView(R.id.goods_price_tv)
        TextView textViewPic;
        @BindView(R.id.tv_shop_location)
        TextView tvShopLocation;
        @BindView(R.id.goods_similar_btn)
        ImageView tvGoodHosp;
        @BindView(R.id.goods_imageview)
        RoundedImageView roundedImageView;

        /**
         * Maps a list position to shops index position - 1, leaving position 0 for the banner. For
         * example, position 1 reads shops[0] and position 3 reads shops[2]. Requires mData and its
         * shops list to be non-null and position to be between 1 and shops.size(). Position 0
         * would index -1 and throw.
         */
        public void bindPosition(int position) {
            textView.setText(mData.shops.get(position - 1).shopName);
            textViewPic.setText("距离" + mData.shops.get(position - 1).juli);
            tvShopLocation.setText(mData.shops.get(position - 1).addressDetail);

            // A null isCollection, or the value "0", shows the not-collected icon. Any other value
            // shows the collected icon.
            if (mData.shops.get(position - 1).isCollection != null) {
                if (mData.shops.get(position - 1).isCollection.equals("0")) {
                    tvGoodHosp.setBackgroundResource(R.mipmap.icon_shop_home_collet_no);
                } else {
                    tvGoodHosp.setBackgroundResource(R.mipmap.icon_shop_home_collet);
                }
            } else {
                tvGoodHosp.setBackgroundResource(R.mipmap.icon_shop_home_collet_no);
            }

            // Glide decodes the shop's doorway URL as a bitmap and loads it into the rounded image
            // view.
            Glide.with(mContext).load(mData.shops.get(position - 1).doorway).asBitmap().into(roundedImageView);

        }


        /**
         * Item-click callback passed in at construction. It may be null, in which case taps do
         * nothing.
         */
        private onItemClickListener mListener;

        public StoreItemViewHolder(View itemView, onItemClickListener listener) {
            super(itemView);
            // Fills the @BindView fields from itemView. The fields stay null until this call.
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the clicked view and the holder's position from getPosition().
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * Non-static so its click handler can read the adapter's mData, onCallUpClickListener and
     * environmentList.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.goods_detial_banner)
        CustomRollPagerView mBanner;
        @BindView(R.id.goods_detial_banner_tvnow)
        TextView goodsDetialBannerTvnow;
        @BindView(R.id.goods_detial_banner_ll)
        LinearLayout llTag;
        @BindView(R.id.goods_detial_banner_tvall)
        TextView tvAll;
        @BindView(R.id.goods_banner_tvTitle)
        TextView goodsBannerTvTitle;
        @BindView(R.id.goods_banner_productIntro)
        TextView goodsBannerProductIntro;
        @BindView(R.id.judge_show_rating)
        StarBar judgeShowRating;
        @BindView(R.id.tv_evaluate)
        TextView tvEvaluate;
        @BindView(R.id.tv_shop_time_1)
        TextView tvShopTime1;
        @BindView(R.id.tv_shop_time_2)
        TextView tvShopTime2;
        @BindView(R.id.tv_shop_location)
        TextView tvShopLocation;
        @BindView(R.id.tv_shop_tel)
        TextView tvShopTel;
        @BindView(R.id.tv_bank_name)
        TextView tvBankName;
        @BindView(R.id.tv_screenage_name)
        TextView tvScreenage;

        public BannerViewHolder(View itemView) {
            super(itemView);
            // Binding runs before the listeners below are attached, because tvShopTel and
            // tvScreenage are null until it does.
            ButterKnife.bind(this, itemView);
            // Only the phone and screenage texts respond to taps. onClick tells them apart by view
            // id.
            tvShopTel.setOnClickListener(this);
            tvScreenage.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.tv_shop_tel:
                    // With no callback registered, a phone tap does nothing.
                    if (onCallUpClickListener != null) {
                        onCallUpClickListener.onItemClick();
                    }

                    break;
                case R.id.tv_screenage_name:
                    if (mData == null) {
                        break;
                    }
                    // Clearing first keeps repeated taps from growing the list beyond the two
                    // images.
                    environmentList.clear();
                    // Preview order is doorway then indoor, and index 0 opens on the doorway
                    // image; a tap before mData is set is ignored.
                    environmentList.add(mData.doorway);
                    environmentList.add(mData.indoor);
                    BigImgShow(environmentList,0);
                    break;
            }
        }
    }

    /**
     * Configures the ImagePreview singleton with the given URLs and start index, then starts the
     * full-screen preview from mContext. A tap or a drag closes it. The download button is hidden,
     * a page indicator is shown, and failed loads show the load_failed drawable. The page
     * listeners only log, and the progress listener also updates the progress layout.
     */
    private void BigImgShow(List<String> imgUrlList, int position) {
        loadStrategy = ImagePreview.LoadStrategy.AlwaysThumb;
        // This second assignment is the value passed to setLoadStrategy, so previews use
        // NetworkAuto.
        loadStrategy = ImagePreview.LoadStrategy.NetworkAuto;

        ImagePreview
                .getInstance()
                .setContext(mContext)
                .setIndex(position)
                .setImageList(imgUrlList)
                .setLoadStrategy(loadStrategy)
                .setZoomTransitionDuration(300)
                .setEnableClickClose(true)
                .setEnableDragClose(true)
                .setCloseIconResId(R.drawable.ic_action_close)
                .setShowDownButton(false)
                .setDownIconResId(R.drawable.icon_download_new)
                .setShowIndicator(true)
                .setErrorPlaceHolder(R.drawable.load_failed)
                .setBigImageClickListener(new OnBigImageClickListener() {
                    @Override
                    public void onClick(View view, int position) {
                    }
                })
                .setBigImageLongClickListener(new OnBigImageLongClickListener() {
                    @Override
                    public boolean onLongClick(View view, int position) {
                        // Returning false reports the long click as not consumed.
                        return false;
                    }
                })
                .setBigImagePageChangeListener(new OnBigImagePageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        Log.d(TAG, "onPageScrolled: ");
                    }

                    @Override
                    public void onPageSelected(int position) {
                        Log.d(TAG, "onPageSelected: ");
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                        Log.d(TAG, "onPageScrollStateChanged: ");
                    }

                })
                .setProgressLayoutId(ImagePreview.PROGRESS_THEME_CIRCLE_TEXT, new OnOriginProgressListener() {
                    @Override
                    public void finish(View view) {
                        Log.d(TAG, "finish: ");
                    }

                    @Override
                    public void progress(View view, int progress) {
                        Log.d(TAG, "progress: " + progress);
                        // Looks up the progress bar and its label inside the view passed in and
                        // shows the percentage. For example, progress 42 sets the bar to 42 and
                        // the text to "42%".
                        ProgressBar progressView = (ProgressBar) view.findViewById(R.id.sh_progress_view);
                        TextView progressTextView = (TextView) view.findViewById(R.id.sh_progress_text);
                        progressView.setProgress(progress);
                        progressTextView.setText(progress + "%");
                    }
                })
                .start();
    }


    /**
     * Replacing the bean and calling notifyDataSetChanged rebinds the banner row. Passing null
     * makes binding skip the row, so its views keep their previous text.
     */
    public void setData(StoreDetailBean data) {
        this.mData = data;
        notifyDataSetChanged();
    }


    /**
     * Callback for shop item taps, given the clicked view and its position.
     */
    public interface onItemClickListener {
        void onItemClick(View v, int position);
    }

    /**
     * Callback for taps on the shop phone text, called with no arguments.
     */
    public interface onCallUpClickListener {
        void onItemClick();
    }
}
