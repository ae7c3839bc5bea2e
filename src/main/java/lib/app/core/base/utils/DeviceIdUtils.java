/*
 * Returns a string id for this install, asking the system first and falling back to a random id
 * kept in the app's own preferences.
 */
package lib.app.core.base.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * This install's device id when no advertising id is available: ANDROID_ID, or a random id kept
 * in the app's preferences.
 */
public class DeviceIdUtils {

    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null or empty ANDROID_ID falls through to the stored id.
        if (!TextUtils.isEmpty(id)) {
            return id;
        }
        android.content.SharedPreferences sp = context.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        id = sp.getString("uuid", null);
        // The random id is made only when none is stored, so every later call returns the same
        // value until the app's data is cleared.
        if (TextUtils.isEmpty(id)) {
            id = UUID.randomUUID().toString();
            // apply writes in the background; the id returned now is already the one stored.
            sp.edit().putString("uuid", id).apply();
        }
        return id;
    }
}
