package com.quaratra.praise.common_util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Short messages on screen. init keeps the application context for the calls that name none.
 */
public class ToastUtils {
    private static ToastUtils instance;
    private static Context appContext;

    public static synchronized ToastUtils instant() {
        if (instance == null) {
            instance = new ToastUtils();
        }
        return instance;
    }

    public static ToastUtils init(Context context) {
        // The application context is kept, not the one passed in, so an activity given here is not
        // held after it ends.
        appContext = context.getApplicationContext();
        return instant();
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showLong(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    public static void show(String msg) {
        // appContext is set only by init, so show and custom rely on init having run first.
        showToast(appContext, msg);
    }

    /**
     * A message at the given distance in pixels above the bottom of the screen.
     */
    public static void custom(String msg, int yOffset) {
        Toast toast = Toast.makeText(appContext, msg, Toast.LENGTH_SHORT);
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, yOffset);
        toast.show();
    }
}
