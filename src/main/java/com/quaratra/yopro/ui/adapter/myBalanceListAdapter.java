/*
 * Renders a list of bills as rows of description, time and signed amount, and reports row taps to
 * an optional listener. The list is held by reference, so the caller changes it and then notifies
 * the adapter.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.myBillListBean;

import java.util.List;

/**
 * The balance bills of MyBalanceActivity: what each was, when, and the amount, "+" in red for an
 * income (type "0") and "-" in black for a spending (type "1", e.g. a withdrawal). tag is the
 * screen's tag ("0" or "1"), kept as the screen passes it.
 */
public class myBalanceListAdapter extends RecyclerView.Adapter<myBalanceListAdapter.ItemViewHolder> {
    private final Context mContext;
    private final List<myBillListBean.UserBillsBean> mList;
    private final String tag;
    /**
     * Optional; taps are ignored while it is null.
     */
    private OnItemsClickListener mItemClickListener;

    public myBalanceListAdapter(Context context, List<myBillListBean.UserBillsBean> list, String tag) {
        mContext = context;
        mList = list;
        this.tag = tag;
    }

    public interface OnItemsClickListener {
        void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(OnItemsClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_balance_list, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        myBillListBean.UserBillsBean bill = mList.get(position);
        holder.tvTitle.setText(bill.billDesc);
        // Shows time when it is present, otherwise insertTime.
        holder.tvTime.setText(bill.time != null ? bill.time : bill.insertTime);
        // Only type "0" counts as income. Any other value, null included, is shown as spending:
        // type "1" with money 50 shows "-50" in black.
        if ("0".equals(bill.type)) {
            holder.tvMoney.setText("+" + bill.money);
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.CC8_3C_3C));
        } else {
            holder.tvMoney.setText("-" + bill.money);
            holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.black));
        }
    }

    @Override
    public int getItemCount() {
        // The list is read directly, so it must be non-null once the adapter is set on a list.
        return mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvMoney;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_balance_title);
            tvTime = itemView.findViewById(R.id.tv_balance_time);
            tvMoney = itemView.findViewById(R.id.tv_balance_money);
            // Each holder listens on its own row and looks up the position only at tap time, so
            // the position stays right after rows move.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mItemClickListener != null) {
                // The position may be RecyclerView.NO_POSITION (-1) while a layout change is
                // pending; the listener receives it unchanged.
                mItemClickListener.onItemClick(v, getAdapterPosition());
            }
        }
    }
}
