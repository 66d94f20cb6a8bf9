/*
 * Connects ConverGoodListActivity's fields and back-button click to the views in its layout, and
 * undoes that link on unbind. The one-argument constructor searches the window's decor view. Each
 * lookup throws if the id is missing or the view has the wrong type. unbind may run only once: a
 * second call throws IllegalStateException because target is already null.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.quaratra.yopro.view.ConverXRecyclerView;

public class ConverGoodListActivity_ViewBinding implements Unbinder {
  private ConverGoodListActivity target;

  private View titleBackView;

  @UiThread
  public ConverGoodListActivity_ViewBinding(ConverGoodListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConverGoodListActivity_ViewBinding(final ConverGoodListActivity target, View source) {
    this.target = target;

    View view;
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", ConverXRecyclerView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llTop'", ConstraintLayout.class);
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.title_ll_white_iv, "method 'onViewClicked'");
    titleBackView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConverGoodListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadRecyclerView = null;
    target.llTop = null;
    target.ivTopBg = null;

    // titleBackView is kept only so its listener can be removed here.
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
