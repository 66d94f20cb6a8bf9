/*
 * Binds the judge screen's views onto a JudgeActivity and wires their clicks, then undoes both on
 * unbind. The constructor looks up each view by id in the source view and stores it in the
 * activity's fields. Five text views also get a debouncing listener that calls the activity's
 * onViewClicked with the clicked view, so the activity can tell them apart only by that view. This
 * binding keeps its own references to those five views so unbind can detach their listeners after
 * the activity's fields are nulled, and unbind may run only once.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class JudgeActivity_ViewBinding implements Unbinder {
  private JudgeActivity target;

  /**
   * Held only so unbind can remove the click listeners; the activity's own fields are nulled
   * separately.
   */
  private View tvAllView;
  private View tvNewView;
  private View tvGoodJudgeView;
  private View tvAverageJudgeView;
  private View tvBadReviewJudgeView;

  /**
   * Searches the window's decor view, so every id must be in the layout already set on the
   * activity when this runs.
   */
  public JudgeActivity_ViewBinding(JudgeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JudgeActivity_ViewBinding(final JudgeActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is absent or the view has another
    // type, rather than leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'llTop'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_all, "field 'tvAll' and method 'onViewClicked'");
    target.tvAll = Utils.castView(view, R.id.tv_all, "field 'tvAll'", TextView.class);
    tvAllView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_new, "field 'tvNew' and method 'onViewClicked'");
    target.tvNew = Utils.castView(view, R.id.tv_new, "field 'tvNew'", TextView.class);
    tvNewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_judge, "field 'tvGoodJudge' and method 'onViewClicked'");
    target.tvGoodJudge = Utils.castView(view, R.id.tv_good_judge, "field 'tvGoodJudge'", TextView.class);
    tvGoodJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_average_judge, "field 'tvAverageJudge' and method 'onViewClicked'");
    target.tvAverageJudge = Utils.castView(view, R.id.tv_average_judge, "field 'tvAverageJudge'", TextView.class);
    tvAverageJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bad_review_judge, "field 'tvBadReviewJudge' and method 'onViewClicked'");
    target.tvBadReviewJudge = Utils.castView(view, R.id.tv_bad_review_judge, "field 'tvBadReviewJudge'", TextView.class);
    tvBadReviewJudgeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    JudgeActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.vLine = null;
    target.llTop = null;
    target.tvAll = null;
    target.tvNew = null;
    target.tvGoodJudge = null;
    target.tvAverageJudge = null;
    target.tvBadReviewJudge = null;

    // Removing each listener drops the anonymous class that holds the activity, so the views no
    // longer keep it reachable.
    tvAllView.setOnClickListener(null);
    tvAllView = null;
    tvNewView.setOnClickListener(null);
    tvNewView = null;
    tvGoodJudgeView.setOnClickListener(null);
    tvGoodJudgeView = null;
    tvAverageJudgeView.setOnClickListener(null);
    tvAverageJudgeView = null;
    tvBadReviewJudgeView.setOnClickListener(null);
    tvBadReviewJudgeView = null;
  }
}
