/*
 * Wires the banner field of a StoreRightAdapter.BannerViewHolder. The constructor finds the
 * required view by id in the item view and stores it in the holder, and unbind nulls it out.
 * Because unbind clears target first, a second call throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.yopro.R;

public class StoreRightAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private StoreRightAdapter.BannerViewHolder target;

  @UiThread
  public StoreRightAdapter$BannerViewHolder_ViewBinding(StoreRightAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'banner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreRightAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
