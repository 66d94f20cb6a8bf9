/*
 * Connects a VipDialog2ListAdapter row holder to its inflated views. The constructor finds four
 * views by id in source and stores them in the holder's fields. unbind clears those fields along
 * with its own target reference. ButterKnife.bind in the holder's constructor creates this object,
 * so the lookups run once per new row.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class VipDialog2ListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private VipDialog2ListAdapter.ItemViewHolder target;

  public VipDialog2ListAdapter$ItemViewHolder_ViewBinding(VipDialog2ListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent or the view is not an ImageView; the quoted field name goes into
    // that error message.
    target.ivBillIcon = Utils.findRequiredViewAsType(source, R.id.iv_bill_icon_, "field 'ivBillIcon'", ImageView.class);
    target.tvBillTitleName = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_name, "field 'tvBillTitleName'", TextView.class);
    target.tvBillePic = Utils.findRequiredViewAsType(source, R.id.tv_bille_pic, "field 'tvBillePic'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_bill_order_num, "field 'tvOrderNum'", TextView.class);
  }

  @Override
  public void unbind() {
    VipDialog2ListAdapter.ItemViewHolder target = this.target;
    // A second unbind fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBillIcon = null;
    target.tvBillTitleName = null;
    target.tvBillePic = null;
    target.tvOrderNum = null;
  }
}
