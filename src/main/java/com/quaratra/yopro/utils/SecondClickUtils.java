package com.quaratra.yopro.utils;

import android.os.SystemClock;

/**
 * Guards buttons that send an order, a payment or a request against double taps.
 */
public class SecondClickUtils {
    /**
     * Shared by every guarded button: one accepted tap blocks all of them for a second.
     */
    private static final long MIN_INTERVAL = 1000;
    /**
     * Starts a full interval back, so the first tap passes even right after boot, when
     * elapsedRealtime is still small.
     */
    private static long lastClick = -MIN_INTERVAL;

    /**
     * True when this tap may act: at least a second has passed since the last tap that was let
     * through. A tap within that second gives false and does nothing.
     */
    public static synchronized boolean isFastClick() {
        // Time since boot, unaffected when the wall clock is changed.
        long now = SystemClock.elapsedRealtime();
        if (now - lastClick >= MIN_INTERVAL) {
            lastClick = now;
            return true;
        }
        return false;
    }
}
