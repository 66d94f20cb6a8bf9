/*
 * Binds MySubsidyListActivity's title bar, divider, pager and tab layout fields from the given
 * root view, and routes clicks on the title's next button to onViewClicked through a debouncing
 * listener. The button view is held in view2131232485 so unbind can remove its listener; unbind
 * clears the activity's fields and throws if it runs a second time.
 */
package com.quaratra.yopro.ui.activity;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.quaratra.yopro.view.NoScrollViewPager;

public class MySubsidyListActivity_ViewBinding implements Unbinder {
  private MySubsidyListActivity target;

  private View view2131232485;

  public MySubsidyListActivity_ViewBinding(MySubsidyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MySubsidyListActivity_ViewBinding(final MySubsidyListActivity target, View source) {
    this.target = target;

    View view;
    // vLine is bound as a plain View with no type check; each of the other three lookups throws if
    // its view does not match the declared class.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", NoScrollViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.title_rl_next, "method 'onViewClicked'");
    view2131232485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MySubsidyListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.vLine = null;
    target.mViewpager = null;
    target.tabLayout = null;

    // Removing the listener drops the anonymous listener, which had captured the activity.
    view2131232485.setOnClickListener(null);
    view2131232485 = null;
  }
}
