/*
 * Turns month numbers into English month names for picker labels.
 */
package com.teltavik.manga.base.picker.utils;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * Date labels for the pickers.
 */
public final class DateFormatUtils {

    /**
     * The English name of a month numbered 1 to 12, e.g. 3 gives "March". Any other number gives
     * an empty string.
     */
    public static String getMonthName(int month) {
        String[] months = DateFormatSymbols.getInstance(Locale.ENGLISH).getMonths();
        // Keeps 0, negatives and 13 or more from indexing outside the twelve named months; for
        // example, 12 reads months[11].
        if (month < 1 || month > 12) {
            return "";
        }
        return months[month - 1];
    }
}
