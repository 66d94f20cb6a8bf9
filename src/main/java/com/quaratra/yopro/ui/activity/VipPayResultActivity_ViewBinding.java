/*
 * Binds VipPayResultActivity's layout for Butter Knife. It looks up the amount, order number, time
 * and pay type text views by id and stores them in the activity's fields. It routes clicks on the
 * home button to onClick. unbind nulls those fields and removes the listener, and calling it twice
 * throws. Any change to these ids or field names has to be mirrored here.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class VipPayResultActivity_ViewBinding implements Unbinder {
  private VipPayResultActivity target;

  private View toHomeView;

  public VipPayResultActivity_ViewBinding(VipPayResultActivity target) {
    // Searches the window's decor view, so the result layout must be set before this binding is
    // built.
    this(target, target.getWindow().getDecorView());
  }

  public VipPayResultActivity_ViewBinding(final VipPayResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.tv_pic, "field 'tvPic'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.pay_result_tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    // Only a listener is attached here; the view is kept so that unbind can detach it.
    view = Utils.findRequiredView(source, R.id.tv_to_home, "method 'onClick'");
    toHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipPayResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPic = null;
    target.tvOrderNum = null;
    target.tvOrderTime = null;
    target.tvOrderPayType = null;

    toHomeView.setOnClickListener(null);
    toHomeView = null;
  }
}
