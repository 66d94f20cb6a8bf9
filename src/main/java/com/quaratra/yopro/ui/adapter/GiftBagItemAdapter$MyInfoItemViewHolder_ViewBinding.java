/*
 * Connects a GiftBagItemAdapter item holder's title, value, count and image fields to the views in
 * the child row, and clears them on unbind. The image field is looked up as the makeramen
 * RoundedImageView type, the same type the holder declares.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class GiftBagItemAdapter$MyInfoItemViewHolder_ViewBinding implements Unbinder {
  private GiftBagItemAdapter.MyInfoItemViewHolder target;

  public GiftBagItemAdapter$MyInfoItemViewHolder_ViewBinding(
      GiftBagItemAdapter.MyInfoItemViewHolder target, View source) {
    this.target = target;

    // Same ids as the store row, but looked up in the child item layout. A missing id or wrong
    // type throws with the field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_loc, "field 'tvAddress'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHead'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    GiftBagItemAdapter.MyInfoItemViewHolder target = this.target;
    // Throws if called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.tvNum = null;
    target.ivHead = null;
  }
}
