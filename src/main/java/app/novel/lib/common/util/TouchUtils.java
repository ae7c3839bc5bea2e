/*
 * Compares the touch's raw screen point with the view's on-screen box. Hidden or null views never
 * match.
 */
package app.novel.lib.common.util;

import android.view.MotionEvent;
import android.view.View;

/**
 * Hit tests in screen coordinates.
 */
public class TouchUtils {

    /** Whether the touch falls on a shown view. */
    public static boolean isTouchInView(View view, MotionEvent event) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        float x = event.getRawX();
        float y = event.getRawY();
        // The box is half-open: a 50x40 view at (100,200) takes x 100 to 149 and y 200 to 239.
        return x >= location[0] && x < location[0] + view.getWidth()
                && y >= location[1] && y < location[1] + view.getHeight();
    }
}
