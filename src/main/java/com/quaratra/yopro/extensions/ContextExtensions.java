package com.quaratra.yopro.extensions;

import android.content.Context;

/**
 * Size helpers on a Context.
 */
public final class ContextExtensions {
    /**
     * Static helpers only; it cannot be instantiated.
     */
    private ContextExtensions() {
    }

    /**
     * dp to whole pixels, rounded; e.g. 8 dp on a density-2 screen is 16 px.
     */
    public static int dp2px(Context context, float dp) {
        // Rounds to the nearest pixel: 1.5 dp on a density-1.5 screen is 2.25 px, which gives 2.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
