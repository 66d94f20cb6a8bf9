/*
 * Binds six views of MainHomeFrag's layout to its fields and sends clicks on the search, scanning,
 * QR and message layouts to its onViewClicked. The click views are held in view2131... fields
 * only, so unbind can detach their listeners. unbind clears target first, so a second call throws
 * "Bindings already cleared."
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;
import com.quaratra.yopro.view.HomeXRecyclerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeFrag_ViewBinding implements Unbinder {
  private MainHomeFrag target;

  private View view2131231826;

  private View view2131232343;

  private View view2131231676;

  private View view2131231672;

  public MainHomeFrag_ViewBinding(final MainHomeFrag target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing from source or the view has a different
    // type, naming the quoted field in the message.
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.mHeadRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerView, "field 'mHeadRecyclerView'", HomeXRecyclerView.class);
    // vHead is declared as a plain View, so it is found without a cast.
    target.vHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'vHead'");
    target.ivBannerHeadBg = Utils.findRequiredViewAsType(source, R.id.iv_banner_head_bg, "field 'ivBannerHeadBg'", ImageView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llTop'", RelativeLayout.class);
    // MainHomeFrag.initAdapter registers its refresh listener on this view, so the binding has to
    // run before that method.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // These four click sources are not stored in target, so the fields here are the only
    // references unbind can use to remove their listeners.
    view = Utils.findRequiredView(source, R.id.main_search_layout, "method 'onViewClicked'");
    view2131231826 = view;
    // The debouncing listener drops repeat taps that arrive before the previous tap has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // scanning_layout is routed to the same onViewClicked as the other three, which selects its
    // action by view id.
    view = Utils.findRequiredView(source, R.id.scanning_layout, "method 'onViewClicked'");
    view2131232343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_qr, "method 'onViewClicked'");
    view2131231676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_msg, "method 'onViewClicked'");
    view2131231672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MainHomeFrag target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the resets below makes a repeated unbind fail at the check instead of
    // running twice.
    this.target = null;

    target.mProgressLayout = null;
    target.mHeadRecyclerView = null;
    target.vHead = null;
    target.ivBannerHeadBg = null;
    target.llTop = null;
    target.refreshLayout = null;

    // Each listener captures target, so detaching it drops that reference before the view field is
    // cleared.
    view2131231826.setOnClickListener(null);
    view2131231826 = null;
    view2131232343.setOnClickListener(null);
    view2131232343 = null;
    view2131231676.setOnClickListener(null);
    view2131231676 = null;
    view2131231672.setOnClickListener(null);
    view2131231672 = null;
  }
}
