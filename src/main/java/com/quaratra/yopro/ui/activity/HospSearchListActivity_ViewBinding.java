/*
 * Wires HospSearchListActivity's annotated fields to views in its layout and routes clicks on
 * tv_project and search_modify_cancel to onViewClicked. The one-argument constructor searches the
 * window's decor view, and the two-argument form searches any given root. unbind reverses the work
 * by clearing every field and detaching both click listeners, and it may run only once per
 * instance.
 */
package com.quaratra.yopro.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class HospSearchListActivity_ViewBinding implements Unbinder {
    /**
     * Held only until unbind; a null value marks the bindings as already cleared.
     */
    private HospSearchListActivity target;
    /**
     * The two clickable views are kept so unbind can remove the listeners set on them.
     */
    private View view2131232928;
    private View view2131232366;

    @UiThread
    public HospSearchListActivity_ViewBinding(HospSearchListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HospSearchListActivity_ViewBinding(final HospSearchListActivity target, View source) {
        this.target = target;

        // Each required lookup throws with a message naming the field if the id is absent or the
        // view has the wrong type, so layout ids and fields must stay in step.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewpager'", ViewPager.class);
        target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
        // One view backs both the tvProject field and the click method, which is why the
        // description mentions both in any error.
        View view = Utils.findRequiredView(source, R.id.tv_project, "field 'tvProject' and method 'onViewClicked'");
        target.tvProject = Utils.castView(view, R.id.tv_project, "field 'tvProject'", TextView.class);
        view2131232928 = view;
        // The debouncing listener ignores clicks that follow too closely on one it has just
        // delivered, so a fast double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.search_modify_cancel, "field 'searchModifyCancel' and method 'onViewClicked'");
        target.searchModifyCancel = Utils.castView(view, R.id.search_modify_cancel, "field 'searchModifyCancel'", TextView.class);
        view2131232366 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.searchModifyIv = Utils.findRequiredViewAsType(source, R.id.search_modify_iv, "field 'searchModifyIv'", ImageView.class);
        target.searchModifyClean = Utils.findRequiredViewAsType(source, R.id.search_modify_clean, "field 'searchModifyClean'", ImageView.class);
        target.searchModifyEt = Utils.findRequiredViewAsType(source, R.id.search_modify_et, "field 'searchModifyEt'", EditText.class);
        target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HospSearchListActivity target = this.target;
        // A second call throws instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.vLine = null;
        target.tvProject = null;
        target.searchModifyCancel = null;
        target.searchModifyIv = null;
        target.searchModifyClean = null;
        target.searchModifyEt = null;
        target.searchLayout = null;

        // Removing the listeners stops the views from reaching the activity through these
        // callbacks.
        view2131232928.setOnClickListener(null);
        view2131232928 = null;
        view2131232366.setOnClickListener(null);
        view2131232366 = null;
    }
}
