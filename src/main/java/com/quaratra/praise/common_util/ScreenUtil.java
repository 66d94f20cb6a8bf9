/*
 * Keeps the screen's width and height in pixels. init stores them from a context's display
 * metrics, and each getter reads the live metrics of the context it is given, falling back to the
 * stored values when that context is null.
 */
package com.quaratra.praise.common_util;

import android.content.Context;
import android.util.DisplayMetrics;

/**
 * Screen size in pixels, read once at start (init) and again from any context.
 */
public class ScreenUtil {
    private static int screenWidth;
    private static int screenHeight;

    public static void init(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static int getScreenWidth(Context context) {
        // With a null context the values stored by init are returned, which are 0 if init has not
        // run yet.
        return context == null ? screenWidth : context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context == null ? screenHeight : context.getResources().getDisplayMetrics().heightPixels;
    }
}
