/*
 * Lists recommended products in a RecyclerView, one RecomGoodBean per row, showing the title,
 * three prices, an optional intro and an image loaded with Glide. The list reference can be
 * replaced through setAdapter, which triggers a full rebind. The click listener is handed to each
 * ViewHolder when that holder is created. A row tap reports the row's position through
 * ProductDetailClickListener.onItemClicks.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.RecomGoodBean;

import java.util.List;

public class CommendListAdapter extends RecyclerView.Adapter<CommendListAdapter.ViewHolder> {
    private Context mContext;
    private List<RecomGoodBean> mListData;
    ProductDetailClickListener mListener;
    public CommendListAdapter(Context context, List<RecomGoodBean> mListData) {
        this.mContext = context;
        this.mListData = mListData;
    }
    /**
     * Stores the caller's list reference without copying it and redraws every row. getItemCount
     * reads the same list.
     */
    public void setAdapter(List<RecomGoodBean> mListData) {
        this.mListData = mListData;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(ProductDetailClickListener mItemClickListener) {
        this.mListener = mItemClickListener;
    }
    @Override
    public CommendListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is copied into the holder here, so setOnItemClickListener must run before
        // rows are created. Holders built earlier keep whatever listener was set at that time.
        return new CommendListAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false), mListener);
    }

    @Override
    public void onBindViewHolder(CommendListAdapter.ViewHolder holder, int position) {
        if (mListData != null && mListData.size() > 0) {
            ViewGroup.LayoutParams layoutParams = holder.mineItemImg.getLayoutParams();
            // Image height is half the screen width minus 60. With a width of 1080 this gives 1080
            // / 2 - 60 = 480, in whatever units ScreenUtil reports.
            layoutParams.height = ScreenUtil.getScreenWidth(mContext) / 2-60;
            holder.mineItemImg.setLayoutParams(layoutParams);
            holder.tvProductTitle.setText(mListData.get(position).productName);
            // The current price is shown as given, while the coupon and original prices get a
            // leading ¥.
            holder.tvGoodPic1.setText(mListData.get(position).productPrice);
            holder.tvGoodPic2.setText("¥" + mListData.get(position).productCouponPrice);
            holder.tvGoodPic3.setText("¥" + mListData.get(position).productOriginalPrice);
            // setFlags replaces all paint flags with strike-through and anti-aliasing, crossing
            // out the original price.
            holder.tvGoodPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // The image path is turned into a URL by URLBuilder.getUrl. Glide center-crops the
            // bitmap and falls back to default_goods if the load fails.
            Glide.with(mContext).load(URLBuilder.getUrl(mListData.get(position).productImg)).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.mineItemImg);
            // The intro line is hidden with GONE when it is null or "", so it takes no space in
            // the row. Otherwise it is filled in and made visible, which also undoes a GONE left
            // over from a recycled row.
            if (mListData.get(position).productIntro != null && !mListData.get(position).productIntro.equals("")) {
                holder.tvGoodContent.setText(mListData.get(position).productIntro);
                holder.tvGoodContent.setVisibility(View.VISIBLE);
            } else {
                holder.tvGoodContent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        @BindView(R.id.tv_good_title)
        TextView tvProductTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodContent;
        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        TextView tvGoodPic1;
        @BindView(R.id.goods_detial_banner_original_price2)
        TextView tvGoodPic2;
        @BindView(R.id.goods_detial_banner_original_price3)
        TextView tvGoodPic3;
        private final ProductDetailClickListener mListener;

        public ViewHolder(View view, ProductDetailClickListener mListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives the holder's position at the time of the click.
                mListener.onItemClicks(v, getPosition());
            }
        }
    }

    public interface ProductDetailClickListener {
        void onItemClicks(View view, int value);
    }
}
