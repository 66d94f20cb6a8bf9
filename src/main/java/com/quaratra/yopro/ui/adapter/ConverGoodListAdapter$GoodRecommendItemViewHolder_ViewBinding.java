/*
 * Binds the six views of one product grid item to the holder's fields by resource id, and clears
 * them again on unbind. The holder's constructor calls ButterKnife.bind(this, itemView), which
 * looks up this class by name, so the fields are filled before the holder reads them.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class ConverGoodListAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private ConverGoodListAdapter.GoodRecommendItemViewHolder target;

  public ConverGoodListAdapter$GoodRecommendItemViewHolder_ViewBinding(
      ConverGoodListAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the item layout or the view is of another type,
    // and the message names the field; the three price fields are all text views.
    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvContent'", TextView.class);
    target.tvGoodPic1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvGoodPic1'", TextView.class);
    target.tvGoodPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvGoodPic2'", TextView.class);
    target.tvGoodPic3 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price3, "field 'tvGoodPic3'", TextView.class);
  }

  @Override
  public void unbind() {
    ConverGoodListAdapter.GoodRecommendItemViewHolder target = this.target;
    // Clearing works once: the target reference is nulled first, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvGoodPic1 = null;
    target.tvGoodPic2 = null;
    target.tvGoodPic3 = null;
  }
}
