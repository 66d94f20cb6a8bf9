package com.quaratra.praise.common_util;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Whether a payment app is installed on the device, before handing a payment to it.
 */
public class InstallApp {
    private static final String ALIPAY_PACKAGE = "com.eg.android.AlipayGphone";

    /** true when the Alipay app is installed. */
    public static boolean isAliPayInstalled(Context context) {
        return isInstalled(context, ALIPAY_PACKAGE);
    }

    private static boolean isInstalled(Context context, String packageName) {
        if (context == null) return false;
        try {
            // Throws NameNotFoundException when no such package is installed, which is the false
            // case.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
