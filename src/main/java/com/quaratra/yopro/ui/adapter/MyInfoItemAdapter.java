/*
 * Displays goods images from a HomeListBean list, one holder per row; each bind sets the image
 * height and loads the goods picture with Glide. The list can be swapped with setData. Row taps go
 * to the listener that was set when each holder was created.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.HomeListBean;

import java.util.List;

public class MyInfoItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    private List<HomeListBean> data;

    public MyInfoItemAdapter(Context context, List<HomeListBean> data) {
        this.data = data;
        this.mContext = context;
    }
    /**
     * Replaces the list and rebinds all rows; passing null makes the adapter report five rows.
     */
    public void setData(List<HomeListBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }
    onItemClickListener mItemClickListener;
    public void setOnItemClickListener(onItemClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_info_item, parent, false), mItemClickListener);
    }

    private static final String TAG =  "MyInfoItemAdapter";
    int width,height;
    int videoHeight;
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // With a null list nothing is bound, so the five rows keep the inflated layout as it is.
        if (holder instanceof GiftListViewHolder && data != null) {
            Log.i(TAG, "onBindViewHolder:++++ " + data.size());
            // This is a fixed height in pixels, not dp: the image is set to 200 px tall on every
            // row before the picture is loaded into it.
            videoHeight =  200 ;
            GiftListViewHolder holder1 = (GiftListViewHolder) holder;
            //本地宽高
            ViewGroup.LayoutParams lp = holder1.ivFollowImg.getLayoutParams();
            lp.height = videoHeight;
            holder1.ivFollowImg.setLayoutParams(lp);
            // Glide's centerCrop fills the resized box, cutting the picture where its aspect ratio
            // differs; no error image is set.
            Glide.with(mContext)
                    .load(data.get(position).getGoods_img())
                    .asBitmap()
                    .centerCrop()
                    .into(holder1.ivFollowImg);

        }
    }

    @Override
    public int getItemCount() {
        // Null data still reports five rows, matched by the null check in onBindViewHolder.
        return data == null ? 5 : data.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position as view type: holders are never shared between positions.
        return position;
    }

    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView ivStore;
        @BindView(R.id.tv_my_info_follow_num)
        TextView tvFollowNum;
        @BindView(R.id.tv_comment_content)
        TextView tvFollowContent;
        @BindView(R.id.mine_item_img)
        ImageView ivFollowImg;
        private onItemClickListener mListener;

        public GiftListViewHolder(View view, onItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Reports the holder's position at tap time via getPosition().
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
