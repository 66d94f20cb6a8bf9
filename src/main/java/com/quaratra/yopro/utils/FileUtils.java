package com.quaratra.yopro.utils;

import java.io.File;
import java.io.FileNotFoundException;
import java.text.DecimalFormat;

/**
 * Files of the app update: the size of the package to show and check, and removing an old one.
 */
public class FileUtils {

    /** A size for people: 0 B, 512 B, 1.5 KB, 12.3 MB, 1 GB... */
    public static String readableFileSize(long size) {
        if (size <= 0) return "0 B";
        String[] units = {"B", "KB", "MB", "GB", "TB"};
        // For example, 1536: log base 1024 is about 1.06, so group 1 and "1.5 KB". Past TB the
        // size stays in TB.
        int group = Math.min(units.length - 1, (int) (Math.log10(size) / Math.log10(1024)));
        // 1023 shows as "1,023 B": digits are grouped and at most one decimal is kept.
        return new DecimalFormat("#,##0.#").format(size / Math.pow(1024, group)) + " " + units[group];
    }

    /** Removes a file, or a folder with all it holds; false if something stayed. */
    public static boolean deleteFile(File file) {
        // A missing file means nothing to delete, which counts as success.
        if (file == null || !file.exists()) return true;
        if (file.isDirectory()) {
            File[] children = file.listFiles();
            if (children != null) {
                // The children's results are not checked. One left behind makes the folder's own
                // delete fail, giving false.
                for (File child : children) deleteFile(child);
            }
        }
        return file.delete();
    }

    /** The length of a file in bytes; a missing file throws. */
    public static long getFileSize(File file) throws Exception {
        if (file == null || !file.isFile()) {
            throw new FileNotFoundException(file == null ? "null" : file.getPath());
        }
        return file.length();
    }
}
