// The host of the program here: Robolectric stands in for the Android device. It starts the
// backend stand-in, points the app at it, lets Fresco run without its native libraries, and
// waits for the main looper; the app itself creates everything else.
package com.quaratra.host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.soloader.SoLoader;
import com.quaratra.backend.BackendStandIn;
import com.quaratra.yopro.base.http.NetWork;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.Callable;

public class Host {
    private static BackendStandIn backend;
    private static String url;

    /**
     * Starts the backend stand-in once for the whole run and points every request of the app at
     * it, then creates the application as the manifest names it.
     */
    public static synchronized BackendStandIn start() throws Exception {
        if (backend == null) {
            backend = new BackendStandIn();
            url = backend.start();
        }
        // Test classes of another graphics mode run in a sandbox of their own, with a stand-in of
        // their own: the setting follows the sandbox that runs now.
        System.setProperty(NetWork.BACKEND_PROPERTY, url);
        SoLoader.setInTestMode();
        // Each test has a new application and clock, but static fields live on.
        openTapGuards();
        RuntimeEnvironment.getApplication();
        return backend;
    }

    /**
     * Opens the app's two tap guards (SecondClickUtils, ButterKnife's debouncing) as in a new
     * process, where one may have been left shut by the last tap: a person's next tap comes later.
     */
    public static void openTapGuards() throws Exception {
        java.lang.reflect.Field lastClick = com.quaratra.yopro.utils.SecondClickUtils.class.getDeclaredField("lastClick");
        lastClick.setAccessible(true);
        lastClick.setLong(null, -1000L);
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Lets the program run for the given time, in step with the real clock: the main looper's clock moves on (delayed posts and
     * animations run) while the backend's answers arrive.
     */
    public static void settle(long millis) throws Exception {
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        for (long t = 0; t < millis; t += 50) {
            looper.idleFor(java.time.Duration.ofMillis(50));
            Thread.sleep(50);
        }
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    public static boolean waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        ShadowLooper looper = org.robolectric.Shadows.shadowOf(Looper.getMainLooper());
        while (System.currentTimeMillis() < end) {
            looper.idle();
            if (condition.call()) {
                return true;
            }
            Thread.sleep(20);
        }
        looper.idle();
        return condition.call();
    }

    /**
     * The first shown view under root that is a TextView whose text contains the given text, or null.
     */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Whether a shown view under root holds the text.
     */
    public static boolean shows(View root, String text) {
        return text(root, text) != null;
    }

    /**
     * Waits for the program to start an activity and takes its intent (null when none comes).
     */
    public static Intent started() throws Exception {
        final org.robolectric.shadows.ShadowApplication app =
                org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication());
        waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /**
     * A screen's code-countdown thread (field mThread) runs for the life of the process and only
     * stops when interrupted outside its sleep: ends the countdown (isSend), then interrupts it, so
     * it doesn't spin through the tests that follow.
     */
    public static void stopCountdown(Object screen) throws Exception {
        java.lang.reflect.Field field = screen.getClass().getDeclaredField("mThread");
        field.setAccessible(true);
        Thread thread = (Thread) field.get(screen);
        java.lang.reflect.Field sending = screen.getClass().getDeclaredField("isSend");
        sending.setAccessible(true);
        sending.setBoolean(screen, false);
        while (thread != null && thread.isAlive()) {
            thread.interrupt();
            thread.join(200);
        }
    }

    /**
     * Creates and shows the screen that the started intent names, as the system would, after
     * checking that it is the one expected.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        org.junit.Assert.assertNotNull("a screen was started", intent);
        org.junit.Assert.assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * Lets the program run with its clock moving (lists load after delays) until the condition
     * holds, for at most ten seconds.
     */
    public static boolean until(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 50 && !condition.call(); i++) {
            settle(200);
        }
        return condition.call();
    }
}
