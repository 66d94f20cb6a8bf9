/*
 * Connects ConvertPayResultActivity to its layout. The status image and text are looked up by id,
 * and the two buttons are stored in fields and routed to onClick through debouncing listeners. The
 * one-argument constructor uses the window's decor view as the root. unbind clears all four fields
 * and both listeners, and throws IllegalStateException on a second call.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class ConvertPayResultActivity_ViewBinding implements Unbinder {
  private ConvertPayResultActivity target;

  /**
   * Keeps the order button so unbind can remove its listener.
   */
  private View view2131232000;

  private View view2131231999;

  @UiThread
  public ConvertPayResultActivity_ViewBinding(ConvertPayResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConvertPayResultActivity_ViewBinding(final ConvertPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.ivState = Utils.findRequiredViewAsType(source, R.id.pay_result_iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_state, "field 'tvState'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.pay_result_btn_order, "field 'btnOrder' and method 'onClick'");
    target.btnOrder = Utils.castView(view, R.id.pay_result_btn_order, "field 'btnOrder'", TextView.class);
    view2131232000 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_result_btn_bespeak, "field 'btnBespeak' and method 'onClick'");
    target.btnBespeak = Utils.castView(view, R.id.pay_result_btn_bespeak, "field 'btnBespeak'", TextView.class);
    view2131231999 = view;
    // Debouncing helps keep a quick double tap from starting the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConvertPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Cleared so the activity no longer points at views of a layout that has been unbound.
    target.ivState = null;
    target.tvState = null;
    target.btnOrder = null;
    target.btnBespeak = null;

    view2131232000.setOnClickListener(null);
    view2131232000 = null;
    view2131231999.setOnClickListener(null);
    view2131231999 = null;
  }
}
