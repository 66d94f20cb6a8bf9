/*
 * A RecyclerView adapter that shows each element of a list as one text row from layout_item_text.
 * Items are read from the list given at construction on every call, so the adapter follows changes
 * to that list, but callers must notify it themselves.
 */
package com.quaratra.yopro.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.yopro.R;

import java.util.ArrayList;

public class DoctorListAdapter extends RecyclerView.Adapter {
    private static String TAG = "MultiTypeAdapter";

    private final ArrayList dataSet;

    public DoctorListAdapter(ArrayList dataSet) {
        this.dataSet = dataSet;
    }

    /**
     * Returns 0 for Strings and 1 for anything else, but onCreateViewHolder builds the same text
     * holder for both.
     */
    @Override public int getItemViewType(int position) {
        Object obj = dataSet.get(position);
        if (obj instanceof String) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SimpleTextViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_item_text, parent, false));
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SimpleTextViewHolder) {
            TextView text = ((SimpleTextViewHolder) holder).text;
            Object obj = dataSet.get(position);
            Log.i(TAG, "onBindViewHolder: " + obj);
            // Every element is cast to String here, so the list must hold only Strings; any other
            // type throws ClassCastException.
            text.setText((String) obj);
        }
    }

    public class SimpleTextViewHolder extends RecyclerView.ViewHolder {

        TextView text;

        public SimpleTextViewHolder(View itemView) {
            super(itemView);
            text = (TextView) itemView.findViewById(R.id.textView);
        }
    }
}
