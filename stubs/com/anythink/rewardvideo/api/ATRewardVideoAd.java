/* Stand-in for TopOn's ATRewardVideoAd (com.anythink.rewardvideo.api; TopOn is not served here):
 * no ad ever fills. load() reports a no-fill AdError to the listener on the main thread;
 * isAdReady() stays false, show() plays nothing, so no reward is ever given. */
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {

    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ATRewardVideoListener current = listener;
            if (current != null) {
                current.onRewardedVideoAdFailed(AdError.noFill(placementId));
            }
        });
    }

    public boolean isAdReady() {
        return false;
    }

    /** Nothing is ready, so nothing plays and no callback follows. */
    public void show(Activity activity) {
    }
}
