/* Stand-in for TopOn's ATInterstitial (com.anythink.interstitial.api; TopOn is not served here):
 * no ad ever fills. load() reports a no-fill AdError to the listener on the main thread, as the real
 * SDK reports its results; isAdReady() stays false and show() shows nothing. */
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATInterstitial {

    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ATInterstitialListener current = listener;
            if (current != null) {
                current.onInterstitialAdLoadFail(AdError.noFill(placementId));
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    /** Nothing is ready, so nothing is shown and no callback follows. */
    public void show(Activity activity) {
    }
}
