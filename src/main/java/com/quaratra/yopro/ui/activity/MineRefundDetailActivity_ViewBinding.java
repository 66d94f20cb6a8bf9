/*
 * Binds MineRefundDetailActivity's annotated view fields to views in its layout and sends clicks
 * on tv_buttom to onViewClicked through a debouncing listener. unbind clears every field and the
 * click listener, and a second call throws.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MineRefundDetailActivity_ViewBinding implements Unbinder {
  private MineRefundDetailActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener.
   */
  private View view2131232567;

  @UiThread
  public MineRefundDetailActivity_ViewBinding(MineRefundDetailActivity target) {
    // The activity's decor view serves as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineRefundDetailActivity_ViewBinding(final MineRefundDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mRefundListRecyclerview = Utils.findRequiredViewAsType(source, R.id.refund_list_recyclerview, "field 'mRefundListRecyclerview'", RecyclerView.class);
    target.ivGoods = Utils.findRequiredViewAsType(source, R.id.item_order_goods_iv, "field 'ivGoods'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_title, "field 'tvTitle'", TextView.class);
    target.tvSku = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_number, "field 'tvSku'", TextView.class);
    target.tvPic = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_style, "field 'tvPic'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.pay_bottom_drawback, "field 'tvNum'", TextView.class);
    target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
    target.refundTvGoodStatusTitle3 = Utils.findRequiredViewAsType(source, R.id.refund_tv_good_status_title3, "field 'refundTvGoodStatusTitle3'", TextView.class);
    target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.item_order_goods_tv_price, "field 'tvProductPrice'", TextView.class);
    // One lookup serves both the tvButtom field and the click binding.
    view = Utils.findRequiredView(source, R.id.tv_buttom, "field 'tvButtom' and method 'onViewClicked'");
    target.tvButtom = Utils.castView(view, R.id.tv_buttom, "field 'tvButtom'", TextView.class);
    view2131232567 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before onViewClicked is called.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MineRefundDetailActivity target = this.target;
    // target is nulled on the first unbind, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefundListRecyclerview = null;
    target.ivGoods = null;
    target.tvTitle = null;
    target.tvSku = null;
    target.tvPic = null;
    target.tvNum = null;
    target.etRemarks = null;
    target.refundTvGoodStatusTitle3 = null;
    target.tvProductPrice = null;
    target.tvButtom = null;

    view2131232567.setOnClickListener(null);
    view2131232567 = null;
  }
}
