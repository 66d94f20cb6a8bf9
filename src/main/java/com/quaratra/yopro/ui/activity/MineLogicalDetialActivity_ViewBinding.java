/*
 * Binds the views of a logistics-detail screen into MineLogicalDetialActivity: a list, a progress
 * layout, the header, status, order number, phone, address and several info containers. Each
 * lookup is required, so if the layout lacks any listed view, construction throws rather than
 * leaving a field null. Only the phone text view gets a click listener, which forwards to the
 * activity's onClick. unbind clears every field and that listener, and throws if it is called a
 * second time.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.ProgressLayout;
import com.quaratra.yopro.R;

public class MineLogicalDetialActivity_ViewBinding implements Unbinder {
  private MineLogicalDetialActivity target;

  private View view2131231797;

  public MineLogicalDetialActivity_ViewBinding(MineLogicalDetialActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's content are
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public MineLogicalDetialActivity_ViewBinding(final MineLogicalDetialActivity target,
      View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.logical_detial_iv1, "field 'ivHeader'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.logical_detial_state, "field 'tvState'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.logical_detial_order_num, "field 'tvNum'", TextView.class);
    // Looked up as a plain View first, so the same instance can be cast into tvTel and also kept
    // for the listener.
    view = Utils.findRequiredView(source, R.id.logical_detial_phone, "field 'tvTel' and method 'onClick'");
    target.tvTel = Utils.castView(view, R.id.logical_detial_phone, "field 'tvTel'", TextView.class);
    view2131231797 = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on the phone number reaches
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvStates = Utils.findRequiredViewAsType(source, R.id.logical_detial_states, "field 'tvStates'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.logical_detial_tv_address, "field 'tvAddress'", TextView.class);
    // vLine is stored as a plain View, so no type cast is checked for it.
    target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    target.llTop = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'llTop'", LinearLayout.class);
    target.llwuliuInfo = Utils.findRequiredViewAsType(source, R.id.ll_no_wuliu_info, "field 'llwuliuInfo'", RelativeLayout.class);
    target.tvWuliuInfo = Utils.findRequiredViewAsType(source, R.id.tv_wuliu_info, "field 'tvWuliuInfo'", TextView.class);
    target.allWuliuInfo = Utils.findRequiredViewAsType(source, R.id.ll_wuliu_all_info, "field 'allWuliuInfo'", LinearLayout.class);
    target.noWuliuInfo = Utils.findRequiredViewAsType(source, R.id.rl_no_wuliu_info, "field 'noWuliuInfo'", RelativeLayout.class);
    target.llLogicalDetail = Utils.findRequiredViewAsType(source, R.id.ll_logical_detail_, "field 'llLogicalDetail'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    MineLogicalDetialActivity target = this.target;
    // Guards against a double unbind: target is cleared before the fields, so a repeat call stops
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mProgressLayout = null;
    target.ivHeader = null;
    target.tvState = null;
    target.tvNum = null;
    target.tvTel = null;
    target.tvStates = null;
    target.tvAddress = null;
    target.vLine = null;
    target.llTop = null;
    target.llwuliuInfo = null;
    target.tvWuliuInfo = null;
    target.allWuliuInfo = null;
    target.noWuliuInfo = null;
    target.llLogicalDetail = null;

    // Detaching the listener drops its reference to target, whose fields were just cleared.
    view2131231797.setOnClickListener(null);
    view2131231797 = null;
  }
}
