/*
 * Connects a MineCashVoucherDetailActivity to its layout. The constructor looks up each required
 * view by resource id, stores it in the activity's fields, and attaches click listeners that all
 * forward to the activity's single onViewClicked(View), so the activity must tell the buttons
 * apart by the clicked view. Views that carry a listener are also kept in this object's own
 * fields, because unbind needs them to detach those listeners after it clears the activity's
 * references. unbind may run only once, and afterwards neither this object nor the activity holds
 * any of the views.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MineCashVoucherDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set only between construction and unbind; a null value is what marks the bindings as already
   * cleared.
   */
  private MineCashVoucherDetailActivity target;

  /**
   * Kept for the tv_btn_to_convert view so unbind can remove its listener; each of the view fields
   * below does the same for one clickable view.
   */
  private View view2131232566;

  private View view2131232711;

  private View view2131232719;

  private View view2131232484;

  private View view2131232303;

  private View view2131232226;

  private View view2131232568;

  private View view2131232569;

  @UiThread
  public MineCashVoucherDetailActivity_ViewBinding(MineCashVoucherDetailActivity target) {
    // An activity's views live under its window's decor view, so that root is searched, which
    // requires the layout to be inflated before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineCashVoucherDetailActivity_ViewBinding(final MineCashVoucherDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent under source or the view has the wrong
    // type; the quoted string only names the field and method in that error.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // This view is both stored in a field and given a listener, so it is found once as a plain
    // View and then cast, instead of being looked up twice.
    view = Utils.findRequiredView(source, R.id.tv_btn_to_convert, "field 'tvBtnToConvert' and method 'onViewClicked'");
    target.tvBtnToConvert = Utils.castView(view, R.id.tv_btn_to_convert, "field 'tvBtnToConvert'", TextView.class);
    view2131232566 = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvCouponPic = Utils.findRequiredViewAsType(source, R.id.tv_coupon_pic, "field 'tvCouponPic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_freeze_pic, "field 'tvFreezePic' and method 'onViewClicked'");
    target.tvFreezePic = Utils.castView(view, R.id.tv_freeze_pic, "field 'tvFreezePic'", TextView.class);
    view2131232711 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_give_away_pic, "field 'tvGiveAwayPic' and method 'onViewClicked'");
    target.tvGiveAwayPic = Utils.castView(view, R.id.tv_give_away_pic, "field 'tvGiveAwayPic'", TextView.class);
    view2131232719 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_total_revenue, "field 'tvTotalRevenue'", TextView.class);
    target.tvExpensesTotalRevenue = Utils.findRequiredViewAsType(source, R.id.tv_expenses_total_revenue, "field 'tvExpensesTotalRevenue'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content_1, "field 'tvContent1'", TextView.class);
    target.tvTitle3 = Utils.findRequiredViewAsType(source, R.id.tv_title_3, "field 'tvTitle3'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content_2, "field 'tvContent2'", TextView.class);
    // From here on the views get only a listener and no activity field, so the activity can reach
    // them only through the View passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
    view2131232484 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_total_all, "method 'onViewClicked'");
    view2131232303 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_expenses_all, "method 'onViewClicked'");
    view2131232226 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buttom_1, "method 'onViewClicked'");
    view2131232568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buttom_2, "method 'onViewClicked'");
    view2131232569 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineCashVoucherDetailActivity target = this.target;
    // A second unbind fails here instead of dereferencing the view fields that the first call
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.tvBtnToConvert = null;
    target.tvCouponPic = null;
    target.tvFreezePic = null;
    target.tvGiveAwayPic = null;
    target.tvTotalRevenue = null;
    target.tvExpensesTotalRevenue = null;
    target.tvTitle2 = null;
    target.tvContent1 = null;
    target.tvTitle3 = null;
    target.tvContent2 = null;

    // Listeners are removed before the references are dropped because each anonymous listener
    // captures target and would otherwise keep the activity reachable through its view.
    view2131232566.setOnClickListener(null);
    view2131232566 = null;
    view2131232711.setOnClickListener(null);
    view2131232711 = null;
    view2131232719.setOnClickListener(null);
    view2131232719 = null;
    view2131232484.setOnClickListener(null);
    view2131232484 = null;
    view2131232303.setOnClickListener(null);
    view2131232303 = null;
    view2131232226.setOnClickListener(null);
    view2131232226 = null;
    view2131232568.setOnClickListener(null);
    view2131232568 = null;
    view2131232569.setOnClickListener(null);
    view2131232569 = null;
  }
}
