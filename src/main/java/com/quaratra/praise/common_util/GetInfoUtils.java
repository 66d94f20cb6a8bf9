package com.quaratra.praise.common_util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * Facts about the installed app.
 */
public class GetInfoUtils {

    private GetInfoUtils() {
    }

    /**
     * The app's versionName from the package manager, e.g. "1.0"; null if it cannot be read.
     */
    public static String getAPPVersion(Context context) {
        if (context == null) {
            return null;
        }
        try {
            // Flags 0 ask for no extra package details; versionName is null if the manifest sets
            // none.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.i("getAPPVersion: " + e);
            return null;
        }
    }
}
