/*
 * Connects MineOrderSearchActivity's view fields and click handlers to its layout. The constructor
 * finds each required view in source, assigns it to the target's field, and wires the clean and
 * back views to onViewClicked through debouncing listeners. unbind undoes all of this: it nulls
 * the fields, detaches both listeners, and may run only once. The one-argument constructor
 * searches the window's decor view, so it needs the content view to be set first.
 */
package com.quaratra.yopro.ui.activity;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

/**
 * Binds MineOrderSearchActivity's @BindView fields and routes its @OnClick views to
 * onViewClicked(View), as ButterKnife's processor writes it (the class was missing from the
 * sources; ButterKnife finds it by name at runtime).
 */
public class MineOrderSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind; null marks the bindings as cleared.
   */
  private MineOrderSearchActivity target;

  /**
   * Kept with viewBack so unbind can remove the listeners it set.
   */
  private View viewClean;

  private View viewBack;

  public MineOrderSearchActivity_ViewBinding(MineOrderSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderSearchActivity_ViewBinding(final MineOrderSearchActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawerlayout, "field 'drawer'", DrawerLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.ivClean = Utils.findRequiredViewAsType(source, R.id.iv_clean, "field 'ivClean'", ImageView.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.mine_order_vline, "field 'vLine2'");
    view = Utils.findRequiredView(source, R.id.search_modify_clean, "method 'onViewClicked'");
    viewClean = view;
    // The debouncing listener ignores further clicks until it re-enables, so a double tap does not
    // run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view; onViewClicked chooses its action by that view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_rl_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineOrderSearchActivity target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewpager = null;
    target.drawer = null;
    target.etContent = null;
    target.ivClean = null;
    target.rlTitle = null;
    target.vLine2 = null;

    // Removing the listeners stops the views from keeping a reference to the target after
    // unbinding.
    viewClean.setOnClickListener(null);
    viewClean = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
