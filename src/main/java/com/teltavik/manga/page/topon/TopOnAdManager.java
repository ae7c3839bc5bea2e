/*
 * Sets up the ad SDK and keeps one interstitial, one native and one reward-video loader in a
 * single process-wide instance. Each loader is created on its first load call and reused after
 * that. preloadAds starts all three loading. The show methods show an ad only when one is ready;
 * otherwise they start a load and return false. SDK callbacks for interstitial and reward video go
 * to at most one caller listener per ad type. That listener is stored in a field and cleared when
 * its lifecycle owner is destroyed, if it is still the current one.
 */
package com.teltavik.manga.page.topon;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.webkit.WebView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.nativead.api.ATNative;
import com.anythink.nativead.api.ATNativeNetworkListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

import com.app.reader.ads.listener.InterstitialAdListener;
import com.app.reader.ads.listener.RewardAdListener;
import analytics.AdjustTracker;
import app.common.LogUtils;

public class TopOnAdManager {


    /**
     * Initialization-on-demand holder: the instance is built when this class is first used, on the
     * first getInstance call, and JVM class initialization makes that happen once even when
     * threads race.
     */
    private static class SingletonHolder {
        private static final TopOnAdManager instance = new TopOnAdManager();

        public static TopOnAdManager getInstance() {
            return instance;
        }
    }


    /**
     * Private so that getInstance is the only way to get an instance.
     */
    private TopOnAdManager() {
    }

    public static TopOnAdManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Android 9 (API 28) and later do not let two processes share one WebView data directory. So
     * when this runs outside the default process, WebView gets a directory suffix taken from the
     * process name.
     */
    public void initSdk(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = Application.getProcessName();
            // The current process name equals the package name only in the default process, so any
            // other process takes this branch.
            if (!context.getPackageName().equals(processName)) {//判断不等于默认进程名称
                WebView.setDataDirectorySuffix(processName);
            }
        }
        ATSDK.setNetworkLogDebug(false);
        // Runs the SDK's integration check before init.
        ATSDK.integrationChecking(context);
        ATSDK.init(context, "YOUR_TOPON_APP_ID", "YOUR_TOPON_APP_KEY");
    }

    /**
     * Created on the first loadInterstitial call and kept for the rest of the process.
     */
    private ATInterstitial interstitial;

    /**
     * The caller's listener, set by bindInterstitialListener; a later bind replaces it. While it
     * is null, callbacks still run the base listener and tracking but reach no caller.
     */
    private ATInterstitialListener interstitialListener;

    /**
     * Only the first call creates the loader and attaches the forwarding listener. Every call,
     * including the first, then asks for a new load.
     */
    private void loadInterstitial(Context context) {
        if (interstitial == null) {
            interstitial = new ATInterstitial(context, "YOUR_INTERSTITIAL_PLACEMENT_ID");
            interstitial.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                    // Each override calls the base listener first, then forwards to the bound
                    // caller listener only if there is one.
                    super.onInterstitialAdClicked(entity);
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdClicked(entity);
                    }
                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                    super.onInterstitialAdClose(entity);

                    // load the next ad right after one is closed
                    interstitial.load();
                    // The caller hears about the close only after the reload has been started.
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdClose(entity);
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    super.onInterstitialAdLoadFail(adError);
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdLoadFail(adError);
                    }
                }

                @Override
                public void onInterstitialAdLoaded() {
                    super.onInterstitialAdLoaded();
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdLoaded();
                    }
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {
                    super.onInterstitialAdShow(entity);
                    // Display tracking happens whether or not a caller listener is bound.
                    AdjustTracker.trackInterstitialDisplay();
                    if (interstitialListener != null) {
                        interstitialListener.onInterstitialAdShow(entity);
                    }
                }

            });
        }

        interstitial.load();
    }

    private ATNative nativeAd;

    /**
     * Native ads have no caller listener; their load result is only logged.
     */
    private void loadNative(Context context) {
        if (nativeAd == null) {
            nativeAd = new ATNative(context, "YOUR_NATIVE_PLACEMENT_ID", new ATNativeNetworkListener() {
                @Override
                public void onNativeAdLoadFail(AdError adError) {
                    LogUtils.logError("---------onNativeAdLoadFail:" + adError.printStackTrace());
                }

                @Override
                public void onNativeAdLoaded() {
                    LogUtils.logError("---------onNativeAdLoaded---------");
                }
            });
        }
        // A new request is made only when getNativeAd returns null, so repeated preload calls do
        // not keep requesting while an ad is available.
        if (nativeAd.getNativeAd() == null) {
            nativeAd.makeAdRequest();
        }
    }

    private ATRewardVideoAd rewardVideoAd;

    /**
     * Same role as interstitialListener, but for reward video; set by bindRewardVideoListener.
     */
    private ATRewardVideoListener rewardVideoListener;

    /**
     * Same create-once, load-every-call pattern as loadInterstitial, but public.
     */
    public void loadRewardVideo(Context context) {
        if (rewardVideoAd == null) {
            rewardVideoAd = new ATRewardVideoAd(context, "YOUR_REWARD_VIDEO_PLACEMENT_ID");

            rewardVideoAd.setAdListener(new RewardAdListener() {

                @Override
                public void onReward(ATAdInfo entity) {
                    super.onReward(entity);
                    // The reward event reaches the caller only if a listener is bound when it
                    // fires.
                    if (rewardVideoListener != null) {
                        rewardVideoListener.onReward(entity);
                    }
                }

                @Override
                public void onRewardedVideoAdClosed(ATAdInfo entity) {
                    super.onRewardedVideoAdClosed(entity);
                    // load the next ad right after one is closed
                    rewardVideoAd.load();
                    if (rewardVideoListener != null) {
                        rewardVideoListener.onRewardedVideoAdClosed(entity);
                    }

                }

                @Override
                public void onRewardedVideoAdFailed(AdError adError) {
                    super.onRewardedVideoAdFailed(adError);
                    if (rewardVideoListener != null) {
                        rewardVideoListener.onRewardedVideoAdFailed(adError);
                    }
                }

                @Override
                public void onRewardedVideoAdLoaded() {
                    super.onRewardedVideoAdLoaded();
                    if (rewardVideoListener != null) {
                        rewardVideoListener.onRewardedVideoAdLoaded();
                    }
                }


                @Override
                public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                    super.onRewardedVideoAdPlayClicked(entity);
                    if (rewardVideoListener != null) {
                        rewardVideoListener.onRewardedVideoAdPlayClicked(entity);
                    }
                }

                @Override
                public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                    super.onRewardedVideoAdPlayStart(entity);
                    // Video display is tracked when playback starts, whatever the listener state.
                    AdjustTracker.trackVideoDisplay();
                    if (rewardVideoListener != null) {
                        rewardVideoListener.onRewardedVideoAdPlayStart(entity);
                    }
                }
            });
        }

        rewardVideoAd.load();

    }

    /**
     * Calling this early makes all three loaders non-null, so later show calls can find a ready ad
     * instead of starting the first load.
     */
    public void preloadAds(Context context) {
        loadNative(context);
        loadRewardVideo(context);
        loadInterstitial(context);
    }

    /**
     * Replaces any earlier listener. The destroy observer clears the field only while it still
     * holds this exact listener. For example, if activity A binds LA and then B binds LB,
     * destroying A leaves LB in place.
     */
    private void bindInterstitialListener(LifecycleOwner lifecycleOwner, ATInterstitialListener listener) {
        this.interstitialListener = listener;
        // drop the listener when the owner is destroyed
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                // Reference comparison, so only the listener this observer registered is ever
                // cleared.
                if (interstitialListener == listener) {
                    interstitialListener = null;
                }
            }
        });
    }

    private void bindRewardVideoListener(LifecycleOwner lifecycleOwner, ATRewardVideoListener listener) {
        this.rewardVideoListener = listener;
        // drop the listener when the owner is destroyed
        lifecycleOwner.getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            public void onDestroy() {
                if (rewardVideoListener == listener) {
                    rewardVideoListener = null;
                }
            }
        });
    }

    /**
     * Returns true only when a ready ad was passed to show. If the activity is not a
     * LifecycleOwner, the listener argument is ignored and any earlier listener stays bound. With
     * no loader yet, this creates one, loads and returns false.
     */
    public boolean showInterstitial(Activity activity, ATInterstitialListener listener) {
        if (activity instanceof LifecycleOwner) {
            LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
            bindInterstitialListener(lifecycleOwner, listener);
        }
        if (interstitial == null) {
            loadInterstitial(activity);
        } else {
            if (interstitial.isAdReady()) {
                interstitial.show(activity);
                return true;
            }
            // Not ready: start another load so a later call can show an ad.
            interstitial.load();
        }
        return false;
    }

    /**
     * Same flow as showInterstitial. Any exception thrown inside the try ends in false.
     */
    public boolean showRewardVideo(Activity activity, ATRewardVideoListener listener) {
        try {
            if (activity instanceof LifecycleOwner) {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) activity;
                bindRewardVideoListener(lifecycleOwner, listener);
            }
            if (rewardVideoAd == null) {
                loadRewardVideo(activity);
            } else {
                if (rewardVideoAd.isAdReady()) {
                    rewardVideoAd.show(activity);
                    return true;
                }
                rewardVideoAd.load();
            }
        } catch (Exception ignored) {

        }
        return false;
    }

}
