/*
 * Lists shops from a List<ShopBean> using two row kinds. When the list has entries, every position
 * is a goods row bound from the matching ShopBean; when it is empty, the adapter shows exactly one
 * empty-state row. Click listeners are stored through setters and passed to each holder when it is
 * created, except the collet listener, which the holder reads from the adapter at click time.
 * setData replaces the list and redraws everything.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ShopBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

/**
 * 商户列表
 */

public class FeedsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Must not be null: getItemCount and getItemViewType call size() on it, and the holders read
     * it on every bind.
     */
    private List<ShopBean> dataList;
    /**
     * Copied into each GoodsViewHolder when it is created, so setting it later does not reach
     * existing rows.
     */
    onItemClickListener mItemClickListener;
    onLastMoreClickListener mLastMoreClickListener;
    /**
     * Read from the adapter at click time, so a later setter call still takes effect for rows that
     * already exist.
     */
    onColletItemClickListener mColletClickListener;
    onNavItemClickListener mNavClickListener;
    private Context context;


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a shop row; any other type gets the empty-state layout with the last-more
        // listener.
        if (viewType == 0) {
            View mShopListView = LayoutInflater.from(context).inflate(R.layout.item_feeds_product, parent, false);
            return new GoodsViewHolder(mShopListView, mItemClickListener, mNavClickListener);
        } else {
            View mNoItemView = LayoutInflater.from(context).inflate(R.layout.layout_hosp_to_hosp_list_no_items, parent, false);
            return new LastMoreViewHolder(mNoItemView, mLastMoreClickListener);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof GoodsViewHolder) {
            ((GoodsViewHolder) holder).bindPosition(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on position: with 3 shops every
        // position is type 0, and with none the single position is type 1.
        if (dataList.size() > 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override

    public int getItemCount() {
        // An empty list still reports one item so the empty-state row has a slot; size 0 gives 1
        // and size 5 gives 5.
        return dataList.size() == 0 ? 1 : dataList.size();
    }

    //刷新数据
    public void setData(List<ShopBean> dataList) {
        // The caller's list is stored as it is, so later edits to it appear only after another
        // notify call.
        this.dataList = dataList;
        // A full refresh is needed because switching between an empty and a filled list changes
        // the type of every row.
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(onItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;

    }

    public void setOnNavItemClickListener(onNavItemClickListener mNavClickListener) {
        this.mNavClickListener = mNavClickListener;

    }

    public void setOnColletItemClickListener(onColletItemClickListener mColletClickListener) {
        this.mColletClickListener = mColletClickListener;

    }

    public FeedsListAdapter(Context context, List<ShopBean> dataList) {
        this.context = context;
        this.dataList = dataList;

    }

    public void setOnItemLastMoreClickListener(onLastMoreClickListener mLastMoreClickListener) {
        this.mLastMoreClickListener = mLastMoreClickListener;

    }

    //定义接口
    public interface onItemClickListener {
        void onItemClick(View view, int position);
    }

    public interface onLastMoreClickListener {
        void onItemClick(View view);
    }

    public interface onNavItemClickListener {
        void onNavItemClick(View view, int position);
    }

    public interface onColletItemClickListener {
        void onColletItemClick(View view, int position);
    }

    public final class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {


        @BindView(R.id.goods_title_tv)
        TextView textView;
        @BindView(R.id.tv_shop_juli)
        TextView tvJuli;
        @BindView(R.id.tv_do_business)
        TextView tvDobus;
        @BindView(R.id.tv_open_time)
        TextView tvOpenTime;
        @BindView(R.id.tv_shop_location)
        TextView tvShopLocation;
        @BindView(R.id.goods_similar_btn)
        ImageView tvGoodHosp;
        @BindView(R.id.iv_shop_collet)
        ImageView tvStoreCollet;
        @BindView(R.id.tv_collet)
        TextView tvCollet;

        @BindView(R.id.goods_imageview)
        RoundedImageView roundedImageView;
        @BindView(R.id.cl_shop_collet)
        ConstraintLayout clCollet;

        /**
         * Captured at construction and not updated when the adapter's listener changes.
         */
        private onItemClickListener mListener;
        private onNavItemClickListener mNavListener;

        public GoodsViewHolder(View convertView, onItemClickListener mItemClickListener, onNavItemClickListener mNavClickListener) {
            super(convertView);
            ButterKnife.bind(this, convertView);
            mListener = mItemClickListener;
            mNavListener = mNavClickListener;
            convertView.setOnClickListener(this);
            tvGoodHosp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mNavListener != null) {
                        // getAdapterPosition is read at click time and can be
                        // RecyclerView.NO_POSITION (-1) while the adapter is updating.
                        mNavListener.onNavItemClick(v, getAdapterPosition());
                    }
                }
            });

            clCollet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mColletClickListener != null) {
                        mColletClickListener.onColletItemClick(v, getAdapterPosition());
                    }
                }
            });
        }


        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }

        /**
         * position must be a valid index into dataList; goods rows exist only when the list has
         * entries.
         */
        public void bindPosition(int position) {
            textView.setText(dataList.get(position).shopName);
            tvJuli.setText("距离" + dataList.get(position).juli);
            tvShopLocation.setText(dataList.get(position).addressDetail);
            // businessState "0" shows as open and any other value as resting; the field must not
            // be null because equals is called on it.
            tvDobus.setText(dataList.get(position).businessState.equals("0") ? "营业中" : "已休息");
            tvOpenTime.setText("| " + dataList.get(position).businessStartTime + "-" + dataList.get(position).businessEndTime);
            // A null isCollection is shown the same as "0": the not-collected icon, the "收藏" text
            // and the grey colour.
            if (dataList.get(position).isCollection != null) {
                if (dataList.get(position).isCollection.equals("0")) {
                    //未收藏
                    tvStoreCollet.setImageResource(R.mipmap.icon_shop_home_collet_no);
                    tvCollet.setText("收藏");
                    tvCollet.setTextColor(context.getResources().getColor(R.color.C66_66_66));
                } else {
                    //已收藏
                    tvStoreCollet.setImageResource(R.mipmap.icon_shop_home_collet);
                    tvCollet.setText("已收藏");
                    tvCollet.setTextColor(context.getResources().getColor(R.color.CFF151B));
                }
            } else {
                tvCollet.setText("收藏");
                tvCollet.setTextColor(context.getResources().getColor(R.color.C66_66_66));
                tvStoreCollet.setImageResource(R.mipmap.icon_shop_home_collet_no);
            }
            // Glide loads the doorway image as a bitmap into the rounded view, with the request
            // tied to context.
            Glide.with(context).load(dataList.get(position).doorway).asBitmap().into(roundedImageView);

        }
    }

    /**
     * The empty-state row: the whole row is clickable and reports to the last-more listener it was
     * given when created.
     */
    class LastMoreViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private onLastMoreClickListener mListener;


        public LastMoreViewHolder(View convertView, onLastMoreClickListener lastMoreClickListener) {
            super(convertView);
            mListener = lastMoreClickListener;
            convertView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v);
            }
        }
    }
}
