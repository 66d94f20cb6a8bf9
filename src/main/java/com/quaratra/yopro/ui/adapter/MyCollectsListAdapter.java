/*
 * Lists a user's collected records in a RecyclerView. Each row is drawn as a store, a product, or
 * a product together with its shop, chosen by collectionType "0", "1" or "2". onBindViewHolder
 * switches which block of the row is visible and fills it, and it resets the text views a recycled
 * holder may still carry. A selection mode switched by setShowCheck shows a checkbox on each row.
 * Ticking it writes the choice into the record and reports it through CheckInterface, so the
 * caller can keep its selection in step. Row taps go through the holder to
 * SpendDetialClickListener with the position at tap time.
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
import com.quaratra.yopro.entity.myBrowseRecordEntity;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class MyCollectsListAdapter extends RecyclerView.Adapter<MyCollectsListAdapter.mBrowserItemViewHolder> {
    private Context mContext = null;
    /**
     * Records shared with the caller by reference. Each bind reads them, and checkbox taps write
     * isChoosed back into them.
     */
    private final List<myBrowseRecordEntity.RecordsBean> mListData;
    /**
     * Whether the per-row checkboxes are visible. It is false until setShowCheck(true) is called.
     */
    private boolean showCheck = false;

    public MyCollectsListAdapter(Context mContext, List<myBrowseRecordEntity.RecordsBean> mListData) {
        this.mContext = mContext;
        this.mListData = mListData;
    }

    @Override
    public mBrowserItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_collect_item, null, false);
        // The row-click listener is captured at creation, so setOnItemClickListener must come
        // before rows are built.
        return new mBrowserItemViewHolder(view, mItemClickListener);
    }

    public void setShowCheck(boolean showCheck) {
        this.showCheck = showCheck;
        // notifyDataSetChanged rebinds every visible row, so all checkboxes appear or hide
        // together rather than only on newly bound rows.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(mBrowserItemViewHolder holder, final int position) {
        if (showCheck) {
            holder.cbChecks.setVisibility(View.VISIBLE);
        } else {
            holder.cbChecks.setVisibility(View.GONE);
        }
        // The tick comes from the record's isChoosed flag on every bind. A recycled holder
        // therefore shows the new record's state, not the old one's.
        holder.cbChecks.setChecked(mListData.get(position).isChoosed);
        if (mListData.size() > 0) {
            // collectionType must not be null. A value other than "0", "1" or "2" enters no branch
            // and leaves the views as the holder last showed them.
            if (mListData.get(position).collectionType.equals("0")) {
                // Store record: the product price block is hidden and the store block with
                // address, state and hours is shown.
                holder.rlProductedInfo.setVisibility(View.GONE);
                holder.clStoreInfo.setVisibility(View.VISIBLE);
                // INVISIBLE keeps the detail line's space in the layout while hiding it, unlike
                // GONE.
                holder.tvGoodDetail.setVisibility(View.INVISIBLE);
                holder.tvGoodTitle.setText(mListData.get(position).shopName);
                holder.tvLoc.setText(mListData.get(position).addressDetail);
                // A null or empty businessState hides the state label. "0" shows the open label,
                // and any other value, such as "1", shows the closed label.
                if (mListData.get(position).businessState != null && !mListData.get(position).businessState.equals("")) {
                    holder.tvState.setVisibility(View.VISIBLE);
                    if (mListData.get(position).businessState.equals("0")) {
                        holder.tvState.setText("营业中 |");
                    } else {
                        holder.tvState.setText("休息 |");
                    }
                } else {
                    holder.tvState.setVisibility(View.GONE);
                }
                // The hours are the start and end times joined by a dash. For example, "09:00" and
                // "22:00" give "09:00-22:00". A null part is printed as the text null by string
                // concatenation.
                holder.tvTime.setText(mListData.get(position).businessStartTime + "-" + mListData.get(position).businessEndTime);
                // The store image is the doorway URL, loaded as given, faded in and fitted inside
                // the rounded view. default_goods is shown if it fails.
                Glide.with(mContext)
                        .load(mListData.get(position).doorway)
                        .asBitmap()
                        .animate(android.R.anim.fade_in)
                        .fitCenter()
                        .error(R.mipmap.default_goods)
                        .into(holder.ivFollowImg);
            } else if (mListData.get(position).collectionType.equals("1")) {
                // Product record: the price block is shown, the store block is hidden, and the
                // detail line stays hidden.
                holder.rlProductedInfo.setVisibility(View.VISIBLE);
                holder.clStoreInfo.setVisibility(View.GONE);
                holder.tvGoodDetail.setVisibility(View.INVISIBLE);
                holder.tvGoodTitle.setText(mListData.get(position).productName);
                // Empty price fields are cleared, so a recycled holder does not keep the previous
                // row's price in that view.
                if (mListData.get(position).productPrice != null && !mListData.get(position).productPrice.equals("")) {
                    holder.tvGoodPic.setText(mListData.get(position).productPrice);
                } else {
                    holder.tvGoodPic.setText("");
                }
                if (mListData.get(position).productCouponPrice != null && !mListData.get(position).productCouponPrice.equals("")) {
                    holder.tvDisPic2.setText(mListData.get(position).productCouponPrice);
                } else {
                    holder.tvDisPic2.setText("");
                }
                if (mListData.get(position).productOriginalPrice != null && !mListData.get(position).productOriginalPrice.equals("")) {
                    // The original price gets a yen sign in front. For example, "199" becomes
                    // "¥199".
                    holder.tvDisPic3.setText("¥" + mListData.get(position).productOriginalPrice);
                } else {
                    holder.tvDisPic3.setText("");
                }
                // setFlags replaces the paint's whole flag set with strike-through plus
                // anti-aliasing, so the original price is drawn crossed out. It runs even when the
                // text was cleared.
                holder.tvDisPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                Glide.with(mContext)
                        .load(mListData.get(position).productImg)
                        .asBitmap()
                        .animate(android.R.anim.fade_in)
                        .fitCenter()
                        .error(R.mipmap.default_goods)
                        .into(holder.ivFollowImg);
            } else if (mListData.get(position).collectionType.equals("2")) {
                // Product-with-shop record: the same price block as type "1", plus the visible
                // detail line that carries the shop name.
                holder.rlProductedInfo.setVisibility(View.VISIBLE);
                holder.clStoreInfo.setVisibility(View.GONE);
                holder.tvGoodDetail.setVisibility(View.VISIBLE);
                holder.tvGoodTitle.setText(mListData.get(position).productName);

                // The price label is the exchange-price text when activityType is null, empty or
                // "0". Any other value gives the activity-price text.
                if (mListData.get(position).activityType != null && !mListData.get(position).activityType.equals("")) {
                    if (mListData.get(position).activityType.equals("0")) {
                        holder.tvTitle1.setText("兑购价");
                    } else {
                        holder.tvTitle1.setText("活动价");
                    }
                } else {
                    holder.tvTitle1.setText("兑购价");
                }
                if (mListData.get(position).productPrice != null && !mListData.get(position).productPrice.equals("")) {
                    holder.tvGoodPic.setText(mListData.get(position).productPrice);
                } else {
                    holder.tvGoodPic.setText("");
                }
                if (mListData.get(position).productCouponPrice != null && !mListData.get(position).productCouponPrice.equals("")) {
                    holder.tvDisPic2.setText(mListData.get(position).productCouponPrice);
                } else {
                    holder.tvDisPic2.setText("");
                }
                // The shop name fills the detail line, which only this branch makes visible.
                holder.tvGoodDetail.setText(mListData.get(position).shopName);
                if (mListData.get(position).productOriginalPrice != null && !mListData.get(position).productOriginalPrice.equals("")) {
                    holder.tvDisPic3.setText("¥" + mListData.get(position).productOriginalPrice);
                } else {
                    holder.tvDisPic3.setText("");
                }
                holder.tvDisPic3.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                // Same image handling as type "1": productImg loaded as given, with default_goods
                // on failure.
                Glide.with(mContext)
                        .load(mListData.get(position).productImg)
                        .asBitmap()
                        .animate(android.R.anim.fade_in)
                        .fitCenter()
                        .error(R.mipmap.default_goods)
                        .into(holder.ivFollowImg);
            }

            // The checkbox listener is replaced on every bind, and the position it uses is the one
            // fixed at this bind.
            holder.cbChecks.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is fetched at tap time from the shared list by that bind-time
                    // position.
                    myBrowseRecordEntity.RecordsBean shop = mListData.get(position);
                    // The new state is stored in the record, so the next bind of this row restores
                    // the same tick.
                    shop.setChoosed(((CheckBox) v).isChecked());
                    // checkInterface is called without a null check, so setCheckInterface must be
                    // called before a checkbox can be tapped.
                    checkInterface.checkGroup(position, ((CheckBox) v).isChecked());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mListData.size();
    }

    SpendDetialClickListener mItemClickListener;
    DelItemClickListener mItemDelClickListener;

    /**
     * Takes effect only for holders created after this call, because each holder copies the
     * listener when it is built.
     */
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    public void setOnDelItemClickListener(DelItemClickListener listener) {
        this.mItemDelClickListener = listener;
    }

    /**
     * The holder binds its views through ButterKnife in its constructor and makes the whole row
     * clickable.
     */
    class mBrowserItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.item_cart_cbs)
        CheckBox cbChecks;
        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_content)
        TextView tvGoodDetail;
        @BindView(R.id.tv_pic_title_1)
        TextView tvTitle1;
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

        public mBrowserItemViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // The position is read when the tap happens, so it matches the holder's current
                // place in the list.
                mListener.onItemClick(v, getPosition());
            }

        }
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    public interface DelItemClickListener {
        void onItemClick(View view, int position, String type);
    }

    /**
     * Receives checkbox changes. It is set through setCheckInterface and read only in the checkbox
     * click listener.
     */
    private CheckInterface checkInterface;

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    /**
     * 复选框接口
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param position 元素位置
         */
        void checkGroup(int position, boolean isChecked);

    }

}
