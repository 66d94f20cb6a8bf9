/*
 * Binds the icon, title, time, amount and status views of a MineBillListAdapter row holder, and
 * unbind() nulls them again. The stored holder is cleared first, so unbind() works once, and a
 * second call throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MineBillListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MineBillListAdapter.ItemViewHolder target;

  public MineBillListAdapter$ItemViewHolder_ViewBinding(
      MineBillListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the view by id in the row layout and casts it to the given class, naming
    // the field in the error raised when the id is absent.
    target.ivBillIcon = Utils.findRequiredViewAsType(source, R.id.iv_bill_icon_, "field 'ivBillIcon'", ImageView.class);
    target.tvBillTitleName = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_name, "field 'tvBillTitleName'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.tvBillePic = Utils.findRequiredViewAsType(source, R.id.tv_bille_pic, "field 'tvBillePic'", TextView.class);
    target.tvBilleState = Utils.findRequiredViewAsType(source, R.id.tv_bill_state, "field 'tvBilleState'", TextView.class);
  }

  @Override
  public void unbind() {
    MineBillListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBillIcon = null;
    target.tvBillTitleName = null;
    target.tvBillTime = null;
    target.tvBillePic = null;
    target.tvBilleState = null;
  }
}
