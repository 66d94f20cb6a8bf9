/*
 * Connects a schedule-slot holder's time and status text fields to their views, and clears them on
 * unbind.
 */
package com.quaratra.yopro.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class FlightDoctorTimeListAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private FlightDoctorTimeListAdapter.ItemViewHolder target;

  public FlightDoctorTimeListAdapter$ItemViewHolder_ViewBinding(
      FlightDoctorTimeListAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // A missing or differently typed tv_time or tv_status view throws while the holder is being
    // built, naming the field.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    FlightDoctorTimeListAdapter.ItemViewHolder target = this.target;
    // Throws if unbind was already called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvStatus = null;
  }
}
