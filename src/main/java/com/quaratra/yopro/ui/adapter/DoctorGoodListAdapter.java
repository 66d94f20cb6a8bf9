/*
 * Lists a doctor's goods in a RecyclerView, one DoctorGoodListEntity per row. Each row shows the
 * name, intro, price, a crossed-out second price view, the booking count and an image. The list
 * reference can be swapped with setData, which triggers a full rebind. The click listener is
 * copied into each holder when it is created. A row tap reports its position through
 * setItemClicksListener.onItemClicks.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.DoctorGoodListEntity;

import java.util.ArrayList;
import java.util.List;

public class DoctorGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext = null;
    private List<DoctorGoodListEntity> mList = new ArrayList<>();
    setItemClicksListener mItemClickListener;

    public DoctorGoodListAdapter(Context context, List<DoctorGoodListEntity> mList) {
        this.mContext = context;
        this.mList = mList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses layout_my_info_item. The listener passed here is fixed for the life of
        // this holder, so set it before rows are created.
        return new MyInfoItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_my_info_item, parent, false),mItemClickListener);
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyInfoItemViewHolder) {
            MyInfoItemViewHolder myInfoHolder = (MyInfoItemViewHolder) holder;
            // setFlags replaces the paint's flags with strike-through alone. This is applied on
            // every bind, so recycled holders keep it.
            myInfoHolder.tvPic2.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            // When the list is empty or null, the row keeps only the strike-through and no data is
            // filled in.
            if (mList != null && mList.size() > 0) {
                myInfoHolder.tvTitle.setText(mList.get(position).getGoods_name());
                myInfoHolder.tvHeading.setText(mList.get(position).getGoods_intro());
                myInfoHolder.tvPic.setText("¥" + mList.get(position).getGoods_price());
                // The booking count is followed by the label 人预约, so an order_number of 5 shows as
                // 5人预约.
                myInfoHolder.tvItemBuy.setText(mList.get(position).getOrder_number() + "人预约");
                // The image path goes through URLBuilder.getUrl. Glide center-crops the image and
                // shows default_avatar if loading fails.
                Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).getGoods_img())).error(R.mipmap.default_avatar).centerCrop().into(myInfoHolder.itemPartakeShopImg);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public void setData(List<DoctorGoodListEntity> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(setItemClicksListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }
    class MyInfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_partake_shop_img)
        RoundedImageView itemPartakeShopImg;
        @BindView(R.id.tv_item_info_title)
        TextView tvTitle;
        @BindView(R.id.tv_item_info_heading)
        TextView tvHeading;
        @BindView(R.id.tv_item_recommend_pic)
        TextView tvPic;
        @BindView(R.id.tv_item_recommend_outmoded_pic)
        TextView tvPic2;
        @BindView(R.id.tv_item_buy)
        TextView tvItemBuy;
        private setItemClicksListener listeners;

        public MyInfoItemViewHolder(View itemView, setItemClicksListener itemClicksListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            this.listeners = itemClicksListener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (listeners != null) {
                // getPosition gives this holder's position at the moment of the tap.
                listeners.onItemClicks(v, getPosition());
            }

        }
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int pos);
    }
}
