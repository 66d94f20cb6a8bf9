/*
 * Makes a MerchantPageLayout inside a CoordinatorLayout fill its parent's height and depend on the
 * view with id layTitle. onLayoutChild records the child and forces MATCH_PARENT height before the
 * default layout runs.
 */
package com.quaratra.yopro.views;

import android.support.annotation.NonNull;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;

import com.quaratra.yopro.R;

import java.lang.ref.WeakReference;

public class MerchantPageBehavior extends CoordinatorLayout.Behavior<MerchantPageLayout> {
    WeakReference<View> layTitle;
    MerchantPageLayout selfView;

    @Override
    public boolean onLayoutChild(@NonNull CoordinatorLayout parent, @NonNull MerchantPageLayout child, int layoutDirection) {
        selfView = child;
        CoordinatorLayout.LayoutParams layoutParams = (CoordinatorLayout.LayoutParams) selfView.getLayoutParams();
        layoutParams.height = CoordinatorLayout.LayoutParams.MATCH_PARENT;
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, MerchantPageLayout child, View dependency) {
        if (dependency !=null&&dependency.getId() == R.id.layTitle) {
            // Held weakly, so the behavior does not keep the title view alive.
            this.layTitle = new WeakReference<>(dependency);
            // Returning true makes the CoordinatorLayout lay this child out after layTitle. Other
            // views fall through to the default answer.
            return true;
        }
        return super.layoutDependsOn(parent, child, dependency);
    }


}
