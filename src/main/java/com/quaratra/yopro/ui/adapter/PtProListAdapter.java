/*
 * Shows products in a RecyclerView as cards, each sized to 57% of the screen width, with name,
 * price and an image loaded by Glide. When the product list is empty the adapter still reports
 * five rows, which are only resized and get no product data. Clicks on a card go to the
 * ProfitDetialClickListener that was set when its holder was created.
 */
package com.quaratra.yopro.ui.adapter;

import android.app.Activity;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ProductsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PtProListAdapter extends RecyclerView.Adapter<PtProListAdapter.HotRecommViewHolder> {

    /**
     * An Activity rather than a plain Context, because onBindViewHolder reads the display size
     * through getWindowManager.
     */
    private Activity mContext;
    List<ProductsBean> mList;
    ProfitDetialClickListener mItemClickListener;

    /**
     * Only holders created after this call receive the listener.
     */
    public void setOnItemClickListener(ProfitDetialClickListener OnItemClickListener) {
        this.mItemClickListener = OnItemClickListener;
    }

   public PtProListAdapter(Activity context, List<ProductsBean> list){
        this.mContext=context;
        this.mList=list;
    }
    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotRecommViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_pt_pro_item, parent, false),mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holder, int position) {
        if (holder instanceof HotRecommViewHolder) {
            ViewGroup.LayoutParams layoutParams = holder.constraintLayout.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = holder.iv.getLayoutParams();

            // The width is recomputed from the display metrics on every bind: on a 1080-pixel-wide
            // screen, 1080 * 0.57 = 615.6, which the cast truncates to 615.
            DisplayMetrics dm = new DisplayMetrics();
            mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
            layoutParams.width= (int) ((dm.widthPixels)*0.57);
            holder.constraintLayout.setLayoutParams(layoutParams);
           holder.iv.setLayoutParams(layoutParams1);
            // With an empty list, positions 0 to 4 come from the fallback count, so skipping the
            // list here keeps those reads in range.
            if(mList.size()!=0){
                    holder.tvTitle.setText(mList.get(position).productName);
                holder.tvPrice.setText("¥"+mList.get(position).productPrice);
                // centerCrop fills the view by cropping the image; default_goods is shown if the
                // load fails.
                Glide.with(mContext).load(mList.get(position).productImg).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.iv);
            }

        }
    }


    @Override
    public int getItemCount() {
        // 列表为空时显示 5 个占位项
        if(mList.size()!=0){
            return mList.size();
        }else{
             return  5;
        }

    }

    /**
     * All rows share one view type, so onCreateViewHolder ignores viewType.
     */
    @Override
    public int getItemViewType(int position) {
            return  0;
    }

    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ConstraintLayout constraintLayout;
        TextView tvTitle;
        RoundedImageView iv;
        TextView tvPrice;
        TextView tvStock;

        private ProfitDetialClickListener mListener;

        public HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition reports the holder's position when the click happens.
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View v, int position);
    }


}
