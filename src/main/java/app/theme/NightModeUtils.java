/*
 * Reports night mode when the current skin name from SkinCompatManager contains "night"; a null or
 * empty name means day.
 */
package app.theme;

import android.text.TextUtils;

public class NightModeUtils {

    public static boolean isNightMode() {
        String currentSkinTag = skin.support.SkinCompatManager.getInstance().getCurSkinName();
        if (TextUtils.isEmpty(currentSkinTag)) {
            return false;
        }
        return currentSkinTag.contains("night");
    }
}
