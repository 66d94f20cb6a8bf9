/*
 * Wires a ClassIconGridViewHolder to its row layout: the constructor resolves four views by
 * resource id from the given root, casts each to its declared type and assigns it to the holder's
 * field, and findRequiredViewAsType throws with the field's name if an id is missing. unbind drops
 * the stored target before nulling those fields, so it can run only once.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.yopro.R;

public class ConverHomeAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  private ConverHomeAdapter.ClassIconGridViewHolder target;

  public ConverHomeAdapter$ClassIconGridViewHolder_ViewBinding(
      ConverHomeAdapter.ClassIconGridViewHolder target, View source) {
    this.target = target;

    target.mPageMenuLayout = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'mPageMenuLayout'", PageMenuLayout.class);
    target.entranceIndicatorView = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'entranceIndicatorView'", IndicatorView.class);
    target.rlViewpage = Utils.findRequiredViewAsType(source, R.id.rl_viewpage, "field 'rlViewpage'", ConstraintLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_title_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ConverHomeAdapter.ClassIconGridViewHolder target = this.target;
    // A null target means unbind has already run for this binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageMenuLayout = null;
    target.entranceIndicatorView = null;
    target.rlViewpage = null;
    target.recyclerView = null;
  }
}
