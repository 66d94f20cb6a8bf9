package com.quaratra.praise.utils;

import android.content.Context;

/**
 * Screen unit helpers.
 */
public class AppUtils {

    /** px to dp, rounded to the nearest dp. */
    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds positive values to the nearest dp: 50px at density 3
        // is 16.67, which gives 17.
        return (int) (pxValue / scale + 0.5f);
    }
}
