package com.quaratra.praise.utils;

import java.util.regex.Pattern;

/**
 * Checks what a user typed before it is sent.
 */
public class MatchUtils {
    /** A mainland China mobile number: 11 digits, 1 then 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /** true for a mainland mobile number such as 13800000001 (spaces around it are ignored). */
    public static boolean isValidPhoneNumber(String phone) {
        // matches() must cover the whole trimmed string. null gives false instead of throwing.
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }
}
