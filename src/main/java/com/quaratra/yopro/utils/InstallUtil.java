package com.quaratra.yopro.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * Hands a downloaded app package to the system installer.
 */
public class InstallUtil {

    private static final String APK_TYPE = "application/vnd.android.package-archive";

    /**
     * The intent that opens the installer on the package file; it carries NEW_TASK so it can be
     * started from an application context. The file lies in the app's own external files folder,
     * which other apps can't read on newer systems, so from Android 7 on it is passed as an
     * address of the app's FileProvider (res/xml/file_paths.xml) with a read grant.
     */
    public static Intent startInstallAct(Context context, File apkFile) {
        Uri uri = Build.VERSION.SDK_INT >= 24
                ? FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", apkFile)
                : Uri.fromFile(apkFile);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_TYPE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
