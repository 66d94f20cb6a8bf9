/*
 * Finds the banner view inside the banner cell's root by id and stores it on the holder. unbind
 * clears the field and the stored holder, so the holder no longer references the view.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.yopro.R;

public class GoodTypeRightAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private GoodTypeRightAdapter.BannerViewHolder target;

  @UiThread
  public GoodTypeRightAdapter$BannerViewHolder_ViewBinding(GoodTypeRightAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'banner'", BGABanner.class);
  }

  @Override
  public void unbind() {
    GoodTypeRightAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the null check above and throws.
    this.target = null;

    target.banner = null;
  }
}
