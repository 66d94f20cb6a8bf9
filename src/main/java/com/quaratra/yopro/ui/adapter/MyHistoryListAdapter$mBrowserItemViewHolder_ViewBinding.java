/*
 * Connects a browsing-history row holder to the views of its item layout, and later releases them.
 * The constructor looks up each view by ID inside the row's root view and stores it on the
 * holder's fields. unbind() clears those same fields, drops the holder reference and may run only
 * once per binding.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyHistoryListAdapter$mBrowserItemViewHolder_ViewBinding implements Unbinder {
  private MyHistoryListAdapter.mBrowserItemViewHolder target;

  /**
   * Every lookup is required. If an ID is absent from source, or the view found is not of the
   * given class, Utils throws an IllegalStateException naming the field through the quoted
   * description string, and the fields after it stay unset.
   */
  public MyHistoryListAdapter$mBrowserItemViewHolder_ViewBinding(
      MyHistoryListAdapter.mBrowserItemViewHolder target, View source) {
    this.target = target;

    target.cbChecks = Utils.findRequiredViewAsType(source, R.id.item_cart_cbs, "field 'cbChecks'", CheckBox.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvGoodPic'", TextView.class);
    target.tvDisPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvDisPic2'", TextView.class);
    target.tvDisPic3 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price3, "field 'tvDisPic3'", TextView.class);
    target.rlProductedInfo = Utils.findRequiredViewAsType(source, R.id.goods_banner_ll1, "field 'rlProductedInfo'", RelativeLayout.class);
    target.clStoreInfo = Utils.findRequiredViewAsType(source, R.id.cl_store_info, "field 'clStoreInfo'", ConstraintLayout.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_store_loc, "field 'tvLoc'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_store_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvTime'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    MyHistoryListAdapter.mBrowserItemViewHolder target = this.target;
    // A second call finds target already null and fails here, so each binding is released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding holds nothing of the holder
    // afterwards. The local copy keeps the holder reachable for the lines below.
    this.target = null;

    target.cbChecks = null;
    target.tvGoodTitle = null;
    target.tvGoodDetail = null;
    target.tvGoodPic = null;
    target.tvDisPic2 = null;
    target.tvDisPic3 = null;
    target.rlProductedInfo = null;
    target.clStoreInfo = null;
    target.tvLoc = null;
    target.tvState = null;
    target.tvTime = null;
    target.ivFollowImg = null;
  }
}
