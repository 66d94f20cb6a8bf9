/*
 * Connects TicketGainActivity's fields to views in its layout by resource id. It also attaches a
 * debounced click listener that calls onViewClicked. unbind nulls those fields and removes the
 * listener, and a second unbind throws because target has already been cleared.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class TicketGainActivity_ViewBinding implements Unbinder {
  private TicketGainActivity target;

  private View view2131232836;

  public TicketGainActivity_ViewBinding(TicketGainActivity target) {
    // With no root view given, the window's decor view is searched, so any view in the activity's
    // layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TicketGainActivity_ViewBinding(final TicketGainActivity target, View source) {
    this.target = target;

    View view;
    // tvDivPic is bound to tv_dividend_pic and tvDividendPic to tv_dividend_yset_pic, so
    // setUserInfo writes userCoupon and userIncomeCoupon to those two ids. A missing id makes
    // findRequiredViewAsType throw.
    target.tvDivPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_pic, "field 'tvDivPic'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'rlNoInfo'", RelativeLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvNoInfo'", TextView.class);
    target.tvDividendPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic, "field 'tvDividendPic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_info_friend, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener from the exact view it was set on.
    view2131232836 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TicketGainActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDivPic = null;
    target.mRecyclerView = null;
    target.rlNoInfo = null;
    target.tvNoInfo = null;
    target.tvDividendPic = null;

    view2131232836.setOnClickListener(null);
    view2131232836 = null;
  }
}
