/*
 * Binds the views of a CommendListAdapter.ViewHolder: the constructor looks up six views by id
 * inside the row and stores them in the holder's fields, and unbind clears those fields again.
 * ButterKnife.bind(this, view) in the holder's constructor creates this binding, so the lookups
 * happen once per holder, not on every bind.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class CommendListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommendListAdapter.ViewHolder target;

  public CommendListAdapter$ViewHolder_ViewBinding(CommendListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException, naming the quoted field, if the id is
    // absent from the inflated layout or the view is not of the given class.
    target.mineItemImg = Utils.findRequiredViewAsType(source, R.id.mine_item_img, "field 'mineItemImg'", ImageView.class);
    target.tvProductTitle = Utils.findRequiredViewAsType(source, R.id.tv_good_title, "field 'tvProductTitle'", TextView.class);
    target.tvGoodContent = Utils.findRequiredViewAsType(source, R.id.tv_good_content, "field 'tvGoodContent'", TextView.class);
    target.tvGoodPic1 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_tv_price1_normal, "field 'tvGoodPic1'", TextView.class);
    target.tvGoodPic2 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price2, "field 'tvGoodPic2'", TextView.class);
    target.tvGoodPic3 = Utils.findRequiredViewAsType(source, R.id.goods_detial_banner_original_price3, "field 'tvGoodPic3'", TextView.class);
  }

  @Override
  public void unbind() {
    CommendListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mineItemImg = null;
    target.tvProductTitle = null;
    target.tvGoodContent = null;
    target.tvGoodPic1 = null;
    target.tvGoodPic2 = null;
    target.tvGoodPic3 = null;
  }
}
