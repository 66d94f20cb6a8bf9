/*
 * Binds MineMsgFrag's recycler, progress layout and edit-area fields to views found by id, and
 * sends clicks on the edit area to onViewClicked. unbind undoes both steps; after it has run once,
 * a second call throws because target has already been set to null.
 */
package com.quaratra.yopro.ui.fragment;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class MineMsgFrag_ViewBinding implements Unbinder {
  private MineMsgFrag target;

  private View rlEditView;

  @UiThread
  public MineMsgFrag_ViewBinding(final MineMsgFrag target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    // A single lookup serves both the field and the click handler, which is why the error text
    // names both.
    View view = Utils.findRequiredView(source, R.id.frag_cart_rl_edit, "field 'rlEdit' and method 'onViewClicked'");
    target.rlEdit = Utils.castView(view, R.id.frag_cart_rl_edit, "field 'rlEdit'", RelativeLayout.class);
    rlEditView = view;
    // ButterKnife's debouncing listener drops repeat clicks that come in quick succession, so a
    // fast double tap does not send two mark-read requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineMsgFrag target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.rlEdit = null;

    // Removing the listener stops the view from keeping the fragment reachable after unbinding.
    rlEditView.setOnClickListener(null);
    rlEditView = null;
  }
}
