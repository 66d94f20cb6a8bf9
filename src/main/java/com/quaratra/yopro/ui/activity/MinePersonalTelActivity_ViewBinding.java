/*
 * Binds the phone-number screen's views to the activity. It stores two EditText fields and a
 * TextView on the activity, and sends clicks on the send view and the button to the activity's
 * onClick. It keeps both clickable views so that unbind can detach their listeners and clear every
 * reference, and unbind may run only once.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MinePersonalTelActivity_ViewBinding implements Unbinder {
  private MinePersonalTelActivity target;

  private View view2131231873;

  private View view2131231869;

  public MinePersonalTelActivity_ViewBinding(MinePersonalTelActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MinePersonalTelActivity_ViewBinding(final MinePersonalTelActivity target, View source) {
    this.target = target;

    View view;
    target.etTel = Utils.findRequiredViewAsType(source, R.id.mine_personal_tel_ettel, "field 'etTel'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mine_personal_tel_verify, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.mine_personal_tel_verify, "field 'tvSend'", TextView.class);
    view2131231873 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.mine_personal_tel_etverify, "field 'etVerify'", EditText.class);
    view = Utils.findRequiredView(source, R.id.mine_personal_tel_btn, "method 'onClick'");
    view2131231869 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    MinePersonalTelActivity target = this.target;
    // A second call throws, because target is set to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etTel = null;
    target.tvSend = null;
    target.etVerify = null;

    // Removing the listeners drops their captured reference to the activity.
    view2131231873.setOnClickListener(null);
    view2131231873 = null;
    view2131231869.setOnClickListener(null);
    view2131231869 = null;
  }
}
