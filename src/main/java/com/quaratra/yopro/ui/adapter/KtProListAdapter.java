/*
 * Sizes every card to a fixed share of the screen width on each bind, then fills it with the
 * product's name, price and cropped picture. While the list is empty the count is five
 * placeholders that are only sized and given no data, and their clicks are dropped. The listener
 * is handed to each holder when it is created, so it must be set before the first cards are made.
 */
package com.quaratra.yopro.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ProductsBean;

import java.util.List;

/**
 * Horizontal strip of "open a group" (开团免单) goods on the home pages; each card is 57% of the
 * screen wide, like the group-buying strip. While the list is empty it shows five blank cards.
 */
public class KtProListAdapter extends RecyclerView.Adapter<KtProListAdapter.HotRecommViewHolder> {

    private Activity mContext;
    /**
     * The caller's list, held by reference; after changing it the caller must notify the adapter.
     */
    List<ProductsBean> mList;
    /**
     * Copied into each holder at creation, so a later setOnItemClickListener does not reach
     * holders that already exist.
     */
    ProfitDetialClickListener mItemClickListener;

    public KtProListAdapter(Activity context, List<ProductsBean> list) {
        this.mContext = context;
        this.mList = list;
    }

    public void setOnItemClickListener(ProfitDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotRecommViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_kt_pro_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holder, int position) {
        // The width is worked out from the display on every bind. On a 1080-pixel-wide screen,
        // 1080 × 0.57 = 615.6, and the cast truncates it to 615.
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        DisplayMetrics dm = new DisplayMetrics();
        mContext.getWindowManager().getDefaultDisplay().getMetrics(dm);
        params.width = (int) (dm.widthPixels * 0.57);
        holder.itemView.setLayoutParams(params);
        // Placeholder cards get no text or image and keep whatever their views already hold.
        if (mList.size() != 0) {
            ProductsBean item = mList.get(position);
            holder.tvTitle.setText(item.productName);
            holder.tvPrice.setText("¥" + item.productPrice);
            Glide.with(mContext).load(item.productImg).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.iv);
        }
    }

    @Override
    public int getItemCount() {
        // Five placeholders fill the strip while there are no goods yet.
        return mList.size() != 0 ? mList.size() : 5;
    }

    @Override
    public int getItemViewType(int position) {
        // Placeholders and real cards share one layout, so there is one view type.
        return 0;
    }

    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView iv;
        TextView tvTitle;
        TextView tvPrice;
        private ProfitDetialClickListener mListener;

        HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            iv = itemView.findViewById(R.id.home_kt_iv);
            tvTitle = itemView.findViewById(R.id.home_kt_tv_title);
            tvPrice = itemView.findViewById(R.id.home_kt_tv_price);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The size check drops taps on placeholders, and the NO_POSITION check drops taps made
            // while the data is changing.
            if (mListener != null && mList.size() != 0 && getAdapterPosition() != RecyclerView.NO_POSITION) {
                mListener.onItemClick(v, getAdapterPosition());
            }
        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }
}
