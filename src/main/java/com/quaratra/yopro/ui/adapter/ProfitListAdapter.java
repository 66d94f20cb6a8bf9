/*
 * Lists shop profit records in a RecyclerView, one bill row per ShopProfitsBean, showing order
 * number, time, profit, amount due and payment type. Each ItemViewHolder gets its views through
 * ButterKnife.bind and forwards row clicks to the listener that the adapter held when the holder
 * was created. The adapter keeps the caller's list and reads it on every bind and count.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.myBillListBean;

import java.util.List;

public class ProfitListAdapter extends RecyclerView.Adapter<ProfitListAdapter.ItemViewHolder> {

    OnItemsClickListener mItemClickListener;
    private Context mContext;
    private List<myBillListBean.ShopProfitsBean> mList;

    /**
     * Set this before the list creates its holders; holders made earlier keep the listener they
     * were given, which may be null.
     */
    public void setOnItemClickListener(OnItemsClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public ProfitListAdapter(Context context, List<myBillListBean.ShopProfitsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed to each holder once, at creation, rather than read at click time.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bill_list_, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {
        if (mList != null) {

            holder.tvBillTitleName.setText(mList.get(position).orderNum);

            holder.tvBillTime.setText(mList.get(position).time);

            holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_cash);
            // The profit gets a leading plus sign, so a profitMoney of 12.5 is shown as "+12.5".
            holder.tvBillePic.setText("+" + mList.get(position).profitMoney);

            if (mList.get(position) != null) {
                holder.tvBillePayType.setText("应付: " + mList.get(position).orderShouldPay + " 元");
                holder.tvBillePayType.setVisibility(View.VISIBLE);
            } else {
                holder.tvBillePayType.setVisibility(View.GONE);
            }

            // An orderPayType of "0" selects the first label and any other non-null value the
            // second; null hides the field. Both branches set visibility because holders are
            // recycled.
            if (mList.get(position).orderPayType != null) {
                holder.tvBillePic1.setText(mList.get(position).orderPayType.equals("0") ? "支付宝支付" : "微信支付");
                holder.tvBillePic1.setVisibility(View.VISIBLE);
            }else{
                holder.tvBillePic1.setVisibility(View.GONE);
            }

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public interface OnItemsClickListener {
        void onItemClick(View v, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private OnItemsClickListener mListener;
        ImageView ivBillIcon;
        TextView tvBillTitleName;
        TextView tvBillTime;
        TextView tvBillePic;
        TextView tvBillePic1;
        TextView tvBillePayType;

        public ItemViewHolder(View itemView, OnItemsClickListener listener) {
            super(itemView);
            //注入组件
            ButterKnife.bind(this, itemView);

            this.mListener = listener;
            // The whole row is the click target.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition gives the holder's position when the click happens, so the listener
                // receives the row's current index.
                mListener.onItemClick(v, getPosition());
            }
        }

    }
}
