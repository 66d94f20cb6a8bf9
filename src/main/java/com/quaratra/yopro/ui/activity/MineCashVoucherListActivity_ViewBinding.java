/*
 * Binds MineCashVoucherListActivity's @BindView fields to views under the given root and routes
 * clicks on title_tv_next to the no-argument onViewClicked. That view is the only one with a
 * listener, so it alone is also kept here for unbind to detach; the other four are plain lookups
 * stored on the activity.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.quaratra.yopro.view.NoScrollViewPager;

public class MineCashVoucherListActivity_ViewBinding implements Unbinder {
  private MineCashVoucherListActivity target;

  private View view2131232489;

  @UiThread
  public MineCashVoucherListActivity_ViewBinding(MineCashVoucherListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCashVoucherListActivity_ViewBinding(final MineCashVoucherListActivity target,
      View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.title_tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.title_tv_next, "field 'tvNext'", TextView.class);
    view2131232489 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The activity's handler takes no View, so the clicked view p0 is dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCashVoucherListActivity target = this.target;
    // Throws on a second call because the first one nulls target; otherwise it clears the five
    // activity fields and detaches the listener, so the listener no longer keeps the activity
    // reachable.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine = null;
    target.tvNext = null;

    view2131232489.setOnClickListener(null);
    view2131232489 = null;
  }
}
