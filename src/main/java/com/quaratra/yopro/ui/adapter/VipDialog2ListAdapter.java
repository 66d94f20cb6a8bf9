/*
 * Shows LaunchCashBean records as RecyclerView rows, each with a fixed title string, the record's
 * insertTime and its cashMoney after a minus sign. onCreateViewHolder inflates a row and hands the
 * new holder whatever listener is set at that moment. The holder binds its views through
 * ButterKnife and registers itself as the row's click handler. A tap is forwarded, with the
 * holder's position, to ProfitDetialClickListener.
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
import com.quaratra.yopro.entity.LaunchCashBean;

import java.util.List;

public class VipDialog2ListAdapter extends RecyclerView.Adapter<VipDialog2ListAdapter.ItemViewHolder> {
    private Context mContext = null;
    ProfitDetialClickListener mItemClickListener;
    private List<LaunchCashBean> mList = null;

    /**
     * The list is kept by reference, not copied, and must not be null, since getItemCount reads
     * its size without a check.
     */
    public VipDialog2ListAdapter(Context mContext, List<LaunchCashBean> mList, int pages) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Only holders created after this call get the listener, because onCreateViewHolder passes the
     * current value into each new holder.
     */
    public void setOnItemClickListener(VipDialog2ListAdapter.ProfitDetialClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_vip_list_item_2, viewGroup, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(VipDialog2ListAdapter.ItemViewHolder holer, int position) {
        if (mList != null) {
            holer.tvBillTitleName.setText("支付宝提现");
            holer.tvOrderNum.setText(mList.get(position).insertTime);
            // cashMoney is joined to a minus sign as text, so a value of 50 shows as -50.
            holer.tvBillePic.setText("-" + mList.get(position).cashMoney);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivBillIcon;
        TextView tvBillTitleName;
        TextView tvBillePic;
        TextView tvOrderNum;
        private ProfitDetialClickListener mListener;

        public ItemViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }


        /**
         * The position sent is the holder's position at the moment of the tap, read through
         * getPosition.
         */
        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    /**
     * Callback for row taps, where view is the tapped row and pos its position in the adapter.
     */
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int pos);
    }
}
