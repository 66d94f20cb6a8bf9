/*
 * Binds three views in a ChooseTypeActivity's layout to its fields by resource id, and clears
 * those fields again on unbind. The constructor looks up each view under the source root and casts
 * it to the field's type. unbind can run only once.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;

public class ChooseTypeActivity_ViewBinding implements Unbinder {
  private ChooseTypeActivity target;

  public ChooseTypeActivity_ViewBinding(ChooseTypeActivity target) {
    // Searches from the window's decor view, so the activity's content must already be set for the
    // required lookups below to succeed.
    this(target, target.getWindow().getDecorView());
  }

  public ChooseTypeActivity_ViewBinding(ChooseTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type; the quoted name appears
    // in that error.
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.left_recycler, "field 'titleRecyclerView'", RecyclerView.class);
    target.contentRecyclerView = Utils.findRequiredViewAsType(source, R.id.contentRecyclerview, "field 'contentRecyclerView'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  public void unbind() {
    ChooseTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference first makes any later unbind hit the exception above.
    this.target = null;

    target.titleRecyclerView = null;
    target.contentRecyclerView = null;
    target.mProgressLayout = null;
  }
}
