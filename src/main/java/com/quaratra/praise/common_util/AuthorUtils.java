package com.quaratra.praise.common_util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permission helper. Make one with the current screen (new AuthorUtils(activity)), then
 * call checkPermissions; the static methods use the context of the last AuthorUtils made.
 * <p>
 * When some permissions are missing, checkPermissions asks for them with request code
 * PERMISSON_REQUESTCODE (0), so the screen's onRequestPermissionsResult gets the answer and can
 * test it with verifyPermissions.
 */
public class AuthorUtils {

    /**
     * Request code of the permission request made by checkPermissions.
     */
    public static final int PERMISSON_REQUESTCODE = 0;

    /**
     * Held weakly so a finished screen is not kept alive by this helper.
     */
    private static WeakReference<Context> sContext = new WeakReference<>(null);

    public AuthorUtils(Context context) {
        // Static: each new instance replaces the context every static method uses.
        sContext = new WeakReference<>(context);
    }

    /**
     * True when every given permission is granted. Otherwise false, and if the context is an
     * activity the missing permissions are requested from it (the user is asked once per call).
     * No permissions at all counts as granted; without a context nothing can be checked, so false.
     */
    public static boolean checkPermissions(String... permissions) {
        // Nothing asked for counts as granted.
        if (permissions == null || permissions.length == 0) {
            return true;
        }
        Context context = sContext.get();
        if (context == null) {
            return false;
        }
        List<String> denied = findDeniedPermissions(context, permissions);
        if (denied.isEmpty()) {
            return true;
        }
        // Only an activity can show the request; other contexts just get false.
        if (context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context,
                    denied.toArray(new String[denied.size()]), PERMISSON_REQUESTCODE);
        }
        return false;
    }

    /**
     * True when every result is PERMISSION_GRANTED; false for none or any denial.
     */
    public static boolean verifyPermissions(int[] grantResults) {
        // An empty array, as when the request is cancelled, counts as denied.
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Converts density-independent pixels to whole pixels, rounded; e.g. 10 dp at density 3 is
     * 30 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds. E.g. 1.5 dp at density 1.5 is 2.25, giving 2 px.
        return (int) (dpValue * scale + 0.5f);
    }

    private static List<String> findDeniedPermissions(Context context, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }
}
