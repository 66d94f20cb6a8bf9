/*
 * Connects SearchGoodListFrag's list and progress layout fields to views found by id in the
 * inflated layout, and clears those fields again on unbind.
 */
package com.quaratra.yopro.ui.fragment.searchFrag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class SearchGoodListFrag_ViewBinding implements Unbinder {
  private SearchGoodListFrag target;

  @UiThread
  public SearchGoodListFrag_ViewBinding(SearchGoodListFrag target, View source) {
    this.target = target;

    // Each lookup requires a view with this id and type; the quoted string names the field in the
    // failure message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchGoodListFrag target = this.target;
    // A second unbind throws IllegalStateException, because the first one drops the target
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
  }
}
