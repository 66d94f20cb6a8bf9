/*
 * Lists bank branches, one row per entry of the list given at construction, and shows each branch
 * name in the coupon dialog item layout. Each row's view holder takes the adapter's listener when
 * it is created and reports taps with the view and adapter position. checkedPosition is only
 * stored and returned for callers; binding does not use it.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.BranchBankListBean;

import java.util.List;

public class BankBranchListAdapter extends RecyclerView.Adapter<BankBranchListAdapter.ItemViewHolder> {
    private Context mContext;
    private final String TAG = "CouponDialogListAdapter";
    private final List<BranchBankListBean.BranchBankList> data;
    /**
     * Starts at 0 and changes only through setCheckPosition.
     */
    private int checkedPosition = 0;

    public BankBranchListAdapter(Context context, List<BranchBankListBean.BranchBankList> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public BankBranchListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_dialog_coupon, parent, false);
        // The listener is copied into each holder at creation, so holders created before
        // setOnItemClickListener keep the old value.
        return new BankBranchListAdapter.ItemViewHolder(view, mListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (holder instanceof BankBranchListAdapter.ItemViewHolder) {
            // Only the branch name is filled in; refundRl is bound but not changed here.
            holder.tvDesc.setText(data.get(position).bankBranchName);
        }
    }

    @Override
    public int getItemCount() {
        // The list given at construction must not be null, since its size is read directly.
        return data.size();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckPosition(int position) {
        this.checkedPosition = position;
    }


    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.refund_dialog_rl_)
        ConstraintLayout refundRl;
        @BindView(R.id.tv_goods_original_prices)
        TextView tvDesc;

        private OnItemClickListener mListener;

        public ItemViewHolder(View view, OnItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (null != mListener) {
                // getAdapterPosition can be -1 while the adapter is changing, and that value is
                // passed on unchanged.
                mListener.onItemClicks(v, getAdapterPosition());
            }
        }

    }


    OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClicks(View view, int position);
    }


}
