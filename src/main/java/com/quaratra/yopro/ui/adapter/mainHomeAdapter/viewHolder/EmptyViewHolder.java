/*
 * Wraps a given view as a list row with no binding or behavior of its own.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyViewHolder extends RecyclerView.ViewHolder {
    public EmptyViewHolder(View view) {
        super(view);
    }
}
