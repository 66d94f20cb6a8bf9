/*
 * Binds the five view fields of the store list item holder the same way as the banner binding.
 * Each field is looked up by id in source and cast to its type, and a missing id fails
 * construction. unbind nulls the fields once and throws on a repeat call.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class StoreInfoDetailAdapter$StoreItemViewHolder_ViewBinding implements Unbinder {
  private StoreInfoDetailAdapter.StoreItemViewHolder target;

  public StoreInfoDetailAdapter$StoreItemViewHolder_ViewBinding(
      StoreInfoDetailAdapter.StoreItemViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'textView'", TextView.class);
    target.textViewPic = Utils.findRequiredViewAsType(source, R.id.goods_price_tv, "field 'textViewPic'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    // Bound as an ImageView. The holder sets its background to one of the collection icons.
    target.tvGoodHosp = Utils.findRequiredViewAsType(source, R.id.goods_similar_btn, "field 'tvGoodHosp'", ImageView.class);
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.goods_imageview, "field 'roundedImageView'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    StoreInfoDetailAdapter.StoreItemViewHolder target = this.target;
    // Because this.target was set to null on the first call, any later unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
    target.textViewPic = null;
    target.tvShopLocation = null;
    target.tvGoodHosp = null;
    target.roundedImageView = null;
  }
}
