/*
 * Connects LuckGoodListActivity's annotated fields and click handler to its layout. The
 * constructor finds each required view by id, fills the three view fields and attaches debounced
 * listeners to the two clickable views, which forward to onViewClicked. unbind reverses this and
 * may be called only once.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class LuckGoodListActivity_ViewBinding implements Unbinder {
  private LuckGoodListActivity target;

  private View viewTitleLlWhiteIv;

  private View viewLlHomeTopTablayout;

  @UiThread
  public LuckGoodListActivity_ViewBinding(LuckGoodListActivity target) {
    // Uses the window's decor view as the root for all view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LuckGoodListActivity_ViewBinding(final LuckGoodListActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProRecyclerView = Utils.findRequiredViewAsType(source, R.id.ProRecyclerView, "field 'mProRecyclerView'", RecyclerView.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
    // Keeps the clickable view so unbind can detach its listener later.
    viewTitleLlWhiteIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_home_top_tablayout, "method 'onViewClicked'");
    viewLlHomeTopTablayout = view;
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
    LuckGoodListActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and listeners drops the references between the activity and its views.
    target.mRecyclerView = null;
    target.mProRecyclerView = null;
    target.ivTopBg = null;

    viewTitleLlWhiteIv.setOnClickListener(null);
    viewTitleLlWhiteIv = null;
    viewLlHomeTopTablayout.setOnClickListener(null);
    viewLlHomeTopTablayout = null;
  }
}
