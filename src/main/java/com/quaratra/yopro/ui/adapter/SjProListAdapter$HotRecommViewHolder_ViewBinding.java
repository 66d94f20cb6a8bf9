/*
 * Binds the six views of one SjProListAdapter product card to the fields of HotRecommViewHolder,
 * and clears them again. The constructor looks up each view by id in the inflated card when the
 * holder calls ButterKnife.bind. unbind nulls the same fields and throws if called a second time.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class SjProListAdapter$HotRecommViewHolder_ViewBinding implements Unbinder {
  private SjProListAdapter.HotRecommViewHolder target;

  public SjProListAdapter$HotRecommViewHolder_ViewBinding(SjProListAdapter.HotRecommViewHolder target,
      View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_title1, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_content1, "field 'tvContent'", TextView.class);
    // The layout must hold a RoundedImageView here, since the lookup checks the class and throws
    // on a mismatch naming field 'iv'.
    target.iv = Utils.findRequiredViewAsType(source, R.id.home_hot_iv1, "field 'iv'", RoundedImageView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_price1, "field 'tvPrice'", TextView.class);
    target.tvStock = Utils.findRequiredViewAsType(source, R.id.home_hot_tv_stock, "field 'tvStock'", TextView.class);
    target.hotlll = Utils.findRequiredViewAsType(source, R.id.home_hot_ll1, "field 'hotlll'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    SjProListAdapter.HotRecommViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail the null check above.
    this.target = null;

    target.tvTitle = null;
    target.tvContent = null;
    target.iv = null;
    target.tvPrice = null;
    target.tvStock = null;
    target.hotlll = null;
  }
}
