package app.common;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The app's log lines, all under one tag.
 */
public class LogUtils {

    private static final String TAG = "manga";

    public static void log(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void info(String message) {
        Log.i(TAG, String.valueOf(message));
    }

    public static void logError(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    /** Logs a JSON text indented; other text as it is. */
    public static void logJson(String json) {
        String text = String.valueOf(json);
        try {
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) {
                text = new JSONObject(trimmed).toString(2);
            } else if (trimmed.startsWith("[")) {
                text = new JSONArray(trimmed).toString(2);
            }
        } catch (Exception ignored) {
            // not JSON: logged as it is
        }
        Log.d(TAG, text);
    }
}
