/*
 * Wires the name text and the grid of a StoreRightAdapter.MyViewHolder to views found by id in the
 * item layout, and clears both on unbind. The stored target works as a one-shot flag: after the
 * first unbind it is null, so any later unbind throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.yopro.R;

public class StoreRightAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private StoreRightAdapter.MyViewHolder target;

  @UiThread
  public StoreRightAdapter$MyViewHolder_ViewBinding(StoreRightAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Binding fails here, at construction, when the layout lacks this id.
    target.mName = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'mName'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.classify_content_gridview, "field 'gridView'", WrapContentGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRightAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.gridView = null;
  }
}
