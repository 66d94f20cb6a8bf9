/*
 * Wires SettlementGoodsActivity's views to its fields and to its click handler. The constructors
 * look up each view by id in the source view, fail at once if one is missing or of another type,
 * and assign it to the target's field. Each clickable view gets a DebouncingOnClickListener that
 * forwards to target.onViewClicked. That view is also kept in a click_ field so unbind can remove
 * the listener. unbind clears every field and listener and may run only once.
 */
package com.quaratra.yopro.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.quaratra.yopro.R;

/**
 * Binds SettlementGoodsActivity's @BindView fields and routes its @OnClick views to
 * onViewClicked(View), as ButterKnife's processor writes it (the class was missing from the
 * sources; ButterKnife finds it by name at runtime).
 */
public class SettlementGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null marks the binding as cleared.
   */
  private SettlementGoodsActivity target;
  /**
   * These views got a click listener and are kept only so unbind can remove it. Three of them
   * (rl_alipay_cart_cb, rl_wechat_cart_cb, order_detial_Taxes) have no field on the target.
   */
  private View click_rl_alipay_cart_cb;
  private View click_rl_wechat_cart_cb;
  private View click_frag_cart_tv_solve;
  private View click_item_ticket_cb;
  private View click_order_detial_Taxes;
  private View click_rl_address_info;
  private View click_rl_address_infos;
  private View click_view_1;
  private View click_view_2;
  private View click_item_alipay_cart_cb;
  private View click_item_wechat_cart_cb;

  /**
   * Binds against the activity's decor view, so any id in its window is found. The content view
   * must already be set when this runs.
   */
  public SettlementGoodsActivity_ViewBinding(SettlementGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is paired with its field: a missing id or wrong type throws here, naming the field
   * or method from the description string.
   */
  public SettlementGoodsActivity_ViewBinding(final SettlementGoodsActivity target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception message; the lookup uses the id alone.
    view = Utils.findRequiredView(source, R.id.rl_address_info, "field 'llAddressInfo' and method 'onViewClicked'");
    // castView checks the class, so changing the layout's view type for rl_address_info fails here
    // rather than at first use.
    target.llAddressInfo = Utils.castView(view, R.id.rl_address_info, "field 'llAddressInfo'", LinearLayout.class);
    click_rl_address_info = view;
    // Debouncing drops a further click that comes before the first has been handled, across all
    // these listeners. Every click reaches the single onViewClicked with the clicked view, so that
    // method has to tell the views apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve' and method 'onViewClicked'");
    target.fragCartTvSolve = Utils.castView(view, R.id.frag_cart_tv_solve, "field 'fragCartTvSolve'", TextView.class);
    click_frag_cart_tv_solve = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are found and type-checked in one call.
    target.llSettlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement, "field 'llSettlement'", RelativeLayout.class);
    target.inShopImg = Utils.findRequiredViewAsType(source, R.id.order_detial_goodsImg, "field 'inShopImg'", RoundedImageView.class);
    target.tvShopTitle = Utils.findRequiredViewAsType(source, R.id.order_detial_shopTitle, "field 'tvShopTitle'", TextView.class);
    target.goodRecyclerView = Utils.findRequiredViewAsType(source, R.id.order_detial_goodsList, "field 'goodRecyclerView'", RecyclerView.class);
    target.tvfare = Utils.findRequiredViewAsType(source, R.id.order_detial_PostageStamp, "field 'tvfare'", TextView.class);
    target.tvSymbol = Utils.findRequiredViewAsType(source, R.id.order_detial_PostageStampPic, "field 'tvSymbol'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.order_detial_money, "field 'tvPic'", TextView.class);
    // A CheckBox toggles itself before its listener runs, so onViewClicked sees the new checked
    // state.
    view = Utils.findRequiredView(source, R.id.item_ticket_cb, "field 'ticketCb' and method 'onViewClicked'");
    target.ticketCb = Utils.castView(view, R.id.item_ticket_cb, "field 'ticketCb'", CheckBox.class);
    click_item_ticket_cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.order_detial_PriceTotal, "field 'tvTotal'", TextView.class);
    target.tvAltogether = Utils.findRequiredViewAsType(source, R.id.tv_detial_order_number_pic, "field 'tvAltogether'", TextView.class);
    // Bound both as a field and for clicks, like rl_address_info above; both forward to the same
    // handler.
    view = Utils.findRequiredView(source, R.id.rl_address_infos, "field 'rlAddInfos' and method 'onViewClicked'");
    target.rlAddInfos = Utils.castView(view, R.id.rl_address_infos, "field 'rlAddInfos'", RelativeLayout.class);
    click_rl_address_infos = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlAddInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info_les, "field 'rlAddInfo'", RelativeLayout.class);
    target.rlStoreAddInfo = Utils.findRequiredViewAsType(source, R.id.rl_store_address_info, "field 'rlStoreAddInfo'", RelativeLayout.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.tvOrdeTel = Utils.findRequiredViewAsType(source, R.id.tv_ordertel, "field 'tvOrdeTel'", TextView.class);
    target.EtTore = Utils.findRequiredViewAsType(source, R.id.et_store_phone, "field 'EtTore'", EditText.class);
    target.tvStoreAdd = Utils.findRequiredViewAsType(source, R.id.tv_dialog_shop_address, "field 'tvStoreAdd'", TextView.class);
    target.clCooseType = Utils.findRequiredViewAsType(source, R.id.cl_cooseType, "field 'clCooseType'", ConstraintLayout.class);
    target.tvTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_total_num, "field 'tvTotalNum'", TextView.class);
    target.totalProductPic = Utils.findRequiredViewAsType(source, R.id.order_detial_PriceTotal_pic, "field 'totalProductPic'", TextView.class);
    target.tvTotalCoupon = Utils.findRequiredViewAsType(source, R.id.tv_fare_cart_tv_total, "field 'tvTotalCoupon'", TextView.class);
    target.tvTicketHint = Utils.findRequiredViewAsType(source, R.id.item_ticket_tv_hint, "field 'tvTicketHint'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks_store, "field 'etRemarks'", EditText.class);
    // The two tab images are clickable and also kept as fields so the activity can change them.
    view = Utils.findRequiredView(source, R.id.view_1, "field 'ivTab1' and method 'onViewClicked'");
    target.ivTab1 = Utils.castView(view, R.id.view_1, "field 'ivTab1'", ImageView.class);
    click_view_1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view_2, "field 'ivTab2' and method 'onViewClicked'");
    target.ivTab2 = Utils.castView(view, R.id.view_2, "field 'ivTab2'", ImageView.class);
    click_view_2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay checkboxes here and their rows further down all feed onViewClicked, so a tap on a
    // box or on its row arrives with a different view.
    view = Utils.findRequiredView(source, R.id.item_alipay_cart_cb, "field 'AlipayCartCb' and method 'onViewClicked'");
    target.AlipayCartCb = Utils.castView(view, R.id.item_alipay_cart_cb, "field 'AlipayCartCb'", CheckBox.class);
    click_item_alipay_cart_cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_wechat_cart_cb, "field 'WechatCartCb' and method 'onViewClicked'");
    target.WechatCartCb = Utils.castView(view, R.id.item_wechat_cart_cb, "field 'WechatCartCb'", CheckBox.class);
    click_item_wechat_cart_cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound for its click only: the description names no field, and the view isn't stored on the
    // target.
    view = Utils.findRequiredView(source, R.id.rl_alipay_cart_cb, "method 'onViewClicked'");
    click_rl_alipay_cart_cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wechat_cart_cb, "method 'onViewClicked'");
    click_rl_wechat_cart_cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Also bound for its click only; the view is kept just in click_order_detial_Taxes.
    view = Utils.findRequiredView(source, R.id.order_detial_Taxes, "method 'onViewClicked'");
    click_order_detial_Taxes = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: drops the target, its view fields and every listener, in that order.
   */
  @Override
  public void unbind() {
    SettlementGoodsActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later call hits the check above.
    this.target = null;

    // Nulling the fields drops the activity's references to its views, so they aren't used after
    // unbinding.
    target.llAddressInfo = null;
    target.fragCartTvSolve = null;
    target.llSettlement = null;
    target.inShopImg = null;
    target.tvShopTitle = null;
    target.goodRecyclerView = null;
    target.tvfare = null;
    target.tvSymbol = null;
    target.tvPic = null;
    target.ticketCb = null;
    target.tvTotal = null;
    target.tvAltogether = null;
    target.rlAddInfos = null;
    target.rlAddInfo = null;
    target.rlStoreAddInfo = null;
    target.tvOrderAddress = null;
    target.tvOrderName = null;
    target.tvOrdeTel = null;
    target.EtTore = null;
    target.tvStoreAdd = null;
    target.clCooseType = null;
    target.tvTotalNum = null;
    target.totalProductPic = null;
    target.tvTotalCoupon = null;
    target.tvTicketHint = null;
    target.etRemarks = null;
    target.ivTab1 = null;
    target.ivTab2 = null;
    target.AlipayCartCb = null;
    target.WechatCartCb = null;

    // Removing each listener cuts the link from the view back to target through the anonymous
    // listener; then the stored view is dropped.
    click_rl_alipay_cart_cb.setOnClickListener(null);
    click_rl_alipay_cart_cb = null;
    click_rl_wechat_cart_cb.setOnClickListener(null);
    click_rl_wechat_cart_cb = null;
    click_frag_cart_tv_solve.setOnClickListener(null);
    click_frag_cart_tv_solve = null;
    click_item_ticket_cb.setOnClickListener(null);
    click_item_ticket_cb = null;
    click_order_detial_Taxes.setOnClickListener(null);
    click_order_detial_Taxes = null;
    click_rl_address_info.setOnClickListener(null);
    click_rl_address_info = null;
    click_rl_address_infos.setOnClickListener(null);
    click_rl_address_infos = null;
    click_view_1.setOnClickListener(null);
    click_view_1 = null;
    click_view_2.setOnClickListener(null);
    click_view_2 = null;
    click_item_alipay_cart_cb.setOnClickListener(null);
    click_item_alipay_cart_cb = null;
    click_item_wechat_cart_cb.setOnClickListener(null);
    click_item_wechat_cart_cb = null;
  }
}
