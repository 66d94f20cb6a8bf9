/*
 * Connects the banner field of StoreHomeAdapter.BannerViewHolder to the BGABanner with id banner
 * in the given view, and clears it on unbind. The view must exist and be a BGABanner, or binding
 * throws.
 */
package com.quaratra.yopro.ui.adapter.convertHomeAdapter;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.yopro.R;

public class StoreHomeAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private StoreHomeAdapter.BannerViewHolder target;

  public StoreHomeAdapter$BannerViewHolder_ViewBinding(StoreHomeAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    StoreHomeAdapter.BannerViewHolder target = this.target;
    // Because target is nulled on the first unbind, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
