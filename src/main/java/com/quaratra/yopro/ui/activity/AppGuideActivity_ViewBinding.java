/*
 * Connects AppGuideActivity to its views. The two-argument constructor looks up mViewPager and
 * tvGoMain in the source view tree, and a debounced click on tvGoMain calls
 * target.onViewClicked(). unbind() reverses this once by clearing the fields and removing the
 * listener.
 */
package com.quaratra.yopro.ui.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.yopro.R;

public class AppGuideActivity_ViewBinding implements Unbinder {
    private AppGuideActivity target;

    /**
     * Holds the clickable view so unbind() can still remove its listener after the target's fields
     * are nulled.
     */
    private View view2131233054;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public AppGuideActivity_ViewBinding(AppGuideActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listener below captures it.
     */
    public AppGuideActivity_ViewBinding(final AppGuideActivity target, View source) {
        this.target = target;

        View view;
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.mViewPager, "field 'mViewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_to_main, "field 'tvGoMain' and method 'onViewClicked'");
        target.tvGoMain = Utils.castView(view, R.id.tv_to_main, "field 'tvGoMain'", TextView.class);
        view2131233054 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AppGuideActivity target = this.target;
        // A second unbind() call throws instead of quietly doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.tvGoMain = null;

        view2131233054.setOnClickListener(null);
        view2131233054 = null;
    }
}
