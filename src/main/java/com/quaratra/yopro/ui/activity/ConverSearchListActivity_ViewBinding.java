/*
 * Looks up the list, progress layout and title-bar view of ConverSearchListActivity in its layout,
 * assigns them to the activity's fields, and clears them on unbind. The one-argument constructor
 * searches the window's decor view, and each lookup throws if its id is missing. A second unbind
 * throws IllegalStateException, since target is set to null on the first.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConverSearchListActivity_ViewBinding implements Unbinder {
  private ConverSearchListActivity target;

  @UiThread
  public ConverSearchListActivity_ViewBinding(ConverSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConverSearchListActivity_ViewBinding(ConverSearchListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // vLine is a plain View, so no type check is made for it.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ConverSearchListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.vLine = null;
  }
}
