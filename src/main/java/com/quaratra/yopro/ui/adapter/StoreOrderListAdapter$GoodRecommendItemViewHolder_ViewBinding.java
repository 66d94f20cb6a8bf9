/*
 * Finds the nested recommendation RecyclerView in the item view and stores it on the holder;
 * unbind nulls it and throws if called a second time.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class StoreOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private StoreOrderListAdapter.GoodRecommendItemViewHolder target;

  public StoreOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding(
      StoreOrderListAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so a layout without this id fails when the holder is built.
    target.rmRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommendRecyclerview, "field 'rmRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StoreOrderListAdapter.GoodRecommendItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rmRecyclerView = null;
  }
}
