/*
 * Binds the five view fields of a PtProListAdapter.HotRecommViewHolder to views in a product item
 * layout for ButterKnife. The constructor resolves and casts each required id under source. unbind
 * drops those references and works only once; a second call throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class PtProListAdapter$HotRecommViewHolder_ViewBinding implements Unbinder {
  private PtProListAdapter.HotRecommViewHolder target;

  public PtProListAdapter$HotRecommViewHolder_ViewBinding(
      PtProListAdapter.HotRecommViewHolder target, View source) {
    this.target = target;

    // Each id must exist in the inflated layout, or the lookup fails with a message naming the
    // field.
    target.constraintLayout = Utils.findRequiredViewAsType(source, R.id.frag_mine_ll, "field 'constraintLayout'", ConstraintLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_title1, "field 'tvTitle'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", RoundedImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_pic, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_stock, "field 'tvStock'", TextView.class);
  }

  @Override
  public void unbind() {
    PtProListAdapter.HotRecommViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.constraintLayout = null;
    target.tvTitle = null;
    target.iv = null;
    target.tvPrice = null;
    target.tvStock = null;
  }
}
