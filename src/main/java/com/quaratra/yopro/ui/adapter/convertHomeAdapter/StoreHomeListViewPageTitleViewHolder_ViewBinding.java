/*
 * Binds the tab container, the SlidingTabLayout and the ViewPager of
 * StoreHomeListViewPageTitleViewHolder by id, and releases them on unbind.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.flyco.tablayout.SlidingTabLayout;

public class StoreHomeListViewPageTitleViewHolder_ViewBinding implements Unbinder {
  private StoreHomeListViewPageTitleViewHolder target;

  /**
   * Runs when the holder's constructor calls ButterKnife.bind. bindData relies on tabLayout and
   * mViewPager being set here, and each id must exist with the given type or the lookup throws.
   */
  public StoreHomeListViewPageTitleViewHolder_ViewBinding(StoreHomeListViewPageTitleViewHolder target,
      View source) {
    this.target = target;

    target.mllTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mllTabLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StoreHomeListViewPageTitleViewHolder target = this.target;
    // Only one unbind is allowed per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mllTabLayout = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
