/*
 * Binds the views of an mBespeakActivity layout to the activity's fields and sends clicks on the
 * date chooser and the withdraw-pic button to its onViewClicked. The constructor looks each view
 * up in a source view and fails if a view is missing or has the wrong type. unbind later clears
 * those fields and detaches the listeners, which the constructor stores for that purpose.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class mBespeakActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity so unbind can clear its fields; a null value means the bindings are
     * already cleared.
     */
    private mBespeakActivity target;

    /**
     * Kept so unbind can detach the click listener from the date chooser.
     */
    private View view2131232591;
    private View view2131230879;

    public mBespeakActivity_ViewBinding(mBespeakActivity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public mBespeakActivity_ViewBinding(final mBespeakActivity target, View source) {
        this.target = target;

        View view;
        target.tvHospTitle = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title, "field 'tvHospTitle'", TextView.class);
        target.tvBespeakTitle = Utils.findRequiredViewAsType(source, R.id.frag_homes_tv_info, "field 'tvBespeakTitle'", TextView.class);
        target.tvHospTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_hosp_title_2, "field 'tvHospTitle2'", TextView.class);
        target.rlBespeakHosp = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_hosp, "field 'rlBespeakHosp'", RelativeLayout.class);
        target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_title_2, "field 'tvTitle2'", TextView.class);
        target.tvProjectTitle2 = Utils.findRequiredViewAsType(source, R.id.tv_project_title_2, "field 'tvProjectTitle2'", TextView.class);
        target.rlBespeakProject = Utils.findRequiredViewAsType(source, R.id.rl_bespeak_project, "field 'rlBespeakProject'", RelativeLayout.class);
        // Looked up as a plain View first because the same view fills a field and also gets a
        // click listener.
        view = Utils.findRequiredView(source, R.id.tv_choose_date, "field 'tvChooseDate' and method 'onViewClicked'");
        target.tvChooseDate = Utils.castView(view, R.id.tv_choose_date, "field 'tvChooseDate'", TextView.class);
        view2131232591 = view;
        // The debouncing listener drops rapid repeat clicks; both listeners call the same
        // onViewClicked, which must tell them apart by the view passed in.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.DateRecyclerview = Utils.findRequiredViewAsType(source, R.id.date_recyclerview, "field 'DateRecyclerview'", RecyclerView.class);
        target.DoctorRecyclerview = Utils.findRequiredViewAsType(source, R.id.doctor_recyclerview, "field 'DoctorRecyclerview'", RecyclerView.class);
        // Only a listener is attached here; no activity field holds this button.
        view = Utils.findRequiredView(source, R.id.btn_withdraw_pic, "method 'onViewClicked'");
        view2131230879 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        mBespeakActivity target = this.target;
        // Nulling target right after this check makes a second unbind call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvHospTitle = null;
        target.tvBespeakTitle = null;
        target.tvHospTitle2 = null;
        target.rlBespeakHosp = null;
        target.tvTitle2 = null;
        target.tvProjectTitle2 = null;
        target.rlBespeakProject = null;
        target.tvChooseDate = null;
        target.DateRecyclerview = null;
        target.DoctorRecyclerview = null;

        // Removing the listeners drops the views' references to the activity held by the anonymous
        // classes.
        view2131232591.setOnClickListener(null);
        view2131232591 = null;
        view2131230879.setOnClickListener(null);
        view2131230879 = null;
    }
}
