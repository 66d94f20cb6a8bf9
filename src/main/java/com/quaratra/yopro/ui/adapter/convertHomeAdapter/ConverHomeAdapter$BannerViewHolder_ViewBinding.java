/*
 * Looks up the banner view by id in the given root and stores it in the holder's banner field;
 * unbind drops its target reference first, so a second unbind call throws IllegalStateException,
 * then nulls that field.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.yopro.R;

public class ConverHomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ConverHomeAdapter.BannerViewHolder target;

  public ConverHomeAdapter$BannerViewHolder_ViewBinding(ConverHomeAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    ConverHomeAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
