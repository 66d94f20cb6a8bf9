/*
 * Links a FeedsListAdapter.GoodsViewHolder to the views of one item_feeds_product row. The
 * constructor finds each required child by id, casts it to the field's type and stores it in the
 * holder; unbind clears all ten fields and its own target. The holder adds click listeners to
 * tvGoodHosp and clCollet right after binding, so the lookup has to happen first.
 */
package com.quaratra.yopro.ui.adapter.mainHomeAdapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FeedsListAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private FeedsListAdapter.GoodsViewHolder target;

  @UiThread
  public FeedsListAdapter$GoodsViewHolder_ViewBinding(FeedsListAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted name is
    // only used in that message.
    target.textView = Utils.findRequiredViewAsType(source, R.id.goods_title_tv, "field 'textView'", TextView.class);
    target.tvJuli = Utils.findRequiredViewAsType(source, R.id.tv_shop_juli, "field 'tvJuli'", TextView.class);
    target.tvShopLocation = Utils.findRequiredViewAsType(source, R.id.tv_shop_location, "field 'tvShopLocation'", TextView.class);
    // goods_similar_btn must be an ImageView in the layout, since that is the type it is cast to.
    target.tvGoodHosp = Utils.findRequiredViewAsType(source, R.id.goods_similar_btn, "field 'tvGoodHosp'", ImageView.class);
    target.tvStoreCollet = Utils.findRequiredViewAsType(source, R.id.iv_shop_collet, "field 'tvStoreCollet'", ImageView.class);
    target.tvCollet = Utils.findRequiredViewAsType(source, R.id.tv_collet, "field 'tvCollet'", TextView.class);
    // The cast uses the com.makeramen RoundedImageView, the same type the holder field declares.
    target.roundedImageView = Utils.findRequiredViewAsType(source, R.id.goods_imageview, "field 'roundedImageView'", RoundedImageView.class);
    target.clCollet = Utils.findRequiredViewAsType(source, R.id.cl_shop_collet, "field 'clCollet'", ConstraintLayout.class);
    target.tvDobus = Utils.findRequiredViewAsType(source, R.id.tv_do_business, "field 'tvDobus'", TextView.class);
    target.tvOpenTime = Utils.findRequiredViewAsType(source, R.id.tv_open_time, "field 'tvOpenTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeedsListAdapter.GoodsViewHolder target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field lets the row's views be collected even while the holder is still
    // referenced.
    target.textView = null;
    target.tvJuli = null;
    target.tvShopLocation = null;
    target.tvGoodHosp = null;
    target.tvStoreCollet = null;
    target.tvCollet = null;
    target.roundedImageView = null;
    target.clCollet = null;
    target.tvDobus = null;
    target.tvOpenTime = null;
  }
}
