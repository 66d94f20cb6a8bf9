/*
 * Wires the seven views of one goods card, an image, title, shop text, price label and three
 * prices, into the holder's fields by resource id. The constructor looks each one up once in the
 * inflated card. unbind() can then run a single time to null the holder link and each view field.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class ActivityChildGoodListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private ActivityChildGoodListAdapter.GoodRecommendItemViewHolder target;

  @UiThread
  public ActivityChildGoodListAdapter$GoodRecommendItemViewHolder_ViewBinding(ActivityChildGoodListAdapter.GoodRecommendItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing from the card layout, so
    // a layout change that drops a view fails when the holder is built.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvContent'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_pic_title_1, "field 'tvTitle1'", TextView.class);
    target.tvGoodPic1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvGoodPic1'", TextView.class);
    // The two original-price fields use ids from a banner layout naming scheme, so the card layout
    // must define those exact ids.
    target.tvGoodPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvGoodPic2'", TextView.class);
    target.tvGoodPic3 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price3, "field 'tvGoodPic3'", TextView.class);
  }

  @Override
  public void unbind() {
    ActivityChildGoodListAdapter.GoodRecommendItemViewHolder target = this.target;
    // Guards against a second unbind(); the first call nulls target, so a repeat throws instead of
    // clearing a stale holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvTitle1 = null;
    target.tvGoodPic1 = null;
    target.tvGoodPic2 = null;
    target.tvGoodPic3 = null;
  }
}
