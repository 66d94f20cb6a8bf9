package com.quaratra.praise.common_util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Closes a scanning screen left alone for five minutes, so the camera does not run on. Each
 * onActivity() starts the five minutes again; shutdown() stops the timer.
 */
public class InactivityTimer {
    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    /**
     * Main looper, so finish always runs on the UI thread, whatever thread made the timer.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finish = new Runnable() {
        @Override
        public void run() {
            // Skips a screen that is already closing.
            if (!activity.isFinishing()) activity.finish();
        }
    };

    public InactivityTimer(Activity activity) {
        this.activity = activity;
        onActivity();
    }

    /** The user did something: the five minutes start again. */
    public void onActivity() {
        // Removing first keeps a single pending finish.
        handler.removeCallbacks(finish);
        handler.postDelayed(finish, INACTIVITY_DELAY_MS);
    }

    /** Stops the timer (call when the screen closes). */
    public void shutdown() {
        // Without this the handler holds the activity for up to five minutes after it closes.
        handler.removeCallbacks(finish);
    }
}
