/*
 * Connects StoreProfitListActivity to its layout. The constructor looks up each view by id under
 * the given root and stores it in the activity's field. For eight of these views it also installs
 * a debouncing click listener that forwards to onViewClicked. The one-argument constructor uses
 * the window's decor view as the root. unbind reverses all of this and may run only once per
 * binding.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class StoreProfitListActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private StoreProfitListActivity target;

  /**
   * This and the following View fields each hold a view that received a click listener, kept only
   * so unbind can remove it.
   */
  private View view2131232652;

  private View view2131231490;

  private View view2131232662;

  private View view2131232659;

  private View view2131232664;

  private View view2131232665;

  private View view2131232663;

  private View view2131232660;

  @UiThread
  public StoreProfitListActivity_ViewBinding(StoreProfitListActivity target) {
    // Lookups search the decor view's hierarchy, so this must run after the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StoreProfitListActivity_ViewBinding(final StoreProfitListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // the view has another type, so a layout mismatch shows up at bind time.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    // For a view that is both a field and a click target, one lookup serves both: castView checks
    // the type, the reference is kept for unbind and the listener is attached.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    view2131231490 = view;
    // The debouncing listener drops clicks that come too close together, so a quick double tap
    // reaches onViewClicked once; the clicked view is passed on so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDivPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_pic, "field 'tvDivPic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dividend_yset_pic, "field 'tvYsetPic' and method 'onViewClicked'");
    target.tvYsetPic = Utils.castView(view, R.id.tv_dividend_yset_pic, "field 'tvYsetPic'", TextView.class);
    view2131232664 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_total_pic, "field 'tvTotalPic' and method 'onViewClicked'");
    target.tvTotalPic = Utils.castView(view, R.id.tv_dividend_total_pic, "field 'tvTotalPic'", TextView.class);
    view2131232662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_freeze_pic, "field 'tvFreezePic' and method 'onViewClicked'");
    target.tvFreezePic = Utils.castView(view, R.id.tv_dividend_freeze_pic, "field 'tvFreezePic'", TextView.class);
    view2131232659 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.rlNoInfo = Utils.findRequiredViewAsType(source, R.id.fl_hosp_title_content, "field 'rlNoInfo'", RelativeLayout.class);
    target.tvNoInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_content, "field 'tvNoInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_choose, "field 'tvDateChoose' and method 'onViewClicked'");
    target.tvDateChoose = Utils.castView(view, R.id.tv_date_choose, "field 'tvDateChoose'", TextView.class);
    view2131232652 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three caption views are click targets only, so no field is assigned for them.
    view = Utils.findRequiredView(source, R.id.tv_dividend_yset_pic_text, "method 'onViewClicked'");
    view2131232665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_total_pic_text, "method 'onViewClicked'");
    view2131232663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dividend_freeze_pic_text, "method 'onViewClicked'");
    view2131232660 = view;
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
    StoreProfitListActivity target = this.target;
    // A second unbind throws instead of passing silently, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding the views after unbind; any later use of
    // them throws NullPointerException.
    target.tablayout = null;
    target.ivClose = null;
    target.tvDivPic = null;
    target.tvYsetPic = null;
    target.tvTotalPic = null;
    target.tvFreezePic = null;
    target.mRecyclerView = null;
    target.rlNoInfo = null;
    target.tvNoInfo = null;
    target.tvDateChoose = null;

    // Listeners are removed through the kept references, so views that outlive the binding no
    // longer call into the activity.
    view2131231490.setOnClickListener(null);
    view2131231490 = null;
    view2131232664.setOnClickListener(null);
    view2131232664 = null;
    view2131232662.setOnClickListener(null);
    view2131232662 = null;
    view2131232659.setOnClickListener(null);
    view2131232659 = null;
    view2131232652.setOnClickListener(null);
    view2131232652 = null;
    view2131232665.setOnClickListener(null);
    view2131232665 = null;
    view2131232663.setOnClickListener(null);
    view2131232663 = null;
    view2131232660.setOnClickListener(null);
    view2131232660 = null;
  }
}
