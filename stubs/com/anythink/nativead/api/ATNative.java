/* Stand-in for TopOn's ATNative (com.anythink.nativead.api; TopOn is not served here): no ad ever
 * fills. makeAdRequest() reports a no-fill AdError to the listener on the main thread, and
 * getNativeAd() stays null. */
package com.anythink.nativead.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATNative {

    private final String placementId;
    private final ATNativeNetworkListener listener;

    public ATNative(Context context, String placementId, ATNativeNetworkListener listener) {
        this.placementId = placementId;
        this.listener = listener;
    }

    public void makeAdRequest() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onNativeAdLoadFail(AdError.noFill(placementId));
            }
        });
    }

    /** No request ever fills, so there is never an ad to hand out. */
    public NativeAd getNativeAd() {
        return null;
    }
}
