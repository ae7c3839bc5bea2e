/*
 * Gives every interstitial ad SDK callback an empty body, so a subclass overrides only the events
 * it handles, and the rest are ignored.
 */
package com.app.reader.ads.listener;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitialListener;

/**
 * An interstitial listener whose callbacks all do nothing, so a caller overrides only the ones it
 * needs.
 */
public abstract class InterstitialAdListener implements ATInterstitialListener {

    /**
     * Called when an ad finished loading; ignored unless overridden.
     */
    @Override
    public void onInterstitialAdLoaded() {
    }

    @Override
    public void onInterstitialAdLoadFail(AdError adError) {
    }

    @Override
    public void onInterstitialAdClicked(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdShow(ATAdInfo atAdInfo) {
    }

    @Override
    public void onInterstitialAdClose(ATAdInfo atAdInfo) {
    }
}
