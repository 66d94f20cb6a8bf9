/*
 * Lists the goods of an activity as cards, or a single placeholder row when the list is empty. The
 * view type is chosen from whether the list is empty rather than per position, so a given pass
 * shows either all goods cards or just the placeholder. On a vertical grid, span sizes come from
 * the XRecyclerView, and the placeholder takes 2 spans. Card taps and placeholder taps go to two
 * separate listeners, and each holder captures its listener when it is created.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.utils.PicSeparaUtils;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.ProductsBean;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 活动子商品列表
 */


public class ActivityChildGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "MyInfoItemAdapter";

    private List<ProductsBean> data;

    private Context mContext;
    onItemClickListener mItemClickListener;

    public ActivityChildGoodListAdapter(Context context, List<ProductsBean> list) {
        this.data = list;
        this.mContext = context;
    }

    /**
     * Swaps in a new list reference and redraws every row, which also switches between the
     * placeholder and the goods cards when emptiness changes.
     */
    public void setData(List<ProductsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    /**
     * The span lookup is installed only when a vertical GridLayoutManager is present; other layout
     * managers keep their default sizes.
     */
    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) layoutManager);
            if (gridManager.canScrollVertically()) {
                gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    @Override
                    public int getSpanSize(int position) {
                        if (data.size() > 0) {
                            // Assumes the attached RecyclerView is an XRecyclerView; the cast
                            // fails for a plain RecyclerView on a grid.
                            return ((XRecyclerView) recyclerView).getSpanSize(position, gridManager);
                        } else {
                            return 2;
                        }
                    }
                });
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // Type 0 builds a goods card with the item listener; any other type builds the placeholder
        // row with the last-more listener.
        if (viewType == 0) {
            holder = new GoodRecommendItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_cart_list_recommend_item, parent, false), mItemClickListener);
        } else {
            holder = new LastMoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_hosp_to_hosp_list_no_items, parent, false), mLastMoreClickListener);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The position is ignored: a non-empty list makes every row type 0, and an empty list
        // makes the single row type 1.
        if (data.size() > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodRecommendItemViewHolder) {
            // The size check keeps a card holder from reading an empty list.
            if (data != null && data.size() > 0) {
                GoodRecommendItemViewHolder itemHolder = (GoodRecommendItemViewHolder) holder;
                itemHolder.tvTitle.setText(data.get(position).productName);
                itemHolder.tvContent.setText(data.get(position).shopName);

                // For "0" the label reads as the redemption price and any other non-empty type
                // reads as the activity price; a null or empty type leaves whatever the label
                // already shows.
                if (data.get(position).activityType != null && !data.get(position).activityType.equals("")) {
                    if (data.get(position).activityType.equals("0")) {
                        itemHolder.tvTitle1.setText("兑购价");
                    } else{
                        itemHolder.tvTitle1.setText("活动价");
                    }
                }


                itemHolder.tvGoodPic1.setText(PicSeparaUtils.formatToSepara(data.get(position).productPrice));
                itemHolder.tvGoodPic2.setText("¥" + data.get(position).productCouponPrice);
                itemHolder.tvGoodPic3.setText("¥" + data.get(position).productOriginalPrice);
                // setFlags replaces the paint's flags with strike-through plus anti-aliasing, so
                // the original price is drawn crossed out.
                itemHolder.tvGoodPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                Glide.with(mContext)
                        .load(URLBuilder.getUrl(data.get(position).productImg))
                        .error(R.mipmap.default_goods)
                        .centerCrop()
                        .into(itemHolder.ItemImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row for the placeholder; for example 0 items give 1 row,
        // and 3 items give 3 rows.
        return data.size() == 0 ? 1 : data.size();
    }

    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.mine_item_img)
        ImageView ItemImg;

        @BindView(R.id.tv_good_title)
        TextView tvTitle;

        @BindView(R.id.tv_good_content)
        TextView tvContent;

        @BindView(R.id.tv_pic_title_1)
        TextView tvTitle1;

        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        TextView tvGoodPic1;

        @BindView(R.id.goods_detial_banner_original_price2)
        TextView tvGoodPic2;

        @BindView(R.id.goods_detial_banner_original_price3)
        TextView tvGoodPic3;

        private onItemClickListener mListener;

        public GoodRecommendItemViewHolder(View itemView, onItemClickListener itemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = itemClickListener;
            // The whole card is clickable, and the tap reports the card's position to the
            // listener.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Read when a placeholder holder is created, so it has to be set before the empty list is
     * first shown.
     */
    onLastMoreClickListener mLastMoreClickListener;

    public void setOnItemLastMoreClickListener(onLastMoreClickListener mLastMoreClickListener) {
        this.mLastMoreClickListener = mLastMoreClickListener;
    }

    /**
     * The placeholder holds no bound views; its whole row is one tap target whose callback gets
     * the view but no position.
     */
    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private onLastMoreClickListener mListener;

        public LastMoreViewHolder(View itemView, onLastMoreClickListener itemClickListener) {
            super(itemView);
            this.mListener = itemClickListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view);
            }
        }
    }

    public interface onLastMoreClickListener {
        void onItemClick(View view);
    }
}
