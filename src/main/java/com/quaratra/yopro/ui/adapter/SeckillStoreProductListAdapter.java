/*
 * Lists ProductsBean items as store product cards, or a single placeholder row when the list is
 * empty. getItemCount and getItemViewType agree on that split: a non-empty list yields one type-0
 * row per item, and an empty one yields one type-1 row built from the no-items layout. Clicks on
 * cards and on the placeholder reach separate listeners, each captured when its holder is created.
 * setData replaces the list reference and redraws every row.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.NonNull;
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

import java.util.List;

public class SeckillStoreProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyInfoItemAdapter";

    private Context mContext;
    private List<ProductsBean> data;
    onItemClickListener mItemClickListener;
    onLastMoreClickListener mLastMoreClickListener;

    /**
     * data must not be null, since getItemCount and getItemViewType call size on it before any
     * check.
     */
    public SeckillStoreProductListAdapter(Context context, List<ProductsBean> data) {
        this.data = data;
        this.mContext = context;

    }

    /**
     * The new list is kept by reference, not copied.
     */
    public void setData(List<ProductsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    /**
     * Must be set before holders are created; existing card holders keep the listener they were
     * built with.
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        // The type depends only on whether the list is empty, not on position: with 3 items every
        // row is type 0, and with none the single row is type 1.
        if (data.size() > 0) {
            return 0;
        } else {
            return 1;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The placeholder holder receives mLastMoreClickListener as it is at this moment.
        if (viewType == 0) {
            return new GiftListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_conver_goods_list_item,
                    parent, false), mItemClickListener);
        } else {
            return new LastMoreViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_hosp_to_hosp_list_no_items,
                    parent, false), mLastMoreClickListener);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftListViewHolder) {
            // The placeholder row is a LastMoreViewHolder, so it falls outside this branch and
            // shows its layout unchanged.
            if (data != null && data.size() > 0) {
                ((GiftListViewHolder) holder).tvTitle.setText(data.get(position).productName);
                if (data.get(position).activityType != null && data.get(position).activityType.equals("0")) {
                    ((GiftListViewHolder) holder).tvTitle1.setText("兑购价");
                } else {
                    ((GiftListViewHolder) holder).tvTitle1.setText("活动价");
                }
                ((GiftListViewHolder) holder).tvContent.setText(data.get(position).shopName);
                ((GiftListViewHolder) holder).tvJuli.setText(data.get(position).juli);
                // The store line is shown only for a non-null, non-empty str and is hidden with
                // GONE otherwise, so a recycled card never keeps a previous row's text visible.
                if (data.get(position).str != null && !data.get(position).str.equals("")) {
                    ((GiftListViewHolder) holder).tvStr.setText(data.get(position).str);
                    ((GiftListViewHolder) holder).tvStr.setVisibility(View.VISIBLE);
                } else {
                    ((GiftListViewHolder) holder).tvStr.setVisibility(View.GONE);
                }
                ((GiftListViewHolder) holder).tvGoodPic1.setText(PicSeparaUtils.formatToSepara(data.get(position).productPrice));
                ((GiftListViewHolder) holder).tvGoodPic2.setText("¥" + data.get(position).productCouponPrice);
                ((GiftListViewHolder) holder).tvGoodPic3.setText("¥" + data.get(position).productOriginalPrice);
                ((GiftListViewHolder) holder).tvGoodPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // The image path goes through URLBuilder.getUrl before loading; Glide crops it to
                // fill the view and shows default_goods on failure.
                Glide.with(mContext).load(URLBuilder.getUrl(data.get(position).productImg)).error(R.mipmap.default_goods).centerCrop().into(((GiftListViewHolder) holder).ItemImg);
            }
        }

    }

    @Override
    public int getItemCount() {
        // An empty list still reports one row so that the placeholder can appear.
        if (data.size() == 0) {
            return 1;
        } else {
            return data.size();
        }
    }

    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.mine_item_img)
        ImageView ItemImg;
        @BindView(R.id.tv_good_title)
        TextView tvTitle;
        @BindView(R.id.tv_pic_title_1)
        TextView tvTitle1;
        @BindView(R.id.tv_good_content)
        TextView tvContent;
        @BindView(R.id.tv_store_loc)
        TextView tvStr;
        @BindView(R.id.tv_store_juli)
        TextView tvJuli;
        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        TextView tvGoodPic1;
        @BindView(R.id.goods_detial_banner_original_price2)
        TextView tvGoodPic2;
        @BindView(R.id.goods_detial_banner_original_price3)
        TextView tvGoodPic3;
        private onItemClickListener mListener;

        public GiftListViewHolder(View view, onItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            mListener = listener;
            view.setOnClickListener(this);
        }

        /**
         * getPosition gives the layout position, which is an index into data because card rows
         * appear only when data is non-empty.
         */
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
     * Like the card listener, this must be set before the placeholder holder is created to take
     * effect.
     */
    public void setOnItemLastMoreClickListener(onLastMoreClickListener lastMoreClickListener) {
        this.mLastMoreClickListener = lastMoreClickListener;
    }

    public interface onLastMoreClickListener {
        void onItemClick(View view);
    }

    /**
     * Holds the placeholder row; it binds no views and only forwards clicks.
     */
    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private onLastMoreClickListener mListener;

        public LastMoreViewHolder(View view, onLastMoreClickListener listener) {
            super(view);
            mListener = listener;
            view.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view);
            }
        }
    }
}
