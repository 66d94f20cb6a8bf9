/*
 * Connects a GiftBagAdapter store holder's title, address, distance, child-list and image fields
 * to the views in its row, and clears them on unbind. ButterKnife.bind in the holder constructor
 * creates it. The holder uses recyclerView right after that call, so these lookups must succeed
 * first.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

public class GiftBagAdapter$MyInfoItemViewHolder_ViewBinding implements Unbinder {
  private GiftBagAdapter.MyInfoItemViewHolder target;

  public GiftBagAdapter$MyInfoItemViewHolder_ViewBinding(
      GiftBagAdapter.MyInfoItemViewHolder target, View source) {
    this.target = target;

    // tvAddress is bound to tv_store_loc and tvLocation to tv_location. A missing id or wrong type
    // throws with the field name.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_loc, "field 'tvAddress'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.childRecyclerView, "field 'recyclerView'", RecyclerView.class);
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivHead'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    GiftBagAdapter.MyInfoItemViewHolder target = this.target;
    // Throws on a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvAddress = null;
    target.tvLocation = null;
    target.recyclerView = null;
    target.ivHead = null;
  }
}
