/*
 * Shows a list of ProductsBean items as product cards, one row per list entry, each with a name,
 * an activity label, three prices and an image. Row clicks go through the setItemClicksListener
 * held when each ViewHolder is created. setOnItemClickListener must therefore be called before
 * rows are first laid out, because holders made earlier keep the old listener.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ProductsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class SeckillListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "SeckillListAdapter";
    private Context mContext = null;
    /**
     * Rows of this adapter instance; each adapter keeps its own list.
     */
    private List<ProductsBean> data;
    double v;
    setItemClicksListener mItemClickListener;

    public SeckillListAdapter(Context context, List<ProductsBean> data) {
        this.mContext = context;
        // The list is stored by reference, so changes the caller makes to it reach this adapter.
        // It must not be null, since getItemCount calls size on it.
        this.data = data;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every view type inflates the same card layout.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_seckill_list_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Fills the card from data[position]. The two lower prices get a ¥ prefix, and the
        // original price has its paint flags replaced by strike-through plus anti-aliasing.
        if (holder instanceof ViewHolder) {

            // An activityType of exactly "0" selects the first price label; null or any other
            // value selects the second.
            if (data.get(position).activityType != null&& data.get(position).activityType.equals("0")) {
                ((ViewHolder) holder).tvTitle1.setText("兑购价");
            } else {
                ((ViewHolder) holder).tvTitle1.setText("活动价");
            }
            ((ViewHolder) holder).tvGoodTitle.setText(data.get(position).productName);
            ((ViewHolder) holder).tvGoodPic1.setText(data.get(position).productPrice);
            ((ViewHolder) holder).tvGoodPic2.setText("¥" + data.get(position).productCouponPrice);
            ((ViewHolder) holder).tvGoodPic3.setText("¥" + data.get(position).productOriginalPrice);
            ((ViewHolder) holder).tvGoodPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
            // Glide decodes the image as a bitmap, scales it with fitCenter and shows
            // default_goods if loading fails.
            Glide.with(mContext).load(data.get(position).productImg).asBitmap()
                    .fitCenter().error(R.mipmap.default_goods)
                    .into(((ViewHolder) holder).ivFollowImg);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    public void setOnItemClickListener(setItemClicksListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Returning the position makes every row its own view type, so a holder is reused only for the
     * same position; onCreateViewHolder ignores the value.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /***********************************
     * Item视图
     **********************************/
    public static class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;
        @BindView(R.id.tv_pic_title_1)
        TextView tvTitle1;
        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        TextView tvGoodPic1;
        @BindView(R.id.goods_detial_banner_original_price2)
        TextView tvGoodPic2;
        @BindView(R.id.goods_detial_banner_original_price3)
        TextView tvGoodPic3;
        @BindView(R.id.mine_item_img)
        RoundedImageView ivFollowImg;
        private setItemClicksListener mListener;
        public static int position = 0;
        double v = 0;

        public ViewHolder(View itemView, setItemClicksListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }

        /**
         * getPosition reports the holder's position as of the last layout, and the listener
         * receives it as the row index into data.
         */
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClicks(view, getPosition());
            }
        }
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }

    /**
     * Binds just one top image through ButterKnife.
     */
    public class SeckillViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_video_list_top)
        ImageView ivTop;

        public SeckillViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
