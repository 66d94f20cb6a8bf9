/*
 * Binds the price text and outer layout of a LuckTitleListAdapter row holder by id, and unbind()
 * clears both. The stored holder is nulled first, so a second unbind() throws
 * IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class LuckTitleListAdapter$HotRecommViewHolder_ViewBinding implements Unbinder {
  private LuckTitleListAdapter.HotRecommViewHolder target;

  public LuckTitleListAdapter$HotRecommViewHolder_ViewBinding(
      LuckTitleListAdapter.HotRecommViewHolder target, View source) {
    this.target = target;

    // The quoted field name appears in the error raised when the id is absent from the row layout.
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_stock, "field 'tvStock'", TextView.class);
    target.clAll = Utils.findRequiredViewAsType(source, R.id.frag_mine_ll, "field 'clAll'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    LuckTitleListAdapter.HotRecommViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStock = null;
    target.clAll = null;
  }
}
