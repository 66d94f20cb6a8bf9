/*
 * Connects an XyProListAdapter row holder to the six views of its inflated row. The constructor
 * looks each one up by id in source with a required type. unbind nulls all six fields and drops
 * its target, so the row views are no longer reachable through this binding. ButterKnife.bind in
 * the holder's constructor creates it once per new row.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class XyProListAdapter$HotRecommViewHolder_ViewBinding implements Unbinder {
  private XyProListAdapter.HotRecommViewHolder target;

  public XyProListAdapter$HotRecommViewHolder_ViewBinding(XyProListAdapter.HotRecommViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_title1, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_content1, "field 'tvContent'", TextView.class);
    // The image view must be a com.makeramen RoundedImageView, otherwise the lookup throws.
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", RoundedImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_price1, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_stock, "field 'tvStock'", TextView.class);
    target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    XyProListAdapter.HotRecommViewHolder target = this.target;
    // Calling unbind twice fails here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.iv = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.hotlll = null;
  }
}
