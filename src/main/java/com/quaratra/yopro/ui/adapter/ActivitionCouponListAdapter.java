/*
 * Shows a list of coupon entries, each with a title, a time and an activate button, in a
 * RecyclerView. Rows are inflated from one layout, filled from the shared CouponEntity list by
 * position, and taps on the button go to an optional click listener. The listener has to be set
 * before rows are created, because each row holder copies it when it is built.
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
import com.quaratra.yopro.entity.CouponEntity;

import java.util.List;

public class ActivitionCouponListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<CouponEntity> mList;
    private Context mContext;
    ActivitionCouponListAdapter.SpendDetialClickListener mItemClickListeners;

    public ActivitionCouponListAdapter(Context context, List<CouponEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is handed over at creation time, so calling setOnItemClickListener after
        // rows exist leaves those rows with the old (possibly null) listener.
        return new MyInfoItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_my_activitio_coupon_item, parent, false), mItemClickListeners);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyInfoItemViewHolder) {
            MyInfoItemViewHolder itemHolder = (MyInfoItemViewHolder) holder;
            // Text comes straight from the entity at this position; the list is read live, so
            // changes to it need a notify call from the owner.
            itemHolder.tvBillTitleName.setText(mList.get(position).text);
            itemHolder.tvBillTime.setText(mList.get(position).time);
            // Every row shows the same fixed button caption, whatever the coupon's state.
            itemHolder.tvBillePic.setText("立即激活");
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields zero rows; no placeholder row is added here.
        return mList.size();
    }

    public interface SpendDetialClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Only holders created after this call receive the new listener.
     */
    public void setOnItemClickListener(ActivitionCouponListAdapter.SpendDetialClickListener mItemClickListeners) {
        this.mItemClickListeners = mItemClickListeners;
    }

    class MyInfoItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.iv_bill_icon_)
        ImageView ivBillIcon;
        @BindView(R.id.tv_bill_title_name)
        TextView tvBillTitleName;
        @BindView(R.id.tv_bill_time)
        TextView tvBillTime;
        @BindView(R.id.tv_bille_pic)
        TextView tvBillePic;
        private ActivitionCouponListAdapter.SpendDetialClickListener listeners;

        public MyInfoItemViewHolder(View itemView, ActivitionCouponListAdapter.SpendDetialClickListener listeners) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listeners = listeners;
            // Only the action text is clickable; taps elsewhere on the row do nothing.
            tvBillePic.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (listeners != null) {
                // getPosition reports the holder's current position, which the listener uses to
                // index the coupon list.
                listeners.onItemClick(view, getPosition());
            }
        }
    }
}
