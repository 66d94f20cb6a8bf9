/*
 * Binds the recommendation row holder's nested RecyclerView to its view and later clears it. The
 * constructor fills the field from the inflated row, and unbind drops both the field and the held
 * target, so unbind can run only once.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MineConvertOrderListAdapters$GoodRecommendItemViewHolder_ViewBinding implements Unbinder {
  private MineConvertOrderListAdapters.GoodRecommendItemViewHolder target;

  public MineConvertOrderListAdapters$GoodRecommendItemViewHolder_ViewBinding(MineConvertOrderListAdapters.GoodRecommendItemViewHolder target,
      View source) {
    this.target = target;

    target.rmRecyclerView = Utils.findRequiredViewAsType(source, R.id.RecommendRecyclerview, "field 'rmRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MineConvertOrderListAdapters.GoodRecommendItemViewHolder target = this.target;
    // A second unbind fails loudly here, because the first call sets target to null on the next
    // line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rmRecyclerView = null;
  }
}
