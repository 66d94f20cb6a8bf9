/*
 * Wires MineOrderDetailActivity to its order-detail layout with ButterKnife. The constructor looks
 * up every view the activity needs by id, casts each to its field type, and attaches one shared
 * click handler, the activity's onClick, to six views. A view that is both a field and a click
 * target is found once and then cast, so the field and the listener refer to the same object. Each
 * view that gets a listener is also remembered in a field of this class, because unbind clears the
 * activity's fields first and still needs these views to remove the listeners. Any missing id or
 * wrong view type makes the constructor throw.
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

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.yopro.R;

public class MineOrderDetailActivity_ViewBinding implements Unbinder {
  private MineOrderDetailActivity target;

  /**
   * Each of these six private View fields keeps one clickable view for unbind, and only this class
   * reads them.
   */
  private View view2131231942;

  private View view2131231928;

  private View view2131231951;

  private View view2131231179;

  private View view2131232940;

  private View view2131232636;

  /**
   * Searches the decor view, so setContentView must already have run on the activity; otherwise
   * the first required lookup fails.
   */
  public MineOrderDetailActivity_ViewBinding(MineOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MineOrderDetailActivity_ViewBinding(final MineOrderDetailActivity target, View source) {
    // Keeping target lets unbind clear this activity's fields later and detect a repeated call.
    this.target = target;

    View view;
    // This is the pattern for a view that is both a field and a click target. findRequiredView
    // fails on a missing id, castView fails if the view is not a TextView, and the quoted
    // description text is used only in those exception messages.
    view = Utils.findRequiredView(source, R.id.order_detial_pay, "field 'orderDetialLeft' and method 'onClick'");
    target.orderDetialLeft = Utils.castView(view, R.id.order_detial_pay, "field 'orderDetialLeft'", TextView.class);
    view2131231942 = view;
    // Each click handler captures target, the constructor's final parameter, so the listener keeps
    // the activity reachable from the view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // orderDetialRight goes through the same find, cast, store and listen sequence; both buttons
    // call onClick, so onClick has to separate them by view id.
    view = Utils.findRequiredView(source, R.id.order_detial_delete, "field 'orderDetialRight' and method 'onClick'");
    target.orderDetialRight = Utils.castView(view, R.id.order_detial_delete, "field 'orderDetialRight'", TextView.class);
    view2131231928 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without handlers use findRequiredViewAsType, which does the lookup and the cast in one
    // step. They are not remembered here, because unbind only needs to null the activity's field
    // for them.
    target.orderDetialPayll = Utils.findRequiredViewAsType(source, R.id.order_detial_payll, "field 'orderDetialPayll'", RelativeLayout.class);
    target.orderDetialBottom = Utils.findRequiredViewAsType(source, R.id.order_detial_bottom, "field 'orderDetialBottom'", RelativeLayout.class);
    target.orderDetialIvState = Utils.findRequiredViewAsType(source, R.id.order_detial_iv_state, "field 'orderDetialIvState'", ImageView.class);
    target.orderDetialTvState = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_state, "field 'orderDetialTvState'", TextView.class);
    target.orderDetialTvStateDetial = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_state_detial, "field 'orderDetialTvStateDetial'", TextView.class);
    target.orderDetialTvNormalState = Utils.findRequiredViewAsType(source, R.id.order_detial_tv_normal_state, "field 'orderDetialTvNormalState'", TextView.class);
    target.orderDetialRlNormal = Utils.findRequiredViewAsType(source, R.id.order_detial_rl_normal, "field 'orderDetialRlNormal'", RelativeLayout.class);
    target.orderDetialIv2Receive = Utils.findRequiredViewAsType(source, R.id.order_detial_iv2_receive, "field 'orderDetialIv2Receive'", ImageView.class);
    target.orderDetialIv1 = Utils.findRequiredViewAsType(source, R.id.order_detial_iv1, "field 'orderDetialIv1'", ImageView.class);
    target.orderDetialTv5 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv5, "field 'orderDetialTv5'", TextView.class);
    target.mineOrderDetialTvFtime = Utils.findRequiredViewAsType(source, R.id.mine_order_detial_tv_ftime, "field 'mineOrderDetialTvFtime'", TextView.class);
    // The logistics row is bound as a RelativeLayout and is itself clickable, routing to the same
    // onClick.
    view = Utils.findRequiredView(source, R.id.order_detial_rl_logistic, "field 'orderDetialRlLogistic' and method 'onClick'");
    target.orderDetialRlLogistic = Utils.castView(view, R.id.order_detial_rl_logistic, "field 'orderDetialRlLogistic'", RelativeLayout.class);
    view2131231951 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderDetialIv2 = Utils.findRequiredViewAsType(source, R.id.order_detial_iv2, "field 'orderDetialIv2'", ImageView.class);
    target.orderDetialTv2 = Utils.findRequiredViewAsType(source, R.id.order_detial_tv2, "field 'orderDetialTv2'", TextView.class);
    target.orderDetialTel = Utils.findRequiredViewAsType(source, R.id.order_detial_tel, "field 'orderDetialTel'", TextView.class);
    target.orderDetialName = Utils.findRequiredViewAsType(source, R.id.order_detial_name, "field 'orderDetialName'", TextView.class);
    target.orderDetialAddress = Utils.findRequiredViewAsType(source, R.id.order_detial_address, "field 'orderDetialAddress'", TextView.class);
    target.rlAddressInfo = Utils.findRequiredViewAsType(source, R.id.rl_address_info, "field 'rlAddressInfo'", RelativeLayout.class);
    // fragMineShopIv is typed as RoundedImageView, so the element at that id must be that class or
    // a subclass, or the cast throws.
    target.fragMineShopIv = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_iv, "field 'fragMineShopIv'", RoundedImageView.class);
    target.fragMineShopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'fragMineShopName'", TextView.class);
    target.imageStoreMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'imageStoreMore'", ImageView.class);
    // The shop detail row is another clickable RelativeLayout that dispatches to onClick.
    view = Utils.findRequiredView(source, R.id.frag_mine_shop_detail, "field 'fragMineShopDetail' and method 'onClick'");
    target.fragMineShopDetail = Utils.castView(view, R.id.frag_mine_shop_detail, "field 'fragMineShopDetail'", RelativeLayout.class);
    view2131231179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.orderDetialGoodsRl = Utils.findRequiredViewAsType(source, R.id.order_detial_goods_rl, "field 'orderDetialGoodsRl'", RelativeLayout.class);
    // Binding goes by the id passed here, not by the field name, so each of these fields receives
    // whatever view carries the given id. Changing an id in the layout means changing it in this
    // call too.
    target.orderDetailGoodsTK = Utils.findRequiredViewAsType(source, R.id.ll_hosp_detail_info, "field 'orderDetailGoodsTK'", LinearLayout.class);
    target.tvRefundPic = Utils.findRequiredViewAsType(source, R.id.tv_order_hosp_title, "field 'tvRefundPic'", TextView.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_order_hosp_address_title, "field 'tvRefundTime'", TextView.class);
    target.tvRefundNum = Utils.findRequiredViewAsType(source, R.id.tv_order_yuyue_title_status, "field 'tvRefundNum'", TextView.class);
    target.rlOrderInfo = Utils.findRequiredViewAsType(source, R.id.ll_convert_good_detail, "field 'rlOrderInfo'", LinearLayout.class);
    target.rlOrderInfo2 = Utils.findRequiredViewAsType(source, R.id.ll_order_info1, "field 'rlOrderInfo2'", LinearLayout.class);
    target.llLogistics = Utils.findRequiredViewAsType(source, R.id.ll_logistics, "field 'llLogistics'", LinearLayout.class);
    target.orderDetialCreateTime = Utils.findRequiredViewAsType(source, R.id.order_detial_create_time, "field 'orderDetialCreateTime'", TextView.class);
    target.tvOrderDetialPayStyle = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pay_style, "field 'tvOrderDetialPayStyle'", TextView.class);
    target.orderDetialDeliverGoodsTime = Utils.findRequiredViewAsType(source, R.id.tv_order_detial_pay_time, "field 'orderDetialDeliverGoodsTime'", TextView.class);
    target.orderDetialGoodsNumber = Utils.findRequiredViewAsType(source, R.id.order_detial_deliver_goods_number, "field 'orderDetialGoodsNumber'", TextView.class);
    target.tvOrderFreight = Utils.findRequiredViewAsType(source, R.id.tv_order_freight, "field 'tvOrderFreight'", TextView.class);
    target.tvcashCoupon = Utils.findRequiredViewAsType(source, R.id.tv_order_cash_coupon, "field 'tvcashCoupon'", TextView.class);
    target.tvOrderCash = Utils.findRequiredViewAsType(source, R.id.tv_order_cash, "field 'tvOrderCash'", TextView.class);
    target.tvDetailTotalPic = Utils.findRequiredViewAsType(source, R.id.tv_order_detail_pic, "field 'tvDetailTotalPic'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.orderDetialPayStyle = Utils.findRequiredViewAsType(source, R.id.order_detial_payStyle, "field 'orderDetialPayStyle'", LinearLayout.class);
    target.tvOrderName = Utils.findRequiredViewAsType(source, R.id.tv_order_name, "field 'tvOrderName'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.item_order_goods_iv, "field 'ivGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_title, "field 'tvTitle'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_style, "field 'tvStyle'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_state, "field 'tvState'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_price, "field 'tvPrice'", TextView.class);
    target.tvPrices = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_prices, "field 'tvPrices'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_number, "field 'tvNum'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.item_order_goods_sku, "field 'tvSku'", TextView.class);
    target.tvOrderPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'tvOrderPhone'", TextView.class);
    // tvRefund is the fifth clickable view and, like the others, dispatches to onClick.
    view = Utils.findRequiredView(source, R.id.tv_refund, "field 'tvRefund' and method 'onClick'");
    target.tvRefund = Utils.castView(view, R.id.tv_refund, "field 'tvRefund'", TextView.class);
    view2131232940 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Both RecyclerViews are bound only as fields; no adapter or layout manager is set here.
    target.rmRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommendRecyclerview, "field 'rmRecyclerView'", RecyclerView.class);
    target.llRecommendView = Utils.findRequiredViewAsType(source, R.id.ll_recommend_view, "field 'llRecommendView'", LinearLayout.class);
    target.recyclerViewGoods = Utils.findRequiredViewAsType(source, R.id.recyclerView_goods, "field 'recyclerViewGoods'", RecyclerView.class);
    // This view gets a listener but no activity field, so view2131232636 holds the only reference
    // to it, and unbind uses that reference.
    view = Utils.findRequiredView(source, R.id.tv_copy_order_num, "method 'onClick'");
    view2131232636 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Runs at most once per instance. It clears the activity's references to its views and then
   * removes the six listeners.
   */
  @Override
  public void unbind() {
    MineOrderDetailActivity target = this.target;
    // Checking for null and then resetting this.target right away makes a second call throw
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the activity no longer holds any bound view through its fields.
    target.orderDetialLeft = null;
    target.orderDetialRight = null;
    target.orderDetialPayll = null;
    target.orderDetialBottom = null;
    target.orderDetialIvState = null;
    target.orderDetialTvState = null;
    target.orderDetialTvStateDetial = null;
    target.orderDetialTvNormalState = null;
    target.orderDetialRlNormal = null;
    target.orderDetialIv2Receive = null;
    target.orderDetialIv1 = null;
    target.orderDetialTv5 = null;
    target.mineOrderDetialTvFtime = null;
    target.orderDetialRlLogistic = null;
    target.orderDetialIv2 = null;
    target.orderDetialTv2 = null;
    target.orderDetialTel = null;
    target.orderDetialName = null;
    target.orderDetialAddress = null;
    target.rlAddressInfo = null;
    target.fragMineShopIv = null;
    target.fragMineShopName = null;
    target.imageStoreMore = null;
    target.fragMineShopDetail = null;
    target.orderDetialGoodsRl = null;
    target.orderDetailGoodsTK = null;
    target.tvRefundPic = null;
    target.tvRefundTime = null;
    target.tvRefundNum = null;
    target.rlOrderInfo = null;
    target.rlOrderInfo2 = null;
    target.llLogistics = null;
    target.orderDetialCreateTime = null;
    target.tvOrderDetialPayStyle = null;
    target.orderDetialDeliverGoodsTime = null;
    target.orderDetialGoodsNumber = null;
    target.tvOrderFreight = null;
    target.tvcashCoupon = null;
    target.tvOrderCash = null;
    target.tvDetailTotalPic = null;
    target.tvOrderNum = null;
    target.orderDetialPayStyle = null;
    target.tvOrderName = null;
    target.ivGoods = null;
    target.tvTitle = null;
    target.tvStyle = null;
    target.tvState = null;
    target.tvPrice = null;
    target.tvPrices = null;
    target.tvNum = null;
    target.tvSku = null;
    target.tvOrderPhone = null;
    target.tvRefund = null;
    target.rmRecyclerView = null;
    target.llRecommendView = null;
    target.recyclerViewGoods = null;

    // Each stored clickable view has its listener removed before its reference is dropped. This
    // step needs the private fields, because target's own fields are already null by this point.
    view2131231942.setOnClickListener(null);
    view2131231942 = null;
    view2131231928.setOnClickListener(null);
    view2131231928 = null;
    view2131231951.setOnClickListener(null);
    view2131231951 = null;
    view2131231179.setOnClickListener(null);
    view2131231179 = null;
    view2131232940.setOnClickListener(null);
    view2131232940 = null;
    view2131232636.setOnClickListener(null);
    view2131232636 = null;
  }
}
