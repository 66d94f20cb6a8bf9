/*
 * Fills the view fields of a store list row holder from its inflated layout, and clears them again
 * on unbind. Every lookup is required and typed, so a missing id or a view of another class stops
 * the bind. unbind nulls the same ten fields and can run only once.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class StoreDetailAdapter$StoreItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here means the bindings are already gone.
   */
  private StoreDetailAdapter.StoreItemViewHolder target;

  /**
   * Runs on the main thread against the row view that was passed to the holder's constructor.
   */
  @UiThread
  public StoreDetailAdapter$StoreItemViewHolder_ViewBinding(
      StoreDetailAdapter.StoreItemViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'textView'", TextView.class);
    target.textViewPic = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'textViewPic'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    // The row layout must hold ImageViews at these two ids, because the holder declares both
    // fields as ImageView.
    target.tvGoodHosp = Utils.findRequiredViewAsType(source, R.id.goods_similar_btn, "field 'tvGoodHosp'", ImageView.class);
    target.tvStoreCollet = Utils.findRequiredViewAsType(source, R.id.iv_shop_collet, "field 'tvStoreCollet'", ImageView.class);
    target.tvDobus = Utils.findRequiredViewAsType(source, R.id.tv_do_business, "field 'tvDobus'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
    target.tvCollet = Utils.findRequiredViewAsType(source, R.id.tv_collet, "field 'tvCollet'", TextView.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.goods_imageview, "field 'roundedImageView'", RoundedImageView.class);
    target.clCollet = Utils.findRequiredViewAsType(source, R.id.cl_shop_collet, "field 'clCollet'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailAdapter.StoreItemViewHolder target = this.target;
    // A second unbind finds the target null and throws, rather than clearing fields that are
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the same fields the constructor set, one for one.
    target.textView = null;
    target.textViewPic = null;
    target.tvShopLocation = null;
    target.tvGoodHosp = null;
    target.tvStoreCollet = null;
    target.tvDobus = null;
    target.tvOpenTime = null;
    target.tvCollet = null;
    target.roundedImageView = null;
    target.clCollet = null;
  }
}
