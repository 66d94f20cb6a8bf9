package com.quaratra.praise.common_util;

/**
 * Compares dotted version names such as "1.2.10".
 */
public class VersionUtils {

    private VersionUtils() {
    }

    /**
     * Compares two versions part by part as numbers, so "1.10" is newer than "1.9"; a missing
     * part counts as 0, so "1.2" equals "1.2.0". Within a part only the leading digits count
     * ("3-beta" is 3, a part without digits is 0), and a leading "v" is ignored. A null or empty
     * version is taken as "0".
     *
     * @return 1 when newVersion is greater than oldVersion, -1 when it is smaller, 0 when equal
     */
    public static int compareVersions(String oldVersion, String newVersion) {
        String[] oldParts = split(oldVersion);
        String[] newParts = split(newVersion);
        int length = Math.max(oldParts.length, newParts.length);
        for (int i = 0; i < length; i++) {
            long oldPart = i < oldParts.length ? leadingNumber(oldParts[i]) : 0;
            long newPart = i < newParts.length ? leadingNumber(newParts[i]) : 0;
            if (newPart > oldPart) {
                return 1;
            }
            if (newPart < oldPart) {
                return -1;
            }
        }
        return 0;
    }

    private static String[] split(String version) {
        if (version == null) {
            return new String[0];
        }
        String v = version.trim();
        if (v.startsWith("v") || v.startsWith("V")) {
            v = v.substring(1);
        }
        if (v.isEmpty()) {
            return new String[0];
        }
        // A part without digits, such as the empty part in "1..2", counts as 0.
        return v.split("\\.");
    }

    private static long leadingNumber(String part) {
        String p = part.trim();
        int end = 0;
        // At most 18 digits are read, so the value always fits in a long and parseLong cannot
        // overflow; "12345678901234567890" reads as 123456789012345678.
        while (end < p.length() && end < 18 && p.charAt(end) >= '0' && p.charAt(end) <= '9') {
            end++;
        }
        return end == 0 ? 0 : Long.parseLong(p.substring(0, end));
    }
}
