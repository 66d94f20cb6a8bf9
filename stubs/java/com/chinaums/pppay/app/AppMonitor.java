// Stand-in for the China UMS pay SDK (com.chinaums.pppay.app), written for this project from the app's calls.
package com.chinaums.pppay.app;

import java.util.ArrayList;
import java.util.List;

/**
 * Watches the payment app that the SDK opened and tells its listeners when it changes (the user
 * came back). No payment app is ever opened here, so no change is ever reported and there is no
 * app information: a TimeoutTimer waiting on it runs to its timeout.
 */
public final class AppMonitor {
    /** Told when the watched app changes. */
    public interface Callback {
        void onChanged();
    }

    private static final AppMonitor INSTANCE = new AppMonitor();

    private final List<AppListener> listeners = new ArrayList<>();

    private AppMonitor() {
    }

    public static AppMonitor getInstance() {
        return INSTANCE;
    }

    public synchronized void addListener(AppListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** Stops watching and forgets the listeners. */
    public synchronized void stopMonitoring() {
        listeners.clear();
    }

    /** What the watched app reported; null, since no payment app runs here. */
    public static String getAppInfo() {
        return null;
    }

    /** The extra information the watched app reported; null, since no payment app runs here. */
    public static String getAppExtraInfo() {
        return null;
    }
}
