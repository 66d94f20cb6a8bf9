/*
 * Inflates one item_explan_dialog row per price entry and fills its title and explanation text on
 * each bind. The list is held as given, so the caller's list decides the row count, and any change
 * to it shows only after the caller notifies the adapter.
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
import com.quaratra.yopro.entity.GoodDetailBean;

import java.util.List;

/**
 * The rows of the goods detail's price explanation dialog: each price term (systemMsg) with its
 * explanation (systemValue).
 */
public class ExplanDialogAdapters extends RecyclerView.Adapter<ExplanDialogAdapters.ItemViewHolder> {
    private final Context mContext;
    /**
     * The caller's list itself, not a copy; it may be null, which gives no rows.
     */
    private final List<GoodDetailBean.PriceDescBean> mList;

    public ExplanDialogAdapters(Context context, List<GoodDetailBean.PriceDescBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_explan_dialog, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        GoodDetailBean.PriceDescBean bean = mList.get(position);
        // Falls back to systemKey when systemMsg is null or empty, so a term without a display
        // name still shows its key.
        holder.tvTitle.setText(TextUtils.isEmpty(bean.systemMsg) ? bean.systemKey : bean.systemMsg);
        // Line breaks come from the backend as the two characters "\n".
        holder.tvContent.setText(bean.systemValue == null ? "" : bean.systemValue.replace("\\n", "\n"));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing here.
        return mList == null ? 0 : mList.size();
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final TextView tvTitle;
        final TextView tvContent;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.explan_item_title);
            tvContent = itemView.findViewById(R.id.explan_item_content);
        }
    }
}
