package com.quaratra.yopro.view;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen sizes for laying out pages by hand.
 */
public class ScreenInfoUtils {

    /** Height an activity's window content has: the screen height less the status bar. */
    public int getFullActivityHeight(Context context) {
        Resources res = context.getResources();
        DisplayMetrics metrics = res.getDisplayMetrics();
        int statusBar = 0;
        // Looked up by name. When the platform has no such dimen the id is 0, and nothing is
        // subtracted.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        if (id > 0) {
            statusBar = res.getDimensionPixelSize(id);
        }
        return metrics.heightPixels - statusBar;
    }
}
