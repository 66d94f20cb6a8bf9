package com.quaratra.praise.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.Locale;

/**
 * The app's cache: its size and clearing it. The cache is what the app keeps in its internal
 * cache folder and, when the external storage is mounted, in its external cache folder (images,
 * downloads, web pages); the folders themselves stay.
 */
public class CacheUtils {

    /** Size of the cache, e.g. "0K", "512.00KB", "1.25MB". */
    public static String getTotalCacheSize(Context context) {
        long size = folderSize(context.getCacheDir());
        // getExternalCacheDir may return null; folderSize counts null as 0.
        if (externalMounted()) size += folderSize(context.getExternalCacheDir());
        return formatSize(size);
    }

    /** Deletes everything in the cache folders. */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (externalMounted()) deleteContents(context.getExternalCacheDir());
    }

    private static boolean externalMounted() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Adds up file lengths recursively. A missing file counts 0, and so does a folder that cannot
     * be listed.
     */
    private static long folderSize(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += folderSize(child);
        }
        return size;
    }

    /**
     * Empties dir but keeps dir itself.
     */
    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A folder can be deleted only once it is empty, so its contents go first.
            if (child.isDirectory()) deleteContents(child);
            // A file that cannot be deleted now is marked for deletion when the VM exits.
            if (!child.delete()) child.deleteOnExit();
        }
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        // Anything under 1024 bytes shows as "0K". 1536 bytes shows as "1.50KB".
        if (kb < 1) return "0K";
        double mb = kb / 1024d;
        // Locale.US keeps "." as the decimal point whatever the device language.
        if (mb < 1) return String.format(Locale.US, "%.2fKB", kb);
        double gb = mb / 1024d;
        if (gb < 1) return String.format(Locale.US, "%.2fMB", mb);
        return String.format(Locale.US, "%.2fGB", gb);
    }
}
