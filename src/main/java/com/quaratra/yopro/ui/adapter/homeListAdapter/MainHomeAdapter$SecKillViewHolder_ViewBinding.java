/*
 * Binds the fifteen views of the product-sections row: four section containers, five horizontal
 * lists, four "more" text links, the notice switcher and the centre image. The holder's
 * constructor goes on to give those lists layout managers and click listeners straight after this
 * runs, so every field must be found here first. unbind nulls the same fields and may be called
 * only once, because it clears target before returning.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MainHomeAdapter$SecKillViewHolder_ViewBinding implements Unbinder {
  private MainHomeAdapter.SecKillViewHolder target;

  public MainHomeAdapter$SecKillViewHolder_ViewBinding(MainHomeAdapter.SecKillViewHolder target,
      View source) {
    this.target = target;

    target.clSkill = Utils.findRequiredViewAsType(source, R.id.cl_skill_content, "field 'clSkill'", ConstraintLayout.class);
    // The plain recyclerView id feeds recommRecyclerView, the list the adapter fills from the
    // products list and re-gives a layout manager on every bind.
    target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recommRecyclerView'", RecyclerView.class);
    target.clPt = Utils.findRequiredViewAsType(source, R.id.cl_pt_content, "field 'clPt'", ConstraintLayout.class);
    target.PtRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptRecyclerView, "field 'PtRecyclerView'", RecyclerView.class);
    target.clXy = Utils.findRequiredViewAsType(source, R.id.cl_xy_content, "field 'clXy'", ConstraintLayout.class);
    target.XyRecyclerView = Utils.findRequiredViewAsType(source, R.id.xyRecyclerView, "field 'XyRecyclerView'", RecyclerView.class);
    // titleRecyclerView holds the category tabs of the xy section, while XyRecyclerView holds the
    // products of whichever tab is selected.
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.titleRecyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    target.clKt = Utils.findRequiredViewAsType(source, R.id.cl_kt_content, "field 'clKt'", ConstraintLayout.class);
    target.KtRecyclerView = Utils.findRequiredViewAsType(source, R.id.ktRecyclerView, "field 'KtRecyclerView'", RecyclerView.class);
    target.tvPtMore = Utils.findRequiredViewAsType(source, R.id.home_pt_rl_more, "field 'tvPtMore'", TextView.class);
    target.tvXyMore = Utils.findRequiredViewAsType(source, R.id.home_xy_rl_more, "field 'tvXyMore'", TextView.class);
    target.tvKtMore = Utils.findRequiredViewAsType(source, R.id.home_kt_rl_more, "field 'tvKtMore'", TextView.class);
    // rlMore is bound as a TextView. The adapter attaches to it the click that opens
    // HomeSeckillActivity, separate from the three links above that share the holder's onClick.
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.home_seckill_rl_more, "field 'rlMore'", TextView.class);
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);
    // The type check uses RoundedImageView, so the layout must place that widget, or a subclass,
    // at this id or the lookup throws.
    target.ivSeckillImg = Utils.findRequiredViewAsType(source, R.id.iv_seckill_center_img, "field 'ivSeckillImg'", RoundedImageView.class);
  }

  @Override
  public void unbind() {
    MainHomeAdapter.SecKillViewHolder target = this.target;
    // A second unbind call fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clSkill = null;
    target.recommRecyclerView = null;
    target.clPt = null;
    target.PtRecyclerView = null;
    target.clXy = null;
    target.XyRecyclerView = null;
    target.titleRecyclerView = null;
    target.clKt = null;
    target.KtRecyclerView = null;
    target.tvPtMore = null;
    target.tvXyMore = null;
    target.tvKtMore = null;
    target.rlMore = null;
    target.viewSwitcher = null;
    target.ivSeckillImg = null;
  }
}
