/*
 * Binds the views of one settlement row to the fields of SettlementCartAdapter.CostViewHolder, and
 * clears them again. The constructor runs when the holder calls ButterKnife.bind. It looks up each
 * view by id in the inflated row and stores it in the matching field. unbind nulls the same fields
 * and may run only once per binding.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class SettlementCartAdapter$CostViewHolder_ViewBinding implements Unbinder {
  /**
   * Held only until unbind, which reads and then clears it, so a second unbind can tell the
   * bindings are already gone.
   */
  private SettlementCartAdapter.CostViewHolder target;

  public SettlementCartAdapter$CostViewHolder_ViewBinding(SettlementCartAdapter.CostViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the quoted field if the row layout lacks the id or
    // the view has another class, so the layout ids and field types must stay in step.
    target.iv = Utils.findRequiredViewAsType(source, R.id.item_settle_iv1, "field 'iv'", ImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_settle_title, "field 'tvTitle'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.item_settle_tv_skustr, "field 'tvSku'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_settle_num, "field 'tvNum'", TextView.class);
    // viewLine is declared as a plain View, so this lookup does no type check.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");

    target.llManage = Utils.findRequiredViewAsType(source, R.id.item_cart_ll, "field 'llManage'", ConstraintLayout.class);
    target.tvMinus = Utils.findRequiredViewAsType(source, R.id.item_cart_minus, "field 'tvMinus'", TextView.class);
    target.tvNumTitle = Utils.findRequiredViewAsType(source, R.id.item_settle_jifens, "field 'tvNumTitle'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.item_cart_add, "field 'tvAdd'", TextView.class);
    target.tvChangeNum = Utils.findRequiredViewAsType(source, R.id.item_cart_changeNum, "field 'tvChangeNum'", TextView.class);
  }

  @Override
  public void unbind() {
    SettlementCartAdapter.CostViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind fail the null check above.
    this.target = null;

    target.iv = null;
    target.tvPrice = null;
    target.tvTitle = null;
    target.tvSku = null;
    target.tvNum = null;
    target.viewLine = null;

    target.llManage = null;
    target.tvMinus = null;
    target.tvNumTitle = null;
    target.tvAdd = null;
    target.tvChangeNum = null;
  }
}
