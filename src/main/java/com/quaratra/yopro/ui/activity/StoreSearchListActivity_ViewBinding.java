/*
 * Connects StoreSearchListActivity to its layout by finding four required views under the given
 * root, which is the decor view by default, and storing them in the activity's fields. unbind
 * clears those fields and may run only once. No click listeners are set, so there is nothing to
 * detach.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class StoreSearchListActivity_ViewBinding implements Unbinder {
  private StoreSearchListActivity target;

  @UiThread
  public StoreSearchListActivity_ViewBinding(StoreSearchListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreSearchListActivity_ViewBinding(StoreSearchListActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    // vLine is a plain View, so no type cast is needed.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreSearchListActivity target = this.target;
    // A null target marks a binding that was already released, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tabLayout = null;
    target.mViewpager = null;
    target.vLine = null;
  }
}
