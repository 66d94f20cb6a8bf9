/*
 * Binds the keyword text view and the divider view of a keyword row to a
 * HotStringListAdapter.ViewHolder and clears both on unbind.
 */
package com.quaratra.yopro.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class HotStringListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private HotStringListAdapter.ViewHolder target;

    @UiThread
    public HotStringListAdapter$ViewHolder_ViewBinding(HotStringListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvDoctorHosp = Utils.findRequiredViewAsType(source, R.id.tv_doctor_hosp, "field 'tvDoctorHosp'", TextView.class);
        // The divider is kept as a plain View because only its visibility is changed.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        HotStringListAdapter.ViewHolder target = this.target;
        // A second unbind fails here, so each binding can be cleared only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDoctorHosp = null;
        target.viewLine = null;
    }
}
