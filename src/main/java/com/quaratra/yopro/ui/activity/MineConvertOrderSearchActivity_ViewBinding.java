/*
 * Wires the views of a convert-order search screen into the fields of
 * MineConvertOrderSearchActivity and sends taps on the clear icon and the back area to its
 * onViewClicked method. The constructor looks up every view once and attaches the click listeners.
 * unbind later nulls those fields and detaches the listeners, and it may run only once per
 * binding.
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

public class MineConvertOrderSearchActivity_ViewBinding implements Unbinder {
  private MineConvertOrderSearchActivity target;

  private View view2131232367;

  private View view2131232374;

  public MineConvertOrderSearchActivity_ViewBinding(MineConvertOrderSearchActivity target) {
    // For an activity the lookup root is the window's decor view, so every search covers the whole
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public MineConvertOrderSearchActivity_ViewBinding(final MineConvertOrderSearchActivity target,
      View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.mine_order_tablayout, "field 'tabLayout'", TabLayout.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.mine_order_title, "field 'rlTitle'", RelativeLayout.class);
    target.vLine2 = Utils.findRequiredView(source, R.id.mine_order_vline, "field 'vLine2'");
    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    // The same view is fetched once and used both as the ivClean field and as a click source. The
    // quoted text only labels the error raised when the view is missing from the layout.
    view = Utils.findRequiredView(source, R.id.search_modify_clean, "field 'ivClean' and method 'onViewClicked'");
    target.ivClean = Utils.castView(view, R.id.search_modify_clean, "field 'ivClean'", ImageView.class);
    // Kept so unbind can detach the listener without looking the view up again.
    view2131232367 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.search_modify_et, "field 'etContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.search_rl_back, "method 'onViewClicked'");
    view2131232374 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineConvertOrderSearchActivity target = this.target;
    // Because target is nulled first, a second unbind call fails here instead of touching fields
    // that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.mViewpager = null;
    target.rlTitle = null;
    target.vLine2 = null;
    target.drawer = null;
    target.ivClean = null;
    target.etContent = null;

    view2131232367.setOnClickListener(null);
    view2131232367 = null;
    view2131232374.setOnClickListener(null);
    view2131232374 = null;
  }
}
