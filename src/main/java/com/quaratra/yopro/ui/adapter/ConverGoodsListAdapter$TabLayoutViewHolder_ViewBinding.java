/*
 * Wires the tab header holder of ConverGoodsListAdapter to its layout. The constructor looks up
 * the title text and the two images by id, and checks that each has the expected type. unbind
 * hands the holder's fields back as null.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class ConverGoodsListAdapter$TabLayoutViewHolder_ViewBinding implements Unbinder {
  private ConverGoodsListAdapter.TabLayoutViewHolder target;

  public ConverGoodsListAdapter$TabLayoutViewHolder_ViewBinding(
      ConverGoodsListAdapter.TabLayoutViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is absent from the source view or its view has
    // another type, so a layout change fails at bind time rather than later.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvTitle'", TextView.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    target.ivCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConverGoodsListAdapter.TabLayoutViewHolder target = this.target;
    // target is cleared before the fields, so unbind works once; a second call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTopImg = null;
    target.ivCenterImg = null;
  }
}
