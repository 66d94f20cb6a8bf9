/*
 * Binds an ImageViewHolder to its row view: the constructor looks up a view switcher, two
 * AppCompatTextViews, a ConstraintLayout and four image views by resource id in the source and
 * assigns them to the holder's fields. unbind nulls the same eight fields, after first dropping
 * its own target reference so the binding cannot be used again.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.UpDownViewSwitcher;
import com.quaratra.yopro.R;

public class ConverHomeAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private ConverHomeAdapter.ImageViewHolder target;

  public ConverHomeAdapter$ImageViewHolder_ViewBinding(ConverHomeAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    target.viewSwitcher = Utils.findRequiredViewAsType(source, R.id.home_view_switcher, "field 'viewSwitcher'", UpDownViewSwitcher.class);
    // tv_1 and tv_2 are cast to AppCompatTextView here, so the layout must declare those ids with
    // that type or a subclass, or the lookup fails.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv1'", AppCompatTextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv2'", AppCompatTextView.class);
    target.inCludeString = Utils.findRequiredViewAsType(source, R.id.include_string, "field 'inCludeString'", ConstraintLayout.class);
    target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
    target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
    target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
    target.iv4 = Utils.findRequiredViewAsType(source, R.id.iv_4, "field 'iv4'", ImageView.class);
  }

  @Override
  public void unbind() {
    ConverHomeAdapter.ImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewSwitcher = null;
    target.tv1 = null;
    target.tv2 = null;
    target.inCludeString = null;
    target.iv1 = null;
    target.iv2 = null;
    target.iv3 = null;
    target.iv4 = null;
  }
}
