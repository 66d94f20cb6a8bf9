/*
 * Shows a doctor's booking options as price chips with one selection at a time. The selection is
 * kept in each DoctorDateBean's chick flag. Tapping a price chip sets only that entry's flag and
 * redraws all rows, so the chosen chip is highlighted and the rest are reset. A tap on the row
 * outside the chip goes to SpendDetialClickListener instead.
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

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.DoctorDateBean;

import java.util.List;

public class DateOrderItemAdapter extends RecyclerView.Adapter<DateOrderItemAdapter.ViewHolder> {
    private Context mContext;
    SpendDetialClickListener mItemClickListener;
    private List<DoctorDateBean> mList;

    public DateOrderItemAdapter(Context mContext, List<DoctorDateBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public void setOnItemClickListener(SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }


    @Override
    public DateOrderItemAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DateOrderItemAdapter.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_good_tiem_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(DateOrderItemAdapter.ViewHolder holder, final int position) {
        holder.tvPrice.setText(mList.get(position).getDoctor_free());
        // A selected entry gets the rounded background and white text. Every other entry has its
        // background cleared and its text set to black, which also resets recycled views.
        if(mList.get(position).isChick()==true){
            holder.tvPrice.setBackgroundResource(R.drawable.shape_corner_e8_radius3_0);
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.white));}else {
            holder.tvPrice.setBackgroundResource(0);
            holder.tvPrice.setTextColor(mContext.getResources().getColor(R.color.black));
        }

        // This listener sits on the text view, so taps on the chip change the selection here
        // instead of reaching the row's own click listener.
        holder.tvPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing every flag before setting the tapped one keeps at most one entry
                // selected. For example, with three entries and a tap on the second, the flags
                // become false, true, false.
                for(int i=0;i<mList.size();i++){
                    mList.get(i).setChick(false);

                }
                mList.get(position).setChick(true);
                // A full rebind is needed because the previously selected row must also lose its
                // highlight.
                notifyDataSetChanged();
            }
        });

    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes each row its own view type, so a holder is only reused for
        // the same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
    public void setData(List<DoctorDateBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    public void setClear() {
        if(mList.size()>0){
            // This clears the caller's own list object, because the adapter keeps the reference it
            // was given rather than a copy.
            mList.clear();
        }
        notifyDataSetChanged();
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_settle_price)
        TextView tvPrice;
        private SpendDetialClickListener mListener;

        public ViewHolder(View view, SpendDetialClickListener mItemClickListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = mItemClickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

}
