/*
 * Connects ConvertListActivity to its layout. It looks up the search area, top bar, list and
 * progress layout by id in a root view, and routes clicks on the search area and the return button
 * to onClicked. The one-argument constructor uses the window's decor view as the root. unbind
 * clears the fields and listeners and throws IllegalStateException if it is called a second time.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConvertListActivity_ViewBinding implements Unbinder {
  private ConvertListActivity target;

  private View view2131231734;

  private View view2131231231;

  @UiThread
  public ConvertListActivity_ViewBinding(ConvertListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertListActivity_ViewBinding(final ConvertListActivity target, View source) {
    this.target = target;

    View view;
    // The search area is both a bound field and a click target, so it is looked up once and then
    // checked by castView against LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_convert, "field 'llConvert' and method 'onClicked'");
    target.llConvert = Utils.castView(view, R.id.ll_convert, "field 'llConvert'", LinearLayout.class);
    view2131231734 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    target.llHomeTopTablayout = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llHomeTopTablayout'", LinearLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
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
    ConvertListActivity target = this.target;
    // target doubles as the bound flag: it is set to null right after this check, so a repeated
    // unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llConvert = null;
    target.llHomeTopTablayout = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    view2131231734.setOnClickListener(null);
    view2131231734 = null;
    view2131231231.setOnClickListener(null);
    view2131231231 = null;
  }
}
