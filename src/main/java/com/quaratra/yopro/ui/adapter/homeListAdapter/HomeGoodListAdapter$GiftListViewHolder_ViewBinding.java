/*
 * Wires the seven row views of a good-list item layout into a
 * HomeGoodListAdapter.GiftListViewHolder, and later releases them. The constructor looks up each
 * view by resource id in the inflated row and assigns it straight into the holder's
 * package-private fields. unbind nulls those same fields and may be called only once per binding.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeGoodListAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. unbind sets this to null, which is how a repeated unbind call is
   * detected.
   */
  private HomeGoodListAdapter.GiftListViewHolder target;

  public HomeGoodListAdapter$GiftListViewHolder_ViewBinding(
      HomeGoodListAdapter.GiftListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view found has another type. The
    // quoted field name only labels that error message.
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_pic_title_1, "field 'tvTitle1'", TextView.class);
    target.tvGoodPic1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvGoodPic1'", TextView.class);
    target.tvGoodPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvGoodPic2'", TextView.class);
    target.tvGoodPic3 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price3, "field 'tvGoodPic3'", TextView.class);
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    HomeGoodListAdapter.GiftListViewHolder target = this.target;
    // Clearing target before the fields means a second unbind call throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodTitle = null;
    target.tvGoodDetail = null;
    target.tvTitle1 = null;
    target.tvGoodPic1 = null;
    target.tvGoodPic2 = null;
    target.tvGoodPic3 = null;
    target.ivFollowImg = null;
  }
}
