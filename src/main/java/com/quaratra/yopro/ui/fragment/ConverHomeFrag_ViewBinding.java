/*
 * Wires ConverHomeFrag's fields to views found in the inflated source, and routes three click
 * targets through one debouncing listener to onViewClicked. unbind undoes both and may run only
 * once. Utils.findRequiredView and findRequiredViewAsType throw when a view is missing, so the
 * layout must hold every listed id.
 */
package com.quaratra.yopro.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.view.ConvertListHomeXRecyclerView;

/**
 * Binds the views of ConverHomeFrag (layout activtity_convet_home_list, shared with
 * ConvertHomeListActivity) to its fields, and sends the clicks of the location, search and scan
 * entries of its top bar to onViewClicked.
 */
public class ConverHomeFrag_ViewBinding implements Unbinder {
  private ConverHomeFrag target;

  /**
   * Kept so that unbind can detach the click listener from this view.
   */
  private View locationView;

  private View searchView;

  private View scanView;

  public ConverHomeFrag_ViewBinding(final ConverHomeFrag target, View source) {
    this.target = target;

    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", ConvertListHomeXRecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llTop'", RelativeLayout.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // One listener is shared by all three views. DebouncingOnClickListener drops a click that
    // arrives before the previous one has been handled, so a quick double tap reaches
    // onViewClicked once.
    DebouncingOnClickListener click = new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    };
    locationView = Utils.findRequiredView(source, R.id.scanning_layout, "method 'onViewClicked'");
    locationView.setOnClickListener(click);
    searchView = Utils.findRequiredView(source, R.id.main_search_layout, "method 'onViewClicked'");
    searchView.setOnClickListener(click);
    scanView = Utils.findRequiredView(source, R.id.advisory_layout, "method 'onViewClicked'");
    scanView.setOnClickListener(click);
  }

  @Override
  public void unbind() {
    ConverHomeFrag target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHeadRecyclerView = null;
    target.mProgressLayout = null;
    target.llTop = null;
    target.ivBg = null;
    target.tvLocation = null;

    // Listeners are removed before the references are dropped, so the views stop calling into the
    // fragment.
    locationView.setOnClickListener(null);
    locationView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    scanView.setOnClickListener(null);
    scanView = null;
  }
}
