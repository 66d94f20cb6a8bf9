/*
 * Shows shops in RecyclerView cards sized from the screen width, each with the shop name, the juli
 * value and the doorway image loaded by Glide. It works from a BaseFragment, taking the inflater
 * context from getContext and the display metrics from getActivity. While the list is empty it
 * shows five placeholder rows reset to blank text and the default image. Clicks go through a
 * listener that each holder receives when it is created.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseFragment;
import com.quaratra.yopro.entity.ShopBean;

import java.util.List;

public class HotRecommAdapters extends RecyclerView.Adapter<HotRecommAdapters.HotRecommViewHolder> {
    /**
     * The fragment supplies the context and the activity, and Glide.with(fragment) ties image
     * loads to that fragment's lifecycle.
     */
    private BaseFragment mContext;
    List<ShopBean> mList;
    ProfitDetialClickListener mItemClickListener;

    public HotRecommAdapters(BaseFragment context, List<ShopBean> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    /**
     * Call this before holders are created; each holder keeps the listener it got at creation.
     */
    public void setOnItemClickListener(ProfitDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public HotRecommViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HotRecommViewHolder holder = new HotRecommViewHolder(
                LayoutInflater.from(mContext.getContext()).inflate(R.layout.item_home_seckill_item, parent, false), mItemClickListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(HotRecommViewHolder holder, int position) {
        if (holder instanceof HotRecommViewHolder) {
            ViewGroup.LayoutParams layoutParams = holder.hotlll.getLayoutParams();
            ViewGroup.LayoutParams layoutParams1 = holder.iv.getLayoutParams();

            DisplayMetrics outMetrics = new DisplayMetrics();
            // Needs the fragment to be attached, since the window manager comes from its activity.
            mContext.getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
            int width = outMetrics.widthPixels;
            // The card width and the image height share this value, 35% of the screen width
            // truncated, e.g. 1080 px gives 378.
            int goodsImgWidth = (int) (width * 0.35);
            layoutParams.width = goodsImgWidth;
            layoutParams1.height = goodsImgWidth;
            holder.hotlll.setLayoutParams(layoutParams);
            holder.iv.setLayoutParams(layoutParams1);
            if (mList.size() != 0) {
                holder.tvTitle.setText(mList.get(position).shopName);
                // The price view carries the shop's juli value unchanged.
                holder.tvPrice.setText(mList.get(position).juli);
                Glide.with(mContext).load(mList.get(position).doorway).asBitmap().centerCrop().error(R.mipmap.default_goods).into(holder.iv);
            } else {
                holder.tvTitle.setText("");
                holder.tvPrice.setText("");
                // Clearing first cancels any load still pending for this recycled view, so it
                // cannot later replace the default image set next.
                Glide.clear(holder.iv);
                holder.iv.setImageResource(R.mipmap.default_goods);
            }
        }
    }


    @Override
    public int getItemCount() {
        // One row per shop, or five placeholder rows while the list is empty.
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
        ImageView iv;
        @BindView(R.id.home_hot_tv_price1)
        TextView tvPrice;

        @BindView(R.id.home_hot_tv_stock)
        TextView tvStock;


        @BindView(R.id.home_hot_ll1)
        RelativeLayout hotlll;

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
                // Reports the clicked view with the holder's position at click time, only when a
                // listener was set.
                mListener.onItemClick(v, getPosition());
            }
        }

    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int postion);
    }
}
