/*
 * Binds the category name text and the goods grid of a RightAdapter category row to its holder,
 * and clears them on unbind; a second unbind throws because the holder reference is nulled first.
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

public class RightAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private RightAdapter.MyViewHolder target;

  @UiThread
  public RightAdapter$MyViewHolder_ViewBinding(RightAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Fails at once with an exception naming the field if the inflated layout lacks this id or the
    // view has another type.
    target.mName = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'mName'", TextView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.classify_content_gridview, "field 'gridView'", WrapContentGridView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.gridView = null;
  }
}
