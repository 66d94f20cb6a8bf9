/*
 * Lists the goods of an order in a RecyclerView, one row per ProductsBean, with every row of a
 * single view type. Rows are inflated from one layout and their views are found by ButterKnife. A
 * tap on a row passes its view and position to the listener set beforehand. setData swaps the
 * whole list and redraws every row.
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
import com.quaratra.yopro.entity.ProductsBean;

import java.util.List;

//订单商品列表适配器
public class GoodOrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<ProductsBean> mList;

    public GoodOrderItemAdapter(Context mContext, List<ProductsBean> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    /**
     * Handed to each holder when the holder is created, so it has to be set before rows are built;
     * holders made earlier keep the old value.
     */
    SpendDetialClickListener mItemClickListener;

    public void setOnItemClickListener(SpendDetialClickListener clickListener) {
        mItemClickListener = clickListener;
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CostViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_order_good_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CostViewHolder) {

        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Keeps the given list reference rather than a copy, so the row count follows that list from
     * now on.
     */
    public void setData(List<ProductsBean> mList) {
        this.mList = mList;
        // No finer change is reported, so RecyclerView rebinds every visible row.
        this.notifyDataSetChanged();
    }

    class CostViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv;
        TextView tvPrice;
        TextView tvTitle;
        TextView tvNum;
        TextView tvStyle;
        private SpendDetialClickListener mListener;

        public CostViewHolder(View view, SpendDetialClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = clickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // With no listener set, a tap does nothing.
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }

    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }
}
