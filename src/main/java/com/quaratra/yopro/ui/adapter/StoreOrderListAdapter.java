/*
 * Lists store orders in a RecyclerView, one row per OrderListGoodBean, showing order number,
 * payment time, an icon and an amount whose unit depends on the compensation state. Every row,
 * whatever its view type, is built as an ItemViewHolder, and its clicks go to the
 * MineOrderAllClickListener held when that holder was created. Rows are drawn only from mList; a
 * null or empty list shows no rows.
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

import com.quaratra.praise.widget.CustomProgressDialog;
import com.quaratra.praise.widget.dialog.CustomNormalContentDialog;
import com.quaratra.yopro.R;
import com.quaratra.yopro.base.BaseActivity;
import com.quaratra.yopro.entity.OrderListGoodBean;
import com.quaratra.yopro.entity.RecomGoodBean;
import com.quaratra.yopro.utils.UserUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private String TAG = "MineOrderListAdapter";

    private BaseActivity mContext;
    List<OrderListGoodBean> mList;
    recommendItemClickListener recommendItemClickListener;
    private List<RecomGoodBean> recommendData = new ArrayList<>();
    MineOrderAllClickListener mItemClickListener;
    SpendDetialClickListener mItemClickListeners;
    UserUtils mUtils;

    CustomProgressDialog mDialog;
    CustomNormalContentDialog deleteDialog;
    private int flag;


    public  interface MineOrderAllClickListener {
        public void onItemClick(View view, int position);
    }

    public void setOnItemClickListener(MineOrderAllClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Replaces the recommendation list and redraws all rows.
     */
    public void setAdapter(List<RecomGoodBean> data) {
        this.recommendData = data;
        notifyDataSetChanged();
    }

    public StoreOrderListAdapter(BaseActivity context, List<OrderListGoodBean> list, UserUtils utils, int index) {
        this.mContext = context;
        this.mList = list;
        flag = index;
        this.mUtils = utils;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every position gets an ItemViewHolder wired to
        // mItemClickListener as it stands at creation time.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_store_order_view, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            if (mList != null && mList.size() > 0) {
                final ItemViewHolder itemHolder = (ItemViewHolder) holder;
                itemHolder.tvBillTitleName.setText(mList.get(position).orderNum);
                itemHolder.tvBillTime.setText(mList.get(position).payTime);
                // State "0" shows the ticket icon and the amount in points, so 120 becomes 120积分;
                // state "1" shows the cash icon and 120元. Any other value leaves the icon and
                // amount as the layout or an earlier bind left them.
                if (mList.get(position).directCompensationState.equals("0")) {
                    itemHolder.ivBillIcon.setBackgroundResource(R.mipmap.icon_ticket);
                    itemHolder.tvBillePic.setText(mList.get(position).orderShouldPay + "积分");
                } else if (mList.get(position).directCompensationState.equals("1")) {
                    itemHolder.ivBillIcon.setBackgroundResource(R.mipmap.icon_cash);
                    itemHolder.tvBillePic.setText(mList.get(position).orderShouldPay + "元");
                }
            }
        }
    }


    class RecommendHeadViewHolder extends RecyclerView.ViewHolder {

        public RecommendHeadViewHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are requested and onBindViewHolder never reads
        // it.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        } else {
            return 0;
        }
    }


    /**
     * Holds a nested RecyclerView and forwards taps with the row position to a
     * SpendDetialClickListener.
     */
    class GoodRecommendItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.RecommendRecyclerview)
        RecyclerView rmRecyclerView;

        private SpendDetialClickListener mListener;

        public GoodRecommendItemViewHolder(View view, SpendDetialClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    public void setRecommendItemsClickListener(recommendItemClickListener listener) {
        recommendItemClickListener = listener;
    }

    public interface recommendItemClickListener {
        public void onItemClick(View view, int position);
    }


    public interface SpendDetialClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * This overload stores a SpendDetialClickListener in a field separate from the
     * MineOrderAllClickListener overload; ItemViewHolder rows receive only the latter.
     */
    public void setOnItemClickListener(SpendDetialClickListener listener) {
        this.mItemClickListeners = listener;
    }


    /**
     * Order row holder; a click reports its adapter position to the listener captured in the
     * constructor.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_bill_title_name)
        TextView tvBillTitleName;
        @BindView(R.id.tv_bill_time)
        TextView tvBillTime;
        @BindView(R.id.tv_bille_pic)
        TextView tvBillePic;
        @BindView(R.id.iv_bill_icon_)
        ImageView ivBillIcon;

        private MineOrderAllClickListener mListener;

        public ItemViewHolder(View view, MineOrderAllClickListener listener) {
            super(view);
            ButterKnife.bind(this, view);
            this.mListener = listener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Both branches return the position itself, so each row has its own view type and a
        // recycled holder is reused only at the same position.
        if (position == 0) {
            return 0;
        } else {
            return position;
        }

    }

}
