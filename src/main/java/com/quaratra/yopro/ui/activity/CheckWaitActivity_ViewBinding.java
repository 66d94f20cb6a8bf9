/*
 * Looks up sixteen views of CheckWaitActivity in the given root and stores them in its fields. It
 * then routes clicks on tv_error_btn through a debounced listener to onViewClicked(). unbind()
 * clears every field, removes that listener and can run only once.
 */
package com.quaratra.yopro.ui.activity;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class CheckWaitActivity_ViewBinding implements Unbinder {
    private CheckWaitActivity target;

    /**
     * Kept so unbind() can remove the click listener from tv_error_btn.
     */
    private View view2131232690;

    /**
     * Binds against the whole window through its decor view.
     */
    public CheckWaitActivity_ViewBinding(CheckWaitActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listener captures it.
     */
    public CheckWaitActivity_ViewBinding(final CheckWaitActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if its id is missing or the view has another type, which
        // stops the binding partway through.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'tvTitle'", TextView.class);
        target.tvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tvPlatformName'", TextView.class);
        target.tvUnionPayName = Utils.findRequiredViewAsType(source, R.id.tv_union_pay_name, "field 'tvUnionPayName'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.et_myinfo_id_time, "field 'tvTime'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvStoreloc = Utils.findRequiredViewAsType(source, R.id.tv_store_loc, "field 'tvStoreloc'", TextView.class);
        target.tvStoreContacts = Utils.findRequiredViewAsType(source, R.id.tv_store_contacts, "field 'tvStoreContacts'", TextView.class);
        target.tvStoreTel = Utils.findRequiredViewAsType(source, R.id.tv_store_tel, "field 'tvStoreTel'", TextView.class);
        target.ivCard = Utils.findRequiredViewAsType(source, R.id.iv_my_view_1, "field 'ivCard'", ImageView.class);
        target.clView = Utils.findRequiredViewAsType(source, R.id.cl_error_success_view, "field 'clView'", ConstraintLayout.class);
        // The ImageView with id img_center is stored in a field named tvCenter.
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.img_center, "field 'tvCenter'", ImageView.class);
        target.tvStateTitle = Utils.findRequiredViewAsType(source, R.id.tv_error_info_title, "field 'tvStateTitle'", TextView.class);
        target.tvStateContent = Utils.findRequiredViewAsType(source, R.id.tv_error_info_content, "field 'tvStateContent'", TextView.class);
        // tv_error_btn is fetched once as a plain View, so the same object both fills tvErrorBtn
        // and receives the click listener.
        view = Utils.findRequiredView(source, R.id.tv_error_btn, "field 'tvErrorBtn' and method 'onViewClicked'");
        target.tvErrorBtn = Utils.castView(view, R.id.tv_error_btn, "field 'tvErrorBtn'", TextView.class);
        view2131232690 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, which keeps a
        // double tap from running onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        // These two are the views that setData shows or hides against clView.
        target.rlState1 = Utils.findRequiredViewAsType(source, R.id.rl_state_1, "field 'rlState1'", RelativeLayout.class);
        target.llState1 = Utils.findRequiredViewAsType(source, R.id.ll_state_1, "field 'llState1'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        CheckWaitActivity target = this.target;
        // Throws on a second call because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvPlatformName = null;
        target.tvUnionPayName = null;
        target.tvTime = null;
        target.tvStoreName = null;
        target.tvStoreloc = null;
        target.tvStoreContacts = null;
        target.tvStoreTel = null;
        target.ivCard = null;
        target.clView = null;
        target.tvCenter = null;
        target.tvStateTitle = null;
        target.tvStateContent = null;
        target.tvErrorBtn = null;
        target.rlState1 = null;
        target.llState1 = null;

        // The listener is removed through the stored view, since the target's tvErrorBtn field was
        // already set to null above.
        view2131232690.setOnClickListener(null);
        view2131232690 = null;
    }
}
