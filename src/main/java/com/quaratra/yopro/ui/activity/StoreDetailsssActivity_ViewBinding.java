/*
 * Connects the store detail screen to its layout by finding the tab strip, pager, header text
 * views and both images in the window's decor view and storing them in the activity's fields. Each
 * lookup is required, so a missing id or a view of the wrong class fails during binding rather
 * than later. No click handlers are bound, and unbind clears every field it set.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.quaratra.yopro.view.SmartTabLayout1;
import com.quaratra.yopro.view.ViewPager2;

public class StoreDetailsssActivity_ViewBinding implements Unbinder {
  private StoreDetailsssActivity target;

  @UiThread
  public StoreDetailsssActivity_ViewBinding(StoreDetailsssActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreDetailsssActivity_ViewBinding(StoreDetailsssActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the quoted field name when the id is missing or the view
    // has another class.
    target.smartTabLayout1 = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'smartTabLayout1'", SmartTabLayout1.class);
    target.viewPager2 = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager2'", ViewPager2.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_banner_tvTitle, "field 'tvTitle'", TextView.class);
    target.tvSubtitle = Utils.findRequiredViewAsType(source, R.id.tv_subtitle, "field 'tvSubtitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_shop_time_1, "field 'tvTime'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_shop_time_2, "field 'tvTime2'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    target.tvShopLocation1 = Utils.findRequiredViewAsType(source, R.id.tv_shop_location_1, "field 'tvShopLocation1'", TextView.class);
    target.tvShopContent = Utils.findRequiredViewAsType(source, R.id.tv_store_content, "field 'tvShopContent'", TextView.class);
    target.imgCover = Utils.findRequiredViewAsType(source, R.id.img_vCover, "field 'imgCover'", ImageView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.img_Avatar, "field 'ivAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailsssActivity target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every one of the eleven fields bound in the constructor is nulled here, so the activity no
    // longer references the views after unbinding.
    target.smartTabLayout1 = null;
    target.viewPager2 = null;
    target.tvTitle = null;
    target.tvSubtitle = null;
    target.tvTime = null;
    target.tvTime2 = null;
    target.tvShopLocation = null;
    target.tvShopLocation1 = null;
    target.tvShopContent = null;
    target.imgCover = null;
    target.ivAvatar = null;
  }
}
