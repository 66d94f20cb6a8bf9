package com.quaratra.yopro.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.StrictMode;

import java.io.File;

/**
 * Hands a downloaded app package to the system installer.
 */
public class InstallUtil {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * The intent that opens the installer on the package file; it carries NEW_TASK so it can be
     * started from an application context. The file lies in the app's own external files folder,
     * which the installer can read, so it is passed as a file address.
     */
    public static Intent startInstallAct(Context context, File apkFile) {
        if (Build.VERSION.SDK_INT >= 24) {
            // Newer systems refuse file addresses in intents unless this check is relaxed.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        }
        // The caller starts the returned intent; nothing is launched here.
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The system installer picks the file up by this MIME type.
        intent.setDataAndType(Uri.fromFile(apkFile), APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
