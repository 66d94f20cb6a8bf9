/*
 * Shows a list of strings as one TextView row each, using the shared text layout.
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

public class HospListAdapter extends RecyclerView.Adapter{
    /**
     * Raw list; each element must be a String, because onBindViewHolder casts it whatever view
     * type was chosen.
     */
    private final ArrayList dataSet;
    private static String TAG = "MultiTypeAdapter";

    public HospListAdapter(ArrayList dataSet) {
        this.dataSet = dataSet;
    }


    @Override
    public int getItemViewType(int position){
        if (dataSet.get(position) instanceof String){
            return 0;
        }else {
            return 1;//其他类型
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new SimpleTextViewHolder(LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_item_text, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if ( viewHolder instanceof SimpleTextViewHolder){
            TextView textView = ((SimpleTextViewHolder)viewHolder).text;
            String strText = (String) dataSet.get(position);
            Log.i(TAG, "onBindViewHolder: "+ strText);
            textView.setText(strText);
        }
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }


    /**
     * Looks up the textView once per holder so that binding does not search the view tree.
     */
    public class SimpleTextViewHolder extends RecyclerView.ViewHolder {
        TextView text;

        public SimpleTextViewHolder(View view) {
            super(view);
            text = (TextView) view.findViewById(R.id.textView);
        }
    }
}
