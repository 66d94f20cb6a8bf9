package com.quaratra.praise.common_util;

import android.support.design.widget.TabLayout;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Narrows the tabs of a TabLayout (and so its indicator line) to a width in dp, each centred in
 * its equal share of the bar.
 */
public class tabLayoutUtils {

    /**
     * Gives every tab the width widthDp (dp), centred in its share of the bar; runs after the
     * layout, when the bar's width is known. A share narrower than widthDp keeps its width.
     */
    public static void setTabWidth(final TabLayout tabLayout, final int widthDp) {
        if (tabLayout == null) return;
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // The tab strip is taken to be the TabLayout's first child; if it is not a
                // LinearLayout, the tabs are left as they are.
                View first = tabLayout.getChildAt(0);
                if (!(first instanceof LinearLayout)) return;
                LinearLayout strip = (LinearLayout) first;
                int count = strip.getChildCount();
                if (count == 0 || tabLayout.getWidth() == 0) return;
                int want = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, widthDp,
                        tabLayout.getResources().getDisplayMetrics()));
                // Example: a 1080 px bar with 4 tabs gives shares of 270; at density 3 a widthDp
                // of 60 wants 180 px, leaving margins of 45 on each side.
                int share = tabLayout.getWidth() / count;
                int width = Math.min(want, share);
                int margin = (share - width) / 2;
                for (int i = 0; i < count; i++) {
                    View tab = strip.getChildAt(i);
                    // Side padding is removed so the tab, and the indicator drawn under it, spans
                    // exactly width.
                    tab.setPadding(0, tab.getPaddingTop(), 0, tab.getPaddingBottom());
                    ViewGroup.LayoutParams p = tab.getLayoutParams();
                    if (!(p instanceof LinearLayout.LayoutParams)) continue;
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) p;
                    lp.width = width;
                    // Weight 0, so the strip does not stretch the tabs back over their margins.
                    lp.weight = 0;
                    lp.leftMargin = margin;
                    lp.rightMargin = margin;
                    tab.setLayoutParams(lp);
                }
                strip.requestLayout();
            }
        });
    }
}
