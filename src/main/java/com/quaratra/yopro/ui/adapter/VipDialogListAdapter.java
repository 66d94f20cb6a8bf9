/*
 * Shows SubListBean records as RecyclerView rows. Each row's title is orderNum after a fixed
 * prefix, and its amount is profitMoney after a plus sign. The page value given at construction
 * picks the icon and whether a unit suffix follows the amount. Holders receive the listener
 * current at their creation, bind their views with ButterKnife, and forward row taps with their
 * position to ProfitDetialClickListener.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.SubListBean;

import java.util.List;

public class VipDialogListAdapter extends RecyclerView.Adapter<VipDialogListAdapter.ItemViewHolder> {
    private int page = -1;
    private Context mContext = null;
    ProfitDetialClickListener mItemClickListener;
    private List<SubListBean> mList = null;

    /**
     * The list is kept by reference and must not be null, because getItemCount reads its size
     * unconditionally.
     */
    public VipDialogListAdapter(Context mContext, List<SubListBean> mList, int pages) {
        this.mContext = mContext;
        this.mList = mList;
        this.page = pages;
    }

    /**
     * Holders already created keep the listener they were given, so set this before the first rows
     * are inflated.
     */
    public void setOnItemClickListener(ProfitDetialClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_vip_list_item, viewGroup, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(VipDialogListAdapter.ItemViewHolder holer, int position) {
        if (mList != null) {
            holer.tvBillTitleName.setText("订单:"+mList.get(position).orderNum);
            // A negative page leaves the icon and amount untouched, so a recycled row keeps
            // whatever its last binding set. A page of 0 uses the icon_equity_ image and a bare
            // amount. Any positive page uses icon_dividend_img and appends the suffix: for
            // example, profitMoney 3 becomes +3 followed by that suffix.
            if (page > -1) {
                if (page == 0) {
                    holer.ivBillIcon.setBackgroundResource(R.mipmap.icon_equity_);
                    holer.tvBillePic.setText("+" + mList.get(position).profitMoney);
                } else {
                    holer.ivBillIcon.setBackgroundResource(R.mipmap.icon_dividend_img);
                    holer.tvBillePic.setText("+" + mList.get(position).profitMoney + "股");
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivBillIcon;
        TextView tvBillTitleName;
        TextView tvBillePic;
        TextView tvOrderNum;
        private ProfitDetialClickListener mListener;

        public ItemViewHolder(View itemView, ProfitDetialClickListener listener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.mListener = listener;
            itemView.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            // Taps before a listener exists are dropped rather than queued.
            if (mListener != null) {
                mListener.onItemClick(view, getPosition());
            }
        }
    }

    public interface ProfitDetialClickListener {
        void onItemClick(View view, int pos);
    }
}
