/*
 * Wires up the category-icon row. The constructor finds the page menu, its page indicator and the
 * horizontal keyword list inside the inflated row and stores them on the holder. unbind drops
 * those references again.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.pageMenu.IndicatorView;
import com.quaratra.praise.view.pageMenu.PageMenuLayout;
import com.quaratra.yopro.R;

public class MainHomeAdapter$ClassIconGridViewHolder_ViewBinding implements Unbinder {
  private MainHomeAdapter.ClassIconGridViewHolder target;

  public MainHomeAdapter$ClassIconGridViewHolder_ViewBinding(MainHomeAdapter.ClassIconGridViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the layout lacks the id or the view has another type, and the quoted
    // field name appears in that error message.
    target.mPageMenuLayout = Utils.findRequiredViewAsType(source, R.id.pagemenu, "field 'mPageMenuLayout'", PageMenuLayout.class);
    target.entranceIndicatorView = Utils.findRequiredViewAsType(source, R.id.main_home_entrance_indicator, "field 'entranceIndicatorView'", IndicatorView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_title_list, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainHomeAdapter.ClassIconGridViewHolder target = this.target;
    // The first unbind nulls target, so any later unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPageMenuLayout = null;
    target.entranceIndicatorView = null;
    target.recyclerView = null;
  }
}
