/*
 * Binds the nine view fields of a nearby-goods row holder to views found by id inside the row
 * view, and nulls them on unbind. The constructor fills every field in one pass, covering the
 * image, titles, shop, location, distance and three price views. unbind clears its holder
 * reference before nulling the fields, so a second call fails.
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

public class HomeNearGoodListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private HomeNearGoodListAdapter.GoodRecommendItemViewHolder target;

  @UiThread
  public HomeNearGoodListAdapter$GoodRecommendItemViewHolder_ViewBinding(
      HomeNearGoodListAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing or the view has
    // another type, so these ids must stay in step with both the row layout and the holder's
    // @BindView ids.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvTitle'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_pic_title_1, "field 'tvTitle1'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvContent'", TextView.class);
    target.tvStr = Utils.findRequiredViewAsType(source, R.id.tv_store_loc, "field 'tvStr'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_store_juli, "field 'tvJuli'", TextView.class);
    target.tvGoodPic1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvGoodPic1'", TextView.class);
    target.tvGoodPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvGoodPic2'", TextView.class);
    target.tvGoodPic3 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price3, "field 'tvGoodPic3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeNearGoodListAdapter.GoodRecommendItemViewHolder target = this.target;
    // The reference is nulled just below, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the holder no longer references any of the row's views.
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
