/*
 * Binds the views of a CouponDialogListAdapter.ItemViewHolder: the constructor finds the row
 * container and description text by id, and unbind clears both fields. The binding is created by
 * ButterKnife.bind in the holder's constructor.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class CouponDialogListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private CouponDialogListAdapter.ItemViewHolder target;

  public CouponDialogListAdapter$ItemViewHolder_ViewBinding(CouponDialogListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from item_dialog_coupon or the view is not of the
    // stated class.
    target.refundRl = Utils.findRequiredViewAsType(source, R.id.refund_dialog_rl_, "field 'refundRl'", ConstraintLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_goods_original_prices, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    CouponDialogListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundRl = null;
    target.tvDesc = null;
  }
}
