/*
 * Shows price options of mConvertListEntity.XyProductsBean entries as selectable tiles. Each
 * entry's isCheck picks the highlighted or plain background and text color, and its price becomes
 * the tile text. setData swaps in a copy of the entries and redraws. A tap reports the tile's
 * position to ProfitDetialClickListener. Each holder gets the listener once, when it is created,
 * so the listener must be set before the list builds its rows; later changes do not reach rows
 * already made.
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
import com.quaratra.yopro.entity.mConvertListEntity;

import java.util.ArrayList;
import java.util.List;

public class LuckTitleListAdapters extends RecyclerView.Adapter<LuckTitleListAdapters.HotRecommViewHolder> {
    private Context mContext;
    ProfitDetialClickListener mItemClickListener;

    public void setOnItemClickListener(ProfitDetialClickListener onRecyclerViewListener) {
        mItemClickListener = onRecyclerViewListener;
    }

    List<mConvertListEntity.XyProductsBean> mList = new ArrayList<>();

    public LuckTitleListAdapters(Context context) {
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

                // Both branches restyle the tile fully, so a reused holder never shows the
                // previous entry's selection.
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
     * Clears the adapter's own list and copies the given entries in. A null list throws
     * NullPointerException from addAll.
     */
    public  void setData(List<mConvertListEntity.XyProductsBean> list){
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
        // Both branches give the list size, so an empty list yields 0 and no tiles are bound.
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
            if (mListener != null) {
                // The position comes from getPosition() at tap time, so it follows the holder's
                // current layout position.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }

}
