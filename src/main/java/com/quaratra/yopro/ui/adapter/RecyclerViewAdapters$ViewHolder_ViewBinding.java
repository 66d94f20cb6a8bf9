/*
 * Looks up the row views of one shop list item inside the inflated item view and stores them in
 * the matching fields of a RecyclerViewAdapters.ViewHolder, then clears those fields again on
 * unbind. The constructor does every lookup at once, and unbind may run only once per binding.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class RecyclerViewAdapters$ViewHolder_ViewBinding implements Unbinder {
  private RecyclerViewAdapters.ViewHolder target;

  public RecyclerViewAdapters$ViewHolder_ViewBinding(RecyclerViewAdapters.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: if the id is missing or the view has another type, Butter Knife
    // throws and puts the quoted field name in the message, so the item layout must keep all ten
    // ids.
    target.textView = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'textView'", TextView.class);
    target.textViewPic = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'textViewPic'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    target.tvDobus = Utils.findRequiredViewAsType(source, R.id.tv_do_business, "field 'tvDobus'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    // The field named tvGoodHosp holds an ImageView, which the view holder uses as its navigation
    // button.
    target.tvGoodHosp = Utils.findRequiredViewAsType(source, R.id.goods_similar_btn, "field 'tvGoodHosp'", ImageView.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.goods_imageview, "field 'roundedImageView'", RoundedImageView.class);
    target.tvStoreCollet = Utils.findRequiredViewAsType(source, R.id.iv_shop_collet, "field 'tvStoreCollet'", ImageView.class);
    target.tvCollet = Utils.findRequiredViewAsType(source, R.id.tv_collet, "field 'tvCollet'", TextView.class);
    target.clCollet = Utils.findRequiredViewAsType(source, R.id.cl_shop_collet, "field 'clCollet'", ConstraintLayout.class);
  }

  @Override
  public void unbind() {
    RecyclerViewAdapters.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textViewPic = null;
    target.tvShopLocation = null;
    target.tvDobus = null;
    target.tvOpenTime = null;
    target.tvGoodHosp = null;
    target.roundedImageView = null;
    target.tvStoreCollet = null;
    target.tvCollet = null;
    target.clCollet = null;
  }
}
