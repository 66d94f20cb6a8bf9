/*
 * Binds views from the source layout to a HomeFragment's fields and sends clicks on three views to
 * its onViewClicked, then undoes both in unbind. The constructor looks up each view by id and
 * assigns the typed views to the target. It keeps each click-only view in a view2131... field so
 * unbind can later remove its listener. unbind may run once only, because it clears target first
 * and a second call throws.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.customrecyclerview.ParentRecyclerView;
import com.quaratra.yopro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View view2131232824;

  private View view2131231826;

  private View view2131230807;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws when the id is absent from source, and the quoted text names the
    // field or method in that error.
    target.ivBannerHeadBg = Utils.findRequiredViewAsType(source, R.id.main_back_img1, "field 'ivBannerHeadBg'", ImageView.class);
    // tv_location is both a bound field and a click source, so it is found once as a plain View,
    // then cast to TextView with its own type check.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation' and method 'onViewClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    view2131232824 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the current one has been
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", ConstraintLayout.class);
    target.mainRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'mainRecyclerView'", ParentRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The search and advisory layouts are click sources only, and no target field holds them, so
    // the view2131... fields are their only reference for unbind.
    view = Utils.findRequiredView(source, R.id.main_search_layout, "method 'onViewClicked'");
    view2131231826 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.advisory_layout, "method 'onViewClicked'");
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the field resets makes a repeated unbind fail at the check above
    // instead of touching views twice.
    this.target = null;

    target.ivBannerHeadBg = null;
    target.tvLocation = null;
    target.mainToolbar = null;
    target.mainRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous listener objects, which each capture target,
    // before the view references are cleared.
    view2131232824.setOnClickListener(null);
    view2131232824 = null;
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
  }
}
