/*
 * Looks up refundRl and tvDesc of a BankBranchListAdapter.ItemViewHolder in its item view by id,
 * and unbind sets them back to null. A missing id or a view of the wrong type makes the
 * constructor throw.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class BankBranchListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BankBranchListAdapter.ItemViewHolder target;

  @UiThread
  public BankBranchListAdapter$ItemViewHolder_ViewBinding(BankBranchListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    target.refundRl = Utils.findRequiredViewAsType(source, R.id.refund_dialog_rl_, "field 'refundRl'", ConstraintLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_original_prices, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    BankBranchListAdapter.ItemViewHolder target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundRl = null;
    target.tvDesc = null;
  }
}
