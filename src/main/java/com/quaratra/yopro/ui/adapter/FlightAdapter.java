/*
 * Holds its own copy of the benefits, which setData replaces as a whole before redrawing every
 * row. Each row is inflated from item_vip_equity and filled by position. Taps go through the
 * holder to the listener, which is read only at click time, so it can be set before or after the
 * rows exist.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.MineData;

import java.util.ArrayList;
import java.util.List;

/**
 * The VIP page's list of partner benefits (MineData.equityCopywritings): each row shows its
 * number, its title (systemMsg) and its text (systemValue). Empty until setData.
 */
public class FlightAdapter extends RecyclerView.Adapter<FlightAdapter.ViewHolder> {
    private final Context mContext;
    /**
     * A private copy, so later edits to the caller's list are not seen until setData is called
     * again.
     */
    private final List<MineData.EquityCopywritingsBean> mList = new ArrayList<>();
    private FlightItemClickListener mListener;

    public FlightAdapter(Context context) {
        this.mContext = context;
    }

    /** Shows these benefits instead of the earlier ones; null shows none. */
    public void setData(List<MineData.EquityCopywritingsBean> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        // Every row may have changed, so the whole list is redrawn rather than single items.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(FlightItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_vip_equity, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        MineData.EquityCopywritingsBean item = mList.get(position);
        // The shown number is one-based: position 0 shows "1", position 4 shows "5".
        holder.tvIndex.setText(String.valueOf(position + 1));
        holder.tvTitle.setText(item.systemMsg);
        holder.tvDesc.setText(item.systemValue);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Non-static so the click handler can read the adapter's current mListener.
     */
    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final TextView tvIndex;
        final TextView tvTitle;
        final TextView tvDesc;

        ViewHolder(View itemView) {
            super(itemView);
            tvIndex = itemView.findViewById(R.id.tv_equity_index);
            tvTitle = itemView.findViewById(R.id.tv_equity_title);
            tvDesc = itemView.findViewById(R.id.tv_equity_desc);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is taken at click time, so it stays right after rows are inserted or
            // removed.
            int position = getAdapterPosition();
            // NO_POSITION comes while the data is changing and the holder is not yet laid out
            // again; such a click is dropped rather than passed on as -1.
            if (mListener != null && position != RecyclerView.NO_POSITION) {
                mListener.onItemClick(v, position);
            }
        }
    }

    public interface FlightItemClickListener {
        void onItemClick(View view, int position);
    }
}
