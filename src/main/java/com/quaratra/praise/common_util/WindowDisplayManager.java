package com.quaratra.praise.common_util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Display figures of the device.
 */
public class WindowDisplayManager {

    /**
     * Height over width of the screen.
     */
    public static float getRatio(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // A zero width gives 0 rather than the Infinity or NaN of a float division by zero.
        return metrics.widthPixels == 0 ? 0f : (float) metrics.heightPixels / metrics.widthPixels;
    }
}
