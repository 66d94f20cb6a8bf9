/*
 * Finds the three image views and the text view of the image-row holder in its inflated layout and
 * stores them on the holder. unbind releases them again, and only one unbind is allowed per
 * binding object.
 */
package com.quaratra.yopro.ui.adapter.homeListAdapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MainHomeAdapter$ImageViewHolder_ViewBinding implements Unbinder {
  private MainHomeAdapter.ImageViewHolder target;

  public MainHomeAdapter$ImageViewHolder_ViewBinding(MainHomeAdapter.ImageViewHolder target,
      View source) {
    this.target = target;

    // Lookups run in field order, so the first missing or mistyped id throws and leaves the later
    // fields unset.
    target.ivSeckill = Utils.findRequiredViewAsType(source, R.id.iv_seckill, "field 'ivSeckill'", ImageView.class);
    target.ivSignIn = Utils.findRequiredViewAsType(source, R.id.iv_sign_in, "field 'ivSignIn'", ImageView.class);
    target.ivNeckTicket = Utils.findRequiredViewAsType(source, R.id.iv_neck_ticket, "field 'ivNeckTicket'", ImageView.class);
    target.tvChange = Utils.findRequiredViewAsType(source, R.id.tv_change_, "field 'tvChange'", TextView.class);
  }

  @Override
  public void unbind() {
    MainHomeAdapter.ImageViewHolder target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw here rather than
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSeckill = null;
    target.ivSignIn = null;
    target.ivNeckTicket = null;
    target.tvChange = null;
  }
}
