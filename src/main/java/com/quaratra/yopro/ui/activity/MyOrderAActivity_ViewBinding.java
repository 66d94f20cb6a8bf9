/*
 * Connects a MyOrderAActivity to its layout: the constructor finds six TextViews and stores them
 * in the activity's tvTitle fields, then gives each of seven row views a debouncing click listener
 * that forwards to the activity's single onViewClicked method. The row views are kept in the view
 * fields so unbind can detach their listeners later. Every lookup is required, so the layout must
 * already hold all these ids when the constructor runs. unbind may be called once, and it clears
 * both the activity fields and the listeners.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MyOrderAActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which is how a second
   * unbind call is detected.
   */
  private MyOrderAActivity target;

  /**
   * Each of these seven fields keeps one clickable row so unbind can remove its listener; the
   * constructor's local variable is overwritten for each row.
   */
  private View view2131232268;

  private View view2131232269;

  private View view2131232270;

  private View view2131232271;

  private View view2131232272;

  private View view2131232273;

  private View view2131232274;

  public MyOrderAActivity_ViewBinding(MyOrderAActivity target) {
    // For an activity, the window's decor view is the search root, so each id is looked up across
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyOrderAActivity_ViewBinding(final MyOrderAActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not a TextView, and puts
    // the quoted field description in the message, so binding fails at once rather than leaving a
    // null field.
    target.tvTitle12 = Utils.findRequiredViewAsType(source, R.id.tv_title_1_2, "field 'tvTitle12'", TextView.class);
    target.tvTitle22 = Utils.findRequiredViewAsType(source, R.id.tv_title_2_2, "field 'tvTitle22'", TextView.class);
    target.tvTitle32 = Utils.findRequiredViewAsType(source, R.id.tv_title_3_2, "field 'tvTitle32'", TextView.class);
    target.tvTitle42 = Utils.findRequiredViewAsType(source, R.id.tv_title_4_2, "field 'tvTitle42'", TextView.class);
    target.tvTitle52 = Utils.findRequiredViewAsType(source, R.id.tv_title_5_2, "field 'tvTitle52'", TextView.class);
    target.tvTitle62 = Utils.findRequiredViewAsType(source, R.id.tv_title_6_2, "field 'tvTitle62'", TextView.class);
    // All seven rows call the same onViewClicked, which can only tell them apart by the clicked
    // view p0.
    view = Utils.findRequiredView(source, R.id.rl_order_all_1, "method 'onViewClicked'");
    view2131232268 = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous click has been
    // handled, so a quick double tap reaches doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_2, "method 'onViewClicked'");
    view2131232269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_3, "method 'onViewClicked'");
    view2131232270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_4, "method 'onViewClicked'");
    view2131232271 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_5, "method 'onViewClicked'");
    view2131232272 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_all_6, "method 'onViewClicked'");
    view2131232273 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refund row reaches the same handler as the six numbered rows.
    view = Utils.findRequiredView(source, R.id.rl_order_all_refund, "method 'onViewClicked'");
    view2131232274 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyOrderAActivity target = this.target;
    // A second call throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to its views.
    target.tvTitle12 = null;
    target.tvTitle22 = null;
    target.tvTitle32 = null;
    target.tvTitle42 = null;
    target.tvTitle52 = null;
    target.tvTitle62 = null;

    // Removing each listener breaks the link from the view back to the activity through the
    // anonymous listener, which captured target.
    view2131232268.setOnClickListener(null);
    view2131232268 = null;
    view2131232269.setOnClickListener(null);
    view2131232269 = null;
    view2131232270.setOnClickListener(null);
    view2131232270 = null;
    view2131232271.setOnClickListener(null);
    view2131232271 = null;
    view2131232272.setOnClickListener(null);
    view2131232272 = null;
    view2131232273.setOnClickListener(null);
    view2131232273 = null;
    view2131232274.setOnClickListener(null);
    view2131232274 = null;
  }
}
