/*
 * Connects MineOrderActivity to its layout through ButterKnife's Unbinder contract. The
 * constructor fills the activity's view fields from a root view and routes clicks on three views
 * to the activity's onViewClicked, and unbind later reverses both. Every lookup is required, so a
 * layout lacking any of these ids makes construction throw rather than leave a field null. The
 * clickable views are also kept here so unbind can detach their listeners, and unbind works once
 * per instance.
 */
package com.quaratra.yopro.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MineOrderActivity_ViewBinding implements Unbinder {
  private MineOrderActivity target;

  private View view2131232366;

  private View view2131232369;

  private View view2131232374;

  /**
   * Takes the window's decor view as the search root, so the activity's content view must be set
   * before this constructor runs.
   */
  public MineOrderActivity_ViewBinding(MineOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderActivity_ViewBinding(final MineOrderActivity target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.mine_order_vline, "field 'vLine2'");
    // All three clickable views share one handler, which has to tell them apart by view id; the
    // debouncing listener ignores clicks that arrive in quick succession.
    view = Utils.findRequiredView(source, R.id.search_modify_cancel, "method 'onViewClicked'");
    view2131232366 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_modify_et, "method 'onViewClicked'");
    view2131232369 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rl_back, "method 'onViewClicked'");
    view2131232374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineOrderActivity target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws here instead of
    // clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine = null;
    target.rlTitle = null;
    target.vLine2 = null;

    // Removing the listeners detaches the anonymous classes from the views, and each of those
    // classes holds the activity.
    view2131232366.setOnClickListener(null);
    view2131232366 = null;
    view2131232369.setOnClickListener(null);
    view2131232369 = null;
    view2131232374.setOnClickListener(null);
    view2131232374 = null;
  }
}
