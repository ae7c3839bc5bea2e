/* Stand-in for AndroidAutoSize's AutoSizeCompat (jcenter/JitPack-only, not served here): makes the
   given Resources lay out against a design size in dp, by setting their density so that the
   screen's width (or height) equals sizeInDp; the font scale the user chose is kept. */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenSize = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (screenSize <= 0) {
            return;
        }
        float fontScale = system.density > 0 ? system.scaledDensity / system.density : 1f;
        float targetDensity = screenSize / sizeInDp;
        metrics.density = targetDensity;
        metrics.densityDpi = (int) (targetDensity * DisplayMetrics.DENSITY_DEFAULT);
        metrics.scaledDensity = targetDensity * fontScale;
    }
}
