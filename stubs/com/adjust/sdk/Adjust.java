/* Stand-in for Adjust's Adjust (com.adjust.sdk; Adjust is not served here): attribution and events
 * are recorded in memory and sent nowhere. As with the real SDK, events tracked before onCreate are
 * dropped. No Google advertising id exists in this build, so getGoogleAdId answers null (on the main
 * thread). No deferred deep link arrives unless a test hands one in (deliverDeeplinkForTest). */
package com.adjust.sdk;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Adjust {

    private static final List<String> EVENTS = new ArrayList<>();
    private static AdjustConfig config;
    private static boolean resumed;

    private Adjust() {
    }

    public static synchronized void onCreate(AdjustConfig adjustConfig) {
        if (config == null) {
            config = adjustConfig;
        }
    }

    public static synchronized void trackEvent(AdjustEvent event) {
        if (config == null || event == null) {
            return;
        }
        EVENTS.add(event.toString());
    }

    /**
     * The context argument is ignored here; the real SDK uses it to read the advertising id from
     * Google Play services.
     */
    public static void getGoogleAdId(Context context, final OnDeviceIdsRead onDeviceIdsRead) {
        new Handler(Looper.getMainLooper()).post(() -> onDeviceIdsRead.onGoogleAdIdRead(null));
    }

    public static synchronized void onResume() {
        resumed = true;
    }

    public static synchronized void onPause() {
        resumed = false;
    }

    /** Test hook: the events tracked so far, oldest first (AdjustEvent.toString form). */
    public static synchronized List<String> eventsForTest() {
        return new ArrayList<>(EVENTS);
    }

    /** Test hook: forgets the recorded events. */
    public static synchronized void clearEventsForTest() {
        EVENTS.clear();
    }

    /**
     * Test hook: a deferred deep link arrives. The configured listener hears it; if it returns true
     * the link is opened, as the real SDK does.
     */
    public static void deliverDeeplinkForTest(Uri deeplink) {
        AdjustConfig current;
        synchronized (Adjust.class) {
            current = config;
        }
        if (current == null || current.onDeeplinkResponseListener == null) {
            return;
        }
        if (current.onDeeplinkResponseListener.launchReceivedDeeplink(deeplink) && current.context != null) {
            current.context.startActivity(new Intent(Intent.ACTION_VIEW, deeplink).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }
}
