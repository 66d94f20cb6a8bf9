package com.quaratra.praise.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * Money amounts with thousands separators and two decimals, e.g. 12345.6 gives "12,345.60".
 */
public class PicSeparaUtils {

    /** Formats an amount given as text; null, empty or not a number gives "0.00". */
    public static String formatToSepara(String amount) {
        if (amount == null) return "0.00";
        try {
            // BigDecimal keeps the text's exact decimal value. Empty or non-numeric text throws
            // NumberFormatException, which gives "0.00".
            return formatToSeparas(new BigDecimal(amount.trim()));
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }

    /** Formats an amount, rounding half up to two decimals; null gives "0.00". */
    public static String formatToSeparas(BigDecimal amount) {
        if (amount == null) return "0.00";
        // US symbols give "," for thousands and "." for decimals whatever the device locale.
        DecimalFormat format = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // HALF_UP turns 2.345 into "2.35". DecimalFormat's default HALF_EVEN would give "2.34".
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(amount);
    }
}
