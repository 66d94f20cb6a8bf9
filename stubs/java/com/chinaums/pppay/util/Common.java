// Stand-in for the China UMS pay SDK (com.chinaums.pppay.util), written for this project from the app's calls.
package com.chinaums.pppay.util;

/**
 * Small helpers of the pay SDK.
 */
public final class Common {
    private Common() {
    }

    /** true for null and for an empty or all-blank string. */
    public static boolean isNullOrEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }
}
