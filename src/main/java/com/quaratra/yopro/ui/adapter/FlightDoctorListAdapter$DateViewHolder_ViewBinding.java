/*
 * Connects each view field of a FlightDoctorListAdapter doctor-row holder to its widget in the
 * inflated row, and clears those fields again on unbind. ButterKnife.bind in the holder's
 * constructor creates this binding, and its constructor fills all nine fields in one pass. After
 * that, unbind can succeed only once.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.expansionpanel.ExpansionLayout;
import com.quaratra.yopro.R;

public class FlightDoctorListAdapter$DateViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in. unbind sets it to null, which is how a second unbind is
   * detected.
   */
  private FlightDoctorListAdapter.DateViewHolder target;

  public FlightDoctorListAdapter$DateViewHolder_ViewBinding(FlightDoctorListAdapter.DateViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches source by id and casts the view to the given class. A missing view or a
    // wrong type throws, with the quoted field name in the message, so a layout that drops or
    // retypes one of these ids fails when the holder is created.
    target.ivMyinfoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivMyinfoHeadImg'", RoundedImageView.class);
    target.tvDocotrName = Utils.findRequiredViewAsType(source, R.id.tv_docotr_name, "field 'tvDocotrName'", TextView.class);
    target.tvJobTitle = Utils.findRequiredViewAsType(source, R.id.tv_filght_job_title, "field 'tvJobTitle'", TextView.class);
    target.tvProject = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_project, "field 'tvProject'", TextView.class);
    // tvTimeTitle is bound to the view with id tv_morning, so the appointment-date heading set by
    // the adapter goes into that view.
    target.tvTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_morning, "field 'tvTimeTitle'", TextView.class);
    target.tvQuota = Utils.findRequiredViewAsType(source, R.id.tv_quota, "field 'tvQuota'", TextView.class);
    target.expansionLayout = Utils.findRequiredViewAsType(source, R.id.expansionLayout, "field 'expansionLayout'", ExpansionLayout.class);
    target.rlMorningState = Utils.findRequiredViewAsType(source, R.id.rl_morning_state, "field 'rlMorningState'", RelativeLayout.class);
    target.timeRecyclerVeiew = Utils.findRequiredViewAsType(source, R.id.time_recyclerView, "field 'timeRecyclerVeiew'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FlightDoctorListAdapter.DateViewHolder target = this.target;
    // A second call finds target null and throws, so a binding cannot be cleared twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views.
    target.ivMyinfoHeadImg = null;
    target.tvDocotrName = null;
    target.tvJobTitle = null;
    target.tvProject = null;
    target.tvTimeTitle = null;
    target.tvQuota = null;
    target.expansionLayout = null;
    target.rlMorningState = null;
    target.timeRecyclerVeiew = null;
  }
}
