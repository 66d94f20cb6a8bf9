package com.quaratra.praise.common_util;

import android.util.Log;

/**
 * Log lines of the app, under one tag.
 */
public class LogUtils {
    private static final String TAG = "LogUtils";

    public static void i(String msg) {
        // valueOf logs a null message as "null".
        Log.i(TAG, String.valueOf(msg));
    }
}
