/*
 * Binds the vTitle text view of a ProductAdapter row holder and clears it again. The constructor
 * finds the view in source, checks that it is a TextView and stores it in target.textView. unbind
 * releases both the holder and its field.
 */
package com.quaratra.yopro.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MerchantFoodLayout$ProductAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MerchantFoodLayout.ProductAdapter.TitleViewHolder target;

  public MerchantFoodLayout$ProductAdapter$TitleViewHolder_ViewBinding(
      MerchantFoodLayout.ProductAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantFoodLayout.ProductAdapter.TitleViewHolder target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
