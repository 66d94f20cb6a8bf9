/*
 * Assigns the title, detail, three price views and image of a product row to the holder's fields,
 * and nulls them on unbind.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.quaratra.yopro.view.CommonTextView;
import com.makeramen.roundedimageview.RoundedImageView;

public class StoreProductListAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  private StoreProductListAdapter.GiftListViewHolder target;

  public StoreProductListAdapter$GiftListViewHolder_ViewBinding(
      StoreProductListAdapter.GiftListViewHolder target, View source) {
    this.target = target;

    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    // The first price is looked up as a CommonTextView, so the view with this id must be of that
    // class or binding fails.
    target.tvGoodPic1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvGoodPic1'", CommonTextView.class);
    target.tvGoodPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvGoodPic2'", TextView.class);
    target.tvGoodPic3 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price3, "field 'tvGoodPic3'", TextView.class);
    // The image uses the same mine_item_img id as the store row, looked up here within the product
    // item view.
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    StoreProductListAdapter.GiftListViewHolder target = this.target;
    // Throws on a second unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodTitle = null;
    target.tvGoodDetail = null;
    target.tvGoodPic1 = null;
    target.tvGoodPic2 = null;
    target.tvGoodPic3 = null;
    target.ivFollowImg = null;
  }
}
