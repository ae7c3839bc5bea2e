/* Stand-in for TopOn's ATSDK (com.anythink.core.api; the TopOn ad SDK is not served here and no ad
 * network is called): it only remembers the settings it is given. Ads made after init never fill. */
package com.anythink.core.api;

import android.content.Context;

public class ATSDK {

    private static volatile boolean networkLogDebug;
    private static volatile String appId;
    private static volatile String appKey;

    private ATSDK() {
    }

    public static void setNetworkLogDebug(boolean debug) {
        networkLogDebug = debug;
    }

    /** The real SDK logs which ad networks are integrated; here there are none, so it does nothing. */
    public static void integrationChecking(Context context) {
    }

    public static void init(Context context, String topOnAppId, String topOnAppKey) {
        appId = topOnAppId;
        appKey = topOnAppKey;
    }

    /** True once init has been called (the stand-in's own check, read by the ad classes' errors). */
    public static boolean isInited() {
        return appId != null;
    }
}
