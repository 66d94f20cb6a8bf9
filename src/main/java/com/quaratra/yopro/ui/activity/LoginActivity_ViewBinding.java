/*
 * Binds the login screen's views onto a LoginActivity and routes clicks from eleven views to its
 * single onClick method, which gets the clicked view. The constructor stores some views in the
 * activity's fields and gives each clickable view a debouncing listener. It also keeps each
 * clickable view in a field of its own so unbind can detach the listener. unbind nulls the
 * activity's fields, then removes the listeners, and may run only once.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * Kept here because seven of these views have no field on the activity, so this binding holds
   * the only reference needed to detach their listeners.
   */
  private View loginBtnView;
  private View tvFrightPwdView;
  private View sendCodeView;
  private View ivChangeView;
  private View qqLoginView;
  private View wechatLoginView;
  private View policyView;
  private View poliView;
  private View toProtocolView;
  private View frightRegisterView;
  private View titleBackView;

  /**
   * Searches the window's decor view, so the activity's layout must already be set when this runs.
   */
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing or the view has another
    // type.
    target.account = Utils.findRequiredViewAsType(source, R.id.et_account, "field 'account'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    View view;
    // Each clickable view is found once, cast into its field and given a listener that forwards to
    // onClick; all eleven share that method, so the clicked view is its only hint of which was
    // pressed. The loginBtn field is bound to the view with id btn_register.
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.btn_register, "field 'loginBtn'", TextView.class);
    loginBtnView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables it, so a
    // double tap on the button calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fright_password, "field 'tvFrightPwd' and method 'onClick'");
    target.tvFrightPwd = Utils.castView(view, R.id.tv_fright_password, "field 'tvFrightPwd'", TextView.class);
    tvFrightPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.tv_send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // These two layouts, like the CheckBox below, are bound without listeners.
    target.llOtherLogin = Utils.findRequiredViewAsType(source, R.id.ll_other_login, "field 'llOtherLogin'", LinearLayout.class);
    target.llAgainment = Utils.findRequiredViewAsType(source, R.id.ll_againment, "field 'llAgainment'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_pwd_open_close, "field 'ivChange' and method 'onClick'");
    target.ivChange = Utils.castView(view, R.id.iv_pwd_open_close, "field 'ivChange'", ImageView.class);
    ivChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.CheckBox = Utils.findRequiredViewAsType(source, R.id.check_protoro, "field 'CheckBox'", CheckBox.class);
    // Bound for clicks only: the view is not stored on the activity, just in qqLoginView for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onClick'");
    qqLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onClick'");
    wechatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_policy, "method 'onClick'");
    policyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_poli, "method 'onClick'");
    poliView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_protocol, "method 'onClick'");
    toProtocolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fright_register, "method 'onClick'");
    frightRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_ll_back, "method 'onClick'");
    titleBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * Calling it twice throws, since target is cleared first.
   */
  @Override
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.etPwd = null;
    target.loginBtn = null;
    target.tvFrightPwd = null;
    target.sendCode = null;
    target.llOtherLogin = null;
    target.llAgainment = null;
    target.ivChange = null;
    target.CheckBox = null;

    // Removing each listener drops the anonymous class holding the activity, so the views no
    // longer keep it reachable after unbind.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    tvFrightPwdView.setOnClickListener(null);
    tvFrightPwdView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    ivChangeView.setOnClickListener(null);
    ivChangeView = null;
    qqLoginView.setOnClickListener(null);
    qqLoginView = null;
    wechatLoginView.setOnClickListener(null);
    wechatLoginView = null;
    policyView.setOnClickListener(null);
    policyView = null;
    poliView.setOnClickListener(null);
    poliView = null;
    toProtocolView.setOnClickListener(null);
    toProtocolView = null;
    frightRegisterView.setOnClickListener(null);
    frightRegisterView = null;
    titleBackView.setOnClickListener(null);
    titleBackView = null;
  }
}
