/*
 * Binds the three views of a LuckGoodListAdapter row holder from its inflated row and clears them
 * again on unbind. The constructor fills the holder's fields by id. unbind() works only once: it
 * nulls the stored holder first, so a second call throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.widget.circleProgressView.HorizontalProgressView;
import com.quaratra.yopro.R;

public class LuckGoodListAdapter$productListViewHolder_ViewBinding implements Unbinder {
  private LuckGoodListAdapter.productListViewHolder target;

  public LuckGoodListAdapter$productListViewHolder_ViewBinding(
      LuckGoodListAdapter.productListViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the given class; the quoted field name is
    // used in the error raised when the id is missing from the row.
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_center_title2, "field 'tvMore'", TextView.class);
    target.hpv_history = Utils.findRequiredViewAsType(source, R.id.hpv_history, "field 'hpv_history'", HorizontalProgressView.class);
  }

  @Override
  public void unbind() {
    LuckGoodListAdapter.productListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecyclerView = null;
    target.tvMore = null;
    target.hpv_history = null;
  }
}
