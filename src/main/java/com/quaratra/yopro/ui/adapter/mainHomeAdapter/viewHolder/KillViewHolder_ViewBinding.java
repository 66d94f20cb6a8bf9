/*
 * Looks up the recycler view, the more link and the content container of a KillViewHolder by id
 * and assigns them to its fields. Unbind sets them and the stored target back to null.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter.viewHolder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class KillViewHolder_ViewBinding implements Unbinder {
  private KillViewHolder target;

  public KillViewHolder_ViewBinding(KillViewHolder target, View source) {
    this.target = target;

    target.recommRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recommRecyclerView'", RecyclerView.class);
    target.rlMore = Utils.findRequiredViewAsType(source, R.id.home_seckill_rl_more, "field 'rlMore'", TextView.class);
    // The content view must be a RelativeLayout in the row layout, or the typed lookup throws.
    target.viewKillContent = Utils.findRequiredViewAsType(source, R.id.ll_view_content, "field 'viewKillContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    KillViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recommRecyclerView = null;
    target.rlMore = null;
    target.viewKillContent = null;
  }
}
