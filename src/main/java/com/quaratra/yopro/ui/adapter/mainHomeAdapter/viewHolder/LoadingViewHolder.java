/*
 * Holds a row view with no bound data or behaviour; the caller supplies the inflated view.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class LoadingViewHolder extends RecyclerView.ViewHolder {

    public LoadingViewHolder(View itemView) {
        super(itemView);
    }
}
