/*
 * Binds VipPayActivity's layout for Butter Knife. The constructor looks up each required view by
 * id, casts it and stores it in the activity's package-visible fields. It routes clicks on both
 * checkboxes and the confirm button to onViewClicked. unbind clears those fields and listeners.
 * Renaming a field or id in the activity or the layout means changing the matching lookup here.
 */
package com.quaratra.yopro.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class VipPayActivity_ViewBinding implements Unbinder {
  private VipPayActivity target;

  private View wechatCartCbView;
  private View alipayCartCbView;
  private View confirmPayView;

  public VipPayActivity_ViewBinding(VipPayActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set; a missing id
    // makes findRequiredView throw with the quoted description.
    this(target, target.getWindow().getDecorView());
  }

  public VipPayActivity_ViewBinding(final VipPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'WechatCartCb' and method 'onViewClicked'");
    target.WechatCartCb = Utils.castView(view, R.id.item_wechat_cart_cb, "field 'WechatCartCb'", CheckBox.class);
    wechatCartCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_alipay_cart_cb, "field 'AlipayCartCb' and method 'onViewClicked'");
    target.AlipayCartCb = Utils.castView(view, R.id.item_alipay_cart_cb, "field 'AlipayCartCb'", CheckBox.class);
    alipayCartCbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPic = Utils.findRequiredViewAsType(source, R.id.et_withdraw_pic, "field 'etPic'", EditText.class);
    target.tvWithdrawPic_ = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_pic_, "field 'tvWithdrawPic_'", TextView.class);
    target.ivStoreImg = Utils.findRequiredViewAsType(source, R.id.iv_store_img, "field 'ivStoreImg'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    // The confirm button gets no field, only a listener; the view is kept so that unbind can
    // remove that listener.
    view = Utils.findRequiredView(source, R.id.confrim_pay, "method 'onViewClicked'");
    confirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipPayActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.WechatCartCb = null;
    target.AlipayCartCb = null;
    target.etPic = null;
    target.tvWithdrawPic_ = null;
    target.ivStoreImg = null;
    target.tvStoreName = null;

    wechatCartCbView.setOnClickListener(null);
    wechatCartCbView = null;
    alipayCartCbView.setOnClickListener(null);
    alipayCartCbView = null;
    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
  }
}
