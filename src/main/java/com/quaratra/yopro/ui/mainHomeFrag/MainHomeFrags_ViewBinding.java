/*
 * Assigns fourteen views of the MainHomeFrags layout to its fields and sets them back to null in
 * unbind. It registers no click listeners, so it keeps no views of its own, and unbind only clears
 * the target's fields. unbind clears target first, so a second call throws.
 */
package com.quaratra.yopro.ui.mainHomeFrag;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.view.customrecyclerview.ParentRecyclerView;
import com.quaratra.yopro.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MainHomeFrags_ViewBinding implements Unbinder {
  private MainHomeFrags target;

  public MainHomeFrags_ViewBinding(MainHomeFrags target, View source) {
    this.target = target;

    // Each typed lookup throws when the id is missing or the view is not the expected class,
    // naming the quoted field in the message.
    target.mainBackImg2 = Utils.findRequiredViewAsType(source, R.id.main_back_img2, "field 'mainBackImg2'", ImageView.class);
    target.mainBackImg1 = Utils.findRequiredViewAsType(source, R.id.main_back_img1, "field 'mainBackImg1'", ImageView.class);
    target.mainTopLogo = Utils.findRequiredViewAsType(source, R.id.main_top_logo, "field 'mainTopLogo'", ImageView.class);
    target.mainMessage = Utils.findRequiredViewAsType(source, R.id.main_message, "field 'mainMessage'", TextView.class);
    target.mainScan = Utils.findRequiredViewAsType(source, R.id.main_scan, "field 'mainScan'", TextView.class);
    // mainToolbar and mainBackImg1 are handed to MainListAdapter in MainHomeFrags.initAdapter, and
    // parentRecyclerView and smartRefreshLayout are configured in initView.
    target.mainToolbar = Utils.findRequiredViewAsType(source, R.id.main_toolbar, "field 'mainToolbar'", ConstraintLayout.class);
    target.parentRecyclerView = Utils.findRequiredViewAsType(source, R.id.main_recycler_view, "field 'parentRecyclerView'", ParentRecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.main_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // mainSearchBack is declared as a plain View, so it is found without a type check.
    target.mainSearchBack = Utils.findRequiredView(source, R.id.main_search_back, "field 'mainSearchBack'");
    target.mainSearchIcon = Utils.findRequiredViewAsType(source, R.id.main_search_icon, "field 'mainSearchIcon'", ImageView.class);
    target.mainSearchCamera = Utils.findRequiredViewAsType(source, R.id.main_search_camera, "field 'mainSearchCamera'", ImageView.class);
    // Unlike MainHomeFrag's binding, main_search_layout is bound here as a field only, with no
    // click listener.
    target.mainSearchLayout = Utils.findRequiredViewAsType(source, R.id.main_search_layout, "field 'mainSearchLayout'", ConstraintLayout.class);
    target.homeFloatCloseBtn = Utils.findRequiredViewAsType(source, R.id.home_float_close_btn, "field 'homeFloatCloseBtn'", ImageView.class);
    target.homeFloatLayout = Utils.findRequiredViewAsType(source, R.id.home_float_layout, "field 'homeFloatLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    MainHomeFrags target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns a repeated unbind into an IllegalStateException instead of
    // running the resets twice.
    this.target = null;

    // After these resets the fragment's view fields are null, so code that runs after unbind must
    // not use them.
    target.mainBackImg2 = null;
    target.mainBackImg1 = null;
    target.mainTopLogo = null;
    target.mainMessage = null;
    target.mainScan = null;
    target.mainToolbar = null;
    target.parentRecyclerView = null;
    target.smartRefreshLayout = null;
    target.mainSearchBack = null;
    target.mainSearchIcon = null;
    target.mainSearchCamera = null;
    target.mainSearchLayout = null;
    target.homeFloatCloseBtn = null;
    target.homeFloatLayout = null;
  }
}
