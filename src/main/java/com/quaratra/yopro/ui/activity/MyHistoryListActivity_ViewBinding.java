/*
 * Links the activity's fields to their layout views by id and routes clicks on the select-all
 * checkbox, the title button and the delete button to onViewClicked through debouncing listeners.
 * The constructor looks each view up in source, which defaults to the window's decor view, and the
 * required lookups throw if a view is missing. unbind undoes all of this by nulling the fields and
 * detaching the listeners, and only one call is allowed.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MyHistoryListActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. A null value marks the bindings as cleared.
   */
  private MyHistoryListActivity target;

  /**
   * Clickable views are kept here so that unbind can detach their listeners.
   */
  private View cbAllView;
  private View tvNextView;
  private View solveView;

  @UiThread
  public MyHistoryListActivity_ViewBinding(MyHistoryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyHistoryListActivity_ViewBinding(final MyHistoryListActivity target, View source) {
    this.target = target;

    View view;
    target.tvColletGoodsNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_goods_num, "field 'tvColletGoodsNum'", TextView.class);
    target.tvColletVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_collet_video_num, "field 'tvColletVideoNum'", TextView.class);
    target.tvAllClear = Utils.findRequiredViewAsType(source, R.id.tv_all_clear, "field 'tvAllClear'", TextView.class);
    target.tvAllProject = Utils.findRequiredViewAsType(source, R.id.tv_all_project, "field 'tvAllProject'", TextView.class);
    target.tvAllVideo = Utils.findRequiredViewAsType(source, R.id.tv_all_video, "field 'tvAllVideo'", TextView.class);
    target.tvAll = Utils.findRequiredViewAsType(source, R.id.tv_all, "field 'tvAll'", TextView.class);
    // One lookup serves both the field and the click handler, and castView then checks that it is
    // a CheckBox.
    view = Utils.findRequiredView(source, R.id.shopping_cart_check, "field 'cbAll' and method 'onViewClicked'");
    target.cbAll = Utils.castView(view, R.id.shopping_cart_check, "field 'cbAll'", CheckBox.class);
    cbAllView = view;
    // DebouncingOnClickListener drops further clicks until the current click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom_all_check, "field 'rlBottom'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.title_tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.title_tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // The delete button has a click handler but no field, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "method 'onViewClicked'");
    solveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHistoryListActivity target = this.target;
    // A second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvColletGoodsNum = null;
    target.tvColletVideoNum = null;
    target.tvAllClear = null;
    target.tvAllProject = null;
    target.tvAllVideo = null;
    target.tvAll = null;
    target.cbAll = null;
    target.rlBottom = null;
    target.tvNext = null;
    target.mRecyclerView = null;
    target.mProgressLayout = null;

    // The anonymous listeners capture target, so they are removed to stop the views from holding
    // on to the activity.
    cbAllView.setOnClickListener(null);
    cbAllView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    solveView.setOnClickListener(null);
    solveView = null;
  }
}
