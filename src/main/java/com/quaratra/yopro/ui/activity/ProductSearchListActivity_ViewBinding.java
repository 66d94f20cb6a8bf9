/*
 * Binds the three annotated views of ProductSearchListActivity by id and clears those fields again
 * in unbind. The constructors fill the fields; unbind nulls them and can be called only once.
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

public class ProductSearchListActivity_ViewBinding implements Unbinder {
  private ProductSearchListActivity target;

  @UiThread
  public ProductSearchListActivity_ViewBinding(ProductSearchListActivity target) {
    // Uses the window's decor view as the root, so the ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductSearchListActivity_ViewBinding(ProductSearchListActivity target, View source) {
    this.target = target;

    // A required lookup fails with an exception naming the field if the id is absent or the view
    // has the wrong type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ProductSearchListActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.vLine = null;
  }
}
