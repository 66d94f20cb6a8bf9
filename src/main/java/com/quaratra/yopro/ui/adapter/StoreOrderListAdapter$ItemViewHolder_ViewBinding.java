/*
 * Binds the icon and the three text views of an order row to the holder's fields and releases them
 * on unbind.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class StoreOrderListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private StoreOrderListAdapter.ItemViewHolder target;

  public StoreOrderListAdapter$ItemViewHolder_ViewBinding(StoreOrderListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Every lookup is required and checks the view's class, so a missing id or a view of another
    // type fails at holder creation.
    target.ivBillIcon = Utils.findRequiredViewAsType(source, R.id.iv_bill_icon_, "field 'ivBillIcon'", ImageView.class);
    target.tvBillTitleName = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_name, "field 'tvBillTitleName'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.tvBillePic = Utils.findRequiredViewAsType(source, R.id.tv_bille_pic, "field 'tvBillePic'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreOrderListAdapter.ItemViewHolder target = this.target;
    // A repeated unbind throws because target was cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBillIcon = null;
    target.tvBillTitleName = null;
    target.tvBillTime = null;
    target.tvBillePic = null;
  }
}
