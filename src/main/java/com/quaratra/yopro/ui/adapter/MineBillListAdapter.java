/*
 * Shows a user's bill history, one row per entry with description, time, signed amount and an
 * optional status label. The list given to the constructor is kept by reference, not copied, so
 * the caller's later edits appear once the caller notifies the adapter. Each row takes its amount
 * sign and color from type, and its status text from billType and billState. A tap reports the
 * row's position to OnItemsClickListener.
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
import com.quaratra.yopro.entity.myBillListBean;

import java.util.List;

public class MineBillListAdapter extends RecyclerView.Adapter<MineBillListAdapter.ItemViewHolder> {
    OnItemsClickListener mItemClickListener;

    public void setOnItemClickListener(OnItemsClickListener onItemsClickListener) {
        mItemClickListener = onItemsClickListener;
    }

    /**
     * Must be non-null once the list is shown, since getItemCount calls size() on it with no
     * check.
     */
    private List<myBillListBean.UserBillsBean> mList;

    private Context mContext;

    @Override
    public int getItemCount() {
        return mList.size();
    }

    String tag;

    public MineBillListAdapter(Context context, List<myBillListBean.UserBillsBean> mString, String mTag) {
        mContext = context;
        mList = mString;
        tag = mTag;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The listener is passed in at creation, so setOnItemClickListener must come before rows
        // are created; later calls do not reach holders that already exist.
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_bill_list_, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        if (mList != null) {
            holder.tvBillTitleName.setText(mList.get(position).billDesc);
            holder.tvBillTime.setText(mList.get(position).time);
            //判断类型显示
            if (mList.get(position).type != null) {
                // Rows are styled only when type is not null; otherwise the amount and the
                // status keep whatever a recycled holder last showed.
                if (mList.get(position).type.equals("0")) {

                    // type "0" is income: the amount gets a leading plus and the CC8_3C_3C color,
                    // so money "12.50" shows as "+12.50".
                    holder.tvBillePic.setText("+" + mList.get(position).money);
                    holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.CC8_3C_3C));

                    // billType picks the status wording: null or "0" hides it, "1" uses the freeze
                    // labels, "2" the activation labels, and "3" mixes both.
                    if (mList.get(position).billType == null || mList.get(position).billType.equals("0")) {
                        holder.tvBilleState.setVisibility(View.GONE);

                    } else if (mList.get(position).billType.equals("1")) {
                        // billState is compared by calling equals on it, so it must be non-null
                        // whenever billType is "1", "2" or "3". For billType "1" or "2", any other
                        // state hides the label.
                        if (mList.get(position).billState.equals("0")) {
                            holder.tvBilleState.setText("冻结中");
                            holder.tvBilleState.setTextColor(mContext.getResources().getColor(R.color.CC8_3C_3C));
                            holder.tvBilleState.setVisibility(View.VISIBLE);
                        } else if (mList.get(position).billState.equals("1")) {
                            holder.tvBilleState.setText("已解冻");
                            holder.tvBilleState.setTextColor(mContext.getResources().getColor(R.color.CC8_3C_3C));
                            holder.tvBilleState.setVisibility(View.VISIBLE);

                        } else {
                            holder.tvBilleState.setVisibility(View.GONE);
                        }
                    } else if (mList.get(position).billType.equals("2")) {
                        if (mList.get(position).billState.equals("0")) {
                            holder.tvBilleState.setText("待激活");
                            holder.tvBilleState.setTextColor(mContext.getResources().getColor(R.color.CC8_3C_3C));
                            holder.tvBilleState.setVisibility(View.VISIBLE);
                        } else if (mList.get(position).billState.equals("1")) {
                            holder.tvBilleState.setText("已激活");
                            holder.tvBilleState.setTextColor(mContext.getResources().getColor(R.color.CC8_3C_3C));
                            holder.tvBilleState.setVisibility(View.VISIBLE);
                        } else {
                            holder.tvBilleState.setVisibility(View.GONE);
                        }
                    } else if (mList.get(position).billType.equals("3")) {
                        // For billType "3", a billState outside "0", "1" and "2" leaves the
                        // label's text and visibility as they were. A billType outside "0" to "3"
                        // does the same.
                        if (mList.get(position).billState.equals("0")) {
                            holder.tvBilleState.setText("冻结中");
                            holder.tvBilleState.setTextColor(mContext.getResources().getColor(R.color.CC8_3C_3C));
                            holder.tvBilleState.setVisibility(View.VISIBLE);
                        } else if (mList.get(position).billState.equals("1")) {
                            holder.tvBilleState.setText("已激活");
                            holder.tvBilleState.setTextColor(mContext.getResources().getColor(R.color.CC8_3C_3C));
                            holder.tvBilleState.setVisibility(View.VISIBLE);
                        } else if (mList.get(position).billState.equals("2")) {
                            holder.tvBilleState.setText("待激活");
                            holder.tvBilleState.setTextColor(mContext.getResources().getColor(R.color.CC8_3C_3C));
                            holder.tvBilleState.setVisibility(View.VISIBLE);
                        }
                    }
                } else if (mList.get(position).type.equals("1")) {
                    // type "1" is an outgoing payment: a minus sign, black text and no status, so
                    // money "8" shows as "-8". Any other type leaves the amount and status
                    // untouched.
                    holder.tvBillePic.setText("-" + mList.get(position).money);
                    holder.tvBillePic.setTextColor(mContext.getResources().getColor(R.color.black));
                    holder.tvBilleState.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Receives the tapped row view and the row's position at the moment of the tap.
     */
    public interface OnItemsClickListener {
        public void onItemClick(View view, int position);
    }

    /**
     * The holder registers itself as the click listener of the whole row view, so a tap anywhere
     * on the row reports it.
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
        @BindView(R.id.tv_bill_state)
        TextView tvBilleState;

        private OnItemsClickListener mListener;

        public ItemViewHolder(View view, OnItemsClickListener mListener) {
            super(view);
            //通过ButterKnife绑定控件
            ButterKnife.bind(this, view);
            this.mListener = mListener;
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // getPosition() is read when the tap happens, so it gives the holder's current layout
            // position.
            if (mListener != null) {
                mListener.onItemClick(v, getPosition());
            }
        }
    }
}
