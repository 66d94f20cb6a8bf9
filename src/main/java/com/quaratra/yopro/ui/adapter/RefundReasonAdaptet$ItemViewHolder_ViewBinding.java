/*
 * Finds the four views of one refund reason row in the inflated item and assigns them to an
 * ItemViewHolder, then clears them on unbind. A second unbind throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class RefundReasonAdaptet$ItemViewHolder_ViewBinding implements Unbinder {
  private RefundReasonAdaptet.ItemViewHolder target;

  public RefundReasonAdaptet$ItemViewHolder_ViewBinding(RefundReasonAdaptet.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so the item layout must
    // keep these ids.
    target.refundRl = Utils.findRequiredViewAsType(source, R.id.refund_dialog_rl_, "field 'refundRl'", RelativeLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.dialog_refund_tv_desc, "field 'tvDesc'", TextView.class);
    target.refundCb = Utils.findRequiredViewAsType(source, R.id.dialog_refund_cb_, "field 'refundCb'", CheckBox.class);
    // The divider is taken as a plain View, so a view of any type with this id fits.
    target.viewLine = Utils.findRequiredView(source, R.id.refund_detail_good_status_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    RefundReasonAdaptet.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refundRl = null;
    target.tvDesc = null;
    target.refundCb = null;
    target.viewLine = null;
  }
}
