package app.theme;

import android.text.TextUtils;

public class NightModeUtils {

    public static boolean isNightMode() {
        String currentSkinTag = q.a.a.n().k();
        if (TextUtils.isEmpty(currentSkinTag)) {
            return false;
        }
        return currentSkinTag.contains("night");
    }
}
