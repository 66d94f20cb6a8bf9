/*
 * Lists coupon description strings in a dialog's RecyclerView, one string per row. A row tap
 * reports its adapter position through OnItemClickListener. The adapter also stores a checked
 * position that callers can set and read back. onBindViewHolder does not use it.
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

import java.util.List;

public class CouponDialogListAdapter extends RecyclerView.Adapter<CouponDialogListAdapter.ItemViewHolder> {
    private final String TAG="CouponDialogListAdapter";
    private final List<String> data;
     OnItemClickListener mListener;
    private Context mContext;
    /**
     * Starts at 0. It is only written by setCheckPosition and only read by getCheckedPosition, so
     * changing it does not redraw any row.
     */
    private int checkedPosition = 0 ;
    public CouponDialogListAdapter(Context context, List<String> data) {
        mContext = context;
        this.data = data;
    }

    @Override
    public CouponDialogListAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder copies mListener when it is created, so set the listener before the
        // RecyclerView creates rows.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_coupon, parent, false),mListener);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // holder is already typed as ItemViewHolder, so this test passes for every non-null
        // holder.
        if(holder instanceof ItemViewHolder){
            holder.tvDesc.setText(data.get(position));
        }

    }

    @Override
    public int getItemCount() {
        return this.data.size();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckPosition(int checkPosition) {
        checkedPosition = checkPosition;
    }

   public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.refund_dialog_rl_)
        ConstraintLayout refundRl;
        @BindView(R.id.tv_goods_original_prices)
        TextView tvDesc;
        private OnItemClickListener mListener;

        public ItemViewHolder(View itemView, OnItemClickListener mItemClickListener ) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            this.mListener = mItemClickListener;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if(mListener!=null){
                // getAdapterPosition can return RecyclerView.NO_POSITION (-1) while an update to
                // the data is still pending, so the listener may receive -1.
                mListener.onItemClicks(v, getAdapterPosition());
            }
        }
    }
    public interface OnItemClickListener{
        void onItemClicks(View itemView, int pos);
    }


}
