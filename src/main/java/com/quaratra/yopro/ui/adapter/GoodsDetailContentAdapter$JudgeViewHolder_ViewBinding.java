/*
 * Binds the review container and review grid of GoodsDetailContentAdapter.JudgeViewHolder from a
 * row view, and nulls both fields on unbind. A second unbind throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.yopro.R;

public class GoodsDetailContentAdapter$JudgeViewHolder_ViewBinding implements Unbinder {
  private GoodsDetailContentAdapter.JudgeViewHolder target;

  public GoodsDetailContentAdapter$JudgeViewHolder_ViewBinding(
      GoodsDetailContentAdapter.JudgeViewHolder target, View source) {
    this.target = target;

    target.rlJudge = Utils.findRequiredViewAsType(source, R.id.rl_judge, "field 'rlJudge'", RelativeLayout.class);
    // The grid must be bound here before the JudgeViewHolder constructor registers itself as the
    // grid's item click listener, which is why ButterKnife.bind runs first in that constructor.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", WrapContentGridView.class);
  }

  @Override
  public void unbind() {
    GoodsDetailContentAdapter.JudgeViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlJudge = null;
    target.mGridView = null;
  }
}
