/*
 * Binds HomeListBean items to one TextView row each, showing every item through its string form.
 */
package com.quaratra.yopro.ui.adapter.holder;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.yopro.R;
import com.quaratra.yopro.entity.HomeListBean;

import java.util.List;

public class GoodListAdapter extends RecyclerView.Adapter{
    private final List<HomeListBean> dataSet;
    private static String TAG = "MultiTypeAdapter";

    public GoodListAdapter(List<HomeListBean> dataSet) {
        this.dataSet = dataSet;
    }


    @Override
    public int getItemViewType(int position){
        return position;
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
            Object item = dataSet.get(position);
            Log.i(TAG, "onBindViewHolder: "+ item);
            // HomeListBean elements are not Strings, so each is shown through its string form.
            textView.setText(String.valueOf(item));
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
