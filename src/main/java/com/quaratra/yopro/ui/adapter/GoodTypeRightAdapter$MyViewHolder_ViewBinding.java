/*
 * Finds the category-name text and the wrapping grid inside a category row and stores them on the
 * holder. unbind clears both fields and the stored holder.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.yopro.R;

public class GoodTypeRightAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbound; a second unbind then throws IllegalStateException.
   */
  private GoodTypeRightAdapter.MyViewHolder target;

  @UiThread
  public GoodTypeRightAdapter$MyViewHolder_ViewBinding(GoodTypeRightAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.mName = Utils.findRequiredViewAsType(source, R.id.second_name, "field 'mName'", TextView.class);
    // The lookup throws if the id is absent or if the view is not a WrapContentGridView.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.classify_content_gridview, "field 'gridView'", WrapContentGridView.class);
  }

  @Override
  public void unbind() {
    GoodTypeRightAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mName = null;
    target.gridView = null;
  }
}
