/*
 * Multiplies dp by the system display density and adds 0.5 before truncating, so 10 dp at density
 * 2.75 gives 27.5 + 0.5, which truncates to 28.
 */
package app.lib.utils.display;

import android.content.res.Resources;

/**
 * Converts layout sizes in dp to pixels for the current screen.
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
