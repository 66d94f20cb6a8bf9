/*
 * Shows rows of recy_item that get no per-row data; setData only changes how many rows there are
 * and redraws the whole list.
 */
package com.quaratra.yopro.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.PayMentEntity;

public class ItemAdapter extends RecyclerView.Adapter {
    private PayMentEntity data = null;
    private Context mContext;

    public ItemAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the row gets no layout params from the RecyclerView at
        // inflate time.
        MyViewHolder myViewHolder = new MyViewHolder(View.inflate(this.mContext, R.layout.recy_item, null));
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

    }

    public void setData(PayMentEntity data) {
        this.data = data;
        // Redraws every row, because the row count depends on data.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // With data the row count is the news count plus 6, e.g. 3 news give 9 rows; with no data
        // it is 9. getNews() must not return null.
        if (data != null) {
            return data.getNews().size() + 6;
        } else {
            return 9;
        }
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        public MyViewHolder(View itemView) {
            super(itemView);
        }
    }
}
