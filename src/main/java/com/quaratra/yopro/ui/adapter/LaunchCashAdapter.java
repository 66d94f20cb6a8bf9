/*
 * Holds the caller's list of records and draws one row per record. The row gets a title built from
 * the method and masked account, a time, a negative amount and a coloured state label. setData
 * swaps in a new list and redraws everything. Any unknown cashType counts as Alipay and any
 * unknown cashState counts as under review, so null fields never fail the bind.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.LaunchCashBean;

import java.util.List;

/**
 * The withdrawal records of LaunchCashListActivity: where the money went (cashType "0" Alipay,
 * "1" bank card) and to which account, when, the amount taken, and the state (cashState "0"
 * under review, "1" paid out, "2" refused, with the reason).
 */
public class LaunchCashAdapter extends RecyclerView.Adapter<LaunchCashAdapter.ItemViewHolder> {
    private final Context mContext;
    /**
     * Not final because setData replaces it; null is allowed and gives no rows.
     */
    private List<LaunchCashBean> mList;

    public LaunchCashAdapter(Context context, List<LaunchCashBean> list) {
        mContext = context;
        mList = list;
    }

    /** Shows the given rows (the screen's own list, so it is kept, not copied). */
    public void setData(List<LaunchCashBean> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_launch_cash, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        LaunchCashBean cash = mList.get(position);
        // Only "1" means bank card; "0", null or anything else gives the Alipay title.
        boolean bank = "1".equals(cash.cashType);
        String title = bank ? "银行卡提现" : "支付宝提现";
        // The account is masked only when present, e.g. "支付宝提现 (尾号1234)". The empty check also
        // keeps tail from ever getting null.
        if (!TextUtils.isEmpty(cash.account)) {
            title += " (" + tail(cash.account) + ")";
        }
        holder.tvTitle.setText(title);
        // insertTime is shown when time is null.
        holder.tvTime.setText(cash.time != null ? cash.time : cash.insertTime);
        // The amount is a withdrawal, so it is shown with a leading minus, e.g. "-100.00".
        holder.tvMoney.setText("-" + cash.cashMoney);
        // Every branch sets both text and colour, because a recycled row would otherwise keep the
        // last record's colour.
        if ("1".equals(cash.cashState)) {
            holder.tvState.setText("已到账");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.C66_66_66));
        } else if ("2".equals(cash.cashState)) {
            holder.tvState.setText(TextUtils.isEmpty(cash.cashFallreason) ? "已驳回" : "已驳回：" + cash.cashFallreason);
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
        } else {
            holder.tvState.setText("审核中");
            holder.tvState.setTextColor(mContext.getResources().getColor(R.color.CE8_3C_3C));
        }
    }

    /** The last four characters of an account, e.g. "6222000000001234" gives "尾号1234". */
    static String tail(String account) {
        // Accounts of four characters or fewer are shown whole, e.g. "123" gives "尾号123".
        return "尾号" + (account.length() > 4 ? account.substring(account.length() - 4) : account);
    }

    @Override
    public int getItemCount() {
        // Treats a null list from the constructor or setData as empty.
        return mList == null ? 0 : mList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvTime;
        final TextView tvMoney;
        final TextView tvState;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_cash_title);
            tvTime = itemView.findViewById(R.id.tv_cash_time);
            tvMoney = itemView.findViewById(R.id.tv_cash_money);
            tvState = itemView.findViewById(R.id.tv_cash_state);
        }
    }
}
