/*
 * Shows products in RecyclerView cards sized from the screen width, each with a title, a coupon
 * price, a fixed label and an image loaded by Glide. The activity supplies the product list and,
 * optionally, a click listener. onCreateViewHolder hands that listener to each new holder, and the
 * holder's onClick reports the clicked position back through it. While the list is empty the
 * adapter still reports five rows, which get their sizes but no product data.
 */
package com.quaratra.yopro.ui.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ProductsBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class HotRecommAdapter extends RecyclerView.Adapter<HotRecommAdapter.HotRecommViewHolder> {
    private Activity mContext;
    /**
     * Stored as passed; its size drives getItemCount and each bind position indexes into it.
     */
    List<ProductsBean> mList;
    ProfitDetialClickListener mItemClickListener;

    public HotRecommAdapter(Activity context, List<ProductsBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Call this before the list first lays out: the listener is read only when a holder is
     * created, so holders made earlier keep the old one.
     */
    public void setOnItemClickListener(ProfitDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HotRecommViewHolder holder = new HotRecommViewHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_home_seckill_item, parent, false), mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holder, int position) {
        if (holder instanceof HotRecommViewHolder) {
            ViewGroup.LayoutParams layoutParams = holder.hotlll.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = holder.iv.getLayoutParams();

            DisplayMetrics outMetrics = new DisplayMetrics();
            // Reads the current display width in pixels on every bind.
            mContext.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            // The card width and the image height share this value, 22% of the screen width
            // truncated, e.g. 1080 px gives 237.6, stored as 237.
            int goodsImgWidth = (int) (width * 0.22);
            layoutParams.width = goodsImgWidth;
            layoutParams1.height = goodsImgWidth;
            holder.hotlll.setLayoutParams(layoutParams);
            holder.iv.setLayoutParams(layoutParams1);
            // For the five placeholder rows of an empty list only the sizes above are set; text
            // and image stay as the layout or a recycled row left them.
            if (mList.size() != 0) {
                holder.tvTitle.setText(mList.get(position).productName);
                // The price is shown with a ¥ prefix, and the stock view gets a fixed label, not a
                // stock count.
                holder.tvPrice.setText("¥" + mList.get(position).productCouponPrice);
                holder.tvStock.setText("返劵后");
                // Loads the product image centre-cropped into the rounded view and shows
                // default_goods if loading fails.
                Glide.with(mContext).load(mList.get(position).productImg).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.iv);
            }
        }
    }


    @Override
    public int getItemCount() {
        // One row per product, or five placeholder rows while the list is empty.
        if (mList.size() != 0) {
            return mList.size();
        } else {
            return 5;
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }


    class HotRecommViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.home_hot_tv_title1)
        TextView tvTitle;
        @BindView(R.id.home_hot_tv_content1)
        TextView tvContent;
        @BindView(R.id.home_hot_iv1)
        RoundedImageView iv;
        @BindView(R.id.home_hot_tv_price1)
        TextView tvPrice;

        @BindView(R.id.home_hot_tv_stock)
        TextView tvStock;


        @BindView(R.id.home_hot_ll1)
        RelativeLayout hotlll;

        /**
         * Listener captured when the holder is built, possibly null.
         */
        private ProfitDetialClickListener mListener;

        public HotRecommViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            /** 绑定控件 */
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            /** 设置点击监听 */
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // Reports the clicked view with the holder's position at click time; nothing
                // happens when no listener was set.
                mListener.onItemClick(v, getPosition());
            }
        }

    }

    /**
     * Implemented by the caller to react to a tapped product card.
     */
    public interface ProfitDetialClickListener {
        void onItemClick(View view, int postion);
    }
}
