/*
 * Wires every view field of the order row holder to the view with the matching ID inside the
 * inflated row, and clears those fields again on unbind. Butter Knife creates this binder while
 * ButterKnife.bind runs in the holder's constructor, so all fields are set before the holder is
 * bound to any order. Unbind sets each field to null so the holder no longer points at the row's
 * views. The binder only writes to the holder and never reads from it.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.WrapContentGridView;
import com.quaratra.yopro.R;

public class MineOrderListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being filled. It is set in the constructor and set to null by unbind, which is how
   * a repeated unbind is detected.
   */
  private MineOrderListAdapter.ItemViewHolder target;

  @UiThread
  public MineOrderListAdapter$ItemViewHolder_ViewBinding(MineOrderListAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source for the ID and casts the view to the given class. If the view is
    // missing, it throws an IllegalStateException that names the quoted field. A layout without
    // any one of these views therefore fails when the holder is created, not when the view is
    // first used.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", WrapContentGridView.class);
    target.shopIv = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_iv, "field 'shopIv'", RoundedImageView.class);
    target.shopDetail = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_detail, "field 'shopDetail'", RelativeLayout.class);
    target.shopName = Utils.findRequiredViewAsType(source, R.id.frag_mine_shop_name, "field 'shopName'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.image_store_more, "field 'ivMore'", ImageView.class);
    target.rlOrderItem = Utils.findRequiredViewAsType(source, R.id.rl_order_item, "field 'rlOrderItem'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_settle_title, "field 'tvTitle'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.item_settle_title_2, "field 'tvTitle2'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_settle_price, "field 'tvPrice'", TextView.class);
    target.tvGoodNum = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvGoodNum'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.item_settle_style, "field 'tvStyle'", TextView.class);
    target.tvNums = Utils.findRequiredViewAsType(source, R.id.item_settle_num, "field 'tvNums'", TextView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.item_settle_iv1, "field 'ivGoods'", ImageView.class);
    target.tvbargain = Utils.findRequiredViewAsType(source, R.id.order_bottom_bargaining, "field 'tvbargain'", TextView.class);
    target.tvbargainInfo = Utils.findRequiredViewAsType(source, R.id.order_bottom_go_info, "field 'tvbargainInfo'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.pay_header_state, "field 'tvState'", TextView.class);
    target.tvOrder = Utils.findRequiredViewAsType(source, R.id.order_bottom_check, "field 'tvOrder'", TextView.class);
    target.tvConvert = Utils.findRequiredViewAsType(source, R.id.order_bottom_convert, "field 'tvConvert'", TextView.class);
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.pay_bottom_total, "field 'tvTotal'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.pay_bottom_num, "field 'tvNum'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.pay_bottom_pay, "field 'tvBottomRight'", TextView.class);
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.pay_bottom_check, "field 'tvBottomLeft'", TextView.class);
    target.tvButtom = Utils.findRequiredViewAsType(source, R.id.tv_button, "field 'tvButtom'", TextView.class);
    // Both containers are required because the adapter switches between them on the same row: the
    // empty-state container shows when the order list is empty, and the content container shows
    // otherwise.
    target.rlNoOrder = Utils.findRequiredViewAsType(source, R.id.rl_no_order_, "field 'rlNoOrder'", RelativeLayout.class);
    target.llOrderItem = Utils.findRequiredViewAsType(source, R.id.ll_order_item, "field 'llOrderItem'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineOrderListAdapter.ItemViewHolder target = this.target;
    // Throwing here makes unbind usable only once, since the first call cleared target on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here. A view field added to one list must also
    // be added to the other, or the holder keeps a reference to that view after unbind.
    target.gridView = null;
    target.shopIv = null;
    target.shopDetail = null;
    target.shopName = null;
    target.ivMore = null;
    target.rlOrderItem = null;
    target.tvTitle = null;
    target.tvTitle2 = null;
    target.tvPrice = null;
    target.tvGoodNum = null;
    target.tvStyle = null;
    target.tvNums = null;
    target.ivGoods = null;
    target.tvbargain = null;
    target.tvbargainInfo = null;
    target.tvState = null;
    target.tvOrder = null;
    target.tvConvert = null;
    target.tvTotal = null;
    target.tvNum = null;
    target.tvBottomRight = null;
    target.tvBottomLeft = null;
    target.tvButtom = null;
    target.rlNoOrder = null;
    target.llOrderItem = null;
  }
}
