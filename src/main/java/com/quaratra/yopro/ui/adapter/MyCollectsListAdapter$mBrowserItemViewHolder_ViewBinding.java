/*
 * Connects the thirteen view fields of a collection-row holder to the views in that row, and
 * clears them again on unbind. The constructor finds each view by ID under the row root and checks
 * that it has the field's class. unbind nulls the holder reference first and then every field, and
 * a second call throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MyCollectsListAdapter$mBrowserItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled. It is null once unbind has run.
   */
  private MyCollectsListAdapter.mBrowserItemViewHolder target;

  @UiThread
  public MyCollectsListAdapter$mBrowserItemViewHolder_ViewBinding(MyCollectsListAdapter.mBrowserItemViewHolder target,
      View source) {
    this.target = target;

    // The checkbox comes from the ID item_cart_cbs, which does not match the field name. Several
    // later fields, such as the price and info views, are mapped the same way.
    target.cbChecks = Utils.findRequiredViewAsType(source, R.id.item_cart_cbs, "field 'cbChecks'", CheckBox.class);
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_pic_title_1, "field 'tvTitle1'", TextView.class);
    // The three price fields map to goods_detial_banner_* IDs. The adapter uses them for the main,
    // coupon and original prices in that order.
    target.tvGoodPic = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvGoodPic'", TextView.class);
    target.tvDisPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvDisPic2'", TextView.class);
    target.tvDisPic3 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price3, "field 'tvDisPic3'", TextView.class);
    target.rlProductedInfo = Utils.findRequiredViewAsType(source, R.id.goods_banner_ll1, "field 'rlProductedInfo'", RelativeLayout.class);
    target.clStoreInfo = Utils.findRequiredViewAsType(source, R.id.cl_store_info, "field 'clStoreInfo'", ConstraintLayout.class);
    target.tvLoc = Utils.findRequiredViewAsType(source, R.id.tv_store_loc, "field 'tvLoc'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_store_state, "field 'tvState'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_store_time, "field 'tvTime'", TextView.class);
    // The image ID mine_item_img must belong to a RoundedImageView in this row layout, or the type
    // check throws when the row is bound.
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    MyCollectsListAdapter.mBrowserItemViewHolder target = this.target;
    // This guard stops the fields from being cleared twice. A repeated call fails loudly instead.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbChecks = null;
    target.tvGoodTitle = null;
    target.tvGoodDetail = null;
    target.tvTitle1 = null;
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
