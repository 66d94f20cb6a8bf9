/*
 * Binds the views of EditAddAddressActivity's layout to its fields by id and sends clicks on the
 * area text and the submit button to onViewClicked. unbind nulls those fields and removes the two
 * click listeners, and may run only once.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.praise.view.SwitchView;
import com.quaratra.yopro.R;

public class EditAddAddressActivity_ViewBinding implements Unbinder {
  private EditAddAddressActivity target;

  private View view2131232689;

  private View view2131230879;

  public EditAddAddressActivity_ViewBinding(EditAddAddressActivity target) {
    // With no root view given, views are looked up in the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EditAddAddressActivity_ViewBinding(final EditAddAddressActivity target, View source) {
    this.target = target;

    View view;
    target.viewHead = Utils.findRequiredView(source, R.id.frag_home_v_head, "field 'viewHead'");
    target.etContactsName = Utils.findRequiredViewAsType(source, R.id.et_contacts_name, "field 'etContactsName'", EditText.class);
    target.etContactsPhone = Utils.findRequiredViewAsType(source, R.id.et_contacts_phone, "field 'etContactsPhone'", EditText.class);
    target.etAdd = Utils.findRequiredViewAsType(source, R.id.et_edit_detailed_address, "field 'etAdd'", EditText.class);
    target.switchBtn = Utils.findRequiredViewAsType(source, R.id.settlement_cart_switch_btn, "field 'switchBtn'", SwitchView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_add_city, "field 'tvEditAddCity' and method 'onViewClicked'");
    target.tvEditAddCity = Utils.castView(view, R.id.tv_edit_add_city, "field 'tvEditAddCity'", TextView.class);
    view2131232689 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The submit control is cast to TextView, which is the type of the activity's btnWithdrawPic
    // field.
    view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "field 'btnWithdrawPic' and method 'onViewClicked'");
    target.btnWithdrawPic = Utils.castView(view, R.id.btn_withdraw_pic, "field 'btnWithdrawPic'", TextView.class);
    view2131230879 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditAddAddressActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewHead = null;
    target.etContactsName = null;
    target.etContactsPhone = null;
    target.etAdd = null;
    target.switchBtn = null;
    target.tvEditAddCity = null;
    target.btnWithdrawPic = null;

    // The listeners are removed from the kept view references, so the views no longer call back
    // into the old activity.
    view2131232689.setOnClickListener(null);
    view2131232689 = null;
    view2131230879.setOnClickListener(null);
    view2131230879 = null;
  }
}
