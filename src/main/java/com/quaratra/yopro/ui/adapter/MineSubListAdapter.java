/*
 * Lists coupon records in a RecyclerView and styles each row by coupon kind and state. The flag
 * given to the constructor chooses the kind: 0 uses the cash icons and 1 the judge icons.
 * onBindViewHolder fills name, time and order number from the record at the position. For a known
 * kind it also picks the icon, sign and colour from the coupon state. A row click reaches the
 * listener that was set before the holders were made, together with the row's position.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.SubListBean;

import java.util.List;

public class MineSubListAdapter extends RecyclerView.Adapter<MineSubListAdapter.ItemViewHolder>{
    private List<SubListBean> mList = null ;
    private Context mContext = null ;
    ProfitDetialClickListener mItemClickListener;
    /**
     * -1 means no kind chosen; the constructor always overwrites it.
     */
    private int flag=-1;

    public MineSubListAdapter(Context context, List<SubListBean> list, int flag) {
        mContext = context ;
        mList = list ;
        this.flag=flag;
    }

    /**
     * Holders capture the listener when they are created, so set it before the list first lays out
     * rows.
     */
    public void setOnItemClickListener(ProfitDetialClickListener itemClickListener){
        mItemClickListener = itemClickListener ;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_sub_list_item , parent , false);
        ItemViewHolder holder = new ItemViewHolder(view, mItemClickListener) ;
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, final int position) {

        // getItemCount reads mList.size(), so mList must be non-null for any row to exist.
        if (mList!=null){
            holder.tvBillTitleName.setText(mList.get(position).getCash_coupon_name());
            holder.tvBillTime.setText(mList.get(position).getTime());
            holder.tvOrderNum.setText("订单:" + mList.get(position).getOrder_num());
            // Any flag other than 0 or 1 leaves icon and amount unset, so a recycled holder keeps
            // what it showed for an earlier row.
            if (flag > -1) {
                //0代金券1代评卷
                if (flag == 0) {
                    // cash_coupon_state must be non-null. States "0" and "1" both show the amount
                    // with "+" in the highlight colour and differ only in the icon; any other
                    // state, such as "2", shows "-" in black.
                    if (mList.get(position).getCash_coupon_state().equals("0")) {//0待消费1已使用2已过期
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_cash_do);
                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));
                    } else if (mList.get(position).getCash_coupon_state().equals("1")) {
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_cash_no_);
                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));
                    } else {
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_cash_no_);
                        holder.tvBillePic.setText("-" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                } else if (flag == 1) {
                    if (mList.get(position).getCash_coupon_state().equals("0")) {//0待消费1已使用2已过期
                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_judge_do);
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));
                    } else if (mList.get(position).getCash_coupon_state().equals("1")) {//0待消费1已使用2已过期
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_judge_no_);
                        holder.tvBillePic.setText("+" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CFF_F5_6B_5A));
                    } else {
                        holder.ivBillIcon.setBackgroundResource(R.mipmap.icon_judge_no_);
                        holder.tvBillePic.setText("-" + mList.get(position).getCash_coupon_money());
                        holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.black));
                    }
                }
            }
        }

    }
    @Override
    public int getItemCount() {
        return mList.size();
    }
    /**
     * Holds one row's views; ButterKnife fills the annotated fields by id when the holder is
     * built.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_bill_icon_)
        ImageView ivBillIcon;
        @BindView(R.id.tv_bill_title_name)
        TextView tvBillTitleName;
        @BindView(R.id.tv_bill_time)
        TextView tvBillTime;
        @BindView(R.id.tv_bille_pic)
        TextView tvBillePic;
        @BindView(R.id.tv_bill_order_num)
        TextView tvOrderNum;

        private ProfitDetialClickListener mListener ;
        public ItemViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this , itemView) ;
            this.mListener = listener ;
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            if (mListener != null){
                mListener.onItemClick(view , getPosition());
            }
        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int position);
    }

}
