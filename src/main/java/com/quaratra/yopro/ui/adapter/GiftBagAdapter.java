/*
 * Shows a list of stores, each with name, address, a distance label, an entrance image and a
 * nested vertical list of that store's gift items shown by GiftBagItemAdapter. Every bind makes a
 * new item adapter from the store's list field. The holder sets the nested list's layout manager
 * once, when it is created. setData swaps the whole store list and redraws every row. Row taps go
 * to the listener given to setOnItemClickListener, if it was set before the holder was created.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.GiftBagBean;

import java.util.List;

public class GiftBagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Handed to each holder at creation, so a later change reaches only holders created
     * afterwards.
     */
    setItemClicksListener mItemClickListener;
    private List<GiftBagBean> mList;

    public GiftBagAdapter(Context mContext, List<GiftBagBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new GiftBagAdapter.MyInfoItemViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.layout_store_gift_bag_item, parent, false), mItemClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder returns only this holder type.
        if (holder instanceof MyInfoItemViewHolder) {
            if (mList != null && mList.size() > 0) {
                GiftBagAdapter.MyInfoItemViewHolder itemHolder = (GiftBagAdapter.MyInfoItemViewHolder) holder;
                itemHolder.tvTitle.setText(mList.get(position).shopName);
                itemHolder.tvAddress.setText(mList.get(position).addressDetail);
                // The juli value is shown after a fixed prefix.
                itemHolder.tvLocation.setText("距离" + mList.get(position).juli);
                // A fresh inner adapter per bind replaces whatever the recycled holder showed
                // before.
                GiftBagItemAdapter giftBagItemAdapter = new GiftBagItemAdapter(mContext,
                        mList.get(position).list);
                itemHolder.recyclerView.setAdapter(giftBagItemAdapter);
                Glide.with(mContext).load(mList.get(position).doorway)
                        .error(R.mipmap.default_avatar).centerCrop().into(itemHolder.ivHead);
            }
        }
    }

    @Override
    public int getItemCount() {

        // mList must not be null when the RecyclerView asks for the count.
        return mList.size();
    }
    /**
     * Replaces the list reference and calls notifyDataSetChanged, so every row is rebound and each
     * nested list gets a new adapter.
     */
    public void setData(List<GiftBagBean> list) {
        this.mList = list;
        notifyDataSetChanged();
    }
    public interface setItemClicksListener {
        void onItemClicks(View view, int position);
    }

    public void setOnItemClickListener(GiftBagAdapter.setItemClicksListener listener) {
        this.mItemClickListener = listener;
    }



    class MyInfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private setItemClicksListener listeners;

        @BindView(R.id.tv_store_title)
        TextView tvTitle;
        @BindView(R.id.tv_store_loc)
        TextView tvAddress;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.childRecyclerView)
        RecyclerView recyclerView;
        @BindView(R.id.iv_myinfo_head_img)
        RoundedImageView ivHead;

        public MyInfoItemViewHolder(View view, GiftBagAdapter.setItemClicksListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.listeners = listener;
            view.setOnClickListener(this);
            // The nested list's layout manager is set once here, while its adapter changes on
            // every bind.
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        }

        @Override
        public void onClick(View view) {
            if (listeners != null) {
                // getPosition is the row's adapter position at the moment of the tap.
                listeners.onItemClicks(view, getPosition());
            }
        }
    }

}
