/*
 * Lists price options as selectable tiles. Each entry's isCheck flag picks the selected or
 * unselected background and text color, and its price fills the text. setData replaces the entries
 * and redraws all tiles, and a tap reports the tile's position to ProfitDetialClickListener. The
 * listener is handed to each holder when it is created, so setOnItemClickListener must run before
 * rows are first created, or existing rows keep the earlier, possibly null, listener.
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
import com.quaratra.yopro.entity.XyProductsBean;

import java.util.ArrayList;
import java.util.List;

public class LuckTitleListAdapter extends RecyclerView.Adapter<LuckTitleListAdapter.HotRecommViewHolder> {
    private Context mContext;
    ProfitDetialClickListener mItemClickListener;

    public void setOnItemClickListener(ProfitDetialClickListener onRecyclerViewListener) {
        mItemClickListener = onRecyclerViewListener;
    }

    List<XyProductsBean> mList = new ArrayList<>();

    public LuckTitleListAdapter(Context context) {
        mContext = context;
    }

    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new HotRecommViewHolder(LayoutInflater.from(mContext).
                inflate(R.layout.item_home_luck_title_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holder, int position) {
        if (holder instanceof HotRecommViewHolder) {
            if (mList.size() > 0) {

                // Both branches set background and text color, so a recycled holder never keeps
                // the look of its previous entry.
                if (mList.get(position).isCheck) {   //选中
                    holder.clAll.setBackgroundResource(R.drawable.selector_color_bgradius6);
                    holder.tvStock.setTextColor(mContext.getResources().getColor(R.color.C10_10_10));
                } else {//未选中
                    holder.clAll.setBackgroundResource(R.drawable.selector_color_bgradius7);
                    holder.tvStock.setTextColor(mContext.getResources().getColor(R.color.rgb666666));
                }
                holder.tvStock.setText(mList.get(position).price);
            }
        }
    }

    /**
     * Copies the given entries. An empty list clears every tile, and a null list makes addAll
     * throw NullPointerException.
     */
    public  void setData(List<XyProductsBean> list){
        mList.clear();
        mList.addAll(list);
         notifyDataSetChanged();
    }
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return mList.size() != 0 ? mList.size() : 0;
    }

    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.home_hot_tv_stock)
        TextView tvStock;
        @BindView(R.id.frag_mine_ll)
        ConstraintLayout clAll;
        private ProfitDetialClickListener mListener;

        public HotRecommViewHolder(View view, ProfitDetialClickListener mListener) {
            super(view);
            //通过ButterKnife绑定控件
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getPosition() is read at tap time, so it gives the holder's current layout position
            // rather than the position it was bound at.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }

}
