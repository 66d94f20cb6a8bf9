/*
 * Lists refund reasons with a check box on each row and keeps at most one row selected. The
 * selected row is recorded both as checkedPosition and as the only key in map. Tapping a row
 * updates both and then redraws the whole list, and binding sets each check box from map. Callers
 * can preselect a row with setCheckPosition before binding and read the choice with
 * getCheckedPosition, where -1 means none.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.RefundReasonEntity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * an recyclerview Adapter and viewHolder for refund reasons.
 */
public class RefundReasonAdaptet extends RecyclerView.Adapter<RefundReasonAdaptet.ItemViewHolder> {
    private static final String TAG = "SizeDialogAdapter";
    private final List<RefundReasonEntity.RefundReasonBean> refund_dialog_desc;
    private Context mContext;
    private Map<Integer, Boolean> map = new HashMap<>();
    /**
     * -1 stands for no selected row, which is also what getCheckedPosition returns then.
     */
    private int checkedPosition = -1; //check 的位置
    /**
     * 绑定期间为 true，此时不刷新列表
     */
    private boolean onBind;

    public RefundReasonAdaptet(Context mContext, List<RefundReasonEntity.RefundReasonBean> refund_dialog_desc) {
        this.mContext = mContext;
        this.refund_dialog_desc = refund_dialog_desc;
    }

    @Override
    public RefundReasonAdaptet.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dialog_refund, parent, false));
    }

    @Override
    public void onBindViewHolder(final RefundReasonAdaptet.ItemViewHolder holder, final int position) {


        if (holder instanceof ItemViewHolder) {
            holder.tvDesc.setText(refund_dialog_desc.get(position).getReason());//文字描述

            // A position set through setCheckPosition is added to map when its row is bound, so
            // the preselected row shows as checked.
            if (checkedPosition == position) {
                map.put(position, true); //选中
            }

            holder.refundRl.setOnClickListener(new View.OnClickListener() {//设置点击事件
                @Override
                public void onClick(View v) {
                    boolean Ischecked = holder.refundCb.isChecked();
                    // Tapping the row that already equals checkedPosition changes nothing and only
                    // redraws. Example: with nothing selected, tapping row 2 clears map, stores 2,
                    // sets checkedPosition to 2, and the redraw checks only row 2; tapping row 2
                    // again leaves it checked.
                    if (checkedPosition != position) {
                        // 单选 true  只保留一个条目状态为true ,再次点击取消选中 从 map 中移除
                        if (!Ischecked) {
                            map.clear();//只保留当前选中的元素
                            map.put(position, true);//将选中的存入map
                            checkedPosition = position; //当前选中
                        } else {
                            // Reached when the tapped row shows as checked but is not
                            // checkedPosition; it is dropped from map, and the selection resets to
                            // -1 only once map is empty.
                            map.remove(position); // 取消选中
                            if (map.size() == 0) {
                                checkedPosition = -1;
                            }
                        }
                    }

                    if (!onBind) {
                        notifyDataSetChanged();
                    }
                }
            });

            // onBind is true only while setChecked runs, so a click handled in that window does
            // not trigger notifyDataSetChanged.
            onBind = true;
            if ((map != null) && (map.containsKey(position))) {//如果map包含这个key,则选中
                holder.refundCb.setChecked(true);//将选中的元素进行选中状态
            } else {
                holder.refundCb.setChecked(false);//设置CheckBox未选中
            }
            onBind = false;
            // With four reasons, position 3 is the last, so its divider is hidden but still takes
            // up space.
            if (position >= refund_dialog_desc.size() - 1) {//判断当前的位置是否为最后一个
                holder.viewLine.setVisibility(View.INVISIBLE);//是则隐藏
            } else {
                holder.viewLine.setVisibility(View.VISIBLE);//不是则显示
            }
        }


    }

    @Override
    public int getItemCount() {
        return refund_dialog_desc.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout refundRl;
        TextView tvDesc;
        CheckBox refundCb;
        View viewLine;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    public void setCheckPosition(int checkedPosition) {
        this.checkedPosition = checkedPosition;

    }
}
