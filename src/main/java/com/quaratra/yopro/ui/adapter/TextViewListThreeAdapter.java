/*
 * Lists myWallEntity.MoneyExplainsBean entries as numbered rows, each showing its 1-based index
 * and the entry's systemValue in the item_text_list layout.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.myWallEntity;

import java.util.List;

public class TextViewListThreeAdapter extends RecyclerView.Adapter<TextViewListThreeAdapter.ViewHoler> {

    private Context mContext = null;
    /**
     * Held by reference, not copied, so caller changes show after a notify; it must be non-null
     * for getItemCount.
     */
    private List<myWallEntity.MoneyExplainsBean> mData;

    public TextViewListThreeAdapter(Context context, List<myWallEntity.MoneyExplainsBean> mData) {
        this.mContext = context;
        this.mData = mData;
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_text_list, parent, false);
        return new ViewHoler(view);
    }

    @Override
    public void onBindViewHolder(ViewHoler holder, int position) {
        // Numbers start at 1: position 0 shows "1", and position 2 shows "3".
        holder.tvListNum.setText(String.valueOf(position + 1));
        holder.textListContent.setText(mData.get(position).systemValue);
    }

    class ViewHoler extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_list_num)
        TextView tvListNum;
        @BindView(R.id.text_list_content)
        TextView textListContent;

        public ViewHoler(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public int getItemCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return mData.size();
    }
}
