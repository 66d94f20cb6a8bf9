/*
 * Shows a RecyclerView list of cash-coupon bill entries taken from a caller-owned list of
 * myCashCouponBean, which is held by reference and not copied. Each row inflates
 * item_mine_cash_coupon, and MyViewHolder binds its views through ButterKnife. onBindViewHolder
 * fills each row from the entry's order number, time, description, money and bill state. The page
 * and flag values, fixed at construction, choose the sign of the amount, its color and the icon.
 * getItemCount reads the shared list directly, so the caller must change that list and then call
 * the adapter's notify methods.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.entity.myCashCouponBean;
import com.quaratra.yopro.utils.UserUtils;

import java.util.List;

public class MineCashCouponAdapter extends RecyclerView.Adapter<MineCashCouponAdapter.MyViewHolder> {
    List<myCashCouponBean> mList;
    UserUtils mUtils;
    private String TAG = "MineOrderListAdapter";
    private BaseActivity mContext;
    MineOrderAllClickListener mItemClickListener;
    /**
     * Looked at only when page is 0. A flag of 0 shows every entry as chosen, and any other value
     * lets each entry's billState decide.
     */
    private final int flag;
    /**
     * A page of 0 shows entries as additions with a "+" amount, and any other page shows them as
     * deductions with a "-" amount.
     */
    private final int page;
    UseItemClickListener mUserItemClickListener;

    public MineCashCouponAdapter(BaseActivity context, List<myCashCouponBean> list, UserUtils mUtils, int flag,int page) {
        mContext = context;
        mList = list;
        this.flag=flag;
        this.page=page;
        this.mUtils = mUtils;
    }

    public void setOnItemClickListener(MineOrderAllClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    public void setOnUserItemClickListener(UseItemClickListener mItemClickListener) {
        this.mUserItemClickListener = mItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view is inflated against the parent with attachToRoot false, so the parent's layout
        // params apply and the RecyclerView is left to attach the row itself.
        MyViewHolder viewHolder =
                new MyViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_cash_coupon, parent, false));

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Only a non-null, non-empty orderNum moves the time down into payBottomUse. For example,
        // orderNum "123" with time "t" shows "订单: 123" on top and "t" below, while an empty
        // orderNum puts "t" on top and hides payBottomUse.
        if(mList.get(position).orderNum!=null&&!mList.get(position).orderNum.equals("")){
            holder.tvCouponPic.setText("订单: "+mList.get(position).orderNum);
            holder.payBottomUse.setText(mList.get(position).time);
            holder.payBottomUse.setVisibility(View.VISIBLE);
        }else{
            holder.tvCouponPic.setText(mList.get(position).time);
            holder.payBottomUse.setVisibility(View.GONE);
        }
        holder.tvSign.setText(mList.get(position).billDesc);
        // The icon, sign and color are set on every path that is taken, because a recycled holder
        // still carries the previous row's values.
        if(page==0){
            if(flag==0){
                holder.ivIcon.setBackgroundResource(R.mipmap.icon_choose_coupon);
                holder.tvCouponTitle2.setText("+"+mList.get(position).money);
                holder.tvCouponTitle2.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
            }else{
                // Only the bill states "0" and "1" are handled here. "0" gets the
                // icon_no_choose_coupon icon and "1" gets the icon_choose_coupon icon, and both
                // show a "+" amount in the CE8_3C_3C color.
                if (mList.get(position).billState.equals("0")) {
                    holder.ivIcon.setBackgroundResource(R.mipmap.icon_no_choose_coupon);
                    holder.tvCouponTitle2.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
                    holder.tvCouponTitle2.setText("+"+mList.get(position).money);
                }else if(mList.get(position).billState.equals("1")){
                    holder.ivIcon.setBackgroundResource(R.mipmap.icon_choose_coupon);
                    holder.tvCouponTitle2.setText("+"+mList.get(position).money);
                    holder.tvCouponTitle2.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
                }

            }

        }else{
            // For example, a money value of "5" on any page other than 0 shows "-5" in the
            // C7F_7F_7F color next to the icon_nochoose_coupon icon.
            holder.tvCouponTitle2.setText("-"+mList.get(position).money);
            holder.ivIcon.setBackgroundResource(R.mipmap.icon_nochoose_coupon);
            holder.tvCouponTitle2.setTextColor(mContext.getResources().getColor(R.color.C7F_7F_7F));

        }

    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }


    /**
     * Holds the five row views. ButterKnife fills the annotated fields when the holder is built,
     * so the fields are usable as soon as the constructor returns.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_coupon_pic)
        TextView tvCouponPic;
        @BindView(R.id.tv_coupon_sign)
        TextView tvSign;
        @BindView(R.id.tv_coupon_title2)
        TextView tvCouponTitle2;
        @BindView(R.id.pay_bottom_use)
        TextView payBottomUse;

        @BindView(R.id.iv_icon)
        ImageView ivIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The binding must run before the first onBindViewHolder call, which reads these
            // fields without null checks.
            ButterKnife.bind(this, itemView);
        }
    }


    public interface MineOrderAllClickListener {
        public void onItemClick(View view, int position);
    }

    public interface UseItemClickListener {
        public void onItemClick(View view, int p);
    }
}
