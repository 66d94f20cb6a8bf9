/*
 * Binds the income title holder's single text view by ID and clears it again; a second unbind()
 * call throws IllegalStateException.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MyIncomeListAdapter$IncomeItemTitleViewHolder_ViewBinding implements Unbinder {
  private MyIncomeListAdapter.IncomeItemTitleViewHolder target;

  public MyIncomeListAdapter$IncomeItemTitleViewHolder_ViewBinding(
      MyIncomeListAdapter.IncomeItemTitleViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if the ID is missing from source or the view is not a TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.goods_judge_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIncomeListAdapter.IncomeItemTitleViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
