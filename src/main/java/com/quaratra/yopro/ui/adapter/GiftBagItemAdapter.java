/*
 * Lists the gift items of one store, showing product name, original price, the maximumPurchase
 * count and the product image. GiftBagAdapter creates one of these on each store-row bind and
 * passes in that store's item list. Each holder captures the click listener current at its
 * creation and reports its adapter position when tapped. setData replaces the list and rebinds all
 * rows.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ListBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class GiftBagItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Passed into each holder when that holder is created.
     */
    setItemClicksListener mItemClickListener;
    private List<ListBean> mList;

    public GiftBagItemAdapter(Context mContext, List<ListBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyInfoItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.layout_store_child_gift_bag_item, parent, false), mItemClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyInfoItemViewHolder) {
            // A null or empty list binds nothing.
            if (mList != null && mList.size() > 0) {
                MyInfoItemViewHolder itemHolder = (MyInfoItemViewHolder) holder;
                itemHolder.tvTitle.setText(mList.get(position).productName);
                // Price and count are framed by fixed text: 价值¥ before the price, and 共…张 around
                // maximumPurchase, so a maximumPurchase of 5 shows as 共5张.
                itemHolder.tvAddress.setText("价值¥" + mList.get(position).productOriginalPrice);
                itemHolder.tvNum.setText("共" + mList.get(position).maximumPurchase + "张");
                Glide.with(mContext).load(mList.get(position).productImg)
                        .error(R.mipmap.default_avatar).centerCrop().into(itemHolder.ivHead);
            }
        }
    }

    @Override
    public int getItemCount() {

        // Requires mList to be non-null.
        return mList.size();
    }
    public void setData(List<ListBean> list) {
        this.mList = list;
        // notifyDataSetChanged rebinds every row after the swap.
        notifyDataSetChanged();
    }
    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }

    public void setOnItemClickListener(GiftBagItemAdapter.setItemClicksListener listener) {
        this.mItemClickListener = listener;
    }



    class MyInfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private setItemClicksListener listeners;

        @BindView(R.id.tv_store_title)
        TextView tvTitle;
        @BindView(R.id.tv_store_loc)
        TextView tvAddress;
        @BindView(R.id.tv_num)
        TextView tvNum;
        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivHead;

        public MyInfoItemViewHolder(View view, GiftBagItemAdapter.setItemClicksListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listeners = listener;
            // The whole row is the click target.
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // If no listener was set before this holder was created, taps do nothing.
            if (listeners != null) {
                listeners.onItemClicks(view, getPosition());
            }
        }
    }

}
