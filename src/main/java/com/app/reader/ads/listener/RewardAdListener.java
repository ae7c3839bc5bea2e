/*
 * Gives every rewarded-video ad SDK callback an empty body, so a subclass overrides only the
 * events it handles, for example onReward alone, and the rest are ignored.
 */
package com.app.reader.ads.listener;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.AdError;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

/**
 * A rewarded-video listener whose callbacks all do nothing, so a caller overrides only the ones
 * it needs.
 */
public abstract class RewardAdListener implements ATRewardVideoListener {

    @Override
    public void onRewardedVideoAdLoaded() {
    }

    @Override
    public void onRewardedVideoAdFailed(AdError adError) {
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo atAdInfo) {
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo atAdInfo) {
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo atAdInfo) {
    }

    /**
     * Called when the reward is earned; ignored unless overridden.
     */
    @Override
    public void onReward(ATAdInfo atAdInfo) {
    }
}
