/*
 * Lists search keywords as text rows, with a divider under every row except the last. Tapping a
 * row opens StoreSearchListActivity with that row's keyword as the search tag. The row's onClick
 * works from keywordsbeans and the holder's current adapter position, not from the listener handed
 * to the holder.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.KeyWordsBean;
import com.quaratra.yopro.ui.activity.StoreSearchListActivity;

import java.util.List;

public class HotStringListAdapter extends RecyclerView.Adapter<HotStringListAdapter.ViewHolder> {
    List<KeyWordsBean> keywordsbeans;
    private Context mContext;

    public HotStringListAdapter(Context context, List<KeyWordsBean> keywordsbeans) {
        this.mContext = context;
        this.keywordsbeans = keywordsbeans;
    }

    /**
     * Passed to each holder when it is created.
     */
    ItemClickListener mItemClickListener;

    public void setOnItemClickListener(ItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_hot_title, parent, false), mItemClickListener);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvDoctorHosp.setText(keywordsbeans.get(position).keyWord);
        // The divider is hidden only on the last row; e.g. with 4 keywords, position 3 has no
        // line. The else branch restores it because a recycled holder may still be GONE.
        if (position == keywordsbeans.size() - 1) {
            holder.viewLine.setVisibility(View.GONE);
        } else {
            holder.viewLine.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        return keywordsbeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.tv_doctor_hosp)
        TextView tvDoctorHosp;
        @BindView(R.id.view_line)
        View viewLine;
        private ItemClickListener itemClickListener;

        /**
         * Keeps the given listener and makes the whole row clickable.
         */
        public ViewHolder(View itemView, ItemClickListener itemClickListener) {
            super(itemView);
            /** 绑定控件 */
            ButterKnife.bind(this, itemView);
            this.itemClickListener = itemClickListener;
            /** 设置点击监听 */
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            Intent i = new Intent(mContext, StoreSearchListActivity.class);
            // Position is read at click time, so the keyword matches the row's current place in
            // the list.
            i.putExtra("searchTag", keywordsbeans.get(getAdapterPosition()).keyWord);
            // The two flags are passed as strings, "yes" and "0", for the search screen to read.
            i.putExtra("titlColor", "yes");
            i.putExtra("isShow", "0");
            mContext.startActivity(i);
        }
    }

    public interface ItemClickListener {
        void onItemClick(View view, int postion);
    }
}
