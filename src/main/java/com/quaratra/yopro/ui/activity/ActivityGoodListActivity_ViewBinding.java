/*
 * Wires ActivityGoodListActivity to its layout: the constructor looks up three views and stores
 * them in the activity's fields, then gives the back view and the search view one shared click
 * listener that calls onViewClicked. unbind undoes this once by clearing the fields and the two
 * listeners. Binding must happen after the activity's layout is set, and the fields are null again
 * after unbind.
 */
package com.quaratra.yopro.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.quaratra.yopro.view.ConverXRecyclerView;

/**
 * Binds the fields of ActivityGoodListActivity (its @BindView ids, in the layout
 * activity_conver_goods_list) and sends the back and search clicks to onViewClicked.
 */
public class ActivityGoodListActivity_ViewBinding implements Unbinder {
  private ActivityGoodListActivity target;

  private View backView;

  private View searchView;

  /**
   * Looks up the views in the activity's whole window, so setContentView must already have run; a
   * missing id makes the lookup throw instead of leaving a field null.
   */
  public ActivityGoodListActivity_ViewBinding(ActivityGoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ActivityGoodListActivity_ViewBinding(final ActivityGoodListActivity target, View source) {
    this.target = target;

    target.llTop = Utils.findRequiredViewAsType(source, R.id.home_top_rl, "field 'llTop'", ConstraintLayout.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.tablayout_head_recyclerView, "field 'mHeadRecyclerView'", ConverXRecyclerView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    // Both views share one DebouncingOnClickListener, so a click that comes right after a click on
    // either view is ignored; onViewClicked tells them apart by the view it is given.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    backView = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
    backView.setOnClickListener(click);
    searchView = Utils.findRequiredView(source, R.id.ll_home_top_tablayout, "method 'onViewClicked'");
    searchView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ActivityGoodListActivity target = this.target;
    // A second unbind throws, because the target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTop = null;
    target.mHeadRecyclerView = null;
    target.ivTopBg = null;

    // Removing the listeners stops the views from keeping the old activity reachable through the
    // click listener.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
