/*
 * Attaches the single banner view inside a RightAdapter banner row to its holder's field and later
 * detaches it. The constructor does the lookup once per holder. unbind clears the stored holder
 * before nulling its field, so calling unbind twice throws instead of passing silently.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.bannerviewpager.BGABanner;
import com.quaratra.yopro.R;

public class RightAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private RightAdapter.BannerViewHolder target;

  @UiThread
  public RightAdapter$BannerViewHolder_ViewBinding(RightAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.mine_banner, "field 'banner'", BGABanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RightAdapter.BannerViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
