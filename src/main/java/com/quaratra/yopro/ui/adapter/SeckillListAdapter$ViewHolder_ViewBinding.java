/*
 * Connects the seven views of a SeckillListAdapter product row to its ViewHolder fields and
 * releases them in unbind. ButterKnife.bind in the holder's constructor runs this lookup, so every
 * field is set before onBindViewHolder writes into it.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SeckillListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SeckillListAdapter.ViewHolder target;

  @UiThread
  public SeckillListAdapter$ViewHolder_ViewBinding(SeckillListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails immediately, naming the field, if the row layout lacks the id or holds a
    // view of a different type.
    target.tvGoodTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvGoodTitle'", TextView.class);
    target.tvGoodDetail = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodDetail'", TextView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tv_pic_title_1, "field 'tvTitle1'", TextView.class);
    target.tvGoodPic1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvGoodPic1'", TextView.class);
    target.tvGoodPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvGoodPic2'", TextView.class);
    target.tvGoodPic3 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price3, "field 'tvGoodPic3'", TextView.class);
    // The product image is a RoundedImageView, which Glide loads into during binding.
    target.ivFollowImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'ivFollowImg'", RoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SeckillListAdapter.ViewHolder target = this.target;
    // A second unbind finds the holder already null and throws rather than nulling the fields
    // twice.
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
