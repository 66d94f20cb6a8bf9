/*
 * Connects UpdateActivity's five fields to views in its layout by resource id. The retry and
 * cancel layouts are assigned to lTry and lCancel and also receive debounced click listeners. Both
 * listeners pass the clicked view to UpdateActivity.onClick, which tells them apart by id. unbind
 * nulls every field and detaches both listeners, and throws if called a second time.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class UpdateActivity_ViewBinding implements Unbinder {
  private UpdateActivity target;

  private View view2131231783;

  private View view2131231781;

  public UpdateActivity_ViewBinding(UpdateActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public UpdateActivity_ViewBinding(final UpdateActivity target, View source) {
    this.target = target;

    View view;
    target.tvDes = Utils.findRequiredViewAsType(source, R.id.tv_update_des, "field 'tvDes'", TextView.class);
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress_percent, "field 'tvProgress'", TextView.class);
    target.pb = Utils.findRequiredViewAsType(source, R.id.update_pb, "field 'pb'", ProgressBar.class);
    // The same view serves as both the lTry field and a click source; castView checks that it is a
    // LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_update_try, "field 'lTry' and method 'onClick'");
    target.lTry = Utils.castView(view, R.id.ll_update_try, "field 'lTry'", LinearLayout.class);
    // Each clickable view is kept so that unbind can clear its listener.
    view2131231783 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, so onClick's switch on view.getId reaches the
        // ll_update_try case.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_update_cancel, "field 'lCancel' and method 'onClick'");
    target.lCancel = Utils.castView(view, R.id.ll_update_cancel, "field 'lCancel'", LinearLayout.class);
    view2131231781 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Shares the same onClick handler as retry; here the id is ll_update_cancel.
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDes = null;
    target.tvProgress = null;
    target.pb = null;
    target.lTry = null;
    target.lCancel = null;

    // Detaches both listeners so that no further clicks reach onClick on the unbound activity.
    view2131231783.setOnClickListener(null);
    view2131231783 = null;
    view2131231781.setOnClickListener(null);
    view2131231781 = null;
  }
}
