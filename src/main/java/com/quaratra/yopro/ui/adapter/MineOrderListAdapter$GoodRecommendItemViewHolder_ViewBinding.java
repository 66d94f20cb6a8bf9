/*
 * Binds the recommendation holder's nested RecyclerView to the view with that ID in the inflated
 * row and later releases it. The constructor fills the holder field, and unbind may run only once,
 * after which the field is null again.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MineOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private MineOrderListAdapter.GoodRecommendItemViewHolder target;

  @UiThread
  public MineOrderListAdapter$GoodRecommendItemViewHolder_ViewBinding(
      MineOrderListAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    target.rmRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommendRecyclerview, "field 'rmRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderListAdapter.GoodRecommendItemViewHolder target = this.target;
    // A second unbind call lands here, because the first call set target to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rmRecyclerView = null;
  }
}
