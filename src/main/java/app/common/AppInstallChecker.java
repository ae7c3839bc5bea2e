package app.common;

import com.blankj.utilcode.util.AppUtils;

/**
 * Whether the apps behind the social sign-in buttons are installed.
 */
public class AppInstallChecker {

    public static boolean isFacebookInstalled() {
        return AppUtils.isAppInstalled("com.facebook.katana");
    }

    public static boolean isGoogleInstalled() {
        return AppUtils.isAppInstalled("com.google.android.gms");
    }
}
