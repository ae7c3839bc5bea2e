package app.common;

import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;

import java.util.Arrays;
import java.util.List;

/**
 * Checks on text the user types and on version names, and the inbox's message types.
 */
public class DeviceUtils {

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && RegexUtils.isEmail(email.trim());
    }

    /**
     * True when version (e.g. the server's "2.7.0") is above current ("2.6.2"), comparing the
     * dotted numbers one by one; a missing or non-numeric part counts as 0.
     */
    public static boolean isNewerVersion(String version, String current) {
        if (TextUtils.isEmpty(version) || TextUtils.isEmpty(current)) {
            return false;
        }
        String[] a = version.trim().split("\\.");
        String[] b = current.trim().split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int x = i < a.length ? toInt(a[i]) : 0;
            int y = i < b.length ? toInt(b[i]) : 0;
            if (x != y) {
                return x > y;
            }
        }
        return false;
    }

    private static int toInt(String part) {
        try {
            return Integer.parseInt(part.replaceAll("[^0-9]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * A search starting with "#" looks for a tag (search type 4); the input field then allows
     * only 10 characters.
     */
    public static boolean isSpecialKeyword(String keyword) {
        return keyword != null && keyword.startsWith("#");
    }

    /** The inbox's message types: 1 (messages) and 0 (notifications). */
    public static List<Integer> getMessageTypes() {
        return Arrays.asList(1, 0);
    }

    /** Words separated by white space. */
    public static int countWords(String text) {
        if (text == null || text.trim().isEmpty()) {
            return 0;
        }
        return text.trim().split("\\s+").length;
    }
}
