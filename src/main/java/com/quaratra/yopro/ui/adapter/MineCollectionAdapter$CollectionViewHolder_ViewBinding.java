/*
 * Binds the ten views of one collection row into its MineCollectionAdapter.CollectionViewHolder
 * and clears them again. The constructor looks up each required view by id in the row's root view
 * and casts it to the field's type, which is TextView, RelativeLayout, ImageView or LinearLayout.
 * unbind first drops its own reference to the holder and then nulls every field, so the holder
 * keeps no views once the row is released.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MineCollectionAdapter$CollectionViewHolder_ViewBinding implements Unbinder {
  private MineCollectionAdapter.CollectionViewHolder target;

  @UiThread
  public MineCollectionAdapter$CollectionViewHolder_ViewBinding(
      MineCollectionAdapter.CollectionViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, when the id is missing from item_mine_collection or
    // the view has another class. A row layout change therefore fails as soon as a holder is
    // built.
    target.tvOp = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_tvop, "field 'tvOp'", TextView.class);
    target.rlAll = Utils.findRequiredViewAsType(source, R.id.mine_collection_rl_all, "field 'rlAll'", RelativeLayout.class);
    target.ivStore = Utils.findRequiredViewAsType(source, R.id.rv_store_iv, "field 'ivStore'", ImageView.class);
    target.ivGood = Utils.findRequiredViewAsType(source, R.id.rv_goods_iv, "field 'ivGood'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_title, "field 'tvTitle'", TextView.class);
    target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_hosp, "field 'tvHospTitle'", TextView.class);
    target.tvStoreAttentionNum = Utils.findRequiredViewAsType(source, R.id.tv_store_attention_num, "field 'tvStoreAttentionNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.item_mine_collection_price, "field 'tvPrice'", TextView.class);
    target.llDelete = Utils.findRequiredViewAsType(source, R.id.mine_collection_ll_delete, "field 'llDelete'", LinearLayout.class);
    target.llPriceInfo = Utils.findRequiredViewAsType(source, R.id.ll_product_price_info, "field 'llPriceInfo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MineCollectionAdapter.CollectionViewHolder target = this.target;
    // A repeated unbind throws here, because the first call has already cleared the target and
    // nulled the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOp = null;
    target.rlAll = null;
    target.ivStore = null;
    target.ivGood = null;
    target.tvTitle = null;
    target.tvHospTitle = null;
    target.tvStoreAttentionNum = null;
    target.tvPrice = null;
    target.llDelete = null;
    target.llPriceInfo = null;
  }
}
