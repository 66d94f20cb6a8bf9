/*
 * Binds the three @BindView fields of StoreChooseTypeActivity to views found by id and clears them
 * again on unbind. The one-argument constructor searches the activity's window decor view.
 * findRequiredViewAsType throws if an id is missing or of the wrong type, and its message names
 * the field.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;

public class StoreChooseTypeActivity_ViewBinding implements Unbinder {
  private StoreChooseTypeActivity target;

  @UiThread
  public StoreChooseTypeActivity_ViewBinding(StoreChooseTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreChooseTypeActivity_ViewBinding(StoreChooseTypeActivity target, View source) {
    this.target = target;

    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'titleRecyclerView'", RecyclerView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerview, "field 'contentRecyclerView'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreChooseTypeActivity target = this.target;
    // Nulling target below makes unbind single-use; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleRecyclerView = null;
    target.contentRecyclerView = null;
    target.mProgressLayout = null;
  }
}
