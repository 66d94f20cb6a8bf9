/*
 * Wires the four views of one coupon row into the holder's fields by resource id, and later clears
 * them. The constructor fills the fields from the inflated row. unbind() may run once after that
 * and nulls both the link to the holder and each view field.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class ActivitionCouponListAdapter$MyInfoItemViewHolder_ViewBinding implements Unbinder {
  private ActivitionCouponListAdapter.MyInfoItemViewHolder target;

  @UiThread
  public ActivitionCouponListAdapter$MyInfoItemViewHolder_ViewBinding(ActivitionCouponListAdapter.MyInfoItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the layout lacks
    // the id, so a renamed view id breaks row creation at once instead of leaving a null field.
    target.ivBillIcon = Utils.findRequiredViewAsType(source, R.id.iv_bill_icon_, "field 'ivBillIcon'", ImageView.class);
    target.tvBillTitleName = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_name, "field 'tvBillTitleName'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.tvBillePic = Utils.findRequiredViewAsType(source, R.id.tv_bille_pic, "field 'tvBillePic'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivitionCouponListAdapter.MyInfoItemViewHolder target = this.target;
    // A second unbind() finds target already null and throws, so each binding can be released
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBillIcon = null;
    target.tvBillTitleName = null;
    target.tvBillTime = null;
    target.tvBillePic = null;
  }
}
