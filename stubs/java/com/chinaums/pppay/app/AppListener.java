// Stand-in for the China UMS pay SDK (com.chinaums.pppay.app), written for this project from the app's calls.
package com.chinaums.pppay.app;

/**
 * A listener for {@link AppMonitor}, holding the callback to tell when the watched app changes.
 * The stand-in monitor never sees a change, so the callback is never called.
 */
public class AppListener {
    final AppMonitor.Callback callback;

    public AppListener(AppMonitor.Callback callback) {
        this.callback = callback;
    }
}
