/*
 * Reports whether a URL is non-empty and contains AppConstants.BASE_URL anywhere in it.
 */
package app.image;

import android.text.TextUtils;

import app.config.AppConstants;

public class UrlChecker {

    public static boolean isBaseUrl(String url) {
        return !TextUtils.isEmpty(url) && url.contains(AppConstants.BASE_URL);
    }
}
