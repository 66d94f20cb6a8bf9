/*
 * Wires the five views of one bill row into a MineSubListAdapter.ItemViewHolder by id and clears
 * them again on unbind. The holder is kept until unbind, which nulls it first so that a second
 * call throws.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MineSubListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private MineSubListAdapter.ItemViewHolder target;

  @UiThread
  public MineSubListAdapter$ItemViewHolder_ViewBinding(MineSubListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another type makes construction throw,
    // with the quoted field name in the message.
    target.ivBillIcon = Utils.findRequiredViewAsType(source, R.id.iv_bill_icon_, "field 'ivBillIcon'", ImageView.class);
    target.tvBillTitleName = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_name, "field 'tvBillTitleName'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.tvBillePic = Utils.findRequiredViewAsType(source, R.id.tv_bille_pic, "field 'tvBillePic'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_order_num, "field 'tvOrderNum'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineSubListAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields means the holder no longer keeps the row's views reachable.
    target.ivBillIcon = null;
    target.tvBillTitleName = null;
    target.tvBillTime = null;
    target.tvBillePic = null;
    target.tvOrderNum = null;
  }
}
