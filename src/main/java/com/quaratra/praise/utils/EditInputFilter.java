package com.quaratra.praise.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps a money field a plain amount: digits with at most one decimal point and two decimals, no
 * leading zero before another digit ("05"), at most 8 digits before the point. A point typed
 * first becomes "0.". Input that would break these rules is refused; deleting is always allowed.
 */
public class EditInputFilter implements InputFilter {
    private static final int MAX_INTEGER_DIGITS = 8;
    private static final int MAX_DECIMALS = 2;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start >= end) return null; // a deletion
        String typed = source.subSequence(start, end).toString();
        // The field's text after this edit would be before + typed + after, since typed replaces
        // dest from dstart to dend.
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        // Only a lone point typed at the very start becomes "0.", so "." then "5" gives "0.5".
        if (".".equals(typed) && before.isEmpty()) {
            String fixed = "0.";
            // Returning "" refuses the input; returning null keeps it as typed.
            return isValid(fixed + after) ? fixed : "";
        }
        return isValid(before + typed + after) ? null : "";
    }

    /** Whether text is an acceptable (possibly unfinished) amount. */
    static boolean isValid(String text) {
        if (text.isEmpty()) return true;
        int dot = text.indexOf('.');
        // More than one point.
        if (dot != text.lastIndexOf('.')) return false;
        String integer = dot < 0 ? text : text.substring(0, dot);
        String decimals = dot < 0 ? "" : text.substring(dot + 1);
        // Also refuses signs, spaces and letters.
        if (!integer.matches("\\d*") || !decimals.matches("\\d*")) return false;
        // A leading point (".5", for instance from a paste) is refused; a typed one has already
        // become "0.".
        if (dot == 0) return false;
        if (integer.length() > MAX_INTEGER_DIGITS || decimals.length() > MAX_DECIMALS) return false;
        // "0" and "0.5" pass; "05" does not.
        return !(integer.length() > 1 && integer.charAt(0) == '0');
    }
}
