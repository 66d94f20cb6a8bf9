package com.quaratra.praise.utils;

/**
 * Text helpers.
 */
public class StringUtils {

    /**
     * Removes every character of stripChars from both ends of str, e.g. strip("[a, b]", "[]")
     * gives "a, b". A null or empty stripChars strips whitespace; a null str gives null.
     */
    public static String strip(String str, String stripChars) {
        // null and "" come back unchanged.
        if (str == null || str.isEmpty()) return str;
        int start = 0, end = str.length();
        // stripChars is a set of characters, not a sequence: strip("xyabcyx", "xy") gives "abc".
        if (stripChars == null || stripChars.isEmpty()) {
            while (start < end && Character.isWhitespace(str.charAt(start))) start++;
            while (end > start && Character.isWhitespace(str.charAt(end - 1))) end--;
        } else {
            while (start < end && stripChars.indexOf(str.charAt(start)) >= 0) start++;
            while (end > start && stripChars.indexOf(str.charAt(end - 1)) >= 0) end--;
        }
        // When every character is stripped, the result is "".
        return str.substring(start, end);
    }
}
