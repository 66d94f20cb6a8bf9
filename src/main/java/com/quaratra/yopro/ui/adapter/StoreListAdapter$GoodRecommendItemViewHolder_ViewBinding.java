/*
 * Looks up the six views of a store row inside the item view and assigns them to the holder's
 * fields, then clears them again on unbind. Every lookup is required and type-checked, so a layout
 * lacking one of these ids, or holding a view of another class there, fails as soon as the holder
 * is built.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private StoreListAdapter.GoodRecommendItemViewHolder target;

  public StoreListAdapter$GoodRecommendItemViewHolder_ViewBinding(
      StoreListAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_store_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_store_content, "field 'tvContent'", TextView.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_store_loc, "field 'tvLoc'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_store_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    StoreListAdapter.GoodRecommendItemViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once; the fields are cleared through the local copy because this.target is nulled first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvLoc = null;
    target.tvState = null;
    target.tvTime = null;
  }
}
