/*
 * Lists the products of a settlement as rows showing name, optional SKU text, price, quantity and
 * an image. The goodsIds and toType given to the constructor decide, for the whole adapter,
 * whether rows show a plain "X n" quantity or minus/plus controls around a count. A tap on a row
 * goes through CostViewHolder to the SpendDetialClickListener. Minus/plus taps go to the
 * ModifyCountInterface with the row position and its count view. setData swaps the list and
 * redraws every row.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.URLBuilder;
import com.quaratra.yopro.entity.SettlementGoodsBean;

import java.util.List;

public class SettlementCartAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<SettlementGoodsBean.ProductsBean> mList;

    private static final String TAG = "SettlementCartAdapter";

    String goodsIds;
    String toType;

    private ModifyCountInterface modifyCountInterface;

    public SettlementCartAdapter(Context context, List<SettlementGoodsBean.ProductsBean> spenderBeans) {
        mContext = context;
        mList = spenderBeans;
    }

    public SettlementCartAdapter(Context context, List<SettlementGoodsBean.ProductsBean> spenderBeans, String goodsIds) {
        mContext = context;
        mList = spenderBeans;
        this.goodsIds = goodsIds;
    }

    public SettlementCartAdapter(Context context, List<SettlementGoodsBean.ProductsBean> spenderBeans, String goodsIds, String toType) {
        mContext = context;
        mList = spenderBeans;
        this.goodsIds = goodsIds;
        this.toType = toType;
    }

    /**
     * Handed to each holder in onCreateViewHolder, so setting it later does not reach holders that
     * already exist.
     */
    SpendDetialClickListener mItemClickListener;

    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {

        return 0;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Every row uses this one layout, matching the single view type 0 returned above.
        return new CostViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_settlement_goods_, viewGroup, false), mItemClickListener);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        if (viewHolder instanceof CostViewHolder) {

            Log.i(TAG, "onBindViewHolder: " + mList.size() + " ================= " + position);

            // Fills the row from the product at this position. productNum goes both into tvNum
            // with an "X" prefix, e.g. "X2" for 2, and into the count shown between minus and
            // plus.
            if (mList != null || mList.size() > 0) {
                ((CostViewHolder) viewHolder).tvTitle.setText(mList.get(position).productName);
                // The SKU line shows only for a non-null, non-empty skuStr. It is hidden
                // otherwise, so a recycled row does not keep another product's SKU.
                if (mList.get(position).skuStr != null && !mList.get(position).skuStr.equals("")){
                    ((CostViewHolder) viewHolder).tvSku.setText(mList.get(position).skuStr);
                    ((CostViewHolder) viewHolder).tvSku.setVisibility(View.VISIBLE);
                }else{
                    ((CostViewHolder) viewHolder).tvSku.setVisibility(View.GONE);
                }

                ((CostViewHolder) viewHolder).tvPrice.setText(mList.get(position).productPrice);
                ((CostViewHolder) viewHolder).tvNum.setText("X" + mList.get(position).productNum);
                ((CostViewHolder) viewHolder).tvChangeNum.setText(mList.get(position).productNum);
                // Loads a centre-cropped bitmap from the URL URLBuilder builds for productImg,
                // falling back to default_goods on error.
                Glide.with(mContext).load(URLBuilder.getUrl(mList.get(position).productImg)).asBitmap().centerCrop().error(R.mipmap.default_goods).into(((CostViewHolder) viewHolder).iv);
            }
            // Hides the divider under the last row and shows it again elsewhere, because rows are
            // recycled between positions.
            if (position == mList.size() - 1) {
                ((CostViewHolder) viewHolder).viewLine.setVisibility(View.GONE);
            } else {
                ((CostViewHolder) viewHolder).viewLine.setVisibility(View.VISIBLE);
            }

            // When toType is "0", the controls and tvNumTitle are hidden. Otherwise a null
            // goodsIds shows only the "X n" label, and a non-null one shows only the controls.
            if (toType != null && toType.equals("0")) {
                ((CostViewHolder) viewHolder).llManage.setVisibility(View.GONE);
                ((CostViewHolder) viewHolder).tvNumTitle.setVisibility(View.GONE);
            } else {
                if (goodsIds == null) {
                    ((CostViewHolder) viewHolder).llManage.setVisibility(View.GONE);
                    ((CostViewHolder) viewHolder).tvNum.setVisibility(View.VISIBLE);
                } else {
                    ((CostViewHolder) viewHolder).llManage.setVisibility(View.VISIBLE);
                    ((CostViewHolder) viewHolder).tvNum.setVisibility(View.GONE);
                }
            }

            ((CostViewHolder) viewHolder).tvAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time and this row's tvChangeNum, so the
                    // callback can change the count shown. modifyCountInterface is called without
                    // a check, so it has to be set before rows can be tapped.
                    modifyCountInterface.doIncrease(position,((CostViewHolder) viewHolder).tvChangeNum);
                }
            });

            ((CostViewHolder) viewHolder).tvMinus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    modifyCountInterface.doDecrease(position,((CostViewHolder) viewHolder).tvChangeNum);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Holds the row views that its ButterKnife binding fills, and forwards taps on the whole row
     * to the listener given at creation.
     */
    class CostViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {

        ImageView iv;
        TextView tvPrice;
        TextView tvTitle;
        TextView tvSku;
        TextView tvNum;
        View viewLine;
        ConstraintLayout llManage;
        TextView tvMinus;
        TextView tvNumTitle;
        TextView tvAdd;
        TextView tvChangeNum;

        private SpendDetialClickListener mListener;

        public CostViewHolder(View itemView, SpendDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mListener = listener;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // Without a listener a tap does nothing; otherwise the tapped row view and the
            // holder's position are passed on.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }


    /**
     * Replaces the list reference and redraws all rows. The caller's list is kept as is, so later
     * changes to it appear on the next bind.
     */
    public void setData(List<SettlementGoodsBean.ProductsBean> mList) {
        this.mList = mList;
        notifyDataSetChanged();
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }


    /**
     * 回调方法  供外部监听使用
     */

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }

    /**
     * Callbacks for the quantity controls. The adapter calls only doIncrease and doDecrease, never
     * childDelete.
     */
    public interface ModifyCountInterface {
        void doIncrease(int position, View countView);

        void doDecrease(int position, View countView);

        void childDelete(int position, int groupPosition);
    }

}
