/*
 * Connects the six view fields of GoodsDetailContentAdapter.GoodRecommendItemViewHolder to the
 * views of one recommendation card, and clears them on unbind. Each lookup throws
 * IllegalStateException if its id is absent from the card layout or belongs to a view of another
 * class, and unbind throws on a second call.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class GoodsDetailContentAdapter$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailContentAdapter.GoodRecommendItemViewHolder target;

  /**
   * Reached through ButterKnife.bind in the holder constructor, so all six fields are set before
   * onBindViewHolder writes prices, titles and the Glide image into them.
   */
  public GoodsDetailContentAdapter$GoodRecommendItemViewHolder_ViewBinding(
      GoodsDetailContentAdapter.GoodRecommendItemViewHolder target, View source) {
    this.target = target;

    target.ItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ItemImg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_comment_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvContent'", TextView.class);
    target.tvGoodPics = Utils.findRequiredViewAsType(source, R.id.tv_good_pics, "field 'tvGoodPics'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_pic, "field 'tvPic'", TextView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_item_recommend_hospital_name, "field 'tvHospitalName'", TextView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailContentAdapter.GoodRecommendItemViewHolder target = this.target;
    // target doubles as the bound flag, so unbind works once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ItemImg = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.tvGoodPics = null;
    target.tvPic = null;
    target.tvHospitalName = null;
  }
}
