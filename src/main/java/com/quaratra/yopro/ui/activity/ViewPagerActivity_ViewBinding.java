/*
 * Connects ViewPagerActivity's annotated view fields and click handler to the inflated layout, and
 * disconnects them again. The constructor looks up each required view by id and casts it to its
 * field's type. It then registers debounced click listeners on the back icon and the search bar,
 * and both call onViewClicked. unbind clears the fields and listeners and can succeed only once.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.consecutivescroller.ConsecutiveScrollerLayout;
import com.quaratra.praise.consecutivescroller.ConsecutiveViewPager;
import com.quaratra.yopro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ViewPagerActivity_ViewBinding implements Unbinder {
  private ViewPagerActivity target;

  /**
   * The clicked views are kept only so unbind can remove their listeners.
   */
  private View titleLlWhiteIvView;
  private View llHomeTopTablayoutView;

  @UiThread
  public ViewPagerActivity_ViewBinding(ViewPagerActivity target) {
    // With no explicit root, views are searched in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewPagerActivity_ViewBinding(final ViewPagerActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is of another type, so a
    // layout mismatch fails here instead of leaving a null field.
    target.scrollerLayout = Utils.findRequiredViewAsType(source, R.id.scrollerLayout, "field 'scrollerLayout'", ConsecutiveScrollerLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ConsecutiveViewPager.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvTitle'", TextView.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    target.ivCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
    titleLlWhiteIvView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_top_tablayout, "method 'onViewClicked'");
    llHomeTopTablayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewPagerActivity target = this.target;
    // target is set to null on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scrollerLayout = null;
    target.viewPager = null;
    target.ivTopBg = null;
    target.tvTitle = null;
    target.ivTopImg = null;
    target.ivCenterImg = null;
    target.tabLayout = null;
    target.refreshLayout = null;

    titleLlWhiteIvView.setOnClickListener(null);
    titleLlWhiteIvView = null;
    llHomeTopTablayoutView.setOnClickListener(null);
    llHomeTopTablayoutView = null;
  }
}
