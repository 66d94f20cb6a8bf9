/*
 * Shows a RecyclerView list of saved items from a caller-owned list of
 * MineCollectData.DataInfoBean, one item_mine_collection row per entry. The flag given at
 * construction picks the row style: 1 shows shops with their doorway image and follower count, and
 * any other value shows products with their image and cash-coupon money. Two listeners, set from
 * outside, report user actions. Clicking a whole row goes through the holder to
 * SpendDetialClickListener, and clicking the delete area goes to ItemDelClickListener. Both also
 * pass the flag, so the receiver can tell shops from products. The row-click listener is captured
 * when a holder is created, so it must be set before the list first lays out.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.MineCollectData;
import com.quaratra.yopro.utils.UserUtils;

import java.util.List;

public class MineCollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<MineCollectData.DataInfoBean> mList;
    UserUtils mUtils;
    SpendDetialClickListener mItemClickListener;
    ItemDelClickListener mItemDelClickListener;
    /**
     * Fixed when the adapter is built and never changed afterwards, so every row in one adapter
     * shows the same kind of entry.
     */
    private int flag = 0;
    private String TAG = "MineCollectionAdapter";
    private Context mContext;

    public MineCollectionAdapter(Context context, List<MineCollectData.DataInfoBean> list, UserUtils mUtils, int flag) {
        mContext = context;
        mList = list;
        this.mUtils = mUtils;
        this.flag = flag;
    }

    public void setOnItemClickListener(SpendDetialClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;

    }

    public void setOnItemDelClickListener(ItemDelClickListener mItemClickListener) {
        mItemDelClickListener = mItemClickListener;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row-click listener is handed over as it stands at creation time. Holders built
            // before setOnItemClickListener is called keep a null listener and ignore clicks.
            CollectionViewHolder viewHolder =
                    new CollectionViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_collection, parent, false), mItemClickListener);
            return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof CollectionViewHolder) {
                // Each branch sets the visibility of both image views, the follower-count view and
                // the price block, so a recycled holder never shows views left over from the other
                // style.
                if(flag==1){
                    // With a null doorway no image load starts, and ivStore keeps whatever it
                    // showed before. Glide shows default_goods only when a load fails.
                    if (mList.get(position).doorway != null) {
                    Glide.with(mContext).load(mList.get(position).doorway).asBitmap().centerCrop().error(R.mipmap.default_goods).into(((CollectionViewHolder) holder).ivStore);
                    }
                    ((CollectionViewHolder) holder).tvTitle.setText(mList.get(position).shopName);
                    ((CollectionViewHolder) holder).tvPrice.setText(mList.get(position).shopNumber+"人关注");

                    ((CollectionViewHolder) holder).ivStore.setVisibility(View.VISIBLE);
                    ((CollectionViewHolder) holder).ivGood.setVisibility(View.GONE);
                    ((CollectionViewHolder) holder).tvStoreAttentionNum.setVisibility(View.VISIBLE);
                    ((CollectionViewHolder) holder).llPriceInfo.setVisibility(View.GONE);
                    ((CollectionViewHolder) holder).tvStoreAttentionNum.setText(mList.get(position).shopNumber+"人关注");

                }else{
                // Same rule as the shop branch. A null productImg leaves ivGood unchanged, and a
                // failed load shows default_goods.
                if (mList.get(position).productImg != null) {
                    Glide.with(mContext).load(mList.get(position).productImg).asBitmap().centerCrop().error(R.mipmap.default_goods).into(((CollectionViewHolder) holder).ivGood);
                }
                ((CollectionViewHolder) holder).tvTitle.setText(mList.get(position).productName);
                ((CollectionViewHolder) holder).tvPrice.setText(mList.get(position).cashCouponMoney);
                ((CollectionViewHolder) holder).ivStore.setVisibility(View.GONE);
                ((CollectionViewHolder) holder).ivGood.setVisibility(View.VISIBLE);
                ((CollectionViewHolder) holder).tvStoreAttentionNum.setVisibility(View.GONE);
                ((CollectionViewHolder) holder).llPriceInfo.setVisibility(View.VISIBLE);
            }

                    ((CollectionViewHolder) holder).llDelete.setOnClickListener(new View.OnClickListener() {
                        // A new listener is attached on each bind and replaces the old one, so the
                        // last bind decides which position a click reports.
                        @Override
                        public void onClick(View v) {
                            if (mItemDelClickListener != null) {
                                // Reports the position captured when the row was bound, not the
                                // adapter position at click time. If an item is removed without
                                // rebinding the rows below it, for example the one at position 2
                                // from a list of five, a later click on the old position 4 row
                                // still reports 4.
                                mItemDelClickListener.onItemDelClick(position,flag);
                            }
                        }
                    });

        }

    }


    @Override
    public int getItemCount() {
        return  mList.size();
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Listens for clicks only on rlAll, the whole-row layout. The delete area gets its own
     * listener in onBindViewHolder.
     */
    class CollectionViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.item_mine_collection_tvop)
        TextView tvOp;

        @BindView(R.id.mine_collection_rl_all)
        RelativeLayout rlAll;
        @BindView(R.id.rv_store_iv)
        ImageView ivStore;
        @BindView(R.id.rv_goods_iv)
        ImageView ivGood;
        @BindView(R.id.item_mine_collection_title)
        TextView tvTitle;
        @BindView(R.id.item_mine_collection_hosp)
        TextView tvHospTitle;
        @BindView(R.id.tv_store_attention_num)
        TextView tvStoreAttentionNum;
        @BindView(R.id.item_mine_collection_price)
        TextView tvPrice;
        @BindView(R.id.mine_collection_ll_delete)
        LinearLayout llDelete;
        @BindView(R.id.ll_product_price_info)
        LinearLayout llPriceInfo;

        public CollectionViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            // Binding must come before the click listener is set, because rlAll is null until
            // ButterKnife has filled it.
            ButterKnife.bind(this, view);
            mListener = listener;
            rlAll.setOnClickListener(this);
    }

    private SpendDetialClickListener mListener;

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                // getPosition is read when the click happens, so unlike the delete callback this
                // reports the holder's current position.
                mListener.onItemClick(v, getPosition(), flag);

            }
        }

    }


    /**
     * Receives the clicked view, the row position and the adapter's flag, where 1 means shop rows.
     */
    public interface SpendDetialClickListener {
        public void onItemClick(View view, int position, int flag);
    }

    /**
     * Receives the row position as captured at bind time, together with the adapter's flag.
     */
    public interface ItemDelClickListener {
        public void onItemDelClick(int position,int flag);
    }
}
