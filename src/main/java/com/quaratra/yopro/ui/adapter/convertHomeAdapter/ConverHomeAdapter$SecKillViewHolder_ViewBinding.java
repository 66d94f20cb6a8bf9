/*
 * Connects a SecKillViewHolder to the views of its row: the constructor resolves fourteen views by
 * id from the source view and writes them into the holder. They cover a recommendation list, three
 * sections that each have a container layout, a list and a "more" text view, a title list, a
 * rounded image and a view switcher. The holder's own constructor uses these fields right after
 * ButterKnife.bind runs this binding. unbind releases the target and then nulls every field, so
 * the holder no longer references the row's views.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class ConverHomeAdapter$SecKillViewHolder_ViewBinding implements Unbinder {
  private ConverHomeAdapter.SecKillViewHolder target;

  public ConverHomeAdapter$SecKillViewHolder_ViewBinding(ConverHomeAdapter.SecKillViewHolder target,
      View source) {
    this.target = target;

    // The plain recyclerView id maps to recommRecyclerView; the other lists use section-specific
    // ids.
    target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recommRecyclerView'", RecyclerView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.home_seckill_rl_more, "field 'rlMore'", TextView.class);
    target.ivSeckillImg = Utils.findRequiredViewAsType(source, R.id.iv_seckill_center_img, "field 'ivSeckillImg'", RoundedImageView.class);
    target.clPt = Utils.findRequiredViewAsType(source, R.id.cl_pt_content, "field 'clPt'", ConstraintLayout.class);
    target.PtRecyclerView = Utils.findRequiredViewAsType(source, R.id.ptRecyclerView, "field 'PtRecyclerView'", RecyclerView.class);
    target.clXy = Utils.findRequiredViewAsType(source, R.id.cl_xy_content, "field 'clXy'", ConstraintLayout.class);
    target.XyRecyclerView = Utils.findRequiredViewAsType(source, R.id.xyRecyclerView, "field 'XyRecyclerView'", RecyclerView.class);
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.titleRecyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    target.clKt = Utils.findRequiredViewAsType(source, R.id.cl_kt_content, "field 'clKt'", ConstraintLayout.class);
    target.KtRecyclerView = Utils.findRequiredViewAsType(source, R.id.ktRecyclerView, "field 'KtRecyclerView'", RecyclerView.class);
    target.tvPtMore = Utils.findRequiredViewAsType(source, R.id.home_pt_rl_more, "field 'tvPtMore'", TextView.class);
    target.tvKtMore = Utils.findRequiredViewAsType(source, R.id.home_kt_rl_more, "field 'tvKtMore'", TextView.class);
    target.tvXyMore = Utils.findRequiredViewAsType(source, R.id.home_xy_rl_more, "field 'tvXyMore'", TextView.class);
    // The switcher uses the same home_view_switcher id as the one bound for ImageViewHolder, so
    // both row layouts declare that id.
    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);
  }

  @Override
  public void unbind() {
    // Reading the target into a local lets the field be cleared before the views are nulled; a
    // second unbind finds null and throws.
    ConverHomeAdapter.SecKillViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommRecyclerView = null;
    target.rlMore = null;
    target.ivSeckillImg = null;
    target.clPt = null;
    target.PtRecyclerView = null;
    target.clXy = null;
    target.XyRecyclerView = null;
    target.titleRecyclerView = null;
    target.clKt = null;
    target.KtRecyclerView = null;
    target.tvPtMore = null;
    target.tvKtMore = null;
    target.tvXyMore = null;
    target.viewSwitcher = null;
  }
}
