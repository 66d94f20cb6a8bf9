/*
 * Binds the six view fields of a ProfitListAdapter.ItemViewHolder to views in a bill item layout,
 * in the form that ButterKnife's Utils and Unbinder expect. The constructor looks up and casts
 * each id under source. unbind nulls those same fields, so the holder no longer refers to the
 * views.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class ProfitListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private ProfitListAdapter.ItemViewHolder target;

  public ProfitListAdapter$ItemViewHolder_ViewBinding(ProfitListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with a message naming the field when an id is missing under
    // source, so the layout must contain all six ids.
    target.ivBillIcon = Utils.findRequiredViewAsType(source, R.id.iv_bill_icon_, "field 'ivBillIcon'", ImageView.class);
    target.tvBillTitleName = Utils.findRequiredViewAsType(source, R.id.tv_bill_title_name, "field 'tvBillTitleName'", TextView.class);
    target.tvBillTime = Utils.findRequiredViewAsType(source, R.id.tv_bill_time, "field 'tvBillTime'", TextView.class);
    target.tvBillePic = Utils.findRequiredViewAsType(source, R.id.tv_bille_pic, "field 'tvBillePic'", TextView.class);
    target.tvBillePic1 = Utils.findRequiredViewAsType(source, R.id.tv_bill_pic_1, "field 'tvBillePic1'", TextView.class);
    target.tvBillePayType = Utils.findRequiredViewAsType(source, R.id.tv_bill_pay_type, "field 'tvBillePayType'", TextView.class);
  }

  @Override
  public void unbind() {
    ProfitListAdapter.ItemViewHolder target = this.target;
    // unbind can succeed only once per binding; a second call throws because target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBillIcon = null;
    target.tvBillTitleName = null;
    target.tvBillTime = null;
    target.tvBillePic = null;
    target.tvBillePic1 = null;
    target.tvBillePayType = null;
  }
}
