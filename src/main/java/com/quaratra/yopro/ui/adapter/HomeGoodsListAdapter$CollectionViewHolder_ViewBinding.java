/*
 * Binds the eight view fields of a goods-list row holder to views found by id inside the row's
 * root view, and clears them again on unbind. The constructor fills every field in one pass.
 * unbind nulls the same fields and drops its reference to the holder, so it can run only once per
 * binding.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class HomeGoodsListAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private HomeGoodsListAdapter.CollectionViewHolder target;

  @UiThread
  public HomeGoodsListAdapter$CollectionViewHolder_ViewBinding(
      HomeGoodsListAdapter.CollectionViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the quoted field if the id is missing from the source
    // view or the view has another type, so these ids must match the row layout.
    target.tvOp = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_op, "field 'tvOp'", TextView.class);
    target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_good_list_hosp_name, "field 'tvHospName'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_title, "field 'tvTitle'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_price, "field 'tvPrice'", TextView.class);
    target.tvJudge = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_judge, "field 'tvJudge'", TextView.class);
    target.tvHot = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_hot, "field 'tvHot'", TextView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.goods_list_iv, "field 'iv'", ImageView.class);
    target.tvReturn = Utils.findRequiredViewAsType(source, R.id.goods_list_tv_return, "field 'tvReturn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeGoodsListAdapter.CollectionViewHolder target = this.target;
    // The target reference is cleared just below, so a second unbind call ends up here and throws
    // instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder stop referencing the row's views once it is unbound.
    target.tvOp = null;
    target.tvHospName = null;
    target.tvTitle = null;
    target.tvPrice = null;
    target.tvJudge = null;
    target.tvHot = null;
    target.iv = null;
    target.tvReturn = null;
  }
}
