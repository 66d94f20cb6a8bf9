// Stand-in for the China UMS unified pay SDK (com.chinaums.pppay.unify), written for this project from the app's calls.
package com.chinaums.pppay.unify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The unified pay plugin. No payment app or payment service is reachable here, so a request is
 * never paid: the listener hears "1000" (payment cancelled) shortly after the request, on the
 * main thread, as the real plugin reports when the user returns without paying. The order then
 * stays unpaid at the shop.
 *
 * <p>For tests only, {@link #setResultForTest} makes the plugin report another result (for
 * example "0000", paid) until {@link #resetForTest} is called. Nothing in the app calls them.
 */
public class UnifyPayPlugin {
    /** The code the plugin reports when the user leaves the payment without paying. */
    public static final String CODE_CANCELLED = "1000";
    public static final String MSG_CANCELLED = "支付已取消";

    private static UnifyPayPlugin instance;
    private static String testCode;
    private static String testMsg;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UnifyPayListener listener;

    private UnifyPayPlugin() {
    }

    /** One plugin for the whole app; the context is not kept. */
    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin();
        }
        return instance;
    }

    /** The one listener that hears every result; a later call replaces the earlier listener. */
    public void setListener(UnifyPayListener listener) {
        this.listener = listener;
    }

    /** Hands the payment over; the result reaches the listener set at that moment. */
    public void sendPayRequest(UnifyPayRequest request) {
        final String code;
        final String msg;
        synchronized (UnifyPayPlugin.class) {
            code = testCode != null ? testCode : CODE_CANCELLED;
            msg = testCode != null ? testMsg : MSG_CANCELLED;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                UnifyPayListener l = listener;
                if (l != null) {
                    l.onResult(code, msg);
                }
            }
        });
    }

    /**
     * For tests only: the result every later request reports, e.g. ("0000", "支付成功").
     * A null code restores the default (cancelled, not paid).
     */
    public static synchronized void setResultForTest(String code, String msg) {
        testCode = code;
        testMsg = msg;
    }

    /** For tests only: back to the default, every request reports cancelled (not paid). */
    public static synchronized void resetForTest() {
        testCode = null;
        testMsg = null;
    }
}
