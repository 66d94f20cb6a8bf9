/*
 * Looks up the four text views of an income row inside its root view and stores them on the
 * holder. unbind() nulls them and the holder reference, and throws IllegalStateException if called
 * a second time.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class MyIncomeListAdapter$IncomeItemViewHolder_ViewBinding implements Unbinder {
  private MyIncomeListAdapter.IncomeItemViewHolder target;

  public MyIncomeListAdapter$IncomeItemViewHolder_ViewBinding(
      MyIncomeListAdapter.IncomeItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required: a missing ID or a view of another class throws
    // IllegalStateException, naming the field from the quoted string.
    target.tvHosp = Utils.findRequiredViewAsType(source, R.id.goods_judge_hosp, "field 'tvHosp'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.goods_judge_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.goods_judge_time, "field 'tvTime'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.goods_judge_content, "field 'tvContent'", TextView.class);
  }

  @Override
  public void unbind() {
    MyIncomeListAdapter.IncomeItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHosp = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvContent = null;
  }
}
