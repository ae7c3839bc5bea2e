/* Stand-in for Play services' AdvertisingIdClient (com.google.android.gms.ads.identifier; the
 * Google services are not rebuilt here): this build has no Google Play services, so reading the
 * advertising id fails the way it does on a device without them, and callers take their fallback. */
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

public class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    /** Blocks in the real library; here it fails at once: there is no advertising id service. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Google Play services are not available: no advertising id in this build");
    }

    public static final class Info {
        private final String advertisingId;
        private final boolean limitAdTrackingEnabled;

        public Info(String advertisingId, boolean limitAdTrackingEnabled) {
            this.advertisingId = advertisingId;
            this.limitAdTrackingEnabled = limitAdTrackingEnabled;
        }

        public String getId() {
            return advertisingId;
        }
    }
}
