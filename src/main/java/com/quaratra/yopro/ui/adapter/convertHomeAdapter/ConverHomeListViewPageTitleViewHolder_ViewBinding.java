/*
 * Binds the view holder's three view fields to views found by id in the item view, and sets them
 * back to null on unbind. A required view that is missing or has the wrong type makes the
 * constructor fail, naming the field in the error message.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.flyco.tablayout.SlidingTabLayout;

public class ConverHomeListViewPageTitleViewHolder_ViewBinding implements Unbinder {
  private ConverHomeListViewPageTitleViewHolder target;

  public ConverHomeListViewPageTitleViewHolder_ViewBinding(ConverHomeListViewPageTitleViewHolder target,
      View source) {
    this.target = target;

    target.mllTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mllTabLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ConverHomeListViewPageTitleViewHolder target = this.target;
    // A second unbind call throws, because the target reference is cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mllTabLayout = null;
    target.tabLayout = null;
    target.mViewPager = null;
  }
}
