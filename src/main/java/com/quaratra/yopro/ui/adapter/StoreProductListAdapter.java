/*
 * Shows products in a RecyclerView, one row per ProductsBean, with name, current price,
 * struck-through coupon and original prices, and a picture. A null list still yields five rows
 * that stay unbound and show the layout's defaults; setData swaps the list and redraws. Taps
 * report the row position to the listener each holder took at creation.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ProductsBean;
import com.quaratra.yopro.view.CommonTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class StoreProductListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String TAG = "MyInfoItemAdapter";
    private Context mContext;
    private List<ProductsBean> data;
    onItemClickListener mItemClickListener;

    public StoreProductListAdapter(Context context, List<ProductsBean> data) {
        this.data = data;
        mContext = context;
    }


    public void setData(List<ProductsBean> data) {
        this.data = data;
        notifyDataSetChanged();
    }


    /**
     * Holders read the listener only in onCreateViewHolder, so set it before rows are created.
     */
    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new GiftListViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_home_good_list_item, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GiftListViewHolder) {
            // Binding is skipped entirely when data is null, which covers the five rows
            // getItemCount returns in that case.
            if (data != null) {
                Log.i(TAG, "onBindViewHolder:++++ "+data.size());
                final GiftListViewHolder itemHolder = (GiftListViewHolder) holder;
                itemHolder.tvGoodTitle.setText(data.get(position).productName);
                itemHolder.tvGoodPic1.setText(data.get(position).productPrice);
                // Both extra prices get a ¥ prefix; for example, a coupon price of 9.9 shows as
                // ¥9.9.
                itemHolder.tvGoodPic2.setText("¥" + data.get(position).productCouponPrice);
                itemHolder.tvGoodPic3.setText("¥" + data.get(position).productOriginalPrice);
                // setFlags replaces the paint's flags rather than adding to them, leaving
                // strike-through and anti-aliasing as the only ones set.
                itemHolder.tvGoodPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                itemHolder.tvGoodPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Loads productImg as a bitmap scaled to fit inside the view, with the default
                // goods picture on failure.
                Glide.with(mContext)
                        .load(data.get(position).productImg)
                        .asBitmap()
                        .fitCenter()
                        .error(R.mipmap.default_goods)
                        .into(itemHolder.ivFollowImg);
            }

        }
    }

    @Override
    public int getItemCount() {

        // Five unbound rows stand in for a list not yet loaded, while an empty list gives zero
        // rows.
        if (data == null) {
            return 5;
        } else {
            return data.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so holders are not shared between positions.
        return position;
    }

    class GiftListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;
        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        CommonTextView tvGoodPic1;
        @BindView(R.id.goods_detial_banner_original_price2)
        TextView tvGoodPic2;
        @BindView(R.id.goods_detial_banner_original_price3)
        TextView tvGoodPic3;

        @BindView(R.id.mine_item_img)
        RoundedImageView ivFollowImg;
        private onItemClickListener mListener;


        public GiftListViewHolder(View view, onItemClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }
}
