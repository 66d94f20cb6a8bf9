/*
 * Binds the two views that ActivationCouponListActivity marks with BindView and clears them on
 * unbind. The one-argument constructor looks them up in the activity's decor view. The
 * two-argument constructor takes any root view and fails if either id is missing or holds a view
 * of the wrong type. unbind may run only once: a second call throws IllegalStateException because
 * target is already null.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ActivationCouponListActivity_ViewBinding implements Unbinder {
  private ActivationCouponListActivity target;

  @UiThread
  public ActivationCouponListActivity_ViewBinding(ActivationCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActivationCouponListActivity_ViewBinding(ActivationCouponListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActivationCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
