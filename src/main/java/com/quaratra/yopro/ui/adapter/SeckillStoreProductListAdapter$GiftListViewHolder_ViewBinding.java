/*
 * Wires the nine views of a SeckillStoreProductListAdapter product card into GiftListViewHolder
 * fields and clears them on unbind. The holder's constructor triggers this lookup through
 * ButterKnife.bind, so all nine views exist before onBindViewHolder sets their text and image.
 * unbind nulls its own holder reference first, so repeating it throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class SeckillStoreProductListAdapter$GiftListViewHolder_ViewBinding implements Unbinder {
  private SeckillStoreProductListAdapter.GiftListViewHolder target;

  @UiThread
  public SeckillStoreProductListAdapter$GiftListViewHolder_ViewBinding(SeckillStoreProductListAdapter.GiftListViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws at once, naming the field, if the item layout lacks the id or the view is
    // of another type.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_pic_title_1, "field 'tvTitle1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvContent'", TextView.class);
    // tvStr is the optional line that the adapter hides when the product has no str value.
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_store_loc, "field 'tvStr'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_store_juli, "field 'tvJuli'", TextView.class);
    // The three price views show the formatted price, the coupon price and the struck-through
    // original price.
    target.tvGoodPic1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvGoodPic1'", TextView.class);
    target.tvGoodPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvGoodPic2'", TextView.class);
    target.tvGoodPic3 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price3, "field 'tvGoodPic3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillStoreProductListAdapter.GiftListViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemImg = null;
    target.tvTitle = null;
    target.tvTitle1 = null;
    target.tvContent = null;
    target.tvStr = null;
    target.tvJuli = null;
    target.tvGoodPic1 = null;
    target.tvGoodPic2 = null;
    target.tvGoodPic3 = null;
  }
}
