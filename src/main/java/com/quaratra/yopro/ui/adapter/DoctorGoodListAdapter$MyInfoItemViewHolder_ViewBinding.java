/*
 * Binds the six views of a DoctorGoodListAdapter.MyInfoItemViewHolder, an image, four text fields
 * and a count label, when ButterKnife.bind runs in that holder's constructor. unbind sets them
 * back to null.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

public class DoctorGoodListAdapter$MyInfoItemViewHolder_ViewBinding implements Unbinder {
  private DoctorGoodListAdapter.MyInfoItemViewHolder target;

  public DoctorGoodListAdapter$MyInfoItemViewHolder_ViewBinding(
      DoctorGoodListAdapter.MyInfoItemViewHolder target, View source) {
    this.target = target;

    // The image view must be the project's RoundedImageView, otherwise the typed lookup throws.
    target.itemPartakeShopImg = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'itemPartakeShopImg'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_info_title, "field 'tvTitle'", TextView.class);
    target.tvHeading = Utils.findRequiredViewAsType(source, R.id.tv_item_info_heading, "field 'tvHeading'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvPic2 = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_outmoded_pic, "field 'tvPic2'", TextView.class);
    target.tvItemBuy = Utils.findRequiredViewAsType(source, R.id.tv_item_buy, "field 'tvItemBuy'", TextView.class);
  }

  @Override
  public void unbind() {
    DoctorGoodListAdapter.MyInfoItemViewHolder target = this.target;
    // Calling unbind twice throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemPartakeShopImg = null;
    target.tvTitle = null;
    target.tvHeading = null;
    target.tvPic = null;
    target.tvPic2 = null;
    target.tvItemBuy = null;
  }
}
