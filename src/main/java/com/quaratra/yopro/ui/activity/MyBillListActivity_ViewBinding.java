/*
 * Binds MyBillListActivity's layout views to its fields and routes clicks on eight views to the
 * activity's onViewClicked method. Construction looks up every required id in the source view,
 * casts it where a typed field exists, and attaches a debouncing click listener where a handler is
 * bound. unbind reverses this in order: it clears the target, nulls the activity's view fields,
 * then removes each listener and forgets the view kept for it. A missing or wrongly typed view
 * fails at construction, and a repeated unbind throws.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyBillListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses it as the marker for whether
   * bindings are still live.
   */
  private MyBillListActivity target;

  /**
   * Kept only so their listeners can be removed later; the activity has no field for the coupon
   * commission view.
   */
  private View rlFilterTitleView;
  private View tvDateChooseView;
  private View tvAllView;
  private View tvAwardView;
  private View tvConsumeView;
  private View tvToView;
  private View tvToOtherView;
  private View couponCommissionView;

  public MyBillListActivity_ViewBinding(MyBillListActivity target) {
    // Uses the window's decor view as the search root, so this constructor is valid only after the
    // activity's content is in place.
    this(target, target.getWindow().getDecorView());
  }

  public MyBillListActivity_ViewBinding(final MyBillListActivity target, View source) {
    this.target = target;

    // If the id is missing from the layout or the view cannot be cast, the library throws, and the
    // quoted field name appears in the message.
    target.tvFilter = Utils.findRequiredViewAsType(source, R.id.tv_filter, "field 'tvFilter'", TextView.class);
    target.mArrowIv = Utils.findRequiredViewAsType(source, R.id.iv_, "field 'mArrowIv'", ImageView.class);
    // The found view is shared three ways: as the typed activity field, as the local kept for
    // unbinding, and as the listener's host.
    View view = Utils.findRequiredView(source, R.id.rl_filter_title, "field 'rlFilterTitle' and method 'onViewClicked'");
    target.rlFilterTitle = Utils.castView(view, R.id.rl_filter_title, "field 'rlFilterTitle'", RelativeLayout.class);
    rlFilterTitleView = view;
    // All listeners call the same activity method with the clicked view, so the handler branches
    // on its id; debouncing drops quick duplicate taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date_choose, "field 'tvDateChoose' and method 'onViewClicked'");
    target.tvDateChoose = Utils.castView(view, R.id.tv_date_choose, "field 'tvDateChoose'", TextView.class);
    tvDateChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These summary views are bound as plain fields with no click handling.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvExpenses = Utils.findRequiredViewAsType(source, R.id.tv_expenses, "field 'tvExpenses'", TextView.class);
    target.tvDivPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_pic, "field 'tvDivPic'", TextView.class);
    target.tvYsetPic = Utils.findRequiredViewAsType(source, R.id.tv_dividend_yset_pic, "field 'tvYsetPic'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_award, "field 'tvAward' and method 'onViewClicked'");
    target.tvAward = Utils.castView(view, R.id.tv_award, "field 'tvAward'", TextView.class);
    tvAwardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_consume, "field 'tvConsume' and method 'onViewClicked'");
    target.tvConsume = Utils.castView(view, R.id.tv_consume, "field 'tvConsume'", TextView.class);
    tvConsumeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_info_friend, "field 'tvTo' and method 'onViewClicked'");
    target.tvTo = Utils.castView(view, R.id.tv_my_info_friend, "field 'tvTo'", TextView.class);
    tvToView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_info_friends, "field 'tvToOther' and method 'onViewClicked'");
    target.tvToOther = Utils.castView(view, R.id.tv_my_info_friends, "field 'tvToOther'", TextView.class);
    tvToOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The recycler and progress layout must match their declared library classes, or the cast
    // fails at binding time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // Only a listener is bound here; the view reference lives solely in couponCommissionView.
    view = Utils.findRequiredView(source, R.id.tv_coupon_commission, "method 'onViewClicked'");
    couponCommissionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading into a local and then clearing this.target lets the method null fields through the
    // local, while a second call sees null and throws.
    MyBillListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's view fields become null, so code that touches them after unbinding must
    // expect that.
    target.tvFilter = null;
    target.mArrowIv = null;
    target.rlFilterTitle = null;
    target.tvDateChoose = null;
    target.tvIncome = null;
    target.tvExpenses = null;
    target.tvDivPic = null;
    target.tvYsetPic = null;
    target.tvAll = null;
    target.tvAward = null;
    target.tvConsume = null;
    target.tvTo = null;
    target.tvToOther = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // Removing each listener drops the anonymous object that captured the activity, so the views
    // no longer call back into it.
    rlFilterTitleView.setOnClickListener(null);
    rlFilterTitleView = null;
    tvDateChooseView.setOnClickListener(null);
    tvDateChooseView = null;
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvAwardView.setOnClickListener(null);
    tvAwardView = null;
    tvConsumeView.setOnClickListener(null);
    tvConsumeView = null;
    tvToView.setOnClickListener(null);
    tvToView = null;
    tvToOtherView.setOnClickListener(null);
    tvToOtherView = null;
    couponCommissionView.setOnClickListener(null);
    couponCommissionView = null;
  }
}
