/*
 * Connects MineFrag's view fields to the views in its layout by id. Clicks on the settings icon
 * and the settings text go to MineFrag.onViewClicked through debouncing listeners. The constructor
 * must run after the layout is inflated, since each lookup requires the id to exist. unbind undoes
 * all of it and may only be called once.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MineFrag_ViewBinding implements Unbinder {
  private MineFrag target;

  private View mineIvSettingView;
  private View tvSettingView;

  public MineFrag_ViewBinding(final MineFrag target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.fragHomeVHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'fragHomeVHead'");
    target.llHomeTopTablayout = Utils.findRequiredViewAsType(source, R.id.ll_home_top_tablayout, "field 'llHomeTopTablayout'", RelativeLayout.class);
    View view;
    // The settings icon is both stored in a field and wired for clicks, so it is looked up once
    // and then cast; the settings text is only wired.
    view = Utils.findRequiredView(source, R.id.mine_iv_setting, "field 'mineIvSetting' and method 'onViewClicked'");
    target.mineIvSetting = Utils.castView(view, R.id.mine_iv_setting, "field 'mineIvSetting'", ImageView.class);
    mineIvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.mine_refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MineFrag target = this.target;
    // A second unbind throws, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.fragHomeVHead = null;
    target.llHomeTopTablayout = null;
    target.mineIvSetting = null;
    target.refreshLayout = null;

    // The listeners are cleared so the views no longer hold the fragment through their click
    // callbacks.
    mineIvSettingView.setOnClickListener(null);
    mineIvSettingView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
  }
}
