/*
 * Lists browse records in a RecyclerView and draws every row as the same product card, with an
 * image, the product name and the price. onCreateViewHolder inflates the row and gives the new
 * holder whatever row-click listener is set at that moment. onBindViewHolder fills the card from
 * the record at that position and wires the card's delete icon to the delete listener. Row taps go
 * from the holder to SpendDetialClickListener with the holder's position at tap time. Delete taps
 * go to DelItemClickListener with the position bound and type "2". The record list is held by
 * reference, so the caller must notify the adapter after changing it.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.common_util.ScreenUtil;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.myBrowseRecordEntity;

import java.util.List;

public class MyBrowserListAdapter extends RecyclerView.Adapter<MyBrowserListAdapter.mBrowserItemViewHolder> {
    private Context mContext = null;
    /**
     * Backing records, shared with the caller. getItemCount and every bind read this list
     * directly.
     */
    private final List<myBrowseRecordEntity.RecordsBean> mListData;

    public MyBrowserListAdapter(Context mContext, List<myBrowseRecordEntity.RecordsBean> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @Override
    public mBrowserItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_browser_item, null, false);
        // The row-click listener is captured per holder here. setOnItemClickListener must be
        // called before rows are created, or those holders keep a null listener and ignore taps.
        return new mBrowserItemViewHolder(view, mItemClickListener);
    }

    @Override
    public void onBindViewHolder(mBrowserItemViewHolder holder, final int position) {
        // The listener is replaced on every bind so a recycled holder reports the row it now
        // shows. The position it reports is the one fixed at bind time.
        holder.ivConverDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no delete listener set, a tap on the icon does nothing.
                if (mItemDelClickListener != null) {
                    // "2" is the type value this adapter sends for a delete from the card layout.
                    mItemDelClickListener.onItemClick(v, position, "2");
                }
            }
        });
            // The image height is set on each bind from the screen width and does not depend on
            // the record.
            ViewGroup.LayoutParams layoutParams = holder.mineItemImg.getLayoutParams();
            int screenWidth = ScreenUtil.getScreenWidth(mContext);
            // Half the screen width minus 50 px. For example, a 1080 px wide screen gives 540 - 50
            // = 490 px.
            layoutParams.height = screenWidth / 2 - 50;
            holder.mineItemImg.setLayoutParams(layoutParams);
            // The product image path goes through URLBuilder.getUrl before loading. It is
            // center-cropped into the card, and default_goods is shown if loading fails.
            Glide.with(mContext)
                    .load(URLBuilder.getUrl(mListData.get(position).productImg))
                    .asBitmap()
                    .centerCrop()
                    .error(R.mipmap.default_goods)
                    .into(holder.mineItemImg);
            holder.tvConverTitle.setText(mListData.get(position).productName);
            holder.tvItemConverPic.setText(mListData.get(position).productPrice);
            // Both price views get the same productPrice text.
            holder.homeHotTvMarketPic.setText(mListData.get(position).productPrice);

            // Only the card block is shown. The video and goods blocks are hidden on every bind,
            // so a recycled holder never shows them.
            holder.rlConverContent.setVisibility(View.VISIBLE);
            holder.rlVideoContent.setVisibility(View.GONE);
            holder.rlGoodsContent.setVisibility(View.GONE);
            holder.mineItemImg.setVisibility(View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Both listeners start null and are only set through the two setters below.
     */
    SpendDetialClickListener mItemClickListener;
    DelItemClickListener mItemDelClickListener;

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnDelItemClickListener(DelItemClickListener listener) {
        this.mItemDelClickListener = listener;
    }

    class mBrowserItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.rl_video_content)
        RelativeLayout rlVideoContent;
        @BindView(R.id.mine_video_img)
        ImageView mineVideoImg;
        @BindView(R.id.tv_video_title)
        TextView tvVideoTitle;
        @BindView(R.id.iv_video_del)
        ImageView ivVideoDel;
        @BindView(R.id.iv_conver_good_del)
        ImageView ivConverDel;
        @BindView(R.id.iv_good_del)
        ImageView ivGoodDel;
        @BindView(R.id.mine_item_img)
        ImageView mineItemImg;
        @BindView(R.id.rl_conver_content)
        RelativeLayout rlConverContent;
        @BindView(R.id.tv_conver_title)
        TextView tvConverTitle;
        @BindView(R.id.tv_item_conver_pic)
        TextView tvItemConverPic;
        @BindView(R.id.home_hot_tv_market_pic)
        TextView homeHotTvMarketPic;
        @BindView(R.id.rl_goods_content)
        RelativeLayout rlGoodsContent;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_hospital_name)
        TextView tvHospitalName;
        @BindView(R.id.tv_comment_title)
        TextView tvTitle;

        /**
         * Listener handed in by the adapter when the holder was created, not re-read on later
         * binds.
         */
        private SpendDetialClickListener mListener;

        public mBrowserItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            // The whole row is clickable and routes to onClick below.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition is read at tap time, so the reported index follows the holder's
                // current place in the list.
                mListener.onItemClick(v, getPosition());
            }

        }
    }

    /**
     * Receives the tapped row view and its position.
     */
    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Receives the tapped view, the bound position and a type string naming which delete was
     * tapped.
     */
    public interface DelItemClickListener {
        void onItemClick(View view, int position, String type);
    }

}
