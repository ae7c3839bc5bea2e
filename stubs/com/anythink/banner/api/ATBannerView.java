/* Stand-in for TopOn's ATBannerView (com.anythink.banner.api; TopOn is not served here): an empty
 * FrameLayout, because no banner ever fills. loadAd() reports a no-fill AdError to the listener on
 * the main thread; destroy() drops the listener, so a load still pending reports nothing. */
package com.anythink.banner.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.anythink.core.api.AdError;

public class ATBannerView extends FrameLayout {

    private String placementId;
    private ATBannerListener listener;

    public ATBannerView(Context context) {
        super(context);
    }

    public ATBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public void setBannerAdListener(ATBannerListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            ATBannerListener current = listener;
            if (current != null) {
                current.onBannerFailed(AdError.noFill(placementId));
            }
        });
    }

    public void destroy() {
        listener = null;
        removeAllViews();
    }
}
