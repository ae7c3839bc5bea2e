/*
 * Walks the text one code point at a time and keeps each one not in the dropped set. A null text
 * gives an empty string.
 */
package app.novel.core.base.util;

/**
 * Cleans a one-line text the user types: line breaks and emoji (characters outside the Basic
 * Multilingual Plane and the pictographic symbols) are dropped. Filtering filtered text changes
 * nothing.
 */
public class TextFilter {

    public static String filter(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder(text.length());
        int i = 0;
        while (i < text.length()) {
            int cp = text.codePointAt(i);
            // Advancing by charCount steps over both halves of a surrogate pair, so "a", a
            // two-char emoji, "b" yields "ab".
            i += Character.charCount(cp);
            if (cp == '\n' || cp == '\r' || Character.isSupplementaryCodePoint(cp)
                    || (cp >= 0x2600 && cp <= 0x27BF) || cp == 0xFE0F || cp == 0x200D) {
                continue;
            }
            sb.appendCodePoint(cp);
        }
        return sb.toString();
    }
}
