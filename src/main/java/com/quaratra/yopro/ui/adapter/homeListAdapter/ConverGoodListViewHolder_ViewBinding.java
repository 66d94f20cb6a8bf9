/*
 * Wires the pager holder's tab container, sliding tab strip and ViewPager to the row layout by id,
 * and checks each view's type. unbind sets those three fields back to null. After that, bindData
 * or getCurrentChildRecyclerView on the holder would meet null views.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ConverGoodListViewHolder_ViewBinding implements Unbinder {
  private ConverGoodListViewHolder target;

  public ConverGoodListViewHolder_ViewBinding(ConverGoodListViewHolder target, View source) {
    this.target = target;

    // Each lookup throws at construction if its id is missing or holds a different view type.
    target.mllTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mllTabLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConverGoodListViewHolder target = this.target;
    // target is nulled first, so only the first unbind succeeds; any later call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mllTabLayout = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
