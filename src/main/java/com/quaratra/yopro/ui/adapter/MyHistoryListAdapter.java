/*
 * Feeds a RecyclerView with browsing-history records, each drawn in one layout that switches
 * between a store block and a product block by the record's recordType. onBindViewHolder reads the
 * entity at the position, shows or hides the check box by showCheck, fills the fields for the
 * matching type and loads the picture with Glide. The row listener is handed to each holder when
 * it is created. Check-box changes write isChoosed back into the caller's list object and are
 * forwarded to checkInterface.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.myHistoryEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyHistoryListAdapter extends RecyclerView.Adapter<MyHistoryListAdapter.mBrowserItemViewHolder> {
    private final List<myHistoryEntity> mListData;
    private Context mContext = null;
    /**
     * These recordType codes are compared with equals in onBindViewHolder. A record whose type
     * matches none of the three gets no type-specific binding, so its views keep what the holder
     * last showed.
     */
    private String VIDETYPE = "0";//0店铺
    private String CONVERTYPE = "1";//1优惠券
    private String GOODTYPE = "2";//2商品
    private boolean showCheck = false;
    SpendDetialClickListener mItemClickListener;
    DelItemClickListener mItemDelClickListener;
    /**
     * Toggling the selection mode rebinds every row, so each check box picks up the new
     * visibility.
     */
    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        notifyDataSetChanged();
    }

    public MyHistoryListAdapter(Context context, List<myHistoryEntity> listData) {
        this.mContext = context;
        this.mListData = listData;
    }

    @Override
    public mBrowserItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null parent drops the layout_ attributes of the item's root view, and
        // RecyclerView then gives it the layout manager's default layout params.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_history_item, null,false);
        // The row listener is captured here, when the holder is made, so a holder keeps whatever
        // listener, possibly null, was set at its creation.
        mBrowserItemViewHolder viewHolder = new mBrowserItemViewHolder(view,mItemClickListener);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(mBrowserItemViewHolder holder, int position) {
        if (showCheck) {
            holder.cbChecks.setVisibility(View.VISIBLE);
        }else {
            holder.cbChecks.setVisibility(View.GONE);

        }

        // Checked state is set on every bind from the entity, so a recycled check box never shows
        // the previous row's choice. recordType must be non-null for the equals checks below.
        holder.cbChecks.setChecked(mListData.get(position).isChoosed);
        if (mListData.size()>0) {
            // Store record: the product block is hidden and the store block shown. tvGoodDetail is
            // INVISIBLE rather than GONE, so its space in the layout stays.
            if (mListData.get(position).recordType.equals(VIDETYPE)){//店铺
                holder.rlProductedInfo.setVisibility(View.GONE);
                holder.clStoreInfo.setVisibility(View.VISIBLE);
                holder.tvGoodDetail.setVisibility(View.INVISIBLE);
                holder.tvGoodTitle.setText(mListData.get(position).shopName);
                holder.tvLoc.setText(mListData.get(position).addressDetail);
                // A null or empty businessState hides the status label; "0" shows the open text
                // and any other value the closed text.
                if (mListData.get(position).businessState != null && !mListData.get(position).businessState.equals("")){
                    holder.tvState.setVisibility(View.VISIBLE);
                    if (mListData.get(position).businessState.equals("0")){//营业0,        非营业1
                        holder.tvState.setText("营业中 |");
                    }else { holder.tvState.setText("休息 |"); }
                }else {
                    holder.tvState.setVisibility(View.GONE);
                }

                // Plain concatenation: start 09:00 and end 21:00 give "09:00-21:00", and a null
                // field prints as the text null.
                holder.tvTime.setText(mListData.get(position).businessStartTime+"-"+mListData.get(position).businessEndTime);
                // The store's doorway picture goes into the same image view the product branches
                // use. On a load error the default goods image is shown.
                Glide.with(mContext)
                        .load(mListData.get(position).doorway)
                        .asBitmap()
                        .animate(android.R.anim.fade_in)
                        .fitCenter()
                        .error(R.mipmap.default_goods)
                        .into( holder.ivFollowImg);
            }else if (mListData.get(position).recordType.equals(CONVERTYPE)){//优惠券
                // Coupon record: the product block shows name and prices, and the shop line is
                // hidden but keeps its space.
                holder.rlProductedInfo.setVisibility(View.VISIBLE);
                holder.clStoreInfo.setVisibility(View.GONE);
                holder.tvGoodDetail.setVisibility(View.INVISIBLE);
                holder.tvGoodTitle.setText(mListData.get(position).productName);
                // The list price is set on every bind, so the view never keeps text a recycled row
                // left.
                holder.tvGoodPic.setText(mListData.get(position).productPrice);
                holder.tvDisPic2.setText(mListData.get(position).productCouponPrice);
                holder.tvDisPic3.setText("¥"+mListData.get(position).productOriginalPrice);
                // setFlags replaces all paint flags with strike-through plus anti-alias, so the
                // original price, e.g. 99 shown as ¥99, is crossed out.
                holder.tvDisPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                Glide.with(mContext)
                        .load(mListData.get(position).productImg)
                        .asBitmap()
                        .animate(android.R.anim.fade_in)
                        .fitCenter()
                        .error(R.mipmap.default_goods)
                        .into( holder.ivFollowImg);
            }else if (mListData.get(position).recordType.equals(GOODTYPE)){//商品
                // Goods record: the same fields as the coupon branch, plus the shop name in
                // tvGoodDetail.
                holder.rlProductedInfo.setVisibility(View.VISIBLE);
                holder.clStoreInfo.setVisibility(View.GONE);
                holder.tvGoodDetail.setVisibility(View.VISIBLE);
                holder.tvGoodDetail.setText(mListData.get(position).shopName);
                holder.tvGoodTitle.setText(mListData.get(position).productName);

                holder.tvGoodPic.setText(mListData.get(position).productPrice);
                holder.tvDisPic2.setText(mListData.get(position).productCouponPrice);
                holder.tvDisPic3.setText("¥"+mListData.get(position).productOriginalPrice);
                holder.tvDisPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

                Glide.with(mContext)
                        .load(mListData.get(position).productImg)
                        .asBitmap()
                        .animate(android.R.anim.fade_in)
                        .fitCenter()
                        .error(R.mipmap.default_goods)
                        .into( holder.ivFollowImg);
            }

            // A new listener replaces the old one on each bind. It stores the box's new state in
            // the entity at the position given to this bind, then passes that position and state
            // to checkInterface if one is set.
            holder.cbChecks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    myHistoryEntity listEntity = mListData.get(position);
                    listEntity.setChoosed(((CheckBox) view).isChecked());
                    if (checkInterface != null) {
                        checkInterface.checkGroup(position, ((CheckBox)
                                view).isChecked());// 暴露组选接口
                    }
                }
            });
        }

    }
    @Override
    public int getItemCount() {
        return mListData.size();
    }

    /**
     * Holds the row's views, bound by ButterKnife in the constructor, and reports taps on the
     * whole row.
     */
    class mBrowserItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
//        复选框
        @BindView(R.id.item_cart_cbs)
        CheckBox cbChecks;
        //       店铺信息
        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;
        @BindView(R.id.goods_detial_banner_tv_price1_normal)
        TextView tvGoodPic;
        @BindView(R.id.goods_detial_banner_original_price2)
        TextView tvDisPic2;
        @BindView(R.id.goods_detial_banner_original_price3)
        TextView tvDisPic3;
        @BindView(R.id.goods_banner_ll1)
        RelativeLayout rlProductedInfo;
        @BindView(R.id.cl_store_info)
        ConstraintLayout clStoreInfo;
        @BindView(R.id.tv_store_loc)
        TextView tvLoc;
        @BindView(R.id.tv_store_state)
        TextView tvState;
        @BindView(R.id.tv_store_time)
        TextView tvTime;

        @BindView(R.id.mine_item_img)
        RoundedImageView ivFollowImg;

        private SpendDetialClickListener mListener;

        public mBrowserItemViewHolder(View view, SpendDetialClickListener clickListener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = clickListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }
    public interface DelItemClickListener{
        void onItemClick(View view, int position, String goodsId);
    }
    /**
     * 用于回调的接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position  元素位置
         * @param isChecked 元素选中与否
         */
        void checkGroup(int position, boolean isChecked);
    }

    /**
     * Affects only holders created after this call, since each holder keeps the listener it was
     * given at creation.
     */
    public void setOnItemClickListener(SpendDetialClickListener clickListener) {
        this.mItemClickListener = clickListener;
    }
    public void setOnDelItemClickListener(DelItemClickListener delItemListener) {
        this.mItemDelClickListener = delItemListener;
    }

    private CheckInterface checkInterface;

    /**
     * Read on each check-box tap, so unlike the row listener, a change here reaches existing rows
     * at once.
     */
    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }
}
