/*
 * Connects the store detail screen to its layout: it finds the progress layout and list views in
 * the window's decor view, stores them in the activity's fields, and routes taps on the back area
 * to onClicked. unbind clears those fields and the listener.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.view.StoreHomeListXRecyclerView;

public class StoreDetailssActivity_ViewBinding implements Unbinder {
  private StoreDetailssActivity target;

  private View viewGoodsDetialRlReturn;

  @UiThread
  public StoreDetailssActivity_ViewBinding(StoreDetailssActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailssActivity_ViewBinding(final StoreDetailssActivity target, View source) {
    this.target = target;

    View view;
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", StoreHomeListXRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClicked'");
    viewGoodsDetialRlReturn = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so one press
    // triggers only one back navigation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailssActivity target = this.target;
    // A second unbind throws instead of silently clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressLayout = null;
    target.mHeadRecyclerView = null;

    // The listener is removed so the back view no longer holds a reference to the activity.
    viewGoodsDetialRlReturn.setOnClickListener(null);
    viewGoodsDetialRlReturn = null;
  }
}
