/*
 * Binds the two views of LaunchCashListActivity by id, with no click listeners, and nulls them
 * again on unbind. The one-argument constructor searches the window's decor view, and a missing or
 * mistyped view makes the lookup throw.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class LaunchCashListActivity_ViewBinding implements Unbinder {
  private LaunchCashListActivity target;

  public LaunchCashListActivity_ViewBinding(LaunchCashListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LaunchCashListActivity_ViewBinding(LaunchCashListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    LaunchCashListActivity target = this.target;
    // A second unbind throws here because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
