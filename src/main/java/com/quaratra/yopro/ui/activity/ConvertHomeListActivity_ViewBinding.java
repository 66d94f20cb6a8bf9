/*
 * Connects ConvertHomeListActivity to its layout. The constructor looks up four views by id in a
 * root view, stores them in the activity's fields, and attaches click listeners to the search bar
 * and the return button, both of which call onClicked. The one-argument constructor uses the
 * window's decor view as the root. unbind reverses all of this and may run only once; a second
 * call throws IllegalStateException.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.view.ConvertListHomeXRecyclerView;

public class ConvertHomeListActivity_ViewBinding implements Unbinder {
  private ConvertHomeListActivity target;

  /**
   * Held only so unbind can detach the listener from the search view.
   */
  private View view2131231739;

  private View view2131231231;

  @UiThread
  public ConvertHomeListActivity_ViewBinding(ConvertHomeListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertHomeListActivity_ViewBinding(final ConvertHomeListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // change shows up as soon as the screen binds.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", ConvertListHomeXRecyclerView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_home_search, "method 'onClicked'");
    view2131231739 = view;
    // DebouncingOnClickListener ignores clicks that come right after one it has just handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.goods_detial_rl_return, "method 'onClicked'");
    view2131231231 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertHomeListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity's null check in setRefreshComplete makes late network callbacks do
    // nothing.
    target.mProgressLayout = null;
    target.mHeadRecyclerView = null;
    target.ivBg = null;
    target.llTop = null;

    view2131231739.setOnClickListener(null);
    view2131231739 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
