package app.common;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats and compares times given in milliseconds.
 */
public class DateFormatter {

    public static String format(long millis) {
        return format(millis, "yyyy-MM-dd HH:mm");
    }

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(new Date(millis));
    }

    /** The short English month name, e.g. "Jan". */
    public static String getMonth(long millis) {
        return format(millis, "MMM");
    }

    /** Whole hours from start to end. */
    public static long hoursBetween(long start, long end) {
        return Math.abs(end - start) / (60L * 60L * 1000L);
    }

    public static boolean isSameDay(long first, long second) {
        Calendar a = Calendar.getInstance();
        a.setTimeInMillis(first);
        Calendar b = Calendar.getInstance();
        b.setTimeInMillis(second);
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR)
                && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }
}
