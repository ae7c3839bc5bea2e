/*
 * Callback for page taps and swipes, each given one integer.
 */
package app.reader.model;

public interface PageListener {
    void onPageTap(int top);

    void onPageSwipe(int offset);
}
