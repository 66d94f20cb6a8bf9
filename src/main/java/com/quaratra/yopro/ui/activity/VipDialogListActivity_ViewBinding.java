/*
 * Binds VipDialogListActivity's tab bar, pager and close icon to the inflated layout, and sends
 * debounced close-icon clicks to the no-argument onViewClicked. unbind clears the three fields and
 * the listener, and throws if it is called a second time.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class VipDialogListActivity_ViewBinding implements Unbinder {
  private VipDialogListActivity target;

  private View ivCloseView;

  @UiThread
  public VipDialogListActivity_ViewBinding(VipDialogListActivity target) {
    // The window decor view is used as the search root, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VipDialogListActivity_ViewBinding(final VipDialogListActivity target, View source) {
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.iv_viewPager, "field 'mViewPager'", ViewPager.class);
    View view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    // The close icon is looked up once and used both as the ivClose field and as the click source.
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VipDialogListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.mViewPager = null;
    target.ivClose = null;

    // Detaching the listener drops its captured reference to the activity.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
