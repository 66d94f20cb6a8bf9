/*
 * Shows a list of ShopBean shops in a RecyclerView, filling each row with name, distance, address,
 * open state, hours, favourite state and a door image loaded by Glide. The adapter keeps the list
 * and three optional click callbacks. Each ViewHolder reads the list and context from its adapter
 * when bound, and reports row, navigation-button and favourite-area clicks with the adapter
 * position. Row and navigation callbacks are handed to holders when they are created, while the
 * favourite callback is read from the adapter at click time.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.ShopBean;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class RecyclerViewAdapters extends RecyclerView.Adapter<RecyclerViewAdapters.ViewHolder> {

    private Context mContext;
    List<ShopBean> datas;
    /**
     * Passed into each holder at creation, so it should be set before the list first creates rows;
     * holders made earlier keep the old value.
     */
    ItemOnClickListener mListener;
    onNavItemClickListener mNavClickListener;
    /**
     * Unlike the other two listeners, this one is read through the outer adapter on every click,
     * so replacing it affects existing rows too.
     */
    onColletItemClickListener mColletClickListener;


    public void setOnItemClickListener(ItemOnClickListener mListener) {
        this.mListener = mListener;
    }

    public RecyclerViewAdapters(Context context, List<ShopBean> datas) {
        this.mContext = context;
        this.datas = datas;
    }

    @Override
    public RecyclerViewAdapters.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with a null parent means the layout's root layout parameters are not applied.
        return new RecyclerViewAdapters.ViewHolder(View.inflate(mContext, R.layout.item_listview, null), mListener, mNavClickListener);

    }

    @Override
    public void onBindViewHolder(RecyclerViewAdapters.ViewHolder holder, int position) {
        holder.bindPosition(position);
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since its size is the row count.
        return datas.size();
    }

    /**
     * Replaces the list reference and redraws every row; the list is stored as given, not copied.
     */
    public void setData(List<ShopBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public interface ItemOnClickListener {
        void onItemClicks(View view, int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        private final ItemOnClickListener mListener;
        TextView textView;
        TextView textViewPic; //距离
        TextView tvShopLocation;
        TextView tvDobus;
        TextView tvOpenTime;
        ImageView tvGoodHosp;//导航
        RoundedImageView roundedImageView;
        ImageView tvStoreCollet;//收藏
        TextView tvCollet; //收藏
        ConstraintLayout clCollet;//收藏
        private onNavItemClickListener mNavListener;

        public void bindPosition(int position) {

            textView.setText(datas.get(position).shopName);
            textViewPic.setText("距离"+datas.get(position).juli);
            tvShopLocation.setText(datas.get(position).addressDetail);
            // A businessState of "0" shows as open and any other value as resting; a null state
            // throws here.
            tvDobus.setText(datas.get(position).businessState.equals("0") ? "营业中" : "休息");
            tvOpenTime.setText("| "+datas.get(position).businessStartTime + "-" + datas.get(position).businessEndTime);
            //收藏状态
           if (datas.get(position).isCollection != null) {
               // "0" means not collected and shows the grey outline icon; any other non-null value
               // shows the red collected state, and null falls back to the grey state below.
               if (datas.get(position).isCollection.equals("0")) {
                   tvStoreCollet.setImageResource(R.mipmap.icon_shop_home_collet_no);//未收藏
                   tvCollet.setText("收藏");
                   tvCollet.setTextColor(mContext.getResources().getColor(R.color.C66_66_66));
               } else {
                   tvStoreCollet.setImageResource(R.mipmap.icon_shop_home_collet);//已收藏
                   tvCollet.setText("已收藏");
                   tvCollet.setTextColor(mContext.getResources().getColor(R.color.CFF151B));

               }

           } else {
               tvCollet.setText("收藏");
               tvCollet.setTextColor(mContext.getResources().getColor(R.color.C66_66_66));
               tvStoreCollet.setImageResource(R.mipmap.icon_shop_home_collet_no);//未收藏

           }
            // Glide loads the doorway value as a bitmap into the rounded image view.
            Glide.with(mContext).
                    load(datas.get(position).doorway).
                    asBitmap().
                    into(roundedImageView);
        }

        public ViewHolder(View view, ItemOnClickListener listener, onNavItemClickListener navListener) {
            super(view);
            // Binding must come before the listeners below are attached, because tvGoodHosp and
            // clCollet stay null until Butter Knife fills them.
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);

            //导航
            this.mNavListener = navListener;
            tvGoodHosp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // getAdapterPosition gives the row's current place in the adapter and may be
                    // RecyclerView.NO_POSITION (-1) during a layout change; the callback receives
                    // it as is.
                    if (mNavListener != null)
                        mNavListener.onNavItemClick(v, getAdapterPosition());
                }
            });

            //收藏
            clCollet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mColletClickListener != null)
                        mColletClickListener.onColletItemClick(v, getAdapterPosition());
                }
            });

        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClicks(view, getAdapterPosition());
            }
        }
    }

    public interface onNavItemClickListener {
        void onNavItemClick(View view, int position);
    }

    public void setOnNavItemClickListener(onNavItemClickListener listener) {
        this.mNavClickListener = listener;
    }

    //收藏
    public interface onColletItemClickListener {
        void onColletItemClick(View view, int position);
    }

    public void setOnColletItemClickListener(onColletItemClickListener listener) {
        this.mColletClickListener = listener;
    }


}
