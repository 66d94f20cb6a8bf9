/*
 * Binds the single price TextView of a DateOrderItemAdapter.ViewHolder when ButterKnife.bind runs
 * in the holder's constructor, and clears it again on unbind.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class DateOrderItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DateOrderItemAdapter.ViewHolder target;

  public DateOrderItemAdapter$ViewHolder_ViewBinding(DateOrderItemAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws if item_settle_price is missing from the row layout or is not a TextView.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    DateOrderItemAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
  }
}
