/*
 * Looks up the title text and the two images of a TabLayoutViewHolder in its item view by id and
 * stores them in the holder. unbind clears them again. findRequiredViewAsType throws if a view is
 * missing or has the wrong type, so the layout must contain all three ids.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class ActivityGoodsListAdapter$TabLayoutViewHolder_ViewBinding implements Unbinder {
  private ActivityGoodsListAdapter.TabLayoutViewHolder target;

  @UiThread
  public ActivityGoodsListAdapter$TabLayoutViewHolder_ViewBinding(
      ActivityGoodsListAdapter.TabLayoutViewHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_center_title, "field 'tvTitle'", TextView.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.iv_top_img, "field 'ivTopImg'", ImageView.class);
    target.ivCenterImg = Utils.findRequiredViewAsType(source, R.id.iv_center_img, "field 'ivCenterImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    ActivityGoodsListAdapter.TabLayoutViewHolder target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivTopImg = null;
    target.ivCenterImg = null;
  }
}
