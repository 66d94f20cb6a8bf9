/*
 * Binds the vTitle text view of a SideAdapter category row holder, and later releases it. unbind
 * clears the holder reference first, so any later unbind throws instead of touching a released
 * holder.
 */
package com.quaratra.yopro.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MerchantFoodLayout$SideAdapter$TitleViewHolder_ViewBinding implements Unbinder {
  private MerchantFoodLayout.SideAdapter.TitleViewHolder target;

  public MerchantFoodLayout$SideAdapter$TitleViewHolder_ViewBinding(
      MerchantFoodLayout.SideAdapter.TitleViewHolder target, View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.vTitle, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    MerchantFoodLayout.SideAdapter.TitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
