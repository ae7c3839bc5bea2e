package app.common;

import java.util.List;

/**
 * Joins a book's genres for one line of text.
 */
public class ListJoiner {

    /** The items with separator between them; "" for null or empty. */
    public static String join(List<String> items, char separator) {
        if (items == null || items.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (String item : items) {
            if (sb.length() > 0) {
                sb.append(separator);
            }
            sb.append(item);
        }
        return sb.toString();
    }
}
